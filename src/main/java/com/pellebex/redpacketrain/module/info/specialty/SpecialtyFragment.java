/*
 * Lists specialties in a two-column staggered grid and opens a detail screen on tap. The base list
 * fragment calls createAdapter, createLayoutManager and createDataObservable. The data request
 * asks for the current page with 30 items per page. A tap looks up the bean by its position in the
 * adapter's items and sends it to InfoActivity with flag 5, which shows SpecialtyDetailsFragment
 * for that bean.
 */
package com.pellebex.redpacketrain.module.info.specialty;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.SpecialtyBean;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRecyclerViewFragment;
import com.pellebex.redpacketrain.module.info.view.InfoActivity;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SpecialtyFragment extends BaseRecyclerViewFragment<SpecialtyAdapter, SpecialtyBean> {

    /**
     * Held here because onItemClick reads the bean list from it. It is set only when the base
     * class asks for an adapter through createAdapter.
     */
    private SpecialtyAdapter specialtyAdapter;

    @Override
    protected SpecialtyAdapter createAdapter() {
        return newSpecialtyAdapter();
    }

    protected SpecialtyAdapter newSpecialtyAdapter() {
        specialtyAdapter = new SpecialtyAdapter();
        return specialtyAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the manager does not move items between the two columns to fill
        // gaps while the list scrolls.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.invalidateSpanAssignments();

        return layoutManager;
    }

    @Override
    protected Observable<ArrayList<SpecialtyBean>> createDataObservable() {
        return ApiClient.getApiService().getSpecialty(pageNum, 30)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int i) {
        SpecialtyBean speciality = specialtyAdapter.getItems().get(i);
        Intent intent = new Intent(getActivity(), InfoActivity.class);
        // Flag 5 and the "data" key are what InfoActivity reads to choose the detail fragment and
        // pass it the bean.
        intent.putExtra("flags", 5);
        intent.putExtra("data", speciality);
        startActivity(intent);
    }
}
