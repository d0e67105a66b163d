/*
 * Signals a not-logged-in response as a Throwable subclass that carries no extra state.
 */
package com.pellebex.redpacketrain.framework.api;

public class NotLoginException extends Throwable {
}
