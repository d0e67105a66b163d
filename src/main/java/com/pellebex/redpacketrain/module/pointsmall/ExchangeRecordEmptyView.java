/*
 * Shows an empty state: a frame that inflates its own layout and, when its go-to-mall button is
 * tapped, opens CopyPointsMallActivity from the view's context.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;

public class ExchangeRecordEmptyView extends FrameLayout {

    public ExchangeRecordEmptyView(Context context) {
        super(context);
        setupView();
    }

    public ExchangeRecordEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    /**
     * Both constructors call this; inflate attaches the layout to this frame first, because bind
     * needs btn_go_mall to already be a child when it looks it up.
     */
    private void setupView() {
        inflate(getContext(), R.layout.view_exchange_record_empty, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_go_mall)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_mall:
                getContext().startActivity(new Intent(getContext(), CopyPointsMallActivity.class));
                break;
        }
    }
}
