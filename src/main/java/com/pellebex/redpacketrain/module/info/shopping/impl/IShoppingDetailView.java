/*
 * View contract for the shopping detail screen, which receives the loaded detail to display.
 */
package com.pellebex.redpacketrain.module.info.shopping.impl;

import com.pellebex.redpacketrain.bean.info.gz.ShoppingDetail;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface IShoppingDetailView extends BaseView{
	void showShoppingDetail(ShoppingDetail detail);
}
