/*
 * Immutable event that carries an integer exit code posted on the event bus.
 */
package com.branovex.bigFinger.event;

public class ExitEvent {
    public final int code;

    public ExitEvent(int code) {
        this.code = code;
    }
}
