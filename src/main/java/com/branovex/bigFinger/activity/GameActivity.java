/*
 * Hosts a game session run through GameCenter: it starts the game when created, reports start and
 * exit states over EventBus and asks GameCenter to exit the game when destroyed. isNeedResumeGame,
 * raised after an order by a member user, makes onRestart start the game again; isRealOut, raised
 * by a TestEvent, silences the exit-state event during a deliberate shutdown that sends the user
 * home, broadcasts ExitEvent, stops the game and finishes.
 */
package com.branovex.bigFinger.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.branovex.bigFinger.event.ExitEvent;
import com.branovex.bigFinger.event.GameStateEvent;
import com.branovex.bigFinger.event.OrderEvent;
import com.branovex.bigFinger.event.TestEvent;
import com.branovex.bigFinger.models.UserInfoNew;
import com.branovex.bigFinger.utils.EgameLog;
import com.branovex.bigFinger.utils.account.AccountSaver;
import com.galtenor.demo.gamecenter.GameCenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameActivity extends AbsActivity {
    public boolean isNeedResumeGame;
    public boolean isRealOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EgameLog.d("kytex","GameActivity onCreate");
        GameCenter.getInstance().startGame(getApplicationContext());
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new GameStateEvent(GameStateEvent.GAME_STATE_START));

        setmExitImpl(new ExitImpl() {
            @Override
            public void onExit() {
            }
        });
    }

    @Override
    protected void onRestart() {
        EgameLog.d("kytex","GameActivity onRestart"+ isNeedResumeGame);
        // Set only by onMessageEvent; cleared first so a later restart does not start the game
        // again.
        if(isNeedResumeGame){
            isNeedResumeGame=false;
            GameCenter.getInstance().startGame(getApplicationContext());
        }else{
            // Without a resume request, returning here counts as the game being exited, unless
            // onReciveTestEvent has already begun a real shutdown.
            if(!isRealOut)
                EventBus.getDefault().post(new GameStateEvent(GameStateEvent.GAME_STATE_EXIT));
        }
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EgameLog.d("kytex","GameActivity onDestroy");
        GameCenter.getInstance().exitGame(this);
    }

    private void wakeUpGame() {
        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Starts the game for the first app task whose base intent names a class containing the
        // plugin marker, then stops looking.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (int i = 0; i < tasks.size(); i++) {
            ActivityManager.AppTask task = tasks.get(i);
            ActivityManager.RecentTaskInfo rTaskInfo = task.getTaskInfo();
            if (rTaskInfo != null) {
                if (rTaskInfo.baseIntent.getComponent().getClassName().contains("platform.proxy.gameplugin")) {
                    GameCenter.getInstance().startGame(getApplicationContext());
                    break;
                }
            }
        }
    }

    /**
     * 游戏当前是否后台
     */
    public boolean isGameStoped(){
        boolean isProxyOnTop = false;
        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to ten running tasks for a top activity containing the proxy marker; with none
        // found the method returns true.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(10);
        for (int j = 0; j < taskInfos.size(); j++) {
            ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(j);
            String topActivity = taskInfo.topActivity.getClassName();
            EgameLog.d("kytex", "topActivity" + topActivity);
            if (!TextUtils.isEmpty(topActivity)
                    && topActivity.contains("proxy.gameplugin.ActivityProxy")) {
                isProxyOnTop = true;
            }
        }
        if(isProxyOnTop) {
            // Below API 23 only the first task is checked: true if its top activity is the proxy,
            // else false. From API 23 the ten are rescanned with the result reversed: false if any
            // has the proxy on top, true if none does.
            if (Build.VERSION.SDK_INT < 23) {
                taskInfos = am.getRunningTasks(1);
                for (int j = 0; j < taskInfos.size(); j++) {
                    ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(j);
                    String topActivity = taskInfo.topActivity.getClassName();
                    EgameLog.d("kytex", "topActivity" + topActivity);
                    if (!TextUtils.isEmpty(topActivity)
                            && topActivity.contains("proxy.gameplugin.ActivityProxy")) {
                        return true;
                    }
                }
                return false;
            } else {
                taskInfos = am.getRunningTasks(10);
                for (int j = 0; j < taskInfos.size(); j++) {
                    ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(j);
                    String topActivity = taskInfo.topActivity.getClassName();
                    EgameLog.d("kytex", "topActivity" + topActivity);
                    if (!TextUtils.isEmpty(topActivity)
                            && topActivity.contains("proxy.gameplugin.ActivityProxy")) {
                        return false;
                    }
                }
                return true;
            }
        }else{
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderEvent msg) {
        // A null user leaves the flag unchanged; the flag is only ever set true here and reset in
        // onRestart.
        UserInfoNew user = AccountSaver.getInstance(this).getInfo();
        if(user!=null && (user.isMember() || user.isAddsFreeMember())){
            isNeedResumeGame=true;
        }
    }

    @Override
    protected void setTcPageLogKey() {

    }

    @Subscribe
    public void onReciveTestEvent(TestEvent testMsg) {
        EgameLog.d("kytex","关闭游戏______");
        // Set before the deferred work so onRestart will not post a GAME_STATE_EXIT event while
        // the shutdown is under way.
        isRealOut=true;
        // A zero delay still defers the Runnable to a later pass of the calling thread's Looper,
        // so it runs after this event delivery returns; that thread needs a Looper, since this
        // subscriber runs on the posting thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent home = new Intent(Intent.ACTION_MAIN, null);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);

                EventBus.getDefault().post(new ExitEvent(0));
                GameCenter.getInstance().stopGame(GameActivity.this);
                finish();
            }
        }, 0);
    }
}
