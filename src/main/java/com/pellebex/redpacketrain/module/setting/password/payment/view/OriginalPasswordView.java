/*
 * View contract for the original-password check. It supplies the typed password, which the
 * presenter hashes before sending, and receives the success or failure result of each
 * verification.
 */
package com.pellebex.redpacketrain.module.setting.password.payment.view;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.setting.password.callback.PasswordViewCallback;

public interface OriginalPasswordView extends BaseView, PasswordViewCallback {
    String getOriginalPassword();

    void onVerifySuccess();
    void onVerifyFailed();
}
