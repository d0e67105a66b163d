/*
 * Error carrying the server message for a failed wrapper status; it extends Throwable, not
 * Exception.
 */
package com.pellebex.redpacketrain.framework.api;

public class ApiException extends Throwable {
    public ApiException(String msg) {
        super(msg);
    }
}
