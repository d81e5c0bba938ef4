/*
 * Process-wide singleton that rebuilds the saved account from a private preferences file on each
 * getInfo call, so nothing read is cached between calls.
 */
package com.branovex.bigFinger.utils.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.branovex.bigFinger.models.UserInfoNew;

/**
 * Reads the saved account from the preferences file "account".
 */
public class AccountSaver {
    private static final String PREFS_NAME = "account";
    private static final String KEY_MEMBER = "isMember";
    private static final String KEY_ADDS_FREE_MEMBER = "isAddsFreeMember";

    private static AccountSaver sInstance;
    private Context mContext;

    public static synchronized AccountSaver getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AccountSaver();
        }
        // Each call rebinds the context and keeps only the application context, so an activity
        // passed in is not retained by the static instance.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /**
     * The saved user, or null when no account is saved.
     */
    public UserInfoNew getInfo() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Any stored key, even one unrelated to membership, counts as a saved account; only a
        // completely empty file yields null.
        if (prefs.getAll().isEmpty()) {
            return null;
        }
        return new UserInfoNew(prefs.getBoolean(KEY_MEMBER, false),
                prefs.getBoolean(KEY_ADDS_FREE_MEMBER, false));
    }
}
