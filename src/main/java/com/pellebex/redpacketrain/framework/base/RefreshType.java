/*
 * Distinguishes a REFRESH request from a LOAD request.
 */
package com.pellebex.redpacketrain.framework.base;

public enum RefreshType {
    REFRESH, LOAD
}
