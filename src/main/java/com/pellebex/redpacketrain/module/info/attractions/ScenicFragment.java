/*
 * Lists the scenic spots of one area as a vertical list, built on BaseRecyclerViewFragment, which
 * supplies pageNum and dataList. The area id travels in the fragment arguments from newInstance to
 * each data request. Tapping a row opens the detail activity with that spot's title and ids, and
 * tapping its address starts navigation to the spot.
 */
package com.pellebex.redpacketrain.module.info.attractions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.AttractionsBean;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRecyclerViewFragment;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ScenicFragment extends BaseRecyclerViewFragment<AttractionsAdapter, AttractionsBean> {
    @Override
    protected AttractionsAdapter createAdapter() {
        return createAdapter2();
    }

    /**
     * The id is stored in the arguments rather than a field so that it survives the fragment being
     * recreated by the pager or the system.
     */
    public static ScenicFragment newInstance(int areaId) {
        ScenicFragment fragment = new ScenicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("areaId", areaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected Observable<ArrayList<AttractionsBean>> createDataObservable() {
        // Requests page pageNum with a page size of 10 for the stored area; the lifecycle
        // transformer ties the request to this fragment.
        return ApiClient.getApiService().getSpots(this.pageNum, 10, getArguments().getInt("areaId")).compose(ObservableTransformers.lifecycleTransformer(this));
    }

    protected AttractionsAdapter createAdapter2() {
        return new AttractionsAdapter();
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
        if (dataList != null) {
            // These extra keys are the ones AttractionsDetailsActivity reads in onCreate and
            // loadDetail; the consultation id comes from the spot's getConsultationSpotsId.
            Intent intent = new Intent();
            intent.putExtra("title", dataList.get(position).getName());
            intent.putExtra("consultationId", dataList.get(position).getConsultationSpotsId());
            intent.putExtra("typeId", dataList.get(position).getTypeId());
            intent.setClass(context, AttractionsDetailsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        ActivityStack.startNavigationActivity(dataList.get(position));
    }
}
