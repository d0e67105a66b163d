package com.pellebex.redpacketrain.module.product.presenter;

import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.api.ApiCallback;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.product.impl.IDetailsView;

public class DetailsPresenter extends BasePresenter<IDetailsView> {

    public DetailsPresenter(IDetailsView view) {
        super(view);
    }

    /**
     * Fetches one goods record and passes it to the view. onSuccess casts the payload to Goods, so
     * the goods-detail request must deliver that type.
     */
    public void loadGoodsDetail(int goodsId) {
        request(ProductApi.getGoodsDetail(goodsId), new ApiCallback() {
            @Override
            protected void onSuccess(Object data) {
                renderGoods((Goods) data);
            }

            protected void renderGoods(Goods data) {
                view.showGoods(data);
            }
        });
    }
}
