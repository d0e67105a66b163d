/*
 * Callback through which a loaded FoodDetail reaches the detail screen; FoodDetailFragment
 * implements it and ignores a null detail.
 */
package com.pellebex.redpacketrain.module.info.food.impl;

import com.pellebex.redpacketrain.bean.info.gz.FoodDetail;
import com.pellebex.redpacketrain.framework.base.BaseView;

/**
 * 消费指南(美食)-项目-项目详情
 */
public interface FoodDetailView extends BaseView {
    void showDetail(FoodDetail foodDetail);
}
