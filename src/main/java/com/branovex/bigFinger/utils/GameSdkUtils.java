/*
 * Helpers for launching the game through the start page and checking whether the game plugin
 * process is in the foreground.
 */
package com.branovex.bigFinger.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.branovex.bigFinger.activity.StartPageActivity;
import com.branovex.bigFinger.configs.Config;

import java.util.List;

public class GameSdkUtils {
    public static void startGame(Context context) {
        // While Config.isInstallGoing is true the call is a silent no-op; otherwise the start page
        // is launched with null as its second argument.
        if (!Config.isInstallGoing) {
            EgameLog.d("kytex", "startGame》》》》》》》》》》》》");
            StartPageActivity.startIntent(context, null);
        }
    }

    //游戏Activity是否在前台
    public static boolean isGameOnFront(Context context) {
        // True only for a foreground process whose name contains the plugin marker. An empty
        // process list, which Android gives as null, gives false.
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos){
            // Each process is logged with its importance value before the check, so the log lists
            // every process up to the first match.
            EgameLog.d("kytex",appProcessInfo.processName+appProcessInfo.importance);
            if(appProcessInfo.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.contains("platform.gameplugin")){
                return true;
            }
        }
        return false;
    }
}
