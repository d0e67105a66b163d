/*
 * Sign-in screen contract: supplies the typed phone and password, then receives either the
 * signed-in user or an error message.
 */
package com.pellebex.redpacketrain.module.user.account.contract;

import com.pellebex.redpacketrain.bean.User;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface SigninView extends BaseView {
    void onSigninResult(User user, String message);

    String getPhone();

    String getPassword();
}
