/*
 * Drives the payment-password screen as a small state machine on step. Launched with flags 1, it
 * starts at STEP_ORIGINAL with the code section hidden; otherwise it starts at STEP_CODE, with the
 * keypad hidden until a code is typed and next is tapped. Each full six-digit entry reaches
 * onPasswordView, which stores it as the original or new password and calls the matching presenter
 * or updatePaymentPassword. onVerifySuccess moves STEP_ORIGINAL on to STEP_NEW.
 * updatePaymentPassword sends the MD5 of the new password and, on success, marks the user as set
 * up, saves the user and closes the screen.
 */
package com.pellebex.redpacketrain.module.setting.password.payment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.utils.Md5Util;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.setting.password.payment.presenter.OriginalPasswordPresenter;
import com.pellebex.redpacketrain.module.setting.password.payment.presenter.VerifyCodePresenter;
import com.pellebex.redpacketrain.module.setting.password.view.PasswordView;

/**
 * 设置支付密码（flags 0：短信验证后设置）或修改支付密码（flags 1：验证原密码后设置）
 */
public class SetupActivity extends BaseMVPActivity implements VerifyCodeView, OriginalPasswordView, View.OnClickListener {

    private static final int STEP_CODE = 0;
    private static final int STEP_ORIGINAL = 1;
    private static final int STEP_NEW = 2;

    private TextView title;
    private EditText verifyInput;
    private View getVerifyButton;
    private PasswordView passwordView;
    private VerifyCodePresenter verifyCodePresenter;
    private OriginalPasswordPresenter originalPasswordPresenter;
    private String originalPassword;
    private String newPassword;
    /**
     * Starts as STEP_ORIGINAL or STEP_CODE from the launch flag; afterwards only onVerifySuccess
     * changes it, to STEP_NEW.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_password);
        title = (TextView) findViewById(R.id.title);
        verifyInput = (EditText) findViewById(R.id.verify_input);
        getVerifyButton = findViewById(R.id.get_verify);
        getVerifyButton.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.phone)).setText(AppContext.currentUser.getUserName());

        // The keypad overlay fills the container, and this activity is its callback for completed
        // six-digit entries.
        passwordView = new PasswordView(this);
        passwordView.setOnFinishInput(this);
        ((FrameLayout) findViewById(R.id.container)).addView(passwordView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        verifyCodePresenter = new VerifyCodePresenter(this);
        originalPasswordPresenter = new OriginalPasswordPresenter(this, this);

        // Any flag other than 1, including a missing one, takes the SMS-code path.
        if (getIntent().getIntExtra("flags", 0) == 1) {
            step = STEP_ORIGINAL;
            title.setText("验证原支付密码");
            findViewById(R.id.code_view).setVisibility(View.GONE);
        } else {
            step = STEP_CODE;
            title.setText("设置支付密码");
            passwordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.get_verify:
                // The button stays disabled until showVerifyCode receives null, so repeated taps
                // cannot send repeated requests meanwhile.
                getVerifyButton.setEnabled(false);
                verifyCodePresenter.requestVerifyCode();
                break;
            case R.id.next:
                // The code is only checked for being non-blank here; the keypad is cleared before
                // it is shown so digits from an earlier attempt are not kept.
                if (TextUtils.isEmpty(getVerifyCode())) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    passwordView.clearPassword();
                    passwordView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPasswordView(PasswordView view) {
        // The entry is read before the keypad is cleared, so every step sees all six digits while
        // the next entry starts empty.
        String password = view.getPassword();
        view.clearPassword();
        switch (step) {
            case STEP_CODE:
                // In the SMS path the password is held and the keypad hidden first, and the typed
                // code is submitted afterwards with it available through getNewPassword.
                newPassword = password;
                view.setVisibility(View.GONE);
                verifyCodePresenter.submitVerifyCode();
                break;
            case STEP_ORIGINAL:
                // The keypad stays visible, so after onVerifySuccess the next six digits become
                // the new password.
                originalPassword = password;
                originalPasswordPresenter.verifyOriginalPassword();
                break;
            case STEP_NEW:
                newPassword = password;
                updatePaymentPassword();
                break;
        }
    }

    @Override
    public void showVerifyCode(VerifyCode code) {
        // A null code re-enables the request button for another try; a received code moves focus
        // to the input.
        if (code == null) {
            getVerifyButton.setEnabled(true);
        } else {
            verifyInput.requestFocus();
        }
    }

    @Override
    public String getVerifyCode() {
        return verifyInput.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * 验证码通过，保存新的支付密码
     */
    @Override
    public void onPasswordChanged() {
        updatePaymentPassword();
    }

    @Override
    public String getOriginalPassword() {
        return originalPassword;
    }

    @Override
    public void onVerifySuccess() {
        step = STEP_NEW;
        title.setText("设置新的支付密码");
    }

    @Override
    public void onVerifyFailed() {
        // Clears the digits so the original password can be typed again while step stays
        // STEP_ORIGINAL.
        passwordView.reset();
    }

    private void updatePaymentPassword() {
        ToastUtil.showLoading();
        // Only the MD5 digest of the new password is sent, after the loading indicator is shown.
        ApiClient.getApiService().updatePaymentPassword(Md5Util.md5(getNewPassword()))
                .compose(ObservableTransformers.<String>lifecycleTransformer(this))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showToast("支付密码设置成功");
                        // Persisting isSetUp makes ManageActivity launch this screen with flag 1
                        // next time.
                        AppContext.currentUser.setSetUp(true);
                        AppContext.saveUser();
                        finish();
                    }
                });
    }
}
