/*
 * Shows one shop's details. It reads a shop id and an isRoot flag from its arguments, fetches the
 * shop detail, then fills the header views, a star row and a two-column grid of the shop's foods.
 * The fetched ShopDetail is kept in a field that the food click handler, navigateToShop and the
 * binders all read, and it stays null until a non-null response arrives. The back button either
 * finishes the hosting activity or calls pop(), depending on isRoot.
 */
package com.pellebex.redpacketrain.module.delicacies.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.info.foodstreet.Food;
import com.pellebex.redpacketrain.bean.info.foodstreet.ShopDetail;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.List;

public class SellerFragment extends BaseFragment {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.top_image)
    ImageView mTopImage;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.stars_container)
    LinearLayout mStarsContainer;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * This is set only when the detail response carries non-null data, and it is null before then.
     */
    ShopDetail shopDetail;
    private LinearLayout.LayoutParams starLayoutParams;

    /**
     * Decides in onClick whether back finishes the activity or calls pop().
     */
    private boolean isRoot;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        starLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT
        );
        starLayoutParams.setMargins(5,0,0,0);
        // This relies on arguments having been set, as newInstance does, and a missing key reads
        // as false.
        isRoot = getArguments().getBoolean("isRoot");
    }

    /**
     * Stores shopId and isRoot under the same keys that onCreate and loadShopDetail read back.
     */
    public static SellerFragment newInstance(int shopId,boolean isRoot) {
        SellerFragment sellerFragment = new SellerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId",shopId);
        bundle.putBoolean("isRoot",isRoot);
        sellerFragment.setArguments(bundle);
        return sellerFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller,container,false);
        // Binds every @BindView field and the back-button click, so it must run before any of
        // those views is touched below.
        unbinder = ButterKnife.bind(this,view);
        mTitle.setText("商家详情");
        // banner keeps a 375:190 aspect ratio relative to the screen width
        mTopImage.getLayoutParams().height = UiUtils.screenWidth * 190 / 375;
        // Two columns, with vertical scrolling turned off so the grid does not scroll on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The request is made each time the view is created, so a recreated view fetches again.
        loadShopDetail();
        return view;
    }

    private void loadShopDetail() {
        // The listener is attached before any data arrives, and until shopDetail is set or when
        // its food list is empty, clicks are ignored.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                if (shopDetail == null || shopDetail.getFoods().size() == 0) {
                    return;
                }
                // position indexes the same list FoodAdapter was built from, so the clicked tile
                // and the chosen food match.
                Food food = shopDetail.getFoods().get(position);
                ActivityStack.startSiteActivityById(food.getFoodName(),food.getConsultationStreetFoodId());
            }
        });
        // Fetches the detail for the shopId argument, with scheduling set by the composed
        // transformer, and the decoded payload arrives in handleData.
        ApiClient.getApiService()
                .getShopDetail(getArguments().getInt("shopId"))
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new PageApiObserver(context) {
                    @Override
                    protected void handleData(Object data) {
                        handleShopDetail((ShopDetail) data);
                    }

                    protected void handleShopDetail(ShopDetail data) {
                        // A null payload leaves shopDetail and every view unchanged.
                        if (data != null) {
                            shopDetail = data;
                            bindShopDetail();
                        }
                    }
                });
    }

    /**
     * Builds a location from the shop's address, name, longitude and latitude, then opens the
     * navigation screen with it.
     */
    void navigateToShop() {
        ActivityStack.startNavigationActivity(new BaseStringLocation(shopDetail.getAddress(),
                shopDetail.getShopName(), shopDetail.getLng(), shopDetail.getLat()));
    }

    /**
     * Fills the header views, star row and food grid from shopDetail. A repeat call replaces the
     * star row rather than adding to it, because addStars clears it first.
     */
    private void bindShopDetail() {
        mName.setText(shopDetail.getShopName());
        mAddress.setText(shopDetail.getAddress());
        mAddress.setOnClickListener(SellerClickListener.create(this));
        mPrice.setText("￥"+shopDetail.getSuggestPrice()+"/人");
        mTime.setText(UiUtils.toMultiLine(shopDetail.getBusinessTime()));
        ImageLoader.loadImage(context,shopDetail.getBannerImg(),mTopImage);
        // These wrap-content params are shared by every star image added in addStars.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addStars(SafeParser.parseFloatSafe(shopDetail.getStarLevel()),layoutParams);
        mRecyclerView.setAdapter(new FoodAdapter(shopDetail.getFoods()));
    }

    /**
     * Uses the same scheme as the list rows, so 4.5 gives four full stars and one half star, while
     * 0.3 gives only a half star.
     */
    private void addStars(float stars, ViewGroup.LayoutParams layoutParams) {
        int full = (int) stars;
        // Clearing first makes a repeat bind replace the stars instead of appending to them.
        mStarsContainer.removeAllViews();
        for (int i = 0; i < full; i++) {
            ImageView starImage = new ImageView(context);
            starImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            starImage.setImageResource(R.mipmap.full_star);
            mStarsContainer.addView(starImage,layoutParams);
        }
        // any fractional part is shown as one half star
        float half = stars - full;
        if (0 < half) {
            ImageView starImage = new ImageView(context);
            starImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            starImage.setImageResource(R.mipmap.half_star);
            mStarsContainer.addView(starImage,layoutParams);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * When isRoot is set, back finishes the whole hosting activity, and otherwise it calls pop().
     */
    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                if (isRoot) {
                    activity.finish();
                } else {
                    pop();
                }
                break;
        }
    }

    /**
     * Grid adapter over the food list it is given, which is the same list the item click handler
     * indexes into.
     */
    class FoodAdapter extends BaseRecyclerViewAdapter<Food> {


        public FoodAdapter(List<Food> list) {
            super(list);
        }

        @Override
        protected Object getItemLayout() {
            return R.layout.item_food_street;
        }

        @Override
        protected void bindItem(ViewHolder holder, Food item, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            // The cast assumes the image's parent in item_food_street is a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Each tile is half of the screen width less 30dp of spacing, so a 1080px screen where
            // dpToPx(30) is 90 gives (1080 - 90) / 2 = 495px.
            lp.height = (UiUtils.screenWidth - UiUtils.dpToPx(30.0F)) / 2;
            imageView.setLayoutParams(lp);
            ImageLoader.loadImage(context,item.getFoodImg(),imageView);
            holder.setText(R.id.name,item.getFoodName());
        }
    }
}
