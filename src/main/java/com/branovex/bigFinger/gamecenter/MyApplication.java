/*
 * Application subclass that builds one AppCookies in onCreate and hands it out statically, so
 * getAppCookies returns null before onCreate has run.
 */
package com.branovex.bigFinger.gamecenter;

import android.app.Application;

import com.branovex.bigFinger.models.AppCookies;

public class MyApplication extends Application {
    private static AppCookies sAppCookies;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppCookies = new AppCookies();
    }

    public static AppCookies getAppCookies() {
        return sAppCookies;
    }
}
