/*
 * Contract for the screen holding several coupon lists. It receives category types (null after an
 * error) and page-change and tab-selection events.
 */
package com.pellebex.redpacketrain.module.user.present.impl;

import android.support.v4.view.ViewPager;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.info.view.GridPopupWindow;
import com.pellebex.redpacketrain.module.user.present.bean.Type;

import java.util.List;

public interface IPresentsView extends ViewPager.OnPageChangeListener, BaseView, GridPopupWindow.OnTabSelectedListener {

    void showPresentTypes(List<Type> types);
}
