/*
 * Shows the details of one present passed in through newInstance arguments. The confirm button
 * shows a QR code of the present's sn and starts a thread that asks UsePresentPresenter once a
 * second whether the present is still usable. When the presenter reports onPresentUsed, polling
 * stops, the popup closes, RESULT_OK is set and ResultFragment is started. Polling also stops on
 * onRefresh2, onPause and onDestroyView, and nothing restarts it until confirm is tapped again.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.QrCodeUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.user.present.presenter.UsePresentPresenter;
import com.pellebex.redpacketrain.module.user.present.bean.Present;
import com.pellebex.redpacketrain.module.user.present.bean.Shop;
import com.pellebex.redpacketrain.module.user.present.impl.IUsePresentView;

/**
 * 礼品详情页
 */
public class ProfileFragment extends BaseMVPFragment implements IUsePresentView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.range)
    TextView range;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.content_view)
    LinearLayout contentView;

    /**
     * Created in onCreateView; the poll thread calls it from off the UI thread.
     */
    private UsePresentPresenter presenter;
    private Present prize;
    /**
     * 3 disables confirm; 0 and 1 label it for use; any other value leaves the layout's text.
     */
    private int type;
    private Shop shop;
    private QrCodePopup popup;
    /**
     * Replaced by a new thread on each confirm tap.
     */
    private PrizePollThread pollThread;

    /**
     * Arguments must come from here: onCreate reads the bundle without a null check, and
     * populateViews dereferences the present.
     */
    public static ProfileFragment newInstance(Present prize, int type) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("present", prize);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        prize = bundle.getParcelable("present");
        type = bundle.getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_recommend_coupons_details, container, false);
        unbinder = ButterKnife.bind(this, root);
        populateViews();
        presenter = new UsePresentPresenter(this, context);
        return root;
    }

    private void populateViews() {
        title.setText("礼品详情");

        switch (type) {
            case 3:
                confirm.setText("已过期");
                // setClickable(false) runs after ButterKnife.bind has installed the click
                // listener. Installing a listener makes a view clickable, so this order is what
                // leaves the button disabled.
                confirm.setBackgroundColor(Color.parseColor("#b19c7c"));
                confirm.setClickable(false);
                break;
            case 0:
            case 1:
                confirm.setText("立即使用");
                break;
        }

        name.setText(prize.getPrizeName());

        time.setText("使用期限: " + prize.getEndTime());

        // Without a shop, range and address keep the layout's text.
        if (prize.getShop() != null) {
            range.setText(prize.getShop().getName());
            addressTv.setText(prize.getShop().getAddress());
        }
        description.setText(prize.getPrizeDescp());
        ImageLoader.loadImage(getActivity(), UrlHelper.toAbsoluteUrl(prize.getLogo()), topImage);
    }

    @OnClick({R.id.back_btn, R.id.confirm, R.id.icon_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.confirm:
                // 显示二维码
                int len = UiUtils.screenWidth * 4 / 5 - UiUtils.dpToPx(116.0F);
                Bitmap bitmap = QrCodeUtil.createQrCode(prize.getSn(), len, len);
                popup = new QrCodePopup(activity, prize.getSn(), bitmap, this);
                popup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                popup.setWindowAlpha(0.5f);

                // 每秒轮询一次礼品券状态
                pollThread = new PrizePollThread();
                pollThread.start();

                break;
            case R.id.icon_guide:
                // A present with no shop makes the guide button do nothing.
                shop = prize.getShop();
                if (shop == null) break;
                BaseStringLocation location = new BaseStringLocation(shop.getAddress(), shop.getName(), shop.getLng(), shop.getLat());
                ActivityStack.startNavigationActivity(location);
                break;
        }
    }

    /**
     * Stops polling first so no further checks are sent, then closes the code popup, sets the
     * result and opens the success screen.
     */
    @Override
    public void onPresentUsed() {
        if (pollThread != null) pollThread.stopPolling();
        if (popup != null && popup.isShowing()) popup.dismiss();
        setFragmentResult(Activity.RESULT_OK, null);
        start(new ResultFragment());
    }

    @Override
    public void onRefresh2() {
        if (pollThread != null) pollThread.stopPolling();
    }

    /**
     * running is volatile so a stopPolling call from the UI thread is seen by the loop. The flag
     * is checked only between one-second sleeps, so one more check can follow a stop.
     */
    private final class PrizePollThread extends Thread {
        private volatile boolean running = true;

        public void stopPolling() {
            running = false;
        }

        @Override
        public void run() {
            // Thread.run without a Runnable does nothing, so the loop below is all the work.
            super.run();
            while (running) {
                presenter.checkPresentUsable(prize.getPrizeId());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pollThread != null) pollThread.stopPolling();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pollThread != null) pollThread.stopPolling();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
