/*
 * Callback that hands a PasswordView to its implementer; both payment password view interfaces
 * extend it.
 */
package com.pellebex.redpacketrain.module.setting.password.callback;

import com.pellebex.redpacketrain.module.setting.password.view.PasswordView;

public interface PasswordViewCallback {
    void onPasswordView(PasswordView passwordView);
}
