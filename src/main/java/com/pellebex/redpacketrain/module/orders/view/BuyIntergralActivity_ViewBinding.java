/*
 * Connects BuyIntergralActivity to its layout. It fills four view fields and routes clicks on six
 * views to onViewClicked; three views are both a field and a click source. unbind, which may run
 * only once, clears the fields and detaches every listener. Each lookup throws at bind time if its
 * id is absent or has the wrong widget type.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class BuyIntergralActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the binding as cleared.
	 */
	private BuyIntergralActivity target;

	/**
	 * Click-source views kept only so unbind can remove their listeners.
	 */
	private View viewBackBtn;
	private View viewPriceInput;
	private View viewIntegral;
	private View viewOptBtn;
	private View viewConfirm;
	private View viewCancel;

	@UiThread
	public BuyIntergralActivity_ViewBinding(final BuyIntergralActivity target, View source) {
		this.target = target;

		View view;
		// The title is only a field and gets no click listener.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		// The price view is found once as a plain View for the listener, then cast to EditText for
		// the field; a different widget type throws here.
		view = Utils.findRequiredView(source, R.id.price_input, "field 'priceInput' and method 'onViewClicked'");
		target.priceInput = Utils.castView(view, R.id.price_input, "field 'priceInput'", EditText.class);
		viewPriceInput = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Same pattern: the integral TextView is both the field and a click source.
		view = Utils.findRequiredView(source, R.id.integral, "field 'integral' and method 'onViewClicked'");
		target.integral = Utils.castView(view, R.id.integral, "field 'integral'", TextView.class);
		viewIntegral = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onViewClicked'");
		target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
		viewOptBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Back, confirm and cancel have no field on the activity, only a click route.
		view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
		viewBackBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
		viewConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
		viewCancel = view;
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
		BuyIntergralActivity target = this.target;
		// A second call throws rather than touching fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears the four view fields so the activity no longer holds the layout.
		target.title = null;
		target.priceInput = null;
		target.integral = null;
		target.optBtn = null;

		// Removes the listener from each of the six click sources, dropping their references to
		// the activity.
		viewPriceInput.setOnClickListener(null);
		viewPriceInput = null;
		viewIntegral.setOnClickListener(null);
		viewIntegral = null;
		viewOptBtn.setOnClickListener(null);
		viewOptBtn = null;
		viewBackBtn.setOnClickListener(null);
		viewBackBtn = null;
		viewConfirm.setOnClickListener(null);
		viewConfirm = null;
		viewCancel.setOnClickListener(null);
		viewCancel = null;
	}
}
