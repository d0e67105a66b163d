// A failed rule of the backend stand-in: answered as the envelope {status, msg} with no data.
package com.pellebex.redpacketrain.server;

public class Fail extends RuntimeException {
    public final int status;

    /** status -1 = not signed in, 0 (or any other but 1 and 2) = failure shown with msg. */
    public Fail(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public Fail(String msg) {
        this(0, msg);
    }
}
