/*
 * Callback a screen implements to receive the list of withdrawal records to display.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.user.wallet.bean.Record;

import java.util.List;

public interface RecordsView extends BaseView{
    void showRecords(List<Record> records);
}
