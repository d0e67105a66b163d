/*
 * Contract for the product details screen. Besides receiving loaded Goods through showGoods, the
 * implementer handles swipe refresh, slide-detail events and confirmation from the attributes
 * window.
 */
package com.pellebex.redpacketrain.module.product.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.framework.ui.SlideDetailsLayout;
import com.pellebex.redpacketrain.module.product.view.AttributesWindow;

public interface IDetailsView extends
        SwipeRefreshLayout.OnRefreshListener, BaseView, SlideDetailsLayout.OnSlideListener, AttributesWindow.OnConfirmListener {
    void showGoods(Goods data);
}
