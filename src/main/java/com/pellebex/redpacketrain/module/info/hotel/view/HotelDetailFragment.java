/*
 * Fragment that shows one hotel's details. newInstance stores the Hotel in the arguments under
 * "hotel", and onCreate reads it back. onCreateView inflates and binds the layout, sets the title,
 * prepares the horizontal photo list, then creates the presenter and asks for the detail by
 * consultationTrafficId and typeId. When the result arrives, showHotelDetail fills the image,
 * name, stars, price, address and photos. It also stores the phone number for the phone button and
 * gives the address a navigation click listener. initViews must run before the request, because
 * showHotelDetail writes into photosAdapter.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.bean.info.gz.HotelDetail;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.food.adapter.PhotosAdapter;
import com.pellebex.redpacketrain.module.info.hotel.presenter.HotelDetailPresenter;
import com.pellebex.redpacketrain.module.info.hotel.impl.HotelDetailView;

public class HotelDetailFragment extends BaseMVPFragment implements HotelDetailView {
    @BindView(R.id.address)
    TextView address;
    /**
     * Set in onCreate from the arguments; the fragment expects to be built by newInstance, since
     * getArguments() is null otherwise.
     */
    private Hotel hotel;
    private HotelDetailPresenter hotelPresenter;
    @BindView(R.id.name)
    TextView name;
    private PhotosAdapter photosAdapter;
    /**
     * Null until showHotelDetail receives a non-null detail; the phone button passes whatever
     * value is here.
     */
    private String phone;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.stars_container)
    LinearLayout starsContainer;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;

    public static HotelDetailFragment newInstance(Hotel hotel) {
        HotelDetailFragment fragment = new HotelDetailFragment();
        Bundle args = new Bundle();
        // The key "hotel" must match the one onCreate reads.
        args.putParcelable("hotel", hotel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hotel = (Hotel) getArguments().getParcelable("hotel");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_hotel_details, container, false);
        // Must come before any use of the @BindView fields, which are null until bound; the
        // returned Unbinder is kept for later unbinding.
        this.unbinder = ButterKnife.bind(this, view);
        this.title.setText(this.hotel.getName());
        initViews();
        this.hotelPresenter = new HotelDetailPresenter(this);
        // The request goes out after initViews so that photosAdapter exists when the result
        // arrives.
        this.hotelPresenter.loadHotelDetail(this.hotel.getConsultationTrafficId(), this.hotel.getTypeId());
        return view;
    }

    private void initViews() {
        // Keeps a 375:190 width-to-height ratio. With screenWidth 1080: 1080 × 190 = 205200, and
        // 205200 / 375 = 547 after integer division. Multiplying first avoids losing precision to
        // the division.
        this.topImage.getLayoutParams().height = (UiUtils.screenWidth * 190) / 375;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so photos scroll sideways.
        linearLayoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.photosAdapter = new PhotosAdapter();
        this.recyclerView.setAdapter(this.photosAdapter);
    }

    @OnClick({R.id.back_btn, R.id.phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone:
                PhoneUtils.callPhone(this.activity, this.phone);
                return;
            case R.id.back_btn:
                pop();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showHotelDetail(HotelDetail detail) {
        // A null detail leaves every view as laid out, with phone still unset.
        if (detail != null) {
            ImageLoader.loadImage(this.context, detail.getCoverImg(), this.topImage);
            this.name.setText(detail.getName());
            // One WRAP_CONTENT params object shared by all star images added in this call.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
            addStarViews(SafeParser.parseFloatSafe(detail.getStarLevel()), layoutParams);
            this.price.setText("¥" + detail.getSuggestPrice());
            this.address.setText(detail.getAddress());
            this.photosAdapter.setItems(detail.getImg());
            this.phone = detail.getPhone();
            // Each new detail replaces the address listener, so the last detail received is the
            // one used for navigation.
            this.address.setOnClickListener(HotelDetailClickListener.create(detail));
        }
    }

    static void startNavigation(HotelDetail detail, View view) {
        // Navigation needs only the detail; the clicked view is not passed on.
        ActivityStack.startNavigationActivity(detail);
    }

    private void addStarViews(float stars, ViewGroup.LayoutParams layoutParams) {
        // Clearing first means a second detail result replaces the stars instead of adding to
        // them. Example: 4.5 gives 4 full stars and one half star, and 2.0 gives 2 full stars and
        // no half.
        this.starsContainer.removeAllViews();
        int count = (int) stars;
        int i = 0;
        while (i < count) {
            ImageView image = new ImageView(this.context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.mipmap.full_star);
            this.starsContainer.addView(image, layoutParams);
            i++;
        }
        if (0.0f < stars - ((float) count)) {
            ImageView halfStar = new ImageView(this.context);
            halfStar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            halfStar.setImageResource(R.mipmap.half_star);
            this.starsContainer.addView(halfStar, layoutParams);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // This layout has no SwipeRefreshLayout, so null is returned and callers must accept null
        // here.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
