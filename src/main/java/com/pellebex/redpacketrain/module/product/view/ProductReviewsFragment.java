package com.pellebex.redpacketrain.module.product.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.module.product.bean.GoodsCommentBean;

/**
 * @DESCRIPTION: 商品评论
 */

public class ProductReviewsFragment extends BaseFragment implements ViewPager.OnPageChangeListener,ProductVpFragment.CommentsStatListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.all_count)
    TextView  mAllCount;
    @BindView(R.id.all_tab)
    LinearLayout mAllTab;

    @BindView(R.id.positive_count)
    TextView  mPositiveCount;
    @BindView(R.id.positive_tab)
    LinearLayout       mPositiveTab;

    @BindView(R.id.neural_count)
    TextView  mNeuralCount;
    @BindView(R.id.neural_tab)
    LinearLayout       mNeuralTab;

    @BindView(R.id.negative_count)
    TextView  mNegativeCount;
    @BindView(R.id.negative_tab)
    LinearLayout       mNegativeTab;

    @BindView(R.id.photo_count)
    TextView  mPhotoCount;
    @BindView(R.id.photo_tab)
    LinearLayout       mPhotoTab;




    @BindView(R.id.container)
    ViewPager       mContainer;

    /**
     * Tab rows in pager order, so tabs[i] is the tab for page i; updateTabs indexes it directly
     * and it must stay the same length as getCount.
     */
    private LinearLayout[] tabs;

    /**
     * Tab currently highlighted; updateTabs resets this one before highlighting the new tab, so it
     * must always point at an element of tabs.
     */
    private LinearLayout currentTab;

    private int goodsId;

    /**
     * Stores the goods id in the arguments Bundle, which Android keeps when it recreates the
     * fragment, rather than in a constructor field that would be lost.
     */
    public static ProductReviewsFragment newInstance(int goodsId) {
        ProductReviewsFragment fragment = new ProductReviewsFragment();
        Bundle                 bundle   = new Bundle();
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from newInstance; a fragment built another way has null arguments
        // and this line throws.
        goodsId = getArguments().getInt("goodsId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_reviews, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitle.setText("评论详情");
        // Child fragment manager is used because the review pages live inside this fragment, not
        // alongside it in the activity.
        mContainer.setAdapter(new ReviewsPagerAdapter(getChildFragmentManager()));
        // Page 0 is shown first, so the tab bookkeeping starts on the all tab without recolouring
        // it here.
        currentTab = mAllTab;
        mContainer.addOnPageChangeListener(this);
        tabs = new LinearLayout[]{mAllTab,mPositiveTab,mNeuralTab,mNegativeTab,mPhotoTab};
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.back_btn, R.id.all_tab, R.id.positive_tab, R.id.neural_tab, R.id.negative_tab,
            R.id.photo_tab, R.id.container})
    public void onClick(View view) {
        // Each tab case switches the pager and highlights the matching tab index; the five indices
        // 0 to 4 must match the tabs array order and the adapter positions.
        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.all_tab:
                mContainer.setCurrentItem(0);
                updateTabs(0);
                break;
            case R.id.positive_tab:
                mContainer.setCurrentItem(1);
                updateTabs(1);
                break;
            case R.id.neural_tab:
                mContainer.setCurrentItem(2);
                updateTabs(2);
                break;
            case R.id.negative_tab:
                mContainer.setCurrentItem(3);
                updateTabs(3);
                break;
            case R.id.photo_tab:
                mContainer.setCurrentItem(4);
                updateTabs(4);
                break;
        }
    }


    /**
     * Returns the old tab to clickable and grey, then makes the new tab non-clickable and red, so
     * tapping the active tab again does nothing. Each tab row must hold two TextViews at children
     * 0 and 1 or the casts fail. If onPageSelected also fires after a tab click, this runs twice
     * with the same position; the second run resets and then re-highlights the same tab, so the
     * end state does not change.
     */
    private void updateTabs(int position) {
        currentTab.setClickable(true);
        ((TextView)currentTab.getChildAt(0)).setTextColor(Color.parseColor("#333333"));
        ((TextView)currentTab.getChildAt(1)).setTextColor(Color.parseColor("#333333"));
        tabs[position].setClickable(false);
        ((TextView)tabs[position].getChildAt(0)).setTextColor(Color.parseColor("#ff3355"));
        ((TextView)tabs[position].getChildAt(1)).setTextColor(Color.parseColor("#ff3355"));
        currentTab = tabs[position];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step when the user swipes between pages instead of tapping a tab.
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each of the five pages shows one comment filter for the same goods id, built lazily by the
     * state adapter.
     */
    private class ReviewsPagerAdapter extends FragmentStatePagerAdapter {

        ReviewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page positions 0 to 4 become comment types 1 to 5, so for example the photo tab at
            // position 4 requests type 5.
            ProductVpFragment fragment = ProductVpFragment.newInstance(goodsId,position+1);
            // The listener is a plain field, not stored in the Bundle, so instantiateItem also sets
            // it on pages restored by the adapter.
            fragment.setStatsListener(ProductReviewsFragment.this);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            ((ProductVpFragment) item).setStatsListener(ProductReviewsFragment.this);
            return item;
        }

        @Override
        public int getCount() {
            // Fixed page count that must equal the length of tabs; a larger count would let a
            // swipe reach an index that updateTabs cannot find.
            return 5;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCommentsStatLoaded(GoodsCommentBean.CommentsStatBean data) {
        // Any page that loads statistics calls this, so the counts show the most recent response;
        // string concatenation turns each numeric count into text.
        mAllCount.setText(""+data.getCommentsCount());
        mNegativeCount.setText(""+data.getCommentsBad());
        mNeuralCount.setText(""+data.getCommentsHalf());
        mPhotoCount.setText(""+data.getCommentsImgText());
        mPositiveCount.setText(""+data.getCommentsGood());
    }
}
