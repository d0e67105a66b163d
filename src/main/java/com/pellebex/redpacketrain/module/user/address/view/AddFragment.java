/*
 * Collects a new delivery address in a form and hands it to AddAddressPresenter.addAddress once
 * the checks in submit pass. One TextWatcher copies the trimmed receiver, phone and detail text
 * into the shared Address field after every edit, and a click on the default row sets the default
 * flag there. The region comes from a RegionFragment started for result and is read back in
 * onFragmentResult. onCreate must run before onCreateView, because the watchers write into the
 * Address that onCreate creates. The flags argument decides how the screen closes: 1 finishes the
 * host activity, and any other value pops the fragment.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.contract.AddAddressView;
import com.pellebex.redpacketrain.module.user.address.presenter.AddAddressPresenter;

public class AddFragment extends BaseMVPFragment implements TextWatcher, AddAddressView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.receiver)
    SuperEditText receiver;
    @BindView(R.id.phone)
    SuperEditText phone;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.street)
    TextView street;
    @BindView(R.id.full_address)
    EditText fullAddress;
    @BindView(R.id.is_default)
    CheckBox isDefault;

    /**
     * Built in onCreateView after the views are bound, so it exists before any click can reach
     * submit.
     */
    private AddAddressPresenter presenter;
    /**
     * Holds every field of the form, and is replaced by a fresh instance each time a region is
     * picked.
     */
    private Address address;
    /**
     * 1 makes back and a successful save finish the host activity; other values pop this fragment
     * instead.
     */
    private int flags;

    /**
     * Stores flags in the arguments bundle that onCreate reads; onCreate assumes this factory was
     * used, since getArguments() would otherwise return null.
     */
    public static AddFragment newInstance(int flags){
        AddFragment fragment = new AddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flags",flags);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flags = getArguments().getInt("flags");
        address = new Address();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        // Views must be bound before initListeners runs, because it touches them.
        unbinder = ButterKnife.bind(this, view);
        initListeners();
        presenter = new AddAddressPresenter(this, context);
        return view;
    }

    private void initListeners() {
        title.setText("添加收货地址");
        receiver.addTextChangedListener(this);
        phone.addTextChangedListener(this);
        fullAddress.addTextChangedListener(this);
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

    @OnClick(value = {R.id.back_btn, R.id.region_view, R.id.street, R.id.set_default, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Makes the same choice as onAddSucceeded, so leaving without saving closes the
                // screen the same way.
                if (1 == flags) {
                    getActivity().finish();
                } else {
                    pop();
                }
                break;
            case R.id.region_view:
                // 4096 is the request code that onFragmentResult matches to read the picked
                // region.
                AddFragment.this.startForResult(new RegionFragment(), 4096);
                break;
        case R.id.set_default:
            // The click lands on set_default, not on the checkbox itself, so the checkbox is
            // flipped here. Its new state, read after the flip, becomes default 1 or 0.
            isDefault.setChecked(!isDefault.isChecked());
            if (isDefault.isChecked()) {
                address.setDefault(1);
            } else {
                address.setDefault(0);
            }
            break;
            case R.id.save:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The Address sent at the end
     * already holds the text, because afterTextChanged copied it on each edit.
     */
    private void submit() {
        if (TextUtils.isEmpty(receiver.getText().toString().trim())) {
            ToastUtil.showToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        // Only the trimmed length is checked, not the characters: "138 0000 0000" trims to 13
        // characters and is rejected, while any 11 characters pass.
        if (11 != phone.getText().toString().trim().length()) {
            ToastUtil.showToast("联系方式应为11位的手机号码");
            return;
        }
        // Only a label equal to 请选择 is treated as no region chosen.
        if ("请选择".equals(region.getText().toString().trim())) {
            ToastUtil.showToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(fullAddress.getText().toString().trim())) {
            ToastUtil.showToast("请输入详细的地址信息");
            return;
        }
        presenter.addAddress(address);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4096:
                // Each level in the result is optional. A missing level is left unset in the
                // address and is left out of the label. Names are joined with no
                // separator: "A", "B" and "C" give "ABC".
                if (Activity.RESULT_OK == resultCode && null != data) {
                    // A pick replaces the whole region, so the form is copied into a fresh Address.
                    address = new Address();
                    // The Editable argument is not read, so null works here to pull the current
                    // receiver, phone and detail text into the new Address.
                    afterTextChanged(null);
                    // The fresh Address has lost the default flag, so it is taken again from the
                    // checkbox.
                    address.setDefault(isDefault.isChecked() ? 1 : 0);
                    String resultRegion = "";
                    Region province = data.getParcelable("province");
                    if (null != province) {
                        address.setProvince(province.getId());
                        address.setProvinceName(province.getName());
                        resultRegion +=  province.getName();
                    }
                    Region city = data.getParcelable("city");
                    if (null != city) {
                        address.setCity(city.getId());
                        address.setCityName(city.getName());
                        resultRegion +=  city.getName();
                    }
                    Region district = data.getParcelable("district");
                    if (null != district) {
                        address.setDistrict(district.getId());
                        address.setDistrictName(district.getName());
                        resultRegion += district.getName();
                    }
                    region.setText(resultRegion);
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

    @Override
    public void afterTextChanged(Editable editable) {
        // All three watched fields are copied on every change, whichever one fired, so after any
        // edit the Address matches the form.
        address.setReceiver(receiver.getText().toString().trim());
        address.setPhone(phone.getText().toString().trim());
        address.setFullAddress(fullAddress.getText().toString().trim());
    }

    /**
     * Flag 1 reports RESULT_OK to the host activity and finishes it. Otherwise setFragmentResult
     * passes the result to the fragment that started this one, and pop closes this one.
     */
    @Override
    public void onAddSucceeded() {
        if (1 == flags) {
            activity.setResult(Activity.RESULT_OK, null);
            activity.finish();
        } else {
            setFragmentResult(Activity.RESULT_OK, null);
            pop();
        }
    }
}
