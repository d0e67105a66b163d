/*
 * Connects a DetailsFragment to its inflated layout. The constructor looks up sixteen views by id
 * and stores them in the fragment's fields, then sends taps on the back button to the fragment's
 * onClick. unbind undoes this by clearing every field and the click listener, and it may run only
 * once per binding, so the fragment's fields are usable only between construction and unbind.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class DetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private DetailsFragment target;

    /**
     * The back button view is kept so that unbind can detach its listener.
     */
    private View viewBackBtn;

    @UiThread
    public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if source has no view with that id or
        // the view has another type, so the layout must contain every one of these ids.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.fullAddress = Utils.findRequiredViewAsType(source, R.id.full_address, "field 'fullAddress'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.total1 = Utils.findRequiredViewAsType(source, R.id.total1, "field 'total1'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.createdTime = Utils.findRequiredViewAsType(source, R.id.created_time, "field 'createdTime'", TextView.class);
        target.paymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'paymentTime'", TextView.class);
        target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
        target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transaction_time, "field 'transactionTime'", TextView.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
        // The description string appears only in the failure message when the back button id is
        // missing.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        viewBackBtn = view;
        // The debouncing listener lets only the first of several rapid taps through, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on so the fragment's onClick can switch on its id.
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailsFragment target = this.target;
        // A second call to unbind throws here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields so that the guard above fires on any later call.
        this.target = null;

        target.phone = null;
        target.fullAddress = null;
        target.name = null;
        target.remark = null;
        target.recyclerView = null;
        target.count = null;
        target.total = null;
        target.total1 = null;
        target.orderNo = null;
        target.createdTime = null;
        target.paymentTime = null;
        target.deliveryTime = null;
        target.transactionTime = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the fragment alive.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
