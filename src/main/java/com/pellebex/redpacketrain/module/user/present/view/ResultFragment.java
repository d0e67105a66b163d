/*
 * Shows a fixed success screen after a present is used. Back, confirm and onLazyLoad each set
 * RESULT_OK and pop.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.app.Activity;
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
import com.pellebex.redpacketrain.framework.base.BaseFragment;

/**
 * 展示礼券使用结果
 */
public class ResultFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView titleTxt;
    @BindView(R.id.status)
    TextView statusTxt;
    @BindView(R.id.reason)
    TextView reasonTxt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_present_result, container, false);
        unbinder = ButterKnife.bind(this, root);
        showSuccessStatus();
        return root;
    }

    private void showSuccessStatus() {
        titleTxt.setText("使用成功");
        statusTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.succeed_icon, 0, 0, 0);
        statusTxt.setText("使用成功");
        // INVISIBLE keeps the reason row's space in the layout, unlike GONE.
        reasonTxt.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back_btn, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.confirm:
                // The result is set before pop; onLazyLoad follows the same order.
                setFragmentResult(Activity.RESULT_OK, null);
                pop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Closes the screen with RESULT_OK as soon as the base class triggers lazy loading.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setFragmentResult(Activity.RESULT_OK, null);
        pop();
    }
}
