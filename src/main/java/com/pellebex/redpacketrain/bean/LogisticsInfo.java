/*
 * Shipment tracking data: carrier name, tracking number, and a list of tracking steps.
 */
package com.pellebex.redpacketrain.bean;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfo {
    private String shippingName;
    private String shippingSn;
    private List<Bean> expressInfo;

    public String getShippingName() {
        return shippingName;
    }

    public String getShippingSn() {
        return shippingSn;
    }

    public List<Bean> getExpressInfo() {
        return expressInfo;
    }

    /**
     * One tracking step, made of a time string and the step's context text.
     */
    public static class Bean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
