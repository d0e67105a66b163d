/*
 * Shows the details of one cash-withdrawal record, whose id arrives through newInstance.
 * onCreateView binds the views, sets the title and asks CapitalDetailsPresenter to load that
 * record. The presenter answers through showDetails, which fills in the amounts, bank, times,
 * serial number and a status label. showDetails also stores a phone number that the question
 * button later dials. The back button pops the fragment.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.module.user.wallet.contract.DetailsView;
import com.pellebex.redpacketrain.module.user.wallet.bean.Details;
import com.pellebex.redpacketrain.module.user.wallet.presenter.CapitalDetailsPresenter;

public class RecordDetailsFragment extends BaseMVPFragment implements DetailsView{

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.created_time)
    TextView createdTime;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.into_time)
    TextView intoTime;
    @BindView(R.id.serial_no)
    TextView serialNo;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.total)
    TextView total;

    public static RecordDetailsFragment newInstance(int capitalId) {

        RecordDetailsFragment fragment = new RecordDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("capitalId", capitalId);
        fragment.setArguments(args);
        return fragment;
    }

    private CapitalDetailsPresenter presenter;
    @BindView(R.id.title)
    TextView title;

    private int capitalId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; the load in onCreateView uses this value.
        capitalId = getArguments().getInt("capitalId");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_take_cash_record_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText("提现详情");
        presenter = new CapitalDetailsPresenter(this, context);
        // The request runs on every view creation, so a recreated view fetches the details again.
        presenter.loadCapitalDetails(capitalId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.back_btn, R.id.question})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.question:
                // phone stays null until showDetails has run, so a tap before the details arrive
                // passes null.
                PhoneUtils.callPhone(activity, phone);
                break;
        }
    }

    /**
     * Set only in showDetails, from the loaded details.
     */
    private String phone;
    @BindView(R.id.into_time_view)
    LinearLayout intoTimeView;

    @Override
    public void showDetails(Details details) {

        // Null details leave every view as it was inflated.
        if (details != null) {
            phone = details.getPhone();
            // The headline amount is money minus service charge, each parsed with parseDoubleSafe:
            // money "100" with a charge of "2" shows 98, formatted through R.string._double.
            amount.setText(getString(R.string._double, SafeParser.parseDoubleSafe(details.getMoney()) -
                    SafeParser.parseDoubleSafe(details.getServiceCharge())));
            bank.setText(details.getBankName() + "(" + details.getBankAccount() + ")");
            createdTime.setText(details.getCreateTime());
            // total shows the gross money. fee shows the charge with a leading minus, so a charge
            // of "2" appears as "-" followed by 2 formatted through R.string.amount.
            total.setText(getString(R.string.amount, SafeParser.parseDoubleSafe(details.getMoney())));
            String feeStr = "-" + getString(R.string.amount, SafeParser.parseDoubleSafe(details.getServiceCharge()));
            fee.setText(feeStr);
            serialNo.setText(details.getTradeSn());
            // Codes 0 and 1 are in-progress states, 2 is success, and 3 and 4 share the failure
            // label. Only code 2 shows the arrival-time row, filled from getUpdateTime(). Any code
            // outside 0–4 leaves the status text, its colour and the row as they were inflated.
            switch (details.getStatus()) {
                case 0:
                    status.setText("申请中");
                    status.setTextColor(Color.parseColor("#FF3355"));
                    intoTimeView.setVisibility(View.GONE);
                    break;
                case 1:
                    status.setText("提现中");
                    status.setTextColor(Color.parseColor("#FF3355"));
                    intoTimeView.setVisibility(View.GONE);
                    break;
                case 2:
                    status.setText("提现成功");
                    // Success is shown in grey #999999; every other handled code uses red #FF3355.
                    status.setTextColor(Color.parseColor("#999999"));
                    intoTimeView.setVisibility(View.VISIBLE);
                    intoTime.setText(details.getUpdateTime());
                    break;
                case 3:
                    status.setText("提现失败");
                    status.setTextColor(Color.parseColor("#FF3355"));
                    intoTimeView.setVisibility(View.GONE);
                    break;
                case 4:
                    status.setText("提现失败");
                    status.setTextColor(Color.parseColor("#FF3355"));
                    intoTimeView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // This screen has neither a refresh layout nor a list, so both getters return null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
