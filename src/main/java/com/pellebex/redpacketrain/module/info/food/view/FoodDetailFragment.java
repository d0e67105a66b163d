/*
 * Detail screen for one Food. newInstance stores the Food in the arguments, and onCreate reads it
 * back. onCreateView binds the views, shows the name at once, sizes the cover and sets up a
 * horizontal photo strip, then asks FoodDetailPresenter to load the full detail by food id and
 * type id. showDetail fills in the cover, address, hours and photos, keeps the phone number for
 * the phone button, and wires the address to navigation; a null detail changes nothing.
 */
package com.pellebex.redpacketrain.module.info.food.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.bean.info.gz.FoodDetail;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.food.adapter.PhotosAdapter;
import com.pellebex.redpacketrain.module.info.food.presenter.FoodDetailPresenter;
import com.pellebex.redpacketrain.module.info.food.impl.FoodDetailView;

/**
 * 消费指南(美食)-项目-项目详情
 */
public class FoodDetailFragment extends BaseMVPFragment implements FoodDetailView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Read from the arguments in onCreate; onCreateView reads its name and ids, so it must be
     * non-null by then.
     */
    private Food food;
    /**
     * Set only by showDetail, so it holds nothing until the detail has arrived.
     */
    private String phone;
    private PhotosAdapter photosAdapter;
    private FoodDetailPresenter presenter;

    public FoodDetailFragment() {
    }

    public static FoodDetailFragment newInstance(Food food) {
        FoodDetailFragment fragment = new FoodDetailFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle rather than a field, so the Food is still there when the
        // system recreates the fragment.
        args.putParcelable("food", food);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        food = getArguments().getParcelable("food");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_food_details, container, false);
        // The base class keeps unbinder; the annotated view fields are usable only after this
        // bind.
        unbinder = ButterKnife.bind(this, view);

        // The name comes from the list item, so the title shows before the detail request returns.
        title.setText(food.getName());

        initViews();
        presenter = new FoodDetailPresenter(this);
        // initViews must run before this request, because showDetail writes into photosAdapter,
        // which initViews creates.
        presenter.loadDetail(food.getConsultationFoodId(), food.getTypeId());

        return view;
    }

    private void initViews() {
        // Gives the cover a 375:333 width-to-height ratio of the screen width; with integer math,
        // a 1080px screen gives 1080*333/375 = 959px.
        topImage.getLayoutParams().height = UiUtils.screenWidth * 333 / 375;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        photosAdapter = new PhotosAdapter();

        recyclerView.setAdapter(photosAdapter);
    }

    /**
     * Back pops this fragment; phone dials whatever number showDetail last cached.
     */
    @OnClick({R.id.back_btn, R.id.phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:// 返回
                pop();
                break;
            case R.id.phone:
                PhoneUtils.callPhone(activity, phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showDetail(FoodDetail foodDetail) {
        if (foodDetail != null) {
            ImageLoader.loadImage(context, foodDetail.getCoverImg(), topImage);
            address.setText(foodDetail.getAddress());
            openTime.setText(UiUtils.toMultiLine(foodDetail.getOpenTime()));
            // Replaces the photo strip's items with the detail's image list.
            photosAdapter.setItems(foodDetail.getImg());
            phone = foodDetail.getPhone();
            // 进入导航页面
            address.setOnClickListener(FoodDetailClickListener.create(foodDetail));
        }
    }

    /**
     * Hands the detail to ActivityStack.startNavigationActivity; the view argument is not read.
     */
    static void startNavigation(FoodDetail foodDetail, View view) {
        ActivityStack.startNavigationActivity(foodDetail);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // 详情页面不需要下拉刷新布局
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
