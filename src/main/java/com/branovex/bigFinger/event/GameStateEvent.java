/*
 * Immutable event carrying a game state, either the start or the exit constant below.
 */
package com.branovex.bigFinger.event;

public class GameStateEvent {
    public static final int GAME_STATE_START = 1;
    public static final int GAME_STATE_EXIT = 2;

    public final int state;

    public GameStateEvent(int state) {
        this.state = state;
    }
}
