/*
 * Lets the user type a whole-number amount, previews the points it buys, and forwards the amount
 * to BillDetailActivity. On creation it fetches a points rate from the server into pointValue.
 * Each text change recomputes the preview from that rate. The confirm click passes the trimmed
 * text on and refuses an empty entry with a toast.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Percentage;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

/**
 * 购买积分
 */

public class BuyIntergralActivity extends BaseMVPActivity implements TextWatcher {
	/**
	 * Rate as a string from exchangeConfigInfo. It is null until the reply arrives, and in that
	 * time typing leaves the preview unchanged.
	 */
	private String pointValue;

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.price_input)
	EditText priceInput;
	@BindView(R.id.integral)
	TextView integral;
	@BindView(R.id.opt_btn)
	ImageButton optBtn;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_integral);
		ButterKnife.bind(this);
		ApiClient.activityManager.init(this);

		loadExchangeConfig();
		initViews();
	}

	private void initViews() {
		title.setText("购买积分");
		priceInput.addTextChangedListener(this);
		// Limits entry to numbers, which onTextChanged parses with Long.parseLong.
		priceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	private void loadExchangeConfig() {
		ApiClient.getApiService()
				.exchangeConfigInfo()
				.compose(ObservableTransformers.lifecycleTransformer(this))
				.subscribe(new ApiObserver2<Percentage>() {
					@Override
					public void onSuccess(@NonNull Percentage percentage) {
						pointValue = percentage.getPointValue();
					}
				});
	}

	@OnClick({R.id.back_btn, R.id.price_input, R.id.integral, R.id.opt_btn, R.id.confirm,R.id.cancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
			case R.id.cancel:
				finish();
				break;
			// These three ids are bound for clicks but do nothing here.
			case R.id.price_input:
				break;
			case R.id.integral:
				break;
			case R.id.opt_btn:
				break;
			case R.id.confirm:
				// Empty or whitespace-only text is refused; otherwise the trimmed text becomes the
				// amount that BillDetailActivity reads and shows.
				String trim = priceInput.getText().toString().trim();
				if (!TextUtils.isEmpty(trim)){
					ActivityStack.startActivityWithString(BillDetailActivity.class, String.valueOf(priceInput.getText().toString().trim()));
				}else {
					ToastUtil.showToast("请输入购买金额！");
				}
				break;

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Clearing the field resets the preview to 0 whether or not the rate has loaded.
		if (TextUtils.isEmpty(s.toString())) {
			integral.setText("0");
			return;
		}
		// Preview is the amount times the rate. For example, input 12 with pointValue "10" shows
		// 120. The long times int product is a long, so it does not wrap at the int limit.
		if (!TextUtils.isEmpty(pointValue)) {
			long input = Long.parseLong(s.toString());
			integral.setText(String.valueOf(input*Integer.parseInt(pointValue)));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
