/*
 * Flat-maps each Wrapper through WrapperUnwrapper, so a good response becomes its data and any
 * other becomes an error that ends the stream in onError. One shared instance serves all streams.
 */
package com.pellebex.redpacketrain.framework.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 处理请求状态的转换器
 */
final class WrapperFlatMapper implements ObservableTransformer {

    private static final WrapperFlatMapper INSTANCE = new WrapperFlatMapper();

    private WrapperFlatMapper() {
    }

    public static ObservableTransformer getInstance() {
        return INSTANCE;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.flatMap(WrapperUnwrapper.getInstance());
    }
}
