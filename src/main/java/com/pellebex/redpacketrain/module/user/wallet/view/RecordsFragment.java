/*
 * Lists withdrawal records loaded by CapitalPresenter and opens RecordDetailsFragment for a tapped
 * row. onCreateView binds the views, builds the list in initViews and then starts the load.
 * Results arrive in showRecords, which fills the adapter and adds a placeholder when there are no
 * rows. The back button pops the fragment.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.user.wallet.contract.RecordsView;
import com.pellebex.redpacketrain.module.user.wallet.adapter.RecordsAdapter;
import com.pellebex.redpacketrain.module.user.wallet.bean.Record;
import com.pellebex.redpacketrain.module.user.wallet.presenter.CapitalPresenter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

public class RecordsFragment extends BaseMVPFragment implements RecordsView{

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_take_cash_records, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews must run before loadCapital so that adapter exists when showRecords is called.
        initViews();
        presenter = new CapitalPresenter(this, context);
        presenter.loadCapital();
        return view;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RecordsAdapter adapter;

    private void initViews() {

        adapter = new RecordsAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {

                // Reads the row from this fragment's adapter field, not the callback parameter of
                // the same name. The record's capital id is passed to RecordDetailsFragment, which
                // reads it back in its own onCreate.
                start(RecordDetailsFragment.newInstance(RecordsFragment.this.adapter.getItems().get
                        (position).getCapitalId()));
            }
        });
    }

    private CapitalPresenter presenter;

    @Override
    public void showRecords(List<Record> records) {
        adapter.setItems(records);
        // The count is taken after setItems. The placeholder is inflated against the list's parent
        // only for layout params and is not attached.
        if (adapter.getCount() == 0) {

            View emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.search_empty_layout, ((ViewGroup) recyclerView.getParent()), false);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // This screen has no pull-to-refresh, so the base class receives null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        pop();
    }
}
