/*
 * Click listener that captures one Goods at creation. On each click it passes that Goods, with the
 * clicked view, to the static CopyPointsMallActivity.PointsMallAdapter.openGoods.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.view.View;

import com.pellebex.redpacketrain.bean.goods.Goods;

final class GoodsClickListener implements View.OnClickListener {
  private final Goods goods;

  private GoodsClickListener(Goods goods) {
    this.goods = goods;
  }

  public static View.OnClickListener create(Goods goods) {
    return new GoodsClickListener(goods);
  }

  @Override
  public void onClick(View view) {
    CopyPointsMallActivity.PointsMallAdapter.openGoods(goods, view);
  }
}
