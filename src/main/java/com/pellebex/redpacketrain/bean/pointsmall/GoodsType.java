package com.pellebex.redpacketrain.bean.pointsmall;

/**
 * 商品类型
 */
public class GoodsType {
}
