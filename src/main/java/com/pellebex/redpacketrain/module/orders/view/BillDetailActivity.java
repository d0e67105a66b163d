/*
 * Shows an amount passed in by Intent and pays it one of two ways, picked by the tipPaySelected
 * flag that the two option rows set. With the WeChat option, the pay click asks the server for
 * payment parameters and hands them to the WeChat SDK. With the default option, it first asks
 * whether a payment password exists, then either opens the password pad or offers to go to the
 * setup screen. When the pad reports a finished entry, the MD5 of the password is sent with the
 * amount, and a success opens MyPointsActivity.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.WXPayBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.Md5Util;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.pointsmall.MyPointsActivity;
import com.pellebex.redpacketrain.module.setting.password.callback.PasswordViewCallback;
import com.pellebex.redpacketrain.module.setting.password.payment.view.SetupActivity;
import com.pellebex.redpacketrain.module.setting.password.view.PasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账单详情
 */

public class BillDetailActivity extends BaseMVPActivity implements PasswordViewCallback {

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.choice)
	ImageView choice;
	@BindView(R.id.wx_choice)
	ImageView wxChoice;

	/**
	 * Selected option: true, the default, runs the password branch on pay; false runs the WeChat
	 * branch.
	 */
	private boolean tipPaySelected = true;
	/**
	 * Amount text from the launching Intent; both server calls parse it with Integer.valueOf, so
	 * it must hold a whole number such as "50".
	 */
	private String payAmount;
	/**
	 * Created and registered in onCreate; used only to send the PayReq built from the server
	 * reply.
	 */
	private IWXAPI wxPayApi;
	@BindView(R.id.container)
	FrameLayout container;

	/**
	 * Password pad laid over the container in initViews and kept hidden until checkPaymentPassword
	 * finds a password already set.
	 */
	private PasswordView passwordView;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail);
		ButterKnife.bind(this);
		ApiClient.activityManager.init(this);
		// The API is created and registered with the same app id before any request is sent
		// through it.
		wxPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxPayApi.registerApp("YOUR_WECHAT_APP_ID");

		initViews();
	}

	private void initViews() {
		title.setText("账单详情");
		// Reads the extra under the key "string"; an amount of "50" shows as ￥50.
		payAmount = getIntent().getStringExtra("string");
		price.setText("￥" + payAmount);

		// The pad fills the container and starts GONE; this activity receives its finished-input
		// callback in onPasswordView.
		passwordView = new PasswordView(this.context);
		passwordView.setOnFinishInput(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		container.addView(passwordView, params);
		passwordView.setVisibility(View.GONE);
	}


	@OnClick({R.id.back_btn, R.id.pay, R.id.tip_pay, R.id.wx_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.tip_pay:
				// The option rows only move the flag and swap the check icons; nothing is sent
				// until pay is clicked.
				tipPaySelected = true;
				choice.setImageResource(R.mipmap.cart_icon_choice);
				wxChoice.setImageResource(R.mipmap.cart_icon_notchoice);
				break;
			case R.id.wx_pay:
				tipPaySelected = false;
				choice.setImageResource(R.mipmap.cart_icon_notchoice);
				wxChoice.setImageResource(R.mipmap.cart_icon_choice);
				break;
			case R.id.pay:
				// WeChat branch: the same server call as submitPayment, but with an empty password
				// and "1" as the last argument. The reply carries the fields the WeChat SDK needs.
				if (!tipPaySelected) {
					ApiClient.getApiService()
							.submitIntegralOperate(Integer.valueOf(payAmount), "", "2", "1")
							.compose(ObservableTransformers.<WXPayBean>lifecycleTransformer(this))
							.subscribe(new ApiObserver2<WXPayBean>() {
								@Override
								public void onSuccess(@NonNull WXPayBean wxPayBean) {
									PayReq request = new PayReq();
									request.appId = wxPayBean.getAppid();
									request.partnerId = wxPayBean.getPartnerid();
									request.prepayId = wxPayBean.getPrepay_id();
									request.packageValue = "Sign=WXPay";
									request.nonceStr = wxPayBean.getNonce_str();
									request.timeStamp = wxPayBean.getTimestamp();
									request.sign = wxPayBean.getSign();
									// sendReq only hands the request to WeChat; its boolean result
									// is logged, and this class handles no payment outcome.
									boolean sent = wxPayApi.sendReq(request);
									AppLog.logError(wxPayBean.toString() + "------------------" + sent);
								}
							});

				} else {
					// Password branch: the pad opens only after the server answers with status 1.
					// Any other status is ignored.
					ApiClient.getApiService().isSetupPaymentPassword()
						.compose(ObservableTransformers.<Wrapper<String>>ioScheduler())
						.subscribe(new ApiObserver2<Wrapper<String>>(){
						@Override
						public void onSuccess(@NonNull Wrapper<String> stringWrapper) {
							if (stringWrapper.getStatus() == 1) {
								checkPaymentPassword(stringWrapper.getData());
							}
						}
					});
				}


				break;
		}
	}




	/**
	 * 检查是否设置了支付密码（"1"为已设置）
	 * 已设置则显示密码输入框，未设置则提示跳到设置支付密码的界面
	 */
	private void checkPaymentPassword(String data) {
		// Null data does nothing; any value other than "1" offers the setup dialog instead of the
		// pad.
		if (data != null) {
			if (!data.equals("1")) {
				DialogUtils.showConfirmDialog(this, "温馨提示", "您还没设置支付密码，是否设置支付密码？", "去设置密码", (dialog, which) -> onSetupDialogClick(dialog, which));
			} else {
				passwordView.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Opens SetupActivity through ActivityStack with flags 0, then dismisses the dialog.
	 */
	static void onSetupDialogClick(DialogInterface dialog, int which) {
		ActivityStack.startActivityWithFlags(SetupActivity.class, 0);
		dialog.dismiss();
	}

	@Override
	public void onPasswordView(PasswordView view) {
		// The password is read before clearPassword wipes it. The pad is then hidden, so another
		// attempt needs a new pay click.
		submitPayment(passwordView.getPassword());
		passwordView.clearPassword();
		passwordView.setVisibility(View.GONE);
	}



	/**
	 * 提交支付
	 *
	 * @param password 密码
	 */
	private void submitPayment(String password) {
		// Sends the amount with the MD5 of the password. It subscribes on io and observes on the
		// main thread so the toast and navigation run on the UI thread.
		ApiClient.getApiService().
				submitIntegralOperate(Integer.valueOf(payAmount), Md5Util.md5(password),"2","2")
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new ApiObserver2<Wrapper<WXPayBean>>() {
					@Override
					public void onSuccess(@NonNull Wrapper<WXPayBean> orderBeanWrapper) {
						// Status 0 shows the server's message; 1 shows a success toast and opens
						// MyPointsActivity; any other status is ignored.
						switch (orderBeanWrapper.getStatus()) {
							case 0:

								ToastUtil.showToast(orderBeanWrapper.getMsg());
								break;
							case 1:
								ToastUtil.showToast("购买成功！");
								ActivityStack.startActivity2(MyPointsActivity.class);
								ApiClient.activityManager.getTop();
								break;
							default:
								break;

						}
					}
				});
	}

}
