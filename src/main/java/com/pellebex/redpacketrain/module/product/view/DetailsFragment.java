/*
 * Shows one goods item whose id arrives in the fragment arguments: the presenter loads it,
 * showGoods stores it in the goods field, and fillViews fills the banner, prices, HTML
 * description, first review and attribute line. The order button is enabled only while the goods
 * amount is above zero. goods stays null until the first non-null result, so several click
 * handlers check it or attributesWindow first. Attribute choices come back through onConfirm,
 * which refreshes the attribute text and the button. A pull on the refresh layout reloads through
 * the presenter, and both the slide listener and, on API 23+, the scroll listener decide when
 * pulling is allowed.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.goods.GoodsImg;
import com.pellebex.redpacketrain.bean.goods.Label;
import com.pellebex.redpacketrain.bean.goods.Stock;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.ui.FlowLayout;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;
import com.pellebex.redpacketrain.framework.ui.SlideDetailsLayout;
import com.pellebex.redpacketrain.framework.ui.banner.BannersView;
import com.pellebex.redpacketrain.framework.ui.photopicker.intent.PhotoPreviewIntent;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.SafeParser;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.orders.view.PlaceActivity;
import com.pellebex.redpacketrain.module.product.impl.IDetailsView;
import com.pellebex.redpacketrain.module.product.presenter.DetailsPresenter;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面
 **/

public class DetailsFragment extends BaseMVPFragment implements IDetailsView {

    @BindView(R.id.exchange_now)
    Button exchangeNow;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.slide_details_layout)
    SlideDetailsLayout slideDetailsLayout;
    @BindView(R.id.banners_view)
    BannersView bannersView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.swipe_tips)
    TextView swipeTips;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.attrs)
    TextView attrs;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.sales)
    TextView sales;
    @BindView(R.id.details_view)
    WebView detailsView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.support)
    TextView support;
    @BindView(R.id.tv_view_all_reviews)
    TextView viewAllReviews;
    @BindView(R.id.photos_view)
    FlowLayout photosView;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.review_content)
    TextView reviewContent;
    @BindView(R.id.user_avatar)
    RoundImageView userAvatar;
    @BindView(R.id.reviews_count)
    TextView reviewsCount;
    @BindView(R.id.review_view)
    LinearLayout reviewView;
    @BindView(R.id.original_price)
    TextView originalPrice;
    /**
     * Built in fillViews only for goods that have attributes, and null before that.
     */
    private AttributesWindow attributesWindow;
    private DetailsPresenter presenter;
    /**
     * Read once from the arguments and reused by every reload.
     */
    private int goodsId;
    /**
     * Replaced by each non-null showGoods; the static click handlers read it through their
     * fragment argument.
     */
    Goods goods;

    /**
     * Stores the id under "goodsId", which onCreate reads back; a fragment made without this
     * method has no arguments, and getArguments() returns null there.
     */
    public static DetailsFragment newInstance(int id) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getArguments().getInt("goodsId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the fields to this inflated layout before initViews touches them; the returned
        // unbinder goes into the inherited unbinder field.
        View view = inflater.inflate(R.layout.fragment_product_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Results arrive through showGoods, which fills the views only for a non-null goods.
        presenter = new DetailsPresenter(this);
        presenter.loadGoodsDetail(goodsId);
        return view;
    }

    private void initViews() {
        // With this fragment as the listener, a pull calls onRefresh, which reloads the same
        // goodsId.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        // Open and close events arrive in onSlideStateChanged, which switches pull-to-refresh and
        // the hint text.
        slideDetailsLayout.setOnSlideDetailsListener(this);
        // Keeps a 375:320 width-to-height ratio with integer division, e.g. a 1080 px screen gives
        // 1080 * 320 / 375 = 921 px.
        bannersView.getLayoutParams().height = UiUtils.screenWidth * 320 / 375;
        presenter = new DetailsPresenter(this);
        presenter.loadGoodsDetail(goodsId);
        // View.setOnScrollChangeListener exists only from API 23, so older devices rely on
        // onSlideStateChanged alone to turn refresh back on.
        if (Build.VERSION.SDK_INT >= 23) {//Android6.0+
            // 只有滚动到顶部时才允许下拉刷新
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

    }

    private void fillViews() {
        title.setText("商品详情");
        // Auto-scroll starts once the images are set; onStart and onStop also start and stop it.
        bannersView.setBanners(goods.getGoodsImgs());
        bannersView.startAutoScroll();
        // A banner tap opens the previewer at the tapped index.
        bannersView.setOnItemClickListener((view, position) -> handleBannerClick(this, view, position));
        currentPrice.setText("积分"+ this.getString(R.string.no_points_double, SafeParser.parseDoubleSafe(goods.getSalesPrice())));
        originalPrice.setText(this.getString(R.string.amount, SafeParser.parseDoubleSafe(goods.getMarketPrice())));
        // setFlags replaces the paint's whole flag set with strike-through rather than adding the
        // flag.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        productName.setText(goods.getGoodsName());
        // The description string is rendered as UTF-8 HTML with no base URL.
        detailsView.loadDataWithBaseURL(null, goods.getGoodsDesc(), "text/html", "UTF-8", null);
        // Count and unit are joined directly, e.g. 120 and "pcs" show as 月销量：120pcs.
        sales.setText("月销量："+goods.getSalesCount()+goods.getAsUnit() );
        // getComments() is a single comment object shown as a preview; the block appears only when
        // the count is positive and that object exists.
        if (goods.getCommentsCount() > 0 && goods.getComments() != null) {
            reviewView.setVisibility(View.VISIBLE);
            viewAllReviews.setVisibility(View.VISIBLE);
            reviewsCount.setText("商品评价(" + goods.getCommentsCount() + ")");
            // The avatar path is made absolute first; default_avatar shows while loading and on
            // error, and dontAnimate turns off Glide's transition.
            Glide.with(context)
                    .load(UrlHelper.toAbsoluteUrl(goods.getComments().getAvatar()))
                    .dontAnimate()
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(userAvatar);
            nickName.setText(goods.getComments().getNickName());
            reviewContent.setText(goods.getComments().getComment());
            //评论图片//动态设置图片大小间距
            if (goods.getComments().getCommentImgsStr() != null && goods.getComments().getCommentImgsStr().size() > 0) {
                // Three square thumbnails share 60% of the screen width minus 28 dp of spacing,
                // e.g. a 1080 px screen where dpToPx(28) is 84 gives (648 - 84) / 3 = 188 px per
                // side.
                float width = (UiUtils.screenWidth * 0.6f - UiUtils.dpToPx(28.0f)) / 3;
                // One params object serves every thumbnail since all are the same size.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) width, (int) width);
                // Thumbnails from an earlier fill are removed so a reload does not append them
                // again.
                photosView.removeAllViews();
                photosView.setVisibility(View.VISIBLE);
                photosView.setHorizontalSpacing(UiUtils.dpToPx(10.0f));
                // Collects the same URLs in order; each click lambda holds this list, which is
                // complete by the time any tap happens, plus its own index.
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < goods.getComments().getCommentImgsStr().size(); ++i) {
                    String url = (String) goods.getComments().getCommentImgsStr().get(i);
                    images.add(url);
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    //加载图片
                    ImageLoader.loadImage(context,url,imageView);
                    imageView.setLayoutParams(params);
                    photosView.addView(imageView);
                    //为图片设置点击事件,点击预览
                    final int position = i;
                    imageView.setOnClickListener(v -> handleItemClick(this, images, position, v));
                }
            } else {
                photosView.setVisibility(View.GONE);
            }
        } else {
            reviewsCount.setText("暂无商品评价");
            reviewView.setVisibility(View.GONE);
            viewAllReviews.setVisibility(View.GONE);
        }
        // Any positive store resets the amount to 1 on each fill; with zero store the loaded
        // amount stays and may leave the order button disabled.
        if (goods.getGoodsStore() > 0) {
            goods.setGoodsAmount(1);
        }
        // Goods without attributes hide the attribute line and build no selection window.
        if (goods.getAttributes() == null) {
            attrs.setVisibility(View.GONE);
            attrs.setText("已选择：" + goods.getGoodsAmount() + goods.getAsUnit());
        } else {
            // getSelectedAttrText picks a default stock when none is set, so it must run before
            // updateGoodsImage, which reads goods.getStock().
            attrs.setText(getSelectedAttrText());
            if (goods.getStock() != null) {
                updateGoodsImage();
            }
            // A new window is built on each fill around the current goods, with this fragment as
            // its callback.
            attributesWindow = new AttributesWindow(activity, goods, this);
        }
        //判断购买数量是否大于0
        exchangeNow.setEnabled(goods.getGoodsAmount() > 0);
    }


    /**
     * Pulling is allowed only at scrollY 0; scrolling down even 1 px turns it off, so the gesture
     * scrolls the content instead.
     */
    static void handleScrollChange(DetailsFragment fragment, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.refreshLayout.setEnabled(scrollY == 0);
    }

    /**
     * Paths are rebuilt from the current goods images at tap time, and position indexes this list.
     */
    static void handleBannerClick(DetailsFragment fragment, View view, int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(fragment.context);
        ArrayList<String> urls = new ArrayList<>();
        for (GoodsImg img : fragment.goods.getGoodsImgs()) {
            urls.add(img.getImgUrl());
        }
        intent.setPhotoPaths(urls);
        // extra_current_item picks the starting page; isCanDelete false turns off deleting in the
        // previewer.
        intent.putExtra("extra_current_item", position);
        intent.putExtra("isCanDelete", false);
        fragment.startActivity(intent);
    }

    static void handleItemClick(DetailsFragment fragment, ArrayList<String> images, int position, View v) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(fragment.context);
        intent.setPhotoPaths(images);
        intent.putExtra("extra_current_item", position);
        intent.putExtra("isCanDelete", false);
        fragment.startActivity(intent);
    }

    @OnClick({R.id.exchange_now, R.id.back_btn, R.id.attrs, R.id.tv_view_all_reviews, R.id.support})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_now://立即下单
                //如果用户信息是空，跳转登陆展示
                if (AppContext.currentUser != null) {
                    Intent i = new Intent(context, PlaceActivity.class);
                    i.putExtra("arg", goods);
                    context.startActivity(i);
                } else {
                    //弹出登陆页面
                    ActivityStack.startActivity2(AccountActivity.class);
                }
                break;
            case R.id.back_btn://返回当前页面
                activity.finish();
                break;
            case R.id.attrs:
                // Stays null until goods with attributes are filled, so a tap before that does
                // nothing.
                if (attributesWindow != null) {
                    //弹出属性选择界面
                    attributesWindow.showAtLocation(attrs, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_view_all_reviews://查看所有评价
                if (goods != null) {
                    //跳转到查看商品所有评价
                    start(ProductReviewsFragment.newInstance(goods.getGoodsId()));
                }
                break;
            case R.id.support://在线客服
                // Before any goods have loaded, callPhone receives null as the number.
                PhoneUtils.callPhone(activity, null == goods ? null : goods.getPhone());
                break;
        }
    }

    @Override
    public void showGoods(Goods goods) {
        // A null result leaves the previous goods and views as they were.
        if (goods != null) {
            this.goods = goods;
            fillViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checks that the banner view exists before starting or stopping it.
        if (bannersView != null) {
            bannersView.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannersView != null) {
            bannersView.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 显示已选择的属性
     */
    private String getSelectedAttrText() {
        // With no stock chosen, the first product is the default, replaced by the first with a
        // positive store; e.g. stores [0, 0, 5, 3] pick the third, and all zeros keep the first.
        if (goods.getStock() == null) {
            if (goods.getProducts() != null && goods.getProducts().size() > 0) {
                goods.setStock(goods.getProducts().get(0));
                for (Stock s : goods.getProducts()) {
                    if (s.getProductStore() > 0) {
                        goods.setStock(s);
                        break;
                    }
                }
            }
        }
        // The attribute name and amount are separated by a space and the unit follows directly,
        // e.g. 已选择：Red 2pcs; the + before getGoodsAmount is a unary sign.
        return goods.getStock() != null ? "已选择：" +
                goods.getStock().getAttrName() + " " +
                +goods.getGoodsAmount() +
                goods.getAsUnit() : "此商品暂无属性可选择";
    }

    /**
     * 根据属性选择的结果更改商品的图片
     */
    private void updateGoodsImage() {
        // Starting from the main image keeps it when no selected value has a thumbnail.
        String url = goods.getGoodsImg();
        String attrs = goods.getStock().getGoodsAttr();
        // Holds one ';'-separated value id per attribute group in order, e.g. "12;31" means id 12
        // in the first group and 31 in the second; a non-numeric part makes parseInt throw
        // NumberFormatException.
        String[] ids = attrs.split(";");
        List<Integer> selectedIds = new ArrayList<>();
        for (String s : ids) {
            selectedIds.add(Integer.parseInt(s));
        }
        //取各属性中所选的、带缩略图的图片
        for (int i = 0; i < selectedIds.size() && i < goods.getAttributes().size(); ++i) {
            for (Label label : goods.getAttributes().get(i).getGoodsAttrList()) {
                if (label.getGoodsAttrId() == selectedIds.get(i)
                        && label.getGoodsAttrThumb() != null && !"".equals(label.getGoodsAttrThumb())) {
                    url = label.getGoodsAttrThumb();
                    break;
                }
            }
        }
        // The chosen picture replaces the main image, so a later call starts from it rather than
        // from the first image.
        goods.setGoodsImg(url);
    }

    /**
     * Reads stock and amount from goods again; the order button follows the amount and is disabled
     * at zero.
     */
    @Override
    public void onConfirm() {
        //如果属性选择中对话框点击确定就重新设置商品属性
        attrs.setText(getSelectedAttrText());
        //如果此时点击确认购买按钮，查看库存
        exchangeNow.setEnabled(goods.getGoodsAmount() > 0);
    }

    /**
     * Reloads the same id; the new goods reach the field and views through showGoods.
     */
    @Override
    public void onRefresh() {
        //刷新数据
        presenter.loadGoodsDetail(goodsId);
    }

    /**
     * 滑动状态改变时更新提示文字
     *
     * @param status
     */
    @Override
    public void onSlideStateChanged(SlideDetailsLayout.SlideState status) {
        switch (status) {
            case OPEN:
                // Pull-to-refresh is turned off while the details are open. CLOSE turns it back on
                // below API 23; on API 23+ the scroll listener does that at the top.
                refreshLayout.setEnabled(false);
                // While the details are open, the hint tells the user to pull down to go back to
                // the product info.
                swipeTips.setText("下拉查看商品信息");
                break;
            case CLOSE:
                if (Build.VERSION.SDK_INT < 23) {
                    refreshLayout.setEnabled(true);
                }
                swipeTips.setText("上拉查看图文详情");
                break;
        }
    }

    //获取刷新布局
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * This screen has no list, so no RecyclerView is returned.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

}
