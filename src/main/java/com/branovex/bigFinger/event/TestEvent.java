/*
 * Field-less event; the test expects posting it to shut the game down.
 */
package com.branovex.bigFinger.event;

public class TestEvent {
}
