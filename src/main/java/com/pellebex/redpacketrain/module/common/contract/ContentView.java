/*
 * View contract that adds one method on top of BaseView, which receives HTML text.
 */
package com.pellebex.redpacketrain.module.common.contract;

import com.pellebex.redpacketrain.framework.base.BaseView;

public interface ContentView extends BaseView{

    /**
     * 绑定HTML内容
     */
    void showContent(String content);
}
