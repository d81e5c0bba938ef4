/*
 * Stand-in for the game plugin engine GameCenter, which can't be had here. It runs no game: each
 * call only logs its own name under the tag "GameCenter".
 */
package com.galtenor.demo.gamecenter;

import android.content.Context;
import android.util.Log;

public class GameCenter {
    private static final String TAG = "GameCenter";
    private static final GameCenter INSTANCE = new GameCenter();

    public static GameCenter getInstance() {
        return INSTANCE;
    }

    public void startGame(Context context) {
        Log.d(TAG, "startGame");
    }

    public void stopGame(Context context) {
        Log.d(TAG, "stopGame");
    }

    public void exitGame(Context context) {
        Log.d(TAG, "exitGame");
    }
}
