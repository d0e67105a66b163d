/*
 * Shows a list of banks loaded by BankListPresenter and lets the user pick one, then hands the
 * pick back to the fragment that opened it. newInstance stores the current bank id in the
 * arguments, and onCreate reads it back. onCreateView binds the views, builds the list and asks
 * the presenter to load; the presenter answers through showBanks. showBanks flags the bank whose
 * id matches the stored one before giving the list to the adapter. Tapping a row puts that bank in
 * a result bundle under "bank", sets RESULT_OK and pops.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.user.wallet.contract.BanksView;
import com.pellebex.redpacketrain.module.user.wallet.adapter.BanksAdapter;
import com.pellebex.redpacketrain.module.user.wallet.presenter.BankListPresenter;
import com.talmevan.recyclerviewadapter.DividerItemDecoration;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

public class BanksFragment extends BaseMVPFragment implements BanksView{

    /**
     * Keeps bankId in the argument bundle rather than a field, because Android restores arguments
     * when it recreates the fragment.
     */
    public static BanksFragment newInstance(int bankId) {

        BanksFragment fragment = new BanksFragment();
        Bundle args = new Bundle();
        args.putInt("bankId", bankId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BanksAdapter adapter;

    private int bankId;

    private BankListPresenter presenter;

    @BindView(R.id.title)
    TextView title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, since it reads the key set there.
        bankId = getArguments().getInt("bankId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_banks, container, false);
        // Binding has to happen before initViews, which uses title and recyclerView; the unbinder
        // is kept in the base class field.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // initViews runs first so that adapter already exists by the time loadBanks leads to
        // showBanks.
        presenter = new BankListPresenter(this);
        presenter.loadBanks();
        return view;
    }

    private void initViews() {
        title.setText("选择所属银行");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new BanksAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The row is read from this fragment's adapter field, not from the callback's
                // parameter of the same name, and the Bank goes into the bundle as a Parcelable.
                bundle.putParcelable("bank", BanksFragment.this.adapter.getItems().get(position));
                // The result is set before pop so that it is already in place when this fragment
                // leaves.
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            }
        });
    }

    @Override
    public void showBanks(List<Bank> banks) {

        // Mark the bank that was selected before opening this list
        if (banks != null && banks.size() > 0) {
            for (Bank bank : banks) {
                // Example: with bankId 3, only the bank whose getBankId() is 3 is flagged, and
                // every other bank is set to false, so flags from an earlier load do not linger;
                // if no bank has id 3, none is flagged.
                bank.setSelected(bank.getBankId() == bankId);
            }
        }

        adapter.setItems(banks);
        if (adapter.getCount() == 0) {

            // The placeholder is inflated against the list's parent only to get layout params and
            // is not attached; the adapter shows it when it has no rows.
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
        // Leaves without setting a result.
        pop();
    }
}
