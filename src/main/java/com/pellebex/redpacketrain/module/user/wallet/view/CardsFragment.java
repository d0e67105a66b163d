/*
 * Lists the user's bank cards from BankCardPresenter, marks the card matching a given bind id, and
 * opens AddFragment to add a new card. The presenter is created in onCreateView but starts loading
 * only in onResume, so the list reloads each time the fragment resumes. It also reloads when
 * AddFragment returns RESULT_OK. Results arrive in showCards, which keeps the list in the cards
 * field; showCardDeleted then removes a row from that same list by position and hands it back to
 * the adapter.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.user.wallet.contract.CardsView;
import com.pellebex.redpacketrain.module.user.wallet.adapter.CardsAdapter;
import com.pellebex.redpacketrain.module.user.wallet.presenter.BankCardPresenter;

import java.util.List;

public class CardsFragment extends BaseMVPFragment implements CardsView{

    /**
     * A cardId of 0 means no preselected card: initViews then builds the adapter in mode 0 instead
     * of 1.
     */
    public static CardsFragment newInstance(int cardId) {

        CardsFragment fragment = new CardsFragment();
        Bundle args = new Bundle();
        args.putInt("cardId", cardId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CardsAdapter adapter;

    private List<Card> cards;

    private int cardId;

    @BindView(R.id.title)
    TextView title;
    public BankCardPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the key is missing, which is the no-selection case in initViews.
        cardId = getArguments().getInt("cardId", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        presenter = new BankCardPresenter(this, context);
        return view;
    }

    private void initViews() {
        title.setText("我的银行卡");
        // The second CardsAdapter argument is 0 when no card id was passed and 1 otherwise.
        if (cardId == 0) {
            adapter = new CardsAdapter(this, 0);
        } else {
            adapter = new CardsAdapter(this, 1);
        }
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the list every time the fragment
        // resumes.
        presenter.loadBankCards();
    }

    @OnClick({R.id.back_btn, R.id.add_new_card})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.add_new_card:
                // 4097 is the request code checked in onFragmentResult.
                startForResult(new AddFragment(), 4097);
                break;
        }
    }

    @Override
    public void showCards(List<Card> cards) {

        this.cards = cards;
        // Mark the first card whose bind id matches the preselected one
        if (-1 != cardId) {
            // Only -1 skips this loop, so any other value, 0 included, flags the first card whose
            // getBankBindId() equals it and stops there.
            for (Card card : this.cards) {
                if (cardId == card.getBankBindId()) {
                    card.setSelected(true);
                    break;
                }
            }
        }
        adapter.setItems(this.cards);
        // For a null or empty list, a placeholder inflated against the list's parent (not
        // attached) becomes the adapter's empty view.
        if (cards == null || cards.size() == 0) {
            View emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.search_empty_layout, ((ViewGroup) recyclerView.getParent()), false);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showCardDeleted(int position) {

        // position indexes this.cards, the list last passed to showCards; it is handed back to the
        // adapter so the field and the adapter stay in step.
        this.cards.remove(position);
        adapter.setItems(this.cards);
    }

    /**
     * 选中一张卡后带着结果回到上一页
     */
    public void refreshCards() {
        // Only pops; no result bundle is set here.
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4097:
                // Reloads only when the add screen returns RESULT_OK (-1); any other result leaves
                // the list as it is.
                if (-1 == resultCode) {
                    presenter.loadBankCards();
                }
                break;
            default:
                break;
        }
    }
}
