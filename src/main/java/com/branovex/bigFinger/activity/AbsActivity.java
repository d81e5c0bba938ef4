/*
 * Abstract base for the app's activities; each subclass must supply setTcPageLogKey.
 */
package com.branovex.bigFinger.activity;

public abstract class AbsActivity extends AbsFragmentActivity
{
    protected abstract void setTcPageLogKey();
}
