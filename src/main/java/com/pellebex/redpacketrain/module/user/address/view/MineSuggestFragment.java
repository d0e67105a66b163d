/*
 * Lists the user's submitted feedback entries, each with its reply shown when one exists. Paging,
 * loading and adapter wiring come from BaseRvFragment. This class supplies the layout, a vertical
 * layout manager, the adapter and the request for one page. MineSuggestAdapter binds each entry's
 * text and time and shows the reply block only for answered entries.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.MineSuggest;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class MineSuggestFragment extends BaseRvFragment<MineSuggestFragment.MineSuggestAdapter, MineSuggest> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    protected MineSuggestAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * The arguments bundle is empty; nothing is read from it here.
     */
    public static MineSuggestFragment newInstance() {
        MineSuggestFragment fragment = new MineSuggestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_suggest;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected Observable<List<MineSuggest>> createDataObservable() {
        // Requests the current page with 10 entries. The transformer ties the request to this
        // fragment's lifecycle.
        return ApiClient.getApiService().getFeedBackList(pageNum, 10)
                .compose(ObservableTransformers.lifecycleTransformer(this));
    }

    @Override
    protected void onItemClick(RecyclerViewAdapter adapter, View view, int position) {


    }

    /**
     * createAdapter delegates to this hook, so a subclass can override it to supply a different
     * adapter.
     */
    protected MineSuggestAdapter newAdapter() {
        return new MineSuggestAdapter();
    }


    public static class MineSuggestAdapter extends BaseRecyclerViewAdapter<MineSuggest> {
        @Override
        protected Object getItemLayout() {
            return R.layout.item_mine_suggest;
        }

        @Override
        protected void bindItem(ViewHolder holder, final MineSuggest feedAndSuggest, int position) {
            // Logs every bound entry at error level.
            AppLog.logError("-----------------------" + feedAndSuggest.toString());

            holder.setText(R.id.desc, feedAndSuggest.getFeedback());
            holder.setText(R.id.desc_time, feedAndSuggest.getCreateTime());
            RelativeLayout replyView = (RelativeLayout) holder.getView(R.id.reply);
            // Status 1 marks an answered entry; any other value hides the reply block. Both
            // branches set visibility because holders are reused, and a recycled row may still
            // show a previous entry's reply.
            if (feedAndSuggest.getStatus() == 1) {
                //已回复
                replyView.setVisibility(View.VISIBLE);
                holder.setText(R.id.reply_text, feedAndSuggest.getRemark());
                holder.setText(R.id.reply_time, feedAndSuggest.getUpdateTime());
            } else {
                //未回复
                replyView.setVisibility(View.GONE);
            }


            holder.setText(R.id.desc, feedAndSuggest.getFeedback());

            holder.setText(R.id.desc, feedAndSuggest.getFeedback());
        }


    }
}
