/*
 * Shared base for search screens. It binds a search box and a ChooseSearchView, keeps a capped,
 * de-duplicated list of past keywords saved through AppContext, and fetches hot tags for tagType.
 * Subclasses supply the layout and set searchType and tagType, and they must do so before
 * onCreateView, because loadHotTags runs there. A typed keyword, a tapped tag and a tapped history
 * entry are all recorded in the history and open SearchResultFragment with the current searchType.
 */
package com.pellebex.redpacketrain.module.search;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.HotTagBean;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchFragment extends BaseFragment {
    @BindView(R.id.search_et)
    protected SuperEditText searchEt;
    @BindView(R.id.choose_search_view)
    ChooseSearchView chooseSearchView;

    /**
     * Passed to SearchResultFragment with every search.
     */
    protected int searchType;
    /**
     * Sent with the hot-tag request; it stays 0 unless a subclass sets it.
     */
    protected int tagType;
    /**
     * Starts from the saved history, or from an empty list when nothing is saved.
     */
    List<String> historyList = AppContext.getSearchHistory() == null ?
            new ArrayList<String>() :
            AppContext.getSearchHistory();

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setupListeners();
        loadHotTags();
        return view;
    }

    protected void setupListeners() {
        chooseSearchView.setHistorySearchList(historyList);
        // The delete button sends an empty keyword, so the view id, not the keyword, decides
        // between clearing and searching.
        chooseSearchView.setOnItemListener((v, keyword) -> {
            if (v.getId() == R.id.delete) {
                // the delete button clears the whole history
                if (historyList != null && historyList.size() > 0) {
                    historyList.clear();
                    // Saving null clears the stored history as well as the in-memory list.
                    AppContext.saveSearchHistory(null);
                    chooseSearchView.setHistorySearchList(historyList);
                }
            } else {
                addSearchHistory(keyword);
                start(SearchResultFragment.newInstance(keyword, searchType));
            }
        });
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // search on the send/done action or on Enter pressed down
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty and
                // shows a toast.
                String keyword = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showToast("请输入需要搜索的内容!");
                } else {
                    addSearchHistory(keyword);
                    start(SearchResultFragment.newInstance(keyword, searchType));
                }
            }
            // Returning true consumes every editor action, including ones that did not start a
            // search.
            return true;
        });
    }

    /**
     * Keeps at most 10 unique keywords with the newest at the end. A repeat is moved to the end,
     * and when the list already holds 10, index 0 (the oldest) is dropped first. With a through j
     * stored, adding k drops a; adding c instead only moves c to the end.
     */
    public void addSearchHistory(String keyword) {
        if (historyList.contains(keyword)) {
            historyList.remove(keyword);
        }
        if (historyList.size() >= 10) {
            historyList.remove(0);
        }
        historyList.add(keyword);
        AppContext.saveSearchHistory(historyList);
        chooseSearchView.setHistorySearchList(historyList);
    }

    protected void loadHotTags() {
        ApiClient.getApiService()
                .getHotTags(tagType)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<List<HotTagBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<HotTagBean> hotTagBeen) {
                        chooseSearchView.setHotSearchList(hotTagBeen);
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws the history from storage each time the fragment becomes visible.
        if (AppContext.getSearchHistory() != null) {
            chooseSearchView.setHistorySearchList(AppContext.getSearchHistory());
        }
    }
}
