/*
 * Sends the account requests of a password screen and hands the results back through
 * PasswordView3. Each public method shows a loading indicator, builds its request from values read
 * off the view, and subscribes a PageApiObserver whose callbacks call back into the view. The
 * verify-code request reports null on failure so the screen can reset itself. The three password
 * submits re-enable the fragment's confirm button when the observer finishes.
 */
package com.pellebex.redpacketrain.module.user.account.presenter;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.account.contract.PasswordView3;
import com.pellebex.redpacketrain.module.user.account.view.PasswordFragment;

/**
 * Runs the verify-code, signup, reset and update-password requests for a password screen. fragment
 * lets a finished submit re-enable the confirm button.
 */
public class PasswordPresenter extends BasePresenter<PasswordView3> {
    /**
     * May be null, and each of its three uses checks it first; PasswordFragment passes itself here
     * as well as for view.
     */
    private PasswordFragment fragment;

    public PasswordPresenter(PasswordView3 view, PasswordFragment fragment) {
        super(view);
        this.fragment = fragment;
    }

    /**
     * Asks the server to send a code to the view's phone, passing getStepCount (1 for signup, 2
     * for any other step). The VerifyCode that comes back carries the token the later requests
     * need.
     */
    public void requestVerifyCode() {
        ToastUtil.showLoading();
        request(apiService.getVerifyCode(view.getPhone(), view.getStepCount()), new PageApiObserver(context) {
            @Override
            protected void handleData(Object data) {
                handleVerifyCode((VerifyCode) data);
            }

            // Both failure paths report null, so the fragment clears its token and re-enables the
            // get-code button; without this the button would stay disabled.
            @Override
            protected void onFailureMessage(String message) {
                super.onFailureMessage(message);
                view.onVerifyCodeReceived(null);
            }

            @Override
            protected void showErrorToast(String errorMessage) {
                super.showErrorToast(errorMessage);
                view.onVerifyCodeReceived(null);
            }

            protected void handleVerifyCode(VerifyCode data) {
                view.onVerifyCodeReceived(data);
                ToastUtil.showToast("验证码已发送到您的手机上，请注意查看");
            }
        });
    }

    /**
     * Checks the typed code together with the token from requestVerifyCode; on success the view
     * runs its invitation-code check and then moves to its second page.
     */
    public void submitVerifyCode() {
        ToastUtil.showLoading();
        request(apiService.submitVerifyCode(view.getVerifyCode(), view.getToken()), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                view.verifyInviteCode();
            }
        });
    }

    /**
     * Sends phone, code, token, new password and invitation code plus a fixed 2. The fragment
     * disabled its confirm button before calling, so onFinish turns it back on to allow another
     * try.
     */
    public void signup() {
        ToastUtil.showLoading();
        request(apiService.signup(view.getPhone(), view.getVerifyCode(), view.getToken(), view.getNewPassword(), view.getInvitationCode(), 2), new PageApiObserver<String>(context) {

            @Override
            protected void onFinish() {
                super.onFinish();
                if (fragment!=null){
                    fragment.enableConfirmButton();
                }
            }

            @Override
            protected void handleData(String data) {
                view.onSubmitSuccess();
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "注册成功");
            }
        });
    }

    /**
     * Same shape as signup but without the invitation code; submitPassword uses it for steps 1 and
     * 3.
     */
    public void resetPassword() {
        ToastUtil.showLoading();
        request(apiService.resetPassword(view.getPhone(), view.getVerifyCode(), view.getToken(), view.getNewPassword()), new PageApiObserver<String>(context) {

            @Override
            protected void onFinish() {
                super.onFinish();
                if (fragment!=null){
                    fragment.enableConfirmButton();
                }
            }

            @Override
            protected void handleData(String data) {
                view.onSubmitSuccess();
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "重置密码成功");
            }
        });
    }

    /**
     * Needs only the old and new password, with no phone or token; submitPassword uses it for step
     * 2.
     */
    public void updatePassword() {
        ToastUtil.showLoading();
        request(apiService.updatePassword(view.getOldPassword(), view.getNewPassword()), new PageApiObserver<String>(context) {

            @Override
            protected void onFinish() {
                super.onFinish();
                if (fragment != null) {
                    fragment.enableConfirmButton();
                }
            }

            @Override
            protected void handleData(String data) {
                view.onSubmitSuccess();
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "修改密码成功");
            }
        });
    }
}
