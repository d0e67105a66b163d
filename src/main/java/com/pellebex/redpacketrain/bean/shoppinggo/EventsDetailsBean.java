/*
 * Holds only an event's description text, which is null until filled.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

/**
 * 商铺活动详情
 */
public class EventsDetailsBean {
    private String eventDesc;

    public String getEventDesc() {
        return eventDesc;
    }
}
