/*
 * Lets the user edit their address: a region made of province, city and district, plus a free-text
 * detail line. The constructor copies the region from AppContext.currentUser. initData shows that
 * region and splits the stored address back into its detail part, and onFragmentResult replaces
 * the region with the picker's result. saveAddress runs from the save button or from the keyboard
 * action. It sends the combined text and region ids to updateUserInfo and, on success, writes them
 * into currentUser, saves it and closes the activity.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.address.view.RegionFragment;

public class MyAddressFragment extends BaseFragment {
    /**
     * province, city and district hold the region currently chosen; regionText is their names
     * joined together, or the placeholder when no province is set.
     */
    private Province province;
    private City city;
    private District district;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String regionText;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.btn_operate) TextView btnOperate;
    @BindView(R.id.region) TextView region;
    @BindView(R.id.full_address) EditText fullAddressEt;

    /**
     * Reads from AppContext.currentUser when the fragment object is built, so the current user
     * must already exist by then.
     */
    public MyAddressFragment() {
        province = AppContext.currentUser.getProvince();
        city = AppContext.currentUser.getCity();
        district = AppContext.currentUser.getArea();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        title.setText("我的地址");
        btnOperate.setText("保存");

        // Names are joined with no separator; for example, province "A", no city and district "C"
        // give "AC".
        regionText = province == null
                ? "请选择地区"
                : province.getName()
                        + ((city == null) ? "" : city.getName())
                        + ((district == null) ? "" : district.getName());
        region.setText(regionText);

        String address = AppContext.currentUser.getAddress();
        // The stored address is treated as the region text followed by the detail, so a prefix of
        // the region's length is cut off. For example, region "AB" and address "AB12 Road" leave
        // "12 Road". The box stays empty unless the address is longer than the region text.
        if (!regionText.equals("请选择地区") && !TextUtils.isEmpty(address) && address.length() > regionText.length()) {
            address = address.substring(regionText.length(), address.length());
            fullAddressEt.setText(address);
            // Places the cursor at the end of the restored text.
            fullAddressEt.setSelection(address.length());
        }
        fullAddressEt.setOnEditorActionListener(MyAddressEditorListener.create(this));
    }

    /**
     * Returns true for every action, so the editor event counts as handled whether or not it
     * triggered a save.
     */
    static boolean handleEditorAction(MyAddressFragment fragment, TextView v, int actionId, KeyEvent event) {
        // Save on the keyboard's send/done action or on an Enter key press
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.saveAddress();
        }
        return true;
    }

    @Override protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only resultCode -1 with data applies the picker's choice. regionText restarts at the
        // province name and appends the city and district names that are present; a part missing
        // from the bundle becomes null here.
        if (-1 == resultCode && data != null) {
            province = data.getParcelable("province");
            if (province != null) {
                provinceId = province.getId();
                regionText = province.getName();
            }
            city = data.getParcelable("city");
            if (city != null) {
                cityId = city.getId();
                regionText += city.getName();
            }
            district = data.getParcelable("district");
            if (district != null) {
                districtId = district.getId();
                regionText += district.getName();
            }
            region.setText(regionText);
        }
    }

    @OnClick({ R.id.back_btn, R.id.btn_operate, R.id.region_view}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.region_view:
                RegionFragment regionFragment = new RegionFragment();
                // 4096 is the request code for the region picker, whose choice comes back through
                // onFragmentResult.
                startForResult(regionFragment, 4096);
                break;
            case R.id.btn_operate:
                saveAddress();
                break;
            case R.id.back_btn:
                activity.finish();
                break;
        }
    }

    final void saveAddress() {
        // The checks run in order: the region placeholder first, then a detail that is empty after
        // trimming. A request is made only when both checks pass.
        if ("请选择地区".equals(regionText)) {
            ToastUtil.showToast("请选择地区");
        } else if (TextUtils.isEmpty(fullAddressEt.getText().toString().trim())) {
            ToastUtil.showToast("请输入详细地址");
        } else {
            final String address = regionText + fullAddressEt.getText().toString().trim();
            // Ids go in the order district, city, province, with 0 for any part not chosen.
            ApiClient.getApiService().updateUserInfo(address, district == null ? 0 : district.getId(), null,
                    city == null ? 0 : city.getId(), province == null ? 0 : province.getId(), null)
                    .compose(ObservableTransformers.lifecycleTransformer(this))
                    .subscribe(new ApiObserver2() {
                        @Override public void onNext(@NonNull Object o) {
                            // The response object is cast to String before it is handed on.
                            onSaveSuccess((String) o);
                        }

                        public void onSaveSuccess(@NonNull String result) {
                            ToastUtil.showToast("保存地址成功");
                            // currentUser changes only after the server call succeeds, and it is
                            // persisted with saveUser before the activity closes.
                            AppContext.currentUser.setAddress(address);
                            AppContext.currentUser.setArea(district);
                            AppContext.currentUser.setProvince(province);
                            AppContext.currentUser.setCity(city);
                            AppContext.saveUser();
                            activity.finish();
                        }
                    });
        }
    }
}
