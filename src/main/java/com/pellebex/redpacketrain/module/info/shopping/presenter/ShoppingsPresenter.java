/*
 * Drives the shopping list screen with three independent requests: regions, categories, and a
 * paged shop list filtered by a parameter map. Each observer casts the untyped response to the
 * expected list type and hands it to the matching view method. Only the shop list request also
 * reports failure to the view, as a null list.
 */
package com.pellebex.redpacketrain.module.info.shopping.presenter;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.shopping.impl.IShoppingsView;

import java.util.List;
import java.util.Map;

public class ShoppingsPresenter extends BasePresenter<IShoppingsView> {
	public ShoppingsPresenter(IShoppingsView view) {
		super(view);
	}

	public void loadRegions() {
		request(apiService.getRegionsOfGuangZhou(), new PageApiObserver() {
				  @Override
				  @SuppressWarnings("unchecked")
				  protected void handleData(Object data) {
					  onSuccess((List<Region>) data);
				  }

				  protected void onSuccess(List<Region> data) {
					  view.showRegions(data);
				  }
			  });
	}

	public void loadCategories() {
		// The category request always uses the fixed argument 7 for this screen.
		request(apiService.getCategories(7), new PageApiObserver() {
				  @Override
				  @SuppressWarnings("unchecked")
				  protected void handleData(Object data) {
					  onSuccess((List<Category>) data);
				  }

				  protected void onSuccess(List<Category> data) {
					  view.showCategories(data);
				  }
			  });
	}

	/**
	 * params is passed through unchanged, together with page and pageSize.
	 */
	public void loadShoppings(Map<String, String> params, int page, int pageSize) {
		request(apiService.getShoppings(params, page, pageSize), new PageApiObserver() {
				  @Override
				  @SuppressWarnings("unchecked")
				  protected void handleData(Object data) {
					  onSuccess((List<Shopping>) data);
				  }

				  @Override
				  protected void showErrorToast(String msg) {
					  // Keeps the base toast, then calls showShoppings(null) so the view is also
					  // told about the failed page.
					  super.showErrorToast(msg);
					  view.showShoppings(null);
				  }

				  protected void onSuccess(List<Shopping> data) {
					  view.showShoppings(data);
				  }
			  });
	}
}
