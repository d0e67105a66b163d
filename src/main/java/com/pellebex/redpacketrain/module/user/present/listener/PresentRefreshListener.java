/*
 * One-method callback type; implementers provide onRefresh2, which takes no arguments and returns
 * nothing.
 */
package com.pellebex.redpacketrain.module.user.present.listener;

public interface PresentRefreshListener {
    void onRefresh2();
}
