/*
 * A top-level page holding a nested tab bar and pager of RedEnvelopesRainFragmentAdapter pages,
 * all sharing the type this fragment was created with. It must be built through newInstance, which
 * stores the type in the arguments that onCreate reads. Once the view exists, it listens on RxBus
 * for String events and jumps to the second tab on the redActivity signal.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.RxBus;
import com.pellebex.redpacketrain.module.activities.adapter.RedEnvelopesRainFragmentAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class RedEnvelopesRainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    ViewPager mContainer;

    private int type;
    private RedEnvelopesRainFragmentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, since getArguments then returns
        // null.
        type = getArguments().getInt("type");
    }

    public static RedEnvelopesRainFragment newInstance(int type) {
        RedEnvelopesRainFragment fragment = new RedEnvelopesRainFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the nested pages belong to this fragment rather than
        // to the activity.
        mContainer.setAdapter(adapter = new RedEnvelopesRainFragmentAdapter(getChildFragmentManager()));
        adapter.setType(type);
        mTabLayout.setupWithViewPager(mContainer);
        // The subscription ends when the view is destroyed, so each new view gets exactly one
        // listener and none outlive it.
        RxBus.getInstance().observe(String.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(s -> onRedActivity(s), throwable -> onObserveError(throwable));
    }

    void onRedActivity(String s) {
        if (s.equals("redActivity")) {
            mContainer.setCurrentItem(1);
        }
    }

    static void onObserveError(Throwable throwable) {
        // errors are ignored
    }
}
