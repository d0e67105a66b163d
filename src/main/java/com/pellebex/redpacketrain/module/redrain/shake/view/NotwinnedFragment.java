/*
 * Shows the screen for a draw that was not won, with a title picked by the mode passed through
 * newInstance. Each of its three buttons finishes the hosting activity, and the presents button
 * first opens UserActivity with flags 5.
 */
package com.pellebex.redpacketrain.module.redrain.shake.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.module.user.UserActivity;

/**
 * Fragment for lottery has not been won.
 */
public class NotwinnedFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;

    /**
     * Read from the "flags" argument in onCreate; 1 selects the first title, any other value the
     * second.
     */
    private int mode;

    public static NotwinnedFragment newInstance(int flags) {

        NotwinnedFragment fragment = new NotwinnedFragment();
        Bundle args = new Bundle();
        args.putInt("flags", flags);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // A missing "flags" key keeps the field's default of 0, which gives the second title.
        mode = getArguments().getInt("flags", mode);
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_notwinned, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (1 == mode) {
            title.setText("摇奖");
        } else {
            title.setText("抽奖");
        }

        return rootView;
    }

    /**
     * The back and again buttons match no case in the switch and only finish the activity.
     */
    @OnClick({R.id.back_btn, R.id.presents, R.id.again})
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.presents:
                ActivityStack.startActivityWithFlags(UserActivity.class, 5);
                break;
        }

        activity.finish();
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
    }
}
