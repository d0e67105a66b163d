/*
 * Base screen for the password flows, which subclasses configure through getPages, getStep and the
 * text hooks. With one page it shows the old, new and confirm password fields. With two pages it
 * first collects the phone, the SMS code and, on step 0, an invitation code, then asks for the new
 * password twice. Clicks and keyboard actions validate input here and call PasswordPresenter,
 * which calls back through PasswordView3 to store the token, advance the pager, re-enable buttons
 * or close with the phone as the result. A Handler counts down before another code may be
 * requested.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.account.adapter.AccountPagerAdapter;
import com.pellebex.redpacketrain.module.user.account.contract.PasswordView3;
import com.pellebex.redpacketrain.module.user.account.presenter.PasswordPresenter;

import java.util.List;

public abstract class PasswordFragment extends BaseMVPFragment implements PasswordView3 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sign_in)
    Button signIn;
    @BindView(R.id.container)
    NoScrollableViewPager container;
    /**
     * Created in onCreateView; every click and editor handler goes through it.
     */
    PasswordPresenter presenter;
    /**
     * Which inputs exist depends on the layout. On the single page, phoneInput, verifyInput,
     * invitationCodeInput and getVerifyButton stay null. On two pages, oldPasswordInput stays
     * null.
     */
    private SuperEditText phoneInput;
    private SuperEditText verifyInput;
    private SuperEditText oldPasswordInput;
    private SuperEditText newPasswordInput;
    private SuperEditText confirmPasswordInput;
    private SuperEditText invitationCodeInput;
    private Button getVerifyButton;
    private Button confirmButton;
    /**
     * Seconds left before another code may be requested; startCountdown sets it to 60 and
     * timerHandler counts it down.
     */
    private int countdown;
    /**
     * Token from the last successful code request. It is null before any request and after a
     * failed one, and it gates the Next button and the Done key.
     */
    private String token;

    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getVerifyButton.setText(getString(R.string.valid_time, --countdown));
            if (countdown == 0) {
                getVerifyButton.setEnabled(true);
                getVerifyButton.setText(R.string.get_again);
            } else {
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        initViews();
        presenter = new PasswordPresenter(this,this);
        return view;
    }

    /**
     * getPages is called several times here, so a subclass must return the same view list each
     * time; otherwise these fields would point at views the pager does not show.
     */
    private void initViews() {
        title.setText(getTitleText());
        signIn.setVisibility(isSignInVisible()?View.VISIBLE:View.GONE);
        signIn.setOnClickListener(this);

        AccountPagerAdapter adapter = new AccountPagerAdapter(getPages());
        container.setAdapter(adapter);
        // One page means the update layout, where the password_input field holds the old password
        // and the new-password row is made visible.
        if (1 == getPages().size()) {
            View page1 = getPages().get(0);
            oldPasswordInput = page1.findViewById(R.id.password_input);
            page1.findViewById(R.id.password_input_is_invisible).setOnClickListener(this);
            oldPasswordInput.setHint("旧密码");
            oldPasswordInput.addTextChangedListener(this);

            newPasswordInput = page1.findViewById(R.id.new_input);
            page1.findViewById(R.id.new_input_is_invisible).setOnClickListener(this);
            page1.findViewById(R.id.new_input_parent).setVisibility(View.VISIBLE);
            newPasswordInput.addTextChangedListener(this);

            confirmPasswordInput = page1.findViewById(R.id.confirm_input);
            page1.findViewById(R.id.confirm_input_is_invisible).setOnClickListener(this);
            confirmPasswordInput.setHint("确认新密码");
            confirmPasswordInput.addTextChangedListener(this);
            // 键盘"前往"键直接提交修改
            confirmPasswordInput.setOnEditorActionListener(PasswordFirstEditorListener.create(this));

            confirmButton = (Button) page1.findViewById(R.id.confirm);
            confirmButton.setText(getConfirmText());
            confirmButton.setOnClickListener(this);
        } else {
            // Two pages: page 1 checks the phone and code, and page 2 takes the new password. The
            // pager only moves when verifyInviteCode calls setCurrentItem(1).
            View page1 = getPages().get(0);
            phoneInput = page1.findViewById(R.id.phone_input);
            getVerifyButton = page1.findViewById(R.id.get_verify);
            getVerifyButton.setOnClickListener(this);
            verifyInput = page1.findViewById(R.id.verify_input);
            // 键盘"完成"键直接提交验证码
            verifyInput.setOnEditorActionListener(PasswordSecondEditorListener.create(this));
            page1.findViewById(R.id.next).setOnClickListener(this);

            // Only step 0 shows and reads an invitation code; for other steps invitationCodeInput
            // stays null.
            if(getStep() == 0){
                invitationCodeInput = page1.findViewById(R.id.invitation_code_et);
                invitationCodeInput.setVisibility(View.VISIBLE);
            }

            View page2 = getPages().get(1);
            newPasswordInput = page2.findViewById(R.id.password_input);
            newPasswordInput.addTextChangedListener(this);
            page2.findViewById(R.id.password_input_is_invisible).setOnClickListener(this);

            confirmPasswordInput = page2.findViewById(R.id.confirm_input);
            confirmPasswordInput.addTextChangedListener(this);
            page2.findViewById(R.id.confirm_input_is_invisible).setOnClickListener(this);
            // 键盘"前往"键直接提交密码
            confirmPasswordInput.setOnEditorActionListener(PasswordThirdEditorListener.create(this));

            confirmButton = (Button) page2.findViewById(R.id.confirm);
            confirmButton.setText(getConfirmText());
            confirmButton.setOnClickListener(this);
        }
    }

    /**
     * Keyboard Go on the single page submits only when old and new passwords are at least 6
     * characters (5 < length), differ from each other, and the confirmation matches. Returning
     * false leaves the key to the IME's default handling.
     */
    boolean onUpdateConfirmEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO && 5 < getOldPassword().length() && 5 < getNewPassword().length()
                && !getOldPassword().equals(getNewPassword()) && getConfirmPassword().equals(getNewPassword())) {
            submitPassword();
        }
        return false;
    }

    boolean onVerifyEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Done submits the code when the phone has 11 characters, a code has been requested
        // and the code field is not empty.
        if (actionId == EditorInfo.IME_ACTION_DONE && 11 == getPhone().length()
                && null != token && !TextUtils.isEmpty(getVerifyCode())) {
            presenter.submitVerifyCode();
        }
        return false;
    }

    /**
     * Keyboard Go on page 2 submits when the new password has 6 to 20 characters (5 < length < 21)
     * and matches the confirmation.
     */
    boolean onConfirmEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO && 5 < getNewPassword().length()
                && getNewPassword().length() < 21 && getConfirmPassword().equals(getNewPassword())) {
            submitPassword();
        }
        return false;
    }

    /**
     * Shows 60 at once and schedules the first tick a second later; the click that requested the
     * code has already disabled the button.
     */
    private void startCountdown() {
        countdown = 60;
        getVerifyButton.setText(getString(R.string.valid_time, countdown));
        timerHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Undoes the setEnabled(false) done by the confirm click, so the user can submit again after a
     * request ends.
     */
    public void enableConfirmButton() {
        if (confirmButton != null) {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Success keeps the token, focuses the code field and starts the countdown that later
     * re-enables the button. Null clears the token, so Next asks for a code again, and re-enables
     * the button at once.
     */
    @Override
    public void onVerifyCodeReceived(VerifyCode data) {
        if (data != null) {
            token = data.getToken();
            verifyInput.requestFocus();
            startCountdown();
        } else {
            token = null;
            getVerifyButton.setEnabled(true);
        }
    }

    /**
     * Runs after the code is accepted. An empty invitation code skips the server check and goes
     * straight to page 2. Otherwise the pager advances only when the server answers true; false
     * keeps page 1 and shows a toast.
     */
    @Override
    public void verifyInviteCode() {
        if (!TextUtils.isEmpty(getInvitationCode())) {
            ApiClient.getApiService().checkInviteCode(getInvitationCode())
                    .compose(ObservableTransformers.lifecycleTransformer(this))
                    .subscribe(new ApiObserver2<Boolean>() {
                        @Override
                        public void onSuccess(@NonNull Boolean passed) {
                            if(passed){
                                title.setText(getNextTitle());
                                container.setCurrentItem(1);
                            }else{
                                ToastUtil.showToast("错误的邀请码,请重新输入!");
                            }
                        }
                    });
        } else {
            title.setText(getNextTitle());
            container.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order and stop at the first failure: phone present, exactly 11
            // characters, a token from a code request, then a non-empty code. For example, an
            // 11-digit phone with no code requested yet gets the get-code-first toast.
            case R.id.next:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtil.showToast(R.string.phone_hint);
                    return;
                }

                if (11 != getPhone().length()) {
                    ToastUtil.showToast(R.string.phone_11_length);
                    return;
                }

                if (null == token) {
                    ToastUtil.showToast(R.string.get_verify_code_first);
                    return;
                }

                if (TextUtils.isEmpty(getVerifyCode())) {
                    ToastUtil.showToast(R.string.verify_code_hint);
                    return;
                }
                presenter.submitVerifyCode();
                break;
            case R.id.sign_in:
                close();
                break;
            case R.id.back_btn:
                showDiscardDialog();
                break;
            // Both layouts require a new password of 6 to 20 characters that equals its
            // confirmation. The single page also checks the old password's length and that the new
            // one differs from it. The button is disabled before submitting, and the presenter
            // re-enables it when the request finishes.
            case R.id.confirm:
                if (1 == getPages().size()) {
                    if (getOldPassword().length()<6||getOldPassword().length()>20) {
                        ToastUtil.showToast("请输入6-20位的原密码！");
                        oldPasswordInput.requestFocus();
                        return;
                    }
                    if (getNewPassword().length()<6||getNewPassword().length()>20) {
                        ToastUtil.showToast("请输入6-20位的新密码！");
                        newPasswordInput.requestFocus();
                        return;
                    }
                    if (TextUtils.equals(getOldPassword(), getNewPassword())) {
                        ToastUtil.showToast("新密码不能和原密码一样！");
                        newPasswordInput.requestFocus();
                        return;
                    }
                    if (!getNewPassword().equals(getConfirmPassword())) {
                        ToastUtil.showToast("两次输入的新密码不一致");
                        return;
                    }
                    confirmButton.setEnabled(false);
                    submitPassword();
                } else {
                    if (TextUtils.isEmpty(getNewPassword()) || getNewPassword().length()<6||getNewPassword().length()>20) {
                        ToastUtil.showToast(R.string.password_claim);
                        return;
                    }
                    if (!getNewPassword().equals(getConfirmPassword())) {
                        ToastUtil.showToast(R.string.password_no_same);
                        return;
                    }
                    confirmButton.setEnabled(false);
                    submitPassword();
                }
                break;
            // The button stays disabled until onVerifyCodeReceived re-enables it on failure, or
            // starts the countdown that re-enables it at zero.
            case R.id.get_verify:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtil.showToast(R.string.phone_hint);
                    return;
                }

                if (11 != getPhone().length()) {
                    ToastUtil.showToast(R.string.phone_11_length);
                    return;
                }
                presenter.requestVerifyCode();
                getVerifyButton.setEnabled(false);
                break;
            // This id belongs to the old-password field on the single page but to the new-password
            // field on page 2.
            case R.id.password_input_is_invisible:
                if (1 == getPages().size()) {
                    oldPasswordInput.togglePasswordVisibility();
                } else {
                    newPasswordInput.togglePasswordVisibility();
                }
                break;
            case R.id.new_input_is_invisible:
                newPasswordInput.togglePasswordVisibility();
                break;
            case R.id.confirm_input_is_invisible:
                confirmPasswordInput.togglePasswordVisibility();
                break;
        }
    }

    @Override
    public String getInvitationCode() {
        return invitationCodeInput != null ? invitationCodeInput.getText().toString().trim() : "";
    }
    @Override
    public String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    @Override
    public int getStepCount() {
        return 0 == getStep() ? 1 : 2;
    }

    @Override
    public String getVerifyCode() {
        return verifyInput.getText().toString().trim();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getOldPassword() {
        return oldPasswordInput.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return newPasswordInput.getText().toString().trim();
    }

    @Override
    public void onSubmitSuccess() {
        // The sign-in page fills in the phone it gets back.
        Bundle data = new Bundle();
        data.putString("phone", getPhone());
        setFragmentResult(Activity.RESULT_OK, data);
        close();
    }

    final String getConfirmPassword() {
        return confirmPasswordInput.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any password field may have changed, so every field that exists is checked. Spaces are
     * removed, a toast is shown and the cursor goes to the end. setText fires this listener again,
     * but the second pass finds no space and does nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (null != oldPasswordInput) {
            String string = oldPasswordInput.getText().toString();
            if (string.contains(" ")) {
                String substring = string.replace(" ", "");
                ToastUtil.showToast("密码不能输入空格!");
                oldPasswordInput.setText(substring);
                oldPasswordInput.setSelection(substring.length());
            }
        }
        if (null != newPasswordInput) {
            String string = newPasswordInput.getText().toString();
            if (string.contains(" ")) {
                String substring = string.replace(" ", "");
                ToastUtil.showToast("密码不能输入空格!");
                newPasswordInput.setText(substring);
                newPasswordInput.setSelection(substring.length());
            }
        }

        if (null != confirmPasswordInput) {
            String string = confirmPasswordInput.getText().toString();
            if (string.contains(" ")) {
                String substring = string.replace(" ", "");
                ToastUtil.showToast("密码不能输入空格!");
                confirmPasswordInput.setText(substring);
                confirmPasswordInput.setSelection(substring.length());
            }
        }
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showDiscardDialog();
    }

    private void showDiscardDialog() {
        // The subclass's getDiscardHint text goes between the fixed words of the question, and the
        // discard button leads to onDiscardConfirmed.
        DialogUtils.showConfirmDialog(context, "温馨提示", "您要放弃" + getDiscardHint() + "吗？", "放弃", PasswordDialogListener.create(this));
    }

    void onDiscardConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        close();
    }

    /**
     * Hides the keyboard before popping so it does not stay open over the previous screen; used
     * after success, on sign-in and on a confirmed discard.
     */
    protected void close() {
        hideSoftInput();
        pop();
    }

    /**
     * Must return the same list on every call; one entry selects the update layout and two entries
     * the phone-then-password layout.
     */
    abstract protected List<View> getPages();

    abstract protected String getTitleText();

    abstract protected String getNextTitle();

    /**
     * Chooses the request in submitPassword, whether an invitation code is shown (step 0 only),
     * and the value of getStepCount.
     */
    abstract public int getStep();

    /**
     * Steps 1 and 3 both reset; any step value outside 0 to 3 sends nothing.
     */
    final void submitPassword() {
        switch (getStep()) {
            case 0:
                presenter.signup();
                break;
            case 1:
                presenter.resetPassword();
                break;
            case 2:
                presenter.updatePassword();
                break;
            case 3:
                presenter.resetPassword();
                break;
        }
    }

    abstract protected String getDiscardHint();

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    /**
     * 是否显示登录按钮
     * @return
     */
    abstract protected boolean isSignInVisible();
    /**
     * 确认按钮文字
     * @return
     */
    abstract protected String getConfirmText();

    /**
     * Drops the pending countdown tick, so timerHandler does not touch getVerifyButton after the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timerHandler.removeMessages(0);
    }
}
