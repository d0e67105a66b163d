/*
 * Shows a fixed pick list whose content depends on the int "type" argument: type 0 lists
 * foreign-language certificate levels, and any other value lists marital status choices.
 * newInstance stores the type in the arguments bundle. onCreateView binds the views, then initData
 * reads the type and picks the items and title, and initListView feeds those items to the list. A
 * tap passes either the item text or a mapped status code to ProfileUpdater.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseFragment;

public class ForeignLanguageFragment extends BaseFragment {
    private int type;
    private String[] items;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.btn_operate) TextView btnOperate;
    @BindView(R.id.list_view) ListView listView;
    Unbinder viewUnbinder;

    /**
     * Fragments should be built through this factory, because initData reads "type" from
     * getArguments() without checking for missing arguments.
     */
    public static ForeignLanguageFragment newInstance(int type) {
        ForeignLanguageFragment fragment = new ForeignLanguageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        // initData must run before initListView, because it fills items, which the adapter reads.
        initData();
        initListView();
        return view;
    }

    private void initData() {
        type = getArguments().getInt("type");
        // Only 0 selects the language list; every other type, such as 1 or 7, gets the marital
        // list.
        if (type == 0) {
            items = new String[] { "大学英语四级", "大学英语六级", "专业英语四级", "专业英语八级" };
            title.setText("外语等级");
        } else {
            items = new String[] { "已婚", "未婚", "保密" };
            title.setText("婚姻状况");
        }
    }

    private void initListView() {
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_list_textview, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(items[position], position);
            }
        });
    }

    /**
     * The position indexes items, so the cases in the switch must follow the array order set in
     * initData.
     */
    private void selectItem(String str, int pos) {
        if (type == 0) {
            ProfileUpdater.saveForeignLanguage(str, getActivity());
        } else {
            // Marital status values: married 0, unmarried 1, undisclosed -1
            switch (pos) {
                case 0:
                    ProfileUpdater.saveMarryStatus(0, getActivity());
                    break;
                case 1:
                    ProfileUpdater.saveMarryStatus(1, getActivity());
                    break;
                case 2:
                    ProfileUpdater.saveMarryStatus(-1, getActivity());
                    break;
            }
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the destroyed view's fields and listeners; the binding throws
        // IllegalStateException if it is unbound twice.
        viewUnbinder.unbind();
    }

    /**
     * Only the back button has a case, and it finishes the whole hosting activity.
     */
    @OnClick({ R.id.back_btn, R.id.btn_operate }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                getActivity().finish();
                break;
        }
    }
}
