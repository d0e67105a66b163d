/*
 * Runs a three-level region picker: the user taps a province, then a city, then a district, and
 * the chosen path goes back to the caller as a fragment result. level (1 to 3) says which list is
 * showing, while provinceIndex, cityIndex and districtIndex record the taps, with -1 meaning not
 * chosen. Cities and districts are fetched through the presenter on the first visit and stored on
 * their parent objects, so going back and forward reuses them. Every level is shown as a flat list
 * of Region rows, and the back button steps up one level or closes the picker.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;
import com.pellebex.redpacketrain.bean.address.Region;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.user.address.contract.RegionView;
import com.pellebex.redpacketrain.module.user.address.adapter.RegionAdapter;
import com.pellebex.redpacketrain.module.user.address.presenter.RegionPresenter;

import java.util.ArrayList;
import java.util.List;

public class RegionFragment extends BaseMVPFragment implements AdapterView.OnItemClickListener, RegionView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_view)
    ListView listView;

    private RegionAdapter adapter;
    private RegionPresenter presenter;
    /**
     * Root of the cached tree: each Province holds its loaded cities, and each City holds its
     * loaded districts.
     */
    private List<Province> provinces;
    private int level;
    /**
     * These are positions in the current lists, not ids; -1 means that level has not been picked.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int districtIndex = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText("请选择地区");
        presenter = new RegionPresenter(this);
        return view;
    }

    @Override
    protected void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Provinces are loaded only once; when the view is recreated, the cached list is kept.
        if (null == provinces) {
            presenter.loadProvinces();
        }
    }

    @Override
    public void showProvinces(List<Province> provinceList) {
        if (null != provinceList) {
            // Every province is marked as having children, so a tap at level 1 drills into its
            // cities.
            for (Province province : provinceList) {
                province.setShowChildren(true);
            }
            this.provinces = provinceList;
            List<Region> regions = new ArrayList<>();
            for (Province province : provinces) {
                Region region = new Region();
                region.setId(province.getId());
                region.setName(province.getName());
                region.setShowChildren(province.isShowChildren());
                regions.add(region);
            }

            // The adapter and click listener are created for the first list only; later calls just
            // swap the rows.
            if (null == adapter) {
                adapter = new RegionAdapter(getContext(), regions);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
                this.level = 1;
            } else {
                adapter.setRegions(regions);
                this.level = 1;
            }
        }
    }

    @Override
    public void showCities(List<City> cityList) {
        if (null != cityList) {
            for (City city : cityList) {
                city.setShowChildren(true);
            }
            // Relies on onItemClick having set provinceIndex before it called loadCities, so the
            // cities are cached on the tapped province.
            provinces.get(provinceIndex).setCities(cityList);
            List<Region> regions = new ArrayList<>();
            for (City city : cityList) {
                Region region = new Region();
                region.setId(city.getId());
                region.setName(city.getName());
                region.setShowChildren(city.isShowChildren());
                regions.add(region);
            }
            adapter.setRegions(regions);
            this.level = 2;
        }
    }

    @Override
    public void showDistricts(List<District> districtList) {
        // A city with no districts ends the pick at that city. The result holds province and city
        // only, because districtIndex is still -1.
        if (null == districtList || 0 == districtList.size()) {
            returnSelection();
        } else {
            // Caches the districts on the tapped city, found through provinceIndex and cityIndex.
            City city = provinces.get(provinceIndex).getCities().get(cityIndex);
            city.setDistricts(districtList);
            List<Region> regions = new ArrayList<>();
            for (District district : districtList) {
                Region region = new Region();
                region.setId(district.getId());
                region.setName(district.getName());
                regions.add(region);
            }
            adapter.setRegions(regions);
            this.level = 3;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        // At level 1, back closes the picker without setting a result.
        if (1 == level) {
            pop();
        } else if (2 == level) {
            List<Region> regions = new ArrayList<>();
            // setSelection is called with the index of the province the user came from.
            int selected = 0;
            for (int i=0; i<provinces.size(); i++) {
                Province province = provinces.get(i);
                Region region = new Region();
                region.setId(province.getId());
                region.setName(province.getName());
                region.setShowChildren(province.isShowChildren());
                regions.add(region);

                if (i == provinceIndex) {
                    selected = i;
                }
                listView.setSelection(selected);
            }
            adapter.setRegions(regions);
            this.level = 1;

            // Clearing cityIndex stops returnSelection from reporting a city the user backed out
            // of.
            cityIndex = -1;

            title.setText("请选择地区");
        } else if (3 == level) {
            List<Region> regions = new ArrayList<>();
            int selected = 0;
            for (int i = 0; i<provinces.get(provinceIndex).getCities().size(); i++) {
                City city = provinces.get(provinceIndex).getCities().get(i);
                Region region = new Region();
                region.setId(city.getId());
                region.setName(city.getName());
                region.setShowChildren(city.isShowChildren());
                regions.add(region);
                if (i == cityIndex) {
                    selected = i;
                }
                listView.setSelection(selected);
            }
            adapter.setRegions(regions);
            this.level = 2;

            // Clearing districtIndex stops a later result from carrying a district the user backed
            // out of.
            districtIndex = -1;

            // The title returns to the province name shown while browsing its cities.
            title.setText(provinces.get(provinceIndex).getName());
        }
    }

    /**
     * Builds the result from the indices that are set. For example, provinceIndex 2, cityIndex 0
     * and districtIndex -1 give a bundle with "province" and "city" only. Each later index assumes
     * the earlier ones are valid.
     */
    private void returnSelection() {
        Bundle result = new Bundle();
        if (-1 != provinceIndex) {
            Province selectedProvince = provinces.get(provinceIndex);
            result.putParcelable("province", selectedProvince);
        }
        if (-1 != cityIndex) {
            City selectedCity = provinces.get(provinceIndex).getCities().get(cityIndex);
            result.putParcelable("city", selectedCity);
        }
        if (-1 != districtIndex) {
            District selectedDistrict = provinces.get(provinceIndex).getCities().get(cityIndex).getDistricts().get(districtIndex);
            result.putParcelable("district", selectedDistrict);
        }
        // Result code -1 is the same value ManageFragment.onFragmentResult treats as success.
        setFragmentResult(-1, result);
        pop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored before loading, so showCities and returnSelection can find the
        // tapped province.
        if (1 == level) {
            Province province = provinces.get(position);
            provinceIndex = position;
            title.setText(provinces.get(provinceIndex).getName());
            if (province.isShowChildren()) {
                // A null city list means it has not been fetched yet. The presenter answers
                // through showCities, which also switches to level 2.
                if (null == province.getCities()) {
                    presenter.loadCities(province.getId());
                } else {
                    List<Region> regions = new ArrayList<>();
                    for (City city : province.getCities()) {
                        Region region = new Region();
                        region.setId(city.getId());
                        region.setName(city.getName());
                        region.setShowChildren(city.isShowChildren());
                        regions.add(region);
                    }
                    adapter.setRegions(regions);
                    this.level = 2;
                }
            } else {
                // A province without children is returned on its own.
                returnSelection();
            }
        } else if (2 == level) {
            City city = provinces.get(provinceIndex).getCities().get(position);
            cityIndex = position;
            title.setText(provinces.get(provinceIndex).getCities().get(cityIndex).getName());
            if (city.isShowChildren()) {
                // Same caching pattern as for cities: districts are fetched once, and later visits
                // rebuild the rows from the cached list.
                if (null == city.getDistricts()) {
                    presenter.loadDistricts(city.getId());
                } else {
                    List<Region> regions = new ArrayList<>();
                    for (District district : city.getDistricts()) {
                        Region region = new Region();
                        region.setId(district.getId());
                        region.setName(district.getName());
                        region.setShowChildren(district.isShowChildren());
                        regions.add(region);
                    }
                    adapter.setRegions(regions);
                    this.level = 3;
                }
            } else {
                returnSelection();
            }
        } else if (3 == level) {
            // A tap at level 3 completes the pick with all three levels.
            districtIndex = position;
            returnSelection();
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The list is a ListView, so there is no RecyclerView to expose.
        return null;
    }
}
