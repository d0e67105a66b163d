/*
 * Connects BillDetailActivity to its layout. The constructor looks up five required views into the
 * activity's fields and routes clicks on four other views to onViewClicked; unbind reverses all of
 * it, once. A lookup throws at bind time if its id is absent or has the wrong widget type, so
 * layout and fields must stay in step.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Bound activity; unbind sets it to null, which is how a second unbind is detected.
	 */
	private BillDetailActivity target;

	/**
	 * Click-source views kept only so unbind can detach their listeners; none of them is stored on
	 * the activity.
	 */
	private View viewBackBtn;
	private View viewPay;
	private View viewTipPay;
	private View viewWxPay;

	@UiThread
	public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
		this.target = target;

		View view;
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", ImageView.class);
		target.wxChoice = Utils.findRequiredViewAsType(source, R.id.wx_choice, "field 'wxChoice'", ImageView.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
		viewBackBtn = view;
		// DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a
		// quick double tap on a button reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Pay clicks go to the same handler, which branches on the view id.
		view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
		viewPay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tip_pay, "method 'onViewClicked'");
		viewTipPay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onViewClicked'");
		viewWxPay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BillDetailActivity target = this.target;
		// A second call throws rather than touching fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the view fields drops the activity's references to the layout.
		target.title = null;
		target.price = null;
		target.choice = null;
		target.wxChoice = null;
		target.container = null;

		// Detaching each listener drops the reference from the view back to the activity.
		viewBackBtn.setOnClickListener(null);
		viewBackBtn = null;
		viewPay.setOnClickListener(null);
		viewPay = null;
		viewTipPay.setOnClickListener(null);
		viewTipPay = null;
		viewWxPay.setOnClickListener(null);
		viewWxPay = null;
	}
}
