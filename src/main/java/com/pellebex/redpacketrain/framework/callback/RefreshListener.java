/*
 * Single-method callback through which a refresh is requested.
 */
package com.pellebex.redpacketrain.framework.callback;

/**
 * 刷新listener
 */
public interface RefreshListener {
    void onRefresh();
}
