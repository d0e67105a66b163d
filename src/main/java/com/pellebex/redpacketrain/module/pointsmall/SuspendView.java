/*
 * Sort-and-filter bar that inflates suspend_view into itself and reports user choices through a
 * RequestStatusListener. A single int, status, encodes both the active sort key and its direction:
 * 0 and 1 belong to the popularity button and 2 and 3 to the integral button. Taps on either
 * button step status through its pair and restyle both buttons. setStatus lets the owner push a
 * value in without notifying the listener. Taps on cancel, filter_ll and classify are not
 * interpreted here; they are forwarded as raw views.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;

public class SuspendView extends LinearLayout {

    @BindView(R.id.popularity)
    RadioButton mPopularity;
    @BindView(R.id.integral)
    RadioButton mIntegral;
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.second_name)
    TextView secondName;
    @BindView(R.id.third_name)
    TextView thirdName;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    /**
     * Stays null until setOnRequestStatusListener gets a non-null value; every callback site
     * checks for null, so taps before that only change local state.
     */
    private RequestStatusListener listener;
    /**
     * Starts at 1, the popularity pair with its button unchecked, so the first popularity tap
     * moves to 0 and the first integral tap moves to 3.
     */
    private int status = 1;
    private Context context;

    public SuspendView(Context context) {
        this(context, null);
    }

    public SuspendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initView, because initView inflates through this context.
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is attached to this view itself, and binding must follow inflation so the
        // bound ids exist among the children.
        LayoutInflater.from(context).inflate(R.layout.suspend_view, this, true);
        ButterKnife.bind(this);
    }

    public void setNameLlVisibility(int visibility){
        nameLl.setVisibility(visibility);
    }
    /**
     * All three non-sort views share one path: the listener gets the clicked view and must tell
     * them apart by its id.
     */
    @OnClick({R.id.integral, R.id.cancel, R.id.popularity,R.id.filter_ll,R.id.classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popularity:
                togglePopularity();
                break;
            case R.id.integral:
                toggleIntegral();
                break;
            case R.id.cancel:
            case R.id.filter_ll:
            case R.id.classify:
                if (listener != null) {
                    listener.onClassifyClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Popularity tap: from an integral state it switches to popularity at 1 and restyles;
     * otherwise it flips between 0 and 1. Trace: 3 → 1 → 0 → 1.
     */
    private void togglePopularity() {
        if (status > 1) {
            status = 1;
            mPopularity.setChecked(false);
            highlightPopularity();
        } else if (status == 0) {
            mPopularity.setChecked(false);
            status = 1;
        } else {
            mPopularity.setChecked(true);
            status = 0;
        }

        // The listener hears about every tap, including the move from an integral state into
        // popularity.
        if (listener != null) {
            listener.onStatusChanged(this, status);
        }
    }

    /**
     * Integral tap, mirroring togglePopularity: from any value up to 1 it jumps to 3 and restyles;
     * otherwise it flips between 2 and 3. Trace: 1 → 3 → 2 → 3.
     */
    private void toggleIntegral() {
        if (status <= 1) {
            status = 3;
            mIntegral.setChecked(false);
            highlightIntegral();
        } else if (status == 2) {
            mIntegral.setChecked(false);
            status = 3;
        } else {
            mIntegral.setChecked(true);
            status = 2;
        }

        if (listener != null) {
            listener.onStatusChanged(this, status);
        }
    }


    /**
     * The active button gets #ff3355 text and the price_selector drawable at its end; the other
     * button gets #333333 text and price_normal. The drawable slots are left, top, right, bottom,
     * with 0 meaning none.
     */
    private void highlightPopularity() {
        mPopularity.setTextColor(Color.parseColor("#ff3355"));

        mPopularity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_selector, 0);

        mIntegral.setTextColor(Color.parseColor("#333333"));

        mIntegral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_normal, 0);
    }

    private void highlightIntegral() {
        mIntegral.setTextColor(Color.parseColor("#ff3355"));
        mIntegral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_selector, 0);
        mPopularity.setTextColor(Color.parseColor("#333333"));
        mPopularity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_normal, 0);

    }


    /**
     * Always makes the name row visible as a side effect, even if it was hidden earlier through
     * setNameLlVisibility.
     */
    public void setNames(String firstName, String secondName, String thirdName) {
        nameLl.setVisibility(VISIBLE);
        this.firstName.setText(firstName);
        this.secondName.setText(secondName);
        this.thirdName.setText(thirdName);
    }

    /**
     * Applies a status from outside without calling the listener. Values outside 0 to 3 are stored
     * but leave the buttons untouched, and a later tap then takes the fallback branches described
     * in the toggles.
     */
    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 0:
                mPopularity.setChecked(true);
                highlightPopularity();
                break;
            case 1:
                mPopularity.setChecked(false);
                highlightPopularity();
                break;
            case 2:
                mIntegral.setChecked(true);
                highlightIntegral();
                break;
            case 3:
                mIntegral.setChecked(false);
                highlightIntegral();
                break;
            default:
                break;
        }

    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setOnRequestStatusListener(RequestStatusListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * onStatusChanged carries the new 0 to 3 value; onClassifyClick carries whichever of cancel,
     * filter_ll or classify was tapped.
     */
    interface RequestStatusListener {
        void onStatusChanged(SuspendView suspendView, int status);

        void onClassifyClick(View v);
    }
}
