/*
 * A two-step screen for binding a bank card, built on a non-swipeable pager whose two pages are
 * inflated by hand. Page 0 collects holder name, card number, bank, id number and phone. Confirm
 * validates these fields and asks AddCardPresenter to verify the card. A returned VerifyCode moves
 * the pager to page 1, stores its token and starts a resend countdown. Page 1's next button
 * submits the entered code; onVerifyPassed then triggers addCard, and onCardAdded reports result
 * -1 to the caller and pops. The bank is picked in BanksFragment and comes back through
 * onFragmentResult under request code 1.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.user.account.adapter.AccountPagerAdapter;
import com.pellebex.redpacketrain.module.user.wallet.contract.AddCardView;
import com.pellebex.redpacketrain.module.user.wallet.presenter.AddCardPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddFragment extends BaseMVPFragment implements AddCardView {

    @BindView(R.id.container)
    NoScrollableViewPager container;
    @BindView(R.id.title)
    TextView title;
    private AddCardPresenter presenter;
    private SuperEditText phoneInput;
    private SuperEditText holderEdit;
    private SuperEditText idNoEdit;
    private SuperEditText verifyInput;
    private SuperEditText cardNoEdit;
    private SuperEditText phoneEdit;
    private Button confirmButton;
    private TextView bankText;
    private Button getVerifyButton;
    private CheckBox agreeCheck;
    /**
     * Null until a bank is picked; getBankId turns that into 0, which the confirm check treats as
     * no bank selected.
     */
    private Bank bank;
    /**
     * token comes from the last VerifyCode and is sent with the code by submitVerifyCode;
     * agreementUrl stays null until loadCardAgreement answers.
     */
    private String token, agreementUrl;

    /**
     * Seconds left before the verify button can be pressed again; startCountdown resets it to 60.
     */
    private int countdown = 60;
    /**
     * Each message lowers countdown by one and shows it. At 0 the button is re-enabled with the
     * get-again text and no further tick is scheduled. All messages use what 0, which is exactly
     * what removeMessages(0) clears.
     */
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

    /**
     * Views are bound before initViews so title and container exist when the pages are added. The
     * agreement is requested straight away so agreementUrl can be filled while the user types.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        presenter = new AddCardPresenter(this, context);
        presenter.loadCardAgreement();
        return view;
    }


    /**
     * The page widgets live in layouts inflated here after binding, so they are found with
     * findViewById instead of being bound. The order in which pages are added makes page 0 the
     * card form and page 1 the code form.
     */
    private void initViews(View view) {
        title.setText("");
        view.findViewById(R.id.back_btn).setOnClickListener(this);

        List<View> mList = new ArrayList<>();

        View step0View = LayoutInflater.from(context).inflate(R.layout.add_card, container, false);
        holderEdit = (SuperEditText) step0View.findViewById(R.id.holder);
        cardNoEdit = (SuperEditText) step0View.findViewById(R.id.card_no);
        bankText = (TextView) step0View.findViewById(R.id.bank);
        bankText.setOnClickListener(this);
        idNoEdit = (SuperEditText) step0View.findViewById(R.id.id_no);
        phoneEdit = (SuperEditText) step0View.findViewById(R.id.phone);
        agreeCheck = (CheckBox) step0View.findViewById(R.id.agree);
        agreeCheck.setOnClickListener(this);
        step0View.findViewById(R.id.agreement).setOnClickListener(this);
        confirmButton = (Button) step0View.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        mList.add(step0View);


        View step1View = LayoutInflater.from(context).inflate(R.layout.register_step1, container, false);
        mList.add(step1View);
        getVerifyButton = (Button) step1View.findViewById(R.id.get_verify);
        getVerifyButton.setOnClickListener(this);
        phoneInput = (SuperEditText) step1View.findViewById(R.id.phone_input);
        verifyInput = (SuperEditText) step1View.findViewById(R.id.verify_input);
        Button button = (Button) step1View.findViewById(R.id.next);
        button.setText("");
        step1View.findViewById(R.id.next).setOnClickListener(this);

        AccountPagerAdapter adapter = new AccountPagerAdapter(mList);
        container.setAdapter(adapter);
    }

    /**
     * The first message has no delay, so the 60 shown here is replaced by 59 at once. Later ticks
     * follow every 1000 ms, and the button comes back after about 59 seconds, when countdown
     * reaches 0.
     */
    private void startCountdown() {
        countdown = 60;
        getVerifyButton.setText(getString(R.string.valid_time, countdown));
        timerHandler.sendEmptyMessage(0);
    }

    @Override
    public String getHolderName() {
        return holderEdit.getText().toString().trim();
    }

    @Override
    public String getCardNo() {
        return cardNoEdit.getText().toString().trim();
    }

    @Override
    public int getBankId() {
        return bank == null ? 0 : bank.getBankId();
    }

    @Override
    public String getIdNo() {
        return idNoEdit.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * Null means the code request failed, so the resend button is re-enabled for another try. A
     * VerifyCode keeps the button disabled until the countdown ends.
     */
    @Override
    public void showVerifyCode(VerifyCode verifyCode) {
        if (verifyCode == null) {
            getVerifyButton.setEnabled(true);
            verifyInput.requestFocus();
        } else {
            getVerifyButton.setEnabled(false);
            this.token = verifyCode.getToken();
            // Only the first success, which comes from card verification on page 0, switches pages
            // and fills the masked number. A resend from page 1 just refreshes the token, moves
            // focus and restarts the countdown.
            if (1 != container.getCurrentItem()) {
                container.setCurrentItem(1);
                // 对手机号加密，隐藏第4-8位
                StringBuilder builder = new StringBuilder();
                // The real number is read from phoneEdit: an 11-digit input such as 12345678901
                // becomes 123*****901. An input shorter than 4 characters is copied unmasked.
                for (int i = 0; i < getPhone().length(); i++) {
                    if (i >= 3 && i <= 7)
                        builder.append("*");
                    else {
                        builder.append(getPhone().charAt(i));
                    }
                }
                phoneInput.setText(builder.toString());
                // The field holds only masked text and is locked, so the number sent with a resend
                // still comes from phoneEdit on page 0.
                phoneInput.setEnabled(false);
                phoneInput.hideClearIcon();
            }
            verifyInput.requestFocus();
            startCountdown();
        }
    }

    @Override
    public void onVerifyPassed() {
        presenter.addCard();
    }

    @Override
    public void onCardAdded() {
        // The pending countdown is cleared and the keyboard hidden before pop, so no tick touches
        // the views after the fragment leaves.
        setFragmentResult(-1, null);
        timerHandler.removeMessages(0);
        UiUtils.hideKeyboard(context, bankText);
        pop();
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
    public void showAgreement(String msg) {
        this.agreementUrl = msg;
    }

    /**
     * Pending ticks would otherwise call setText on getVerifyButton after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timerHandler.removeMessages(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Checks run in field order and stop at the first failure, so each tap shows one
            // prompt.
            case R.id.confirm:
                if (TextUtils.isEmpty(getHolderName())) {
                    ToastUtil.showToast("请输入持卡人姓名");
                } else if (TextUtils.isEmpty(getCardNo())) {
                    ToastUtil.showToast("请输入银行卡号");
                } else if (getBankId() == 0) {
                    ToastUtil.showToast("请选择所属银行");
                } else if (TextUtils.isEmpty(getIdNo())) {
                    ToastUtil.showToast("");
                } else if (TextUtils.isEmpty(getPhone())) {
                    ToastUtil.showToast("请输入银行预留手机号码");
                } else {
                    presenter.requestCardVerify();
                }
                break;

            case R.id.get_verify:
                // The button is disabled at once, so repeated taps cannot send several requests.
                // showVerifyCode re-enables it on failure, and the countdown does so after
                // success.
                presenter.requestVerifyCode();
                getVerifyButton.setEnabled(false);
                break;

            case R.id.back_btn:
                pop();
                break;

            case R.id.bank:
                UiUtils.hideKeyboard(context, bankText);
                // Passes the current bank id, which is 0 if none is picked; the choice comes back
                // in onFragmentResult under the same request code 1.
                startForResult(BanksFragment.newInstance(getBankId()), 1);
                break;

            case R.id.agree:
                // Confirm can be used only while the agreement box is ticked.
                confirmButton.setEnabled(agreeCheck.isChecked());
                break;

            case R.id.agreement:
                // Taps made before the agreement has loaded do nothing.
                if (agreementUrl != null)
                    ActivityStack.startSiteActivityByUrl("", agreementUrl);
                break;

            case R.id.next:
                // An empty code moves focus back to the input instead of calling the api.
                if (TextUtils.isEmpty(getVerifyCode())) {
                    ToastUtil.showToast("");
                    verifyInput.requestFocus();
                } else {
                    presenter.submitVerifyCode();
                }
                break;

        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A pick is accepted only with result -1, the code this fragment also reports on
                // success, and a non-null bundle. bankText changes only when the bundle holds a
                // Bank.
                if (-1 == resultCode) {
                    if (data != null) {
                        bank = data.getParcelable("bank");
                        if (bank != null)
                            bankText.setText(bank.getBankName());
                    }
                }
                break;
        }
    }

    /**
     * This fragment holds no SwipeRefreshLayout or RecyclerView, so both getters return null.
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
