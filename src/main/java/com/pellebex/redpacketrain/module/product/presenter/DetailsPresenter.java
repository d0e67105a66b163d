package com.pellebex.redpacketrain.module.product.presenter;

import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.product.impl.IDetailsView;

public class DetailsPresenter extends BasePresenter<IDetailsView> {

    public DetailsPresenter(IDetailsView view) {
        super(view);
    }

    /**
     * Fetches one goods record and passes it to the view. handleData casts the payload to Goods, so
     * the goods-detail request must deliver that type.
     */
    public void loadGoodsDetail(int goodsId) {
        request(apiService.getGoodsDetail(goodsId), new PageApiObserver<Goods>() {
            @Override
            protected void handleData(Goods data) {
                renderGoods((Goods) data);
            }

            protected void renderGoods(Goods data) {
                view.showGoods(data);
            }
        });
    }
}
