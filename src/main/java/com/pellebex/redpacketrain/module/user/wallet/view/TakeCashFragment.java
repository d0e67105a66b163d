/*
 * Withdrawal screen. On creation it binds the views, adds a hidden password overlay and asks the
 * presenter for the bank cards, the notice link and the withdrawal limits; the replies come back
 * through showCards, showMessage and showLimit. Each edit of the amount is limited to two
 * decimals, and confirm is enabled only when a card is selected, the amount is positive and, if
 * limits are known, withdrawals remain today. Confirm checks the amount against the min/max limits
 * and the user's total, then shows the overlay. Finishing the password submits through takeCash,
 * and showResult either pops with RESULT_OK or shows the failure reason.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.Md5Util;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.setting.password.callback.PasswordViewCallback;
import com.pellebex.redpacketrain.module.setting.password.view.PasswordView;
import com.pellebex.redpacketrain.module.user.wallet.contract.WithdrawView;
import com.pellebex.redpacketrain.module.user.wallet.bean.Limition;
import com.pellebex.redpacketrain.module.user.wallet.presenter.TakeCashPresenter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 提现页面
 *
 */
public class TakeCashFragment extends BaseMVPFragment implements TextWatcher, PasswordViewCallback, WithdrawView {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.no_card_view)
    LinearLayout noCardView;
    @BindView(R.id.item_view)
    LinearLayout itemView;
    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.card_type)
    TextView cardType;
    @BindView(R.id.delete)
    ImageButton delete;
    @BindView(R.id.amount)
    SuperEditText amount;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_operate)
    TextView btn_operate;
    /**
     * Made in onCreateView after the views are bound; every load and the final takeCash go through
     * it.
     */
    private TakeCashPresenter presenter; //逻辑代理
    /**
     * Selected card. It is null until showCards or the 4097 result sets it, and afterTextChanged
     * keeps confirm disabled while it is null.
     */
    private Card card;
    /**
     * Amount text at the last failed withdrawal. afterTextChanged clears the failure reason only
     * once the text differs from it, so the reason stays visible until the user edits the amount.
     */
    private String lastAmount;
    /**
     * Full-screen overlay in the container. Its visibility works as a modal flag: while it is
     * VISIBLE, onClick ignores confirm and the card views, and onLazyLoad hides it instead of
     * leaving.
     */
    private PasswordView passwordView;
    /**
     * Null until showLimit delivers limits. While null, onClick skips the min/max checks and
     * afterTextChanged skips the remaining-times check.
     */
    private Limition limitation;
    /**
     * Set only by showMessage and resolved through UrlHelper when btn_operate is clicked, so it
     * stays null until loadCashNotice answers.
     */
    private String operateContent;//操作按钮对应的链接

    //获取输入的数字或者0
    private String getAmountOrZero() {
        // Returns "0" for empty input so the confirm label always gets a number, for example
        // before the first keystroke.
        return TextUtils.isEmpty(amount.getText().toString()) ? "0" : amount.getText().toString();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_cash, container, false);
        // Must run before initViews, which touches the bound fields. The unbinder is kept in the
        // base class's field.
        unbinder = ButterKnife.bind(this, view);

        //初始化视图
        initViews();

        //mvp架构模式  presenter代理
        presenter = new TakeCashPresenter(this, context);
        // The three requests go out together and their replies are handled independently.
        // Confirm's enabled state is recomputed only in afterTextChanged, not when cards or limits
        // arrive.
        presenter.loadBankCards();
        presenter.loadCashNotice();
        presenter.loadCashLimition();

        return view;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // The screen has no pull-to-refresh or list, so both base-class hooks return null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    private void initViews() {
        title.setText("");
        btn_operate.setTextSize(14);
        btn_operate.setTextColor(Color.RED);
        btn_operate.setText("");
        amount.addTextChangedListener(this);


        noCardView.setVisibility(View.GONE);
        delete.setImageResource(R.mipmap.arrow_right);
        // Starts disabled because the field is empty; afterTextChanged enables it once a positive
        // amount is typed.
        confirm.setEnabled(false);
        confirm.setText(String.format("", getAmountOrZero()));

        amount.addTextChangedListener(this);
        // The first hint uses the full balance; showLimit later replaces it with the smaller of
        // the balance and the per-transaction maximum.
        amount.setHint("本次最多可提现" + getString(R.string._double, AppContext.currentUser.getTotal()));
        limit.setVisibility(View.GONE);

        passwordView = new PasswordView(context);
        passwordView.setOnFinishInput(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added last to the FrameLayout so it draws over the content when shown; it starts GONE.
        container.addView(passwordView, params);
        passwordView.setVisibility(View.GONE);
        // The card row stays hidden until showCard has a card to show, and showCards shows the
        // no-card prompt instead when the list is empty.
        itemView.setVisibility(View.GONE);
    }

    /**
     * Needs card to be non-null. It shows the card row, loads the bank logo by bank name through
     * Glide (the withdraw icon is the placeholder and the error image) and shows the cardholder.
     */
    private void showCard() {
        noCardView.setVisibility(View.GONE);
        itemView.setVisibility(View.VISIBLE);
        String name = card.getBankName();
        if (name.length() > 4 && name.startsWith("")) {
            name = name.replace("", "");
        }
        Glide.with(this).load(UrlHelper.getBankLogoUrl(name)).dontAnimate().placeholder(R.mipmap.wallet_icon_withdraw).error(R.mipmap.wallet_icon_withdraw).into(bankLogo);
        owner.setText(card.getBankCardholder());

        int length = card.getBankAccount().length();
        // Only the last four characters are shown: for an account of 16 digits, substring(12, 16)
        // takes digits 13 to 16. If the account is four characters or shorter, cardNo keeps its
        // previous text.
        if (length > 4) {
            String str = "";
            str += card.getBankAccount().substring(length - 4, length);
            cardNo.setText(str);
        }
        bankName.setVisibility(View.GONE);
        cardType.setVisibility(View.GONE);
    }

    @OnClick({R.id.confirm, R.id.back_btn, R.id.no_card_view, R.id.item_view, R.id.btn_operate})
    public void onClick(View view) {
        // Every case except back and operate checks the password overlay first, so nothing changes
        // underneath it while a password is being entered.
        switch (view.getId()) {
            case R.id.confirm:
                if (passwordView.getVisibility() != View.VISIBLE) {
                    // Relies on confirm being enabled only after afterTextChanged has parsed a
                    // positive number from this same text.
                    double amt = Double.parseDouble(amount.getText().toString());

                    if (limitation != null) {
                        double max = SafeParser.parseDoubleSafe(limitation.getMax());
                        // A max or min that parses to zero or less imposes no bound. For example,
                        // with max "5000" an amount of 6000 shows the max-limit toast and stops
                        // here.
                        if (0 < max && amt > max) {
                            ToastUtil.showToast("当前提现单笔最大限额" + '\u00a5' + limitation.getMax());
                            return;
                        }
                        double min = SafeParser.parseDoubleSafe(limitation.getMin());
                        if (0 < min && amt < min) {
                            ToastUtil.showToast("当前提现单笔最小限额" + '\u00a5' + limitation.getMin());
                            return;
                        }
                    }

                    // The balance check runs after the limit checks, so a limit toast takes
                    // priority over the balance toast.
                    if (amt > AppContext.currentUser.getTotal()) {
                        ToastUtil.showToast("当前账户余额为" + getString(R.string.amount, AppContext.currentUser.getTotal()));
                        return;
                    }
                    // Nothing is submitted yet; the withdrawal is sent only when PasswordView
                    // reports finished input through onPasswordView.
                    passwordView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.back_btn:
                pop();
                break;
            case R.id.no_card_view:
                if (passwordView.getVisibility() != View.VISIBLE) {
                    // Request 4098: on RESULT_OK, onFragmentResult reloads the card list from the
                    // presenter.
                    startForResult(new AddFragment(), 4098);
                }
                break;
            case R.id.item_view:
                if (passwordView.getVisibility() != View.VISIBLE) {
                    // Request 4097: the picker gets the current bind id and returns the chosen
                    // card as the "card" parcelable.
                    startForResult(CardsFragment.newInstance(card.getBankBindId()), 4097);
                }
                break;
            case R.id.btn_operate:
                ActivityStack.startSiteActivityByUrl("", UrlHelper.resolveUrl(operateContent));
                break;
        }
    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 4097 takes the returned card directly, while 4098 refetches so that showCards selects
        // the first card of the new list. Neither case re-evaluates the confirm button.
        switch (requestCode) {
            case 4097:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    card = data.getParcelable("card");
                    showCard();
                }
                break;
            case 4098:
                if (Activity.RESULT_OK == resultCode) {
                    presenter.loadBankCards();
                }
                break;
        }
    }

    @Override
    public void showCards(List<Card> list) {

        // The first card of a non-empty list becomes the selection; a null or empty list shows the
        // add-card prompt and hides the card row.
        if (list != null && list.size() != 0) {
            card = list.get(0);
            showCard();
        } else {
            noCardView.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(boolean success, String message) {
        // On success, RESULT_OK lets WalletFragment reload its total. On failure, the amount is
        // remembered so the reason stays until it is edited, and passwordView.reset() is called so
        // the password can be entered again.
        if (success) {
            setFragmentResult(Activity.RESULT_OK, null);
            pop();
        } else {
            lastAmount = amount.getText().toString();
            this.reason.setText(message);
            passwordView.reset();
        }
    }

    @Override
    public void showMessage(String content) {
        // Only stores the link; the operate button reads it on click.
        this.operateContent = content;
    }

    @Override
    public void showLimit(Limition limition) {
        // Stored first so that later onClick and afterTextChanged calls see it, even when it is
        // null.
        this.limitation = limition;
        if (limition != null) {

            double total = AppContext.currentUser.getTotal();
            double max = SafeParser.parseDoubleSafe(limition.getMax());
            // The hint shows the smaller of the balance and a positive max. For example, a balance
            // of 120.5 and a max of 100 give a hint of 100, and a max of 0 leaves 120.5.
            if (0 < max) {
                total = Math.min(total, max);
            }
            amount.setHint("本次最多可提现" + getString(R.string.amount, total));

            limit.setVisibility(View.VISIBLE);

            String str = "本次提现手续费" + '\u00a5' + limition.getServiceCharge();

            // The summary always starts with the service charge, then adds min/max text depending
            // on which of the two are non-empty, then the remaining times for today.
            if (!TextUtils.isEmpty(limition.getMax()) && !TextUtils.isEmpty(limition.getMin())) {
                str += "" + limition.getMin() + "" + limition.getMax();
            } else if (TextUtils.isEmpty(limition.getMax()) && !TextUtils.isEmpty(limition.getMin())) {
                str += "，单笔最小限额" + '\u00a5' + limition.getMin();
            } else if (!TextUtils.isEmpty(limition.getMax()) && TextUtils.isEmpty(limition.getMin())) {
                str += "，单笔最大限额" + '\u00a5' + limition.getMax();
            }
            str += "，今日还可提现" + limition.getSurplusTimes() + "";
            limit.setText(str);
        } else {
            // Without limits the hint falls back to the full balance and the summary row is
            // hidden.
            amount.setHint("本次最多可提现" + getString(R.string.amount, AppContext.currentUser.getTotal()));
            limit.setVisibility(View.GONE);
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
        // The first edit away from a failed amount clears the failure reason.
        if (lastAmount != null && !lastAmount.equals(amount.getText().toString())) {
            reason.setText("");
        }

        // A lone "." is wiped. setText re-enters this watcher with empty text, and that call
        // leaves confirm disabled.
        if (amount.getText() != null && ".".equals(amount.getText().toString())) {
            amount.setText("");
        }
        /**
         * 输入账户金钱的解决方案
         */
        if (amount.getText() != null && amount.getText().toString().contains(".")) {
            int index = amount.getText().toString().indexOf(".");
            // More than two digits after the point: for "12.345", length 6 minus index 2 gives 4,
            // which is over 3, so the text becomes "12.34". Each setText re-enters this watcher,
            // so a longer pasted tail is trimmed one character per nested call, with a toast each
            // time.
            if (3 < amount.getText().toString().length() - index) {
                ToastUtil.showToast("至多只能输入两位小数");
                String str = amount.getText().toString().substring(0, amount.getText().toString().length() - 1);
                amount.setText(str);
                // setText puts the cursor back at the start, so it is moved to the end to allow
                // further typing.
                Selection.setSelection(amount.getText(), amount.getText().toString().length());
            }
        }

        // Confirm needs both a selected card and a parsed amount above zero; an empty field is
        // rejected by the length test before parsing.
        if (card != null && amount.getText() != null && amount.getText().toString().length() > 0 && 0 < Double.parseDouble(amount.getText().toString())) {
            confirm.setEnabled(true);
        } else {
            confirm.setEnabled(false);
        }

        //今日剩余提现次数为0时不可提现
        if (limitation != null && 0 == SafeParser.parseIntSafe(limitation.getSurplusTimes())) {
            confirm.setEnabled(false);
        }
        confirm.setText(String.format("", getAmountOrZero()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPasswordView(PasswordView pswView) {
        // Called by PasswordView when input is complete. Only an MD5 hash of the entered password
        // goes to the presenter, together with the selected card's bind id and the amount.
        presenter.takeCash(card.getBankBindId(), Double.parseDouble(amount.getText().toString()), Md5Util.md5(passwordView.getPassword()));
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // When the overlay is showing, it is only hidden, which returns to amount entry. Otherwise
        // a confirmation dialog asks whether to give up the withdrawal and pops the screen when
        // confirmed.
        super.onLazyLoad();

        if (passwordView != null && passwordView.getVisibility() == View.VISIBLE) {
            passwordView.setVisibility(View.GONE);
        } else {
            DialogUtils.showConfirmDialog(context, "", "您要放弃提现吗？", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    pop();
                }
            });
        }
    }
}
