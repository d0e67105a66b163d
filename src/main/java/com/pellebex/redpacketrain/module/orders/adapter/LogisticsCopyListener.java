/*
 * Click handler for the logistics header's copy button. It calls LogisticsCopyListener's adapter's
 * copyShippingSn, which copies the tracking number and shows a toast.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.view.View;

final class LogisticsCopyListener implements View.OnClickListener {

    private final LogisticsAdapter adapter;

    private LogisticsCopyListener(LogisticsAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(LogisticsAdapter adapter) {
        return new LogisticsCopyListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.copyShippingSn();
    }
}
