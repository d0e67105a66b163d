/*
 * Connects ResultFragment to its layout. The constructor binds three text fields and routes back
 * and confirm clicks to onClick through debounced listeners. unbind clears the fields, detaches
 * both listeners, and throws if called twice.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ResultFragment_ViewBinding implements Unbinder {
	/**
	 * Nulled by unbind and used to detect a repeat call.
	 */
	private ResultFragment target;

	private View viewBackBtn;
	private View viewConfirm;
	
	@UiThread
	public ResultFragment_ViewBinding(final ResultFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or is not a TextView.
		target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
		target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTxt'", TextView.class);
		target.reasonTxt = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reasonTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
		viewBackBtn = view;
		// Back and confirm run the same onClick branch, which sets RESULT_OK and pops.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
		viewConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ResultFragment target = this.target;
		// A second unbind fails here before any view is touched.
		if (target == null)  throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTxt = null;
		target.statusTxt = null;
		target.reasonTxt = null;

		// Detaching the listeners lets the views drop their reference to the fragment.
		viewBackBtn.setOnClickListener(null);
		viewBackBtn = null;
		viewConfirm.setOnClickListener(null);
		viewConfirm = null;
	}
}
