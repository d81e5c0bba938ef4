/*
 * Base fragment activity that handles an ExitEvent by calling a pluggable exit handler or, if none
 * is set, finishing itself, and lazily caches the application's AppCookies.
 */
package com.branovex.bigFinger.activity;

import android.support.v4.app.FragmentActivity;

import com.branovex.bigFinger.event.ExitEvent;
import com.branovex.bigFinger.gamecenter.MyApplication;
import com.branovex.bigFinger.models.AppCookies;

import org.greenrobot.eventbus.Subscribe;

public abstract class AbsFragmentActivity extends FragmentActivity
{
    private ExitImpl mExitImpl;
    private AppCookies mAppCookies;

    @Subscribe
    public void onExit(ExitEvent msg) {
        if (mExitImpl != null) {
            mExitImpl.onExit();
        } else {
            finish();
        }
    }
    
    public void setmExitImpl(ExitImpl impl){
        mExitImpl = impl;
    }

    public static interface ExitImpl{
        void onExit();
    }

    public AppCookies getAppCookies() {
        // Fetched on first use; a null result is not cached, so the next call asks MyApplication
        // again.
        if(mAppCookies==null){
            mAppCookies=MyApplication.getAppCookies();
        }
        return mAppCookies;
    }
}
