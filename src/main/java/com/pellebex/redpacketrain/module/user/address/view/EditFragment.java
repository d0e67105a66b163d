/*
 * Edits an existing address passed in as a Parcelable argument. onCreate keeps that argument as
 * the unchanged original and builds draft, an independent copy. Text watchers, the default
 * checkbox and region picks write only into draft, and updateSaveState compares draft and the
 * region label against the original to grey out or enable the save button. Saving sends draft to
 * EditAddressPresenter.updateAddress, and deleting asks for confirmation before calling
 * deleteAddress; on success both report RESULT_OK and pop this fragment. bindData must fill the
 * views before it attaches the watchers, so loading the original values does not count as an edit.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.bean.address.Region;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.contract.EditAddressView;
import com.pellebex.redpacketrain.module.user.address.presenter.EditAddressPresenter;
import com.google.gson.Gson;

public class EditFragment extends BaseMVPFragment implements TextWatcher, EditAddressView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_operate)
    TextView btn_operate;
    @BindView(R.id.receiver)
    SuperEditText receiver;
    @BindView(R.id.phone)
    SuperEditText phone;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.full_address)
    EditText fullAddress;
    @BindView(R.id.is_default)
    CheckBox isDefault;

    EditAddressPresenter presenter;
    /**
     * The original address. It is never written after onCreate, so it is the baseline for every
     * comparison in updateSaveState.
     */
    Address address;
    // Working copy of the address, compared against the original to enable saving
    private Address draft;

    public static EditFragment newInstance(Address address){
        EditFragment fragment = new EditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address = getArguments().getParcelable("address");
        // A Gson serialize-and-parse round trip makes draft a separate object with the same field
        // values, so setters on draft leave address untouched.
        String tip = new Gson().toJson(address);
        draft = new Gson().fromJson(tip, Address.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        bindData();
        presenter = new EditAddressPresenter(this, context);
        return view;
    }

    private void bindData() {
        title.setText("编辑地址");
        btn_operate.setTextColor(Color.RED);
        btn_operate.setText("保存");

        receiver.setText(address.getReceiver());
        // Moves the cursor to the end of a non-empty receiver name, so typing appends to it.
        if (address.getReceiver() != null && address.getReceiver().length() > 0) {
            Selection.setSelection(receiver.getText(), receiver.getText().length());
        }
        receiver.addTextChangedListener(this);

        phone.setText(address.getPhone());
        phone.addTextChangedListener(this);

        // This label format must match the one built in updateSaveState and onFragmentResult:
        // names joined with no separator.
        region.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName());

        fullAddress.setText(address.getFullAddress());
        fullAddress.addTextChangedListener(this);

        isDefault.setChecked(1 == address.isDefault());

        // draft still equals address at this point, so the save button starts grey and
        // unclickable.
        updateSaveState();
    }

    /**
     * The first difference found enables saving, and TextUtils.equals treats two nulls as equal.
     * Region is judged by its label, not by ids: with an original of "A", "B", "C" the baseline is
     * "ABC", so picking "A", "B", "D" shows "ABD" and enables saving, while picking the same names
     * again keeps it disabled.
     */
    private void updateSaveState() {
        boolean enable = false;
        if (!TextUtils.equals(draft.getReceiver(), address.getReceiver())) {
            enable = true;
        } else if (!TextUtils.equals(draft.getPhone(), address.getPhone())) {
            enable = true;
        } else if (draft.isDefault() != address.isDefault()) {
            enable = true;
        } else if (!TextUtils.equals(address.getFullAddress(), draft.getFullAddress())) {
            enable = true;
        } else if (!(address.getProvinceName() + address.getCityName() + address.getDistrictName()).equals(region.getText().toString())) {
            enable = true;
        }
        if (enable) {
            btn_operate.setTextColor(Color.parseColor("#FF3355"));
            btn_operate.setClickable(true);
        } else {
            btn_operate.setTextColor(Color.parseColor("#999999"));
            btn_operate.setClickable(false);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(value = {R.id.back_btn, R.id.region_view, R.id.set_default, R.id.delete, R.id.btn_operate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.region_view:
                startForResult(new RegionFragment(), 4096);
                break;
            case R.id.set_default:
                isDefault.setChecked(!isDefault.isChecked());
                // The flag goes into draft only, so updateSaveState sees it differ from the
                // original's isDefault.
                draft.setDefault(isDefault.isChecked() ? 1 : 0);
                updateSaveState();
                break;
            case R.id.delete:
                DialogUtils.showConfirmDialog(getContext(), "删除提示", "您确定要删除此收货地址吗？", "删除",
                        DialogClickListener.create(this));
                break;
            case R.id.btn_operate:
                save();
                break;
        }
    }

    /**
     * Neither dialog nor which is read, so any call deletes. The id comes from the original
     * address, which the draft copy shares.
     */
    static void onDialogClick(EditFragment fragment, DialogInterface dialog, int which) {
        fragment.presenter.deleteAddress(fragment.address.getUserAddressId());
    }

    /**
     * The checks run in the same order as when adding, but here an empty region label is what
     * fails. The phone check looks only at a trimmed length of 11, and draft, not address, is
     * sent.
     */
    private void save() {
        if (TextUtils.isEmpty(receiver.getText().toString().trim())) {
            ToastUtil.showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (11 != phone.getText().toString().trim().length()) {
            ToastUtil.showToast("请输入11位的手机号码");
            return;
        }
        if (TextUtils.isEmpty(region.getText().toString().trim())) {
            ToastUtil.showToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(fullAddress.getText().toString().trim())) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        presenter.updateAddress(draft);
    }

    /**
     * Both success paths report RESULT_OK with no data, so the starting fragment gets only the
     * result code.
     */
    @Override
    public void onDeleteSucceeded() {
        setFragmentResult(Activity.RESULT_OK, null);
        pop();
    }

    @Override
    public void onUpdateSucceeded() {
        setFragmentResult(Activity.RESULT_OK, null);
        pop();
    }

    /**
     * Unlike AddFragment, draft is not reset first. A level missing from the result keeps draft's
     * earlier id and name, while the label lists only the levels returned: a result with province
     * and city only leaves the old district in draft.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4096:
                if (Activity.RESULT_OK == resultCode && null != data) {
                    String resultRegion = "";
                    Region province = data.getParcelable("province");
                    if (null != province) {
                        draft.setProvince(province.getId());
                        draft.setProvinceName(province.getName());
                        resultRegion +=  province.getName();
                    }
                    Region city = data.getParcelable("city");
                    if (null != city) {
                        draft.setCity(city.getId());
                        draft.setCityName(city.getName());
                        resultRegion +=  city.getName();
                    }
                    Region district = data.getParcelable("district");
                    if (null != district) {
                        draft.setDistrict(district.getId());
                        draft.setDistrictName(district.getName());
                        resultRegion += district.getName();
                    }
                    region.setText(resultRegion);
                    // The new label is compared with the original names to decide whether saving
                    // is now allowed.
                    updateSaveState();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

    }

    /**
     * One watcher serves all three fields, and the chain updates only the first field whose
     * trimmed text differs from draft; a single edit changes one field, so one branch is enough.
     * Adding a trailing space changes no trimmed value and leaves draft as it was.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (!receiver.getText().toString().trim().equals(draft.getReceiver())) {
            draft.setReceiver(receiver.getText().toString().trim());
        } else if (!phone.getText().toString().trim().equals(draft.getPhone())) {
            draft.setPhone(phone.getText().toString().trim());
        } else if (!fullAddress.getText().toString().trim().equals(draft.getFullAddress())) {
            draft.setFullAddress(fullAddress.getText().toString().trim());
        }
        updateSaveState();
    }
}
