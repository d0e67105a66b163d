package com.pellebex.redpacketrain.module.info.wiki.contract;

import com.pellebex.redpacketrain.bean.info.gz.Wiki;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

/**
 * WikisView
 * 维基列表接口
 */
public interface WikisView extends BaseView {
    /**
     * 显示维基列表
     * @param wikis List&lt;Wiki&gt; 维基列表，加载失败时为 null
     */
    void showWikis(List<Wiki> wikis);
}
