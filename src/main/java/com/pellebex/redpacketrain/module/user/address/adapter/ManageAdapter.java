/*
 * Binds each saved address to a row of the address-management list and turns taps into actions.
 * Setting the default and deleting go through the shared ManageAddressPresenter, and deletion only
 * happens after a confirmation dialog. Editing opens EditFragment for a result from the hosting
 * ManageFragment. Both collaborators are given at construction and read on every click, so they
 * must stay valid as long as rows can be tapped.
 */
package com.pellebex.redpacketrain.module.user.address.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.module.user.address.presenter.ManageAddressPresenter;
import com.pellebex.redpacketrain.module.user.address.view.EditFragment;
import com.pellebex.redpacketrain.module.user.address.view.ManageFragment;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

/**
 * 管理地址列表的适配器
 */

public class ManageAdapter extends BaseRecyclerViewAdapter<Address> {

    /**
     * Host fragment, used as the dialog's context and to start the edit screen.
     */
    ManageFragment fragment;
    /**
     * Each click handler checks this for null first, so with a null presenter those taps do
     * nothing.
     */
    ManageAddressPresenter presenter;

    public ManageAdapter(ManageFragment fragment, ManageAddressPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    protected Object getItemLayout() {
        return R.layout.item_manage_addresses;
    }

    @Override
    protected void bindItem(ViewHolder holder, final Address address, int position) {
        holder.setText(R.id.name, address.getReceiver());
        holder.setText(R.id.phone, address.getPhone());
        // The parts are joined with no separator, so province, city, district and street run
        // together as one string.
        holder.setText(R.id.full_address, address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getFullAddress());

        CheckBox checkBox = (CheckBox) holder.getView(R.id.set_default);
        checkBox.setChecked(1 == address.isDefault());
        // A default row is checked, disabled and has its listener cleared. Rows are recycled, so
        // without the null a reused row could keep the listener left by a non-default address.
        if (1 == address.isDefault()) {
            checkBox.setEnabled(false);
            checkBox.setOnClickListener(null);
        } else {
            checkBox.setEnabled(true);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != presenter) {
                        presenter.updateDefaultAddress(address.getUserAddressId());
                    }
                }
            });
        }

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only from the dialog's confirm callback, never
                // straight from the tap.
                DialogUtils.showConfirmDialog(fragment.getContext(), "删除提示",
                        "您确认删除此收货地址吗？", "删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != presenter) {
                                    presenter.deleteAddress(address.getUserAddressId());
                                }
                            }
                        });
            }
        });

        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen for this address with request code 1 << 12 (4096), and any
                // result handling must use the same code.
                fragment.startForResult(EditFragment.newInstance(address), 1 << 12);
            }
        });
    }

}
