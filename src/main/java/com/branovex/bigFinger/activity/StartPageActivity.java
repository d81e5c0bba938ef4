package com.branovex.bigFinger.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start page: it opens GameActivity and finishes.
 */
public class StartPageActivity extends AbsActivity {

    /**
     * Opens the start page with the given extras, which may be null. A context that is no activity
     * opens it in a new task.
     */
    public static void startIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, StartPageActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }

    @Override
    protected void setTcPageLogKey() {

    }
}
