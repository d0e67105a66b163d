/*
 * Loads one shopping entry's detail by its id and type id and passes the result to the detail
 * view. The observer's handleData casts the untyped response to ShoppingDetail and forwards it
 * through a local onSuccess helper.
 */
package com.pellebex.redpacketrain.module.info.shopping.presenter;

import com.pellebex.redpacketrain.bean.info.gz.ShoppingDetail;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.shopping.impl.IShoppingDetailView;

public class ShoppingDetailPresenter extends BasePresenter<IShoppingDetailView>{
	public ShoppingDetailPresenter(IShoppingDetailView view) {
		super(view);
	}

	public void loadShoppingDetail(int shoppingId, int typeId) {
		request(apiService.getShoppingDetail(shoppingId, typeId), new PageApiObserver() {
				  @Override
				  @SuppressWarnings("unchecked")
				  protected void handleData(Object data) {
					  onSuccess((ShoppingDetail) data);
				  }

				  protected void onSuccess(ShoppingDetail data) {
					  view.showShoppingDetail(data);
				  }
			  });
	}
}
