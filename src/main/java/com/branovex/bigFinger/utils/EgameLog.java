/*
 * Thin static wrapper that passes debug messages to android.util.Log unchanged.
 */
package com.branovex.bigFinger.utils;

import android.util.Log;

public class EgameLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
