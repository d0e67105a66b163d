/*
 * Runs the sign-in screen: it binds the phone and password fields, prefills a saved phone number,
 * checks input locally and asks SigninPresenter to sign in, which reads the input back through
 * getPhone and getPassword and answers through onSigninResult. A returned user is stored in
 * ApiClient and AppContext, and the activity finishes with RESULT_OK. Sign-up and reset open as
 * child fragments under one request code, and a phone number they return is copied into the phone
 * field.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.User;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.account.contract.SigninView;
import com.pellebex.redpacketrain.module.user.account.presenter.SigninPresenter;

public class SigninFragment extends BaseMVPFragment implements TextWatcher, View.OnClickListener, SigninView {

    @BindView(R.id.phone_input)
    SuperEditText phoneInput;
    @BindView(R.id.password_input)
    SuperEditText passwordInput;
    @BindView(R.id.failure_msg)
    TextView failureMsg;
    @BindView(R.id.is_invisible)
    CheckBox isInvisible;
    @BindView(R.id.title)
    TextView title;
    SigninPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_signin, container, false);
        // Butter Knife fills the annotated fields here, so every use of phoneInput, passwordInput
        // or title must come after this line; the result goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this, parent);
        title.setText("登录");
        presenter = new SigninPresenter(this);

        // When a phone number is saved, it is shown with the cursor at its end and focus moves to
        // the password, so the user only types the password.
        if (AppContext.getPhone() != null) {
            phoneInput.setText(AppContext.getPhone());
            phoneInput.setSelection(AppContext.getPhone().length());
            passwordInput.requestFocus();
        }

        passwordInput.addTextChangedListener(this);
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard's Go action signs in only when the trimmed phone has exactly 11
                // characters and the password at least 6 (5 < length); otherwise nothing happens
                // and no toast is shown, unlike the sign-in button. Returning false leaves the
                // action unconsumed.
                if (EditorInfo.IME_ACTION_GO == actionId) {
                    if (null != getPhone() && 11 == getPhone().length() &&
                            null != getPassword() && 5 < getPassword().length()) {
                        presenter.signin();
                    }
                }
                return false;
            }
        });

        return parent;
    }

    @Override
    @OnClick({R.id.back_btn, R.id.is_invisible, R.id.sign_in, R.id.sign_up, R.id.forgot_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.is_invisible:
                passwordInput.togglePasswordVisibility();
                break;
            case R.id.sign_in:
                // Checks run in order and stop at the first failure, each showing one toast: empty
                // phone, phone not 11 characters, empty password, password under 6. A 10-digit
                // phone with an empty password reports only the phone length.
                if (null == getPhone() || getPhone().length() == 0) {
                    ToastUtil.showToast(R.string.phone_hint);
                    break;
                }
                if (11 != getPhone().length()) {
                    ToastUtil.showToast(R.string.phone_11_length);
                    break;
                }
                if (null == getPassword() || getPassword().length() == 0) {
                    ToastUtil.showToast(R.string.password_hint);
                    break;
                }
                if (6 > getPassword().length()) {
                    ToastUtil.showToast(R.string.password_claim);
                    break;
                }
                presenter.signin();
                break;
            case R.id.sign_up:
                // Sign-up and reset share request code 4097, so onFragmentResult handles a result
                // from either the same way.
                startForResult(new SignupFragment(), 4097);
                break;
            case R.id.forgot_password:
                startForResult(new ResetFragment(), 4097);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = passwordInput.getText().toString();
        // Every space is removed and a toast warns; setText runs this watcher again, but the new
        // text has no spaces so that pass changes nothing, and the cursor goes back to the end.
        if (password.contains(" ")) {
            String remake = password.replace(" ", "");
            ToastUtil.showToast("密码不能输入空格!");
            passwordInput.setText(remake);
            passwordInput.setSelection(remake.length());
        }
    }

    @Override
    public String getPhone() {
        // Both getters trim, so the length checks count characters without leading or trailing
        // whitespace.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    @Override
    public void onSigninResult(User user, String message) {
        // A null user leaves the screen as it is; the message argument is not used.
        if (null != user) {
            ApiClient.setToken(user.getToken());
            AppContext.currentUser = user;
            AppContext.saveUser();
            getActivity().setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4097:
                // Only an OK result with a data bundle copies its phone entry into the phone field
                // and moves focus to the password.
                if (Activity.RESULT_OK == resultCode && null != data) {
                    phoneInput.setText(data.getString("phone"));
                    passwordInput.requestFocus();
                }
                break;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        // This screen has no list or refresh layout, so both return null.
        return null;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }
}
