/*
 * Collects feedback text and a contact string and posts them to the server. onCreateView binds the
 * views and hooks two listeners: a text watcher that updates the character counter, and an
 * editor-action listener on the contact field. That listener and the commit button both lead to
 * submitFeedback, which checks the input, calls saveFeedbackInfo, and on success shows a toast and
 * closes the host activity. onDestroyView releases the bindings, after which the view fields are
 * null.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

public class SuggestFragment extends BaseFragment implements TextWatcher {


    @BindView(R.id.content)
    EditText contentEt;
    @BindView(R.id.phone)
    EditText phoneEt;
    @BindView(R.id.num_limit)
    TextView numLimit;
    Unbinder unbinder;


    public static SuggestFragment newInstance() {

        SuggestFragment fragment = new SuggestFragment();
        // The bundle is empty; it only gives the fragment a non-null arguments object.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggest, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, because both listeners attach to bound fields.
        setupListeners();
        return view;
    }

    private void setupListeners() {
        contentEt.addTextChangedListener(this);

        phoneEt.setOnEditorActionListener(SuggestEditorActionListener.create(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.commit})
    public void onViewClicked() {
        submitFeedback();
    }

    void submitFeedback() {
        String mContact = phoneEt.getText().toString().trim();
        String mDesc = contentEt.getText().toString().trim();

        // Both values are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(mContact) || TextUtils.isEmpty(mDesc)) {
            ToastUtil.showToast("意见或者联系方式不能为空!");
        } else {
            // Accepts 6 to 11 characters after trimming, with no check on what they are. "12345"
            // gets the invalid-contact toast, while "13800000000", with 11 digits, is sent.
            if (mContact.length() <= 11 && mContact.length() >= 6) {
                ApiClient.getApiService().saveFeedbackInfo(mContact, mDesc)
                        .compose(ObservableTransformers.<String>lifecycleTransformer(this))
                        .subscribe(new ApiObserver2<String>() {
                            @Override
                            public void onNext(@NonNull String result) {

                                // Success runs from onNext or onComplete, whichever comes first.
                                // It shows the toast and finishes the host activity once.
                                onSubmitSuccess(result);
                            }

                            @Override
                            public void onComplete() {

                                // Passes an empty string because onSubmitSuccess ignores its
                                // argument.
                                onSubmitSuccess("");
                            }

                            private boolean handled;

                            public void onSubmitSuccess(@NonNull String result) {
                                if (handled) {
                                    return;
                                }
                                handled = true;
                                ToastUtil.showToast("提交成功,感谢您对我们的宝贵意见!");
                                getActivity().finish();
                            }

                        });
            } else {
                ToastUtil.showToast("请输入合法的联系方式");
            }

        }
    }

    /**
     * Only afterTextChanged does work; the other two watcher methods are required by the
     * interface.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the content field rather than s; they match because this watcher is attached only
        // to that field.
        String trim = contentEt.getText().toString().trim();

        // Counts trimmed characters, so "  abc " shows 3/200; the 200 is fixed text in the label.
        numLimit.setText(trim.length() + "/200");
    }
}
