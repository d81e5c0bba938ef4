/*
 * Robolectric tests that follow the launch path from GameSdkUtils.startGame through
 * StartPageActivity into GameActivity, then check how the game screen reacts to bus events, saved
 * account flags and running tasks or processes. Engine activity is measured by counting log lines
 * under the tag GameCenter. The test class registers itself on the default EventBus to record
 * every GameStateEvent state and ExitEvent. Each GameActivity it builds is remembered so tearDown
 * can unregister it. Static state such as Config.isInstallGoing, ShadowLog.stream and bus
 * registrations is reset after every test so that tests stay independent.
 */
package com.branovex.bigFinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.branovex.bigFinger.activity.GameActivity;
import com.branovex.bigFinger.activity.StartPageActivity;
import com.branovex.bigFinger.configs.Config;
import com.branovex.bigFinger.event.ExitEvent;
import com.branovex.bigFinger.event.GameStateEvent;
import com.branovex.bigFinger.event.OrderEvent;
import com.branovex.bigFinger.event.TestEvent;
import com.branovex.bigFinger.gamecenter.MyApplication;
import com.branovex.bigFinger.utils.GameSdkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
    /**
     * States from every GameStateEvent received, in posting order; tests clear it right before the
     * step they check.
     */
    private final List<Integer> states = new ArrayList<>();
    private final List<ExitEvent> exits = new ArrayList<>();
    /**
     * Each GameActivity created through openGameFrom, kept so tearDown can drop its bus
     * registration.
     */
    private final List<GameActivity> games = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onState(GameStateEvent event) {
        states.add(event.state);
    }

    @Subscribe
    public void onExitEvent(ExitEvent event) {
        exits.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering before any activity starts is needed, or the GAME_STATE_START posted while
        // the game screen is set up would be missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Static fields outlive a test in the same process; without this reset, a test that sets
        // isInstallGoing would block launches in later tests.
        Config.isInstallGoing = false;
        ShadowLog.stream = null;
        EventBus.getDefault().unregister(this);
        // GameActivity never unregisters itself: keep it from the next test's events.
        for (GameActivity game : games) {
            if (EventBus.getDefault().isRegistered(game)) {
                EventBus.getDefault().unregister(game);
            }
        }
    }

    /** Follows GameSdkUtils.startGame to the game screen, as the app opens it. */
    private ActivityController<GameActivity> startGameScreen() {
        // startGame is given the application context, so the intent it starts is read from the
        // application's shadow rather than from an activity's.
        GameSdkUtils.startGame(app);
        Intent toStartPage = shadowOf(app).getNextStartedActivity();
        // The captured intent is used as-is, so the start page receives whatever extras startGame
        // put on it.
        return openGameFrom(Robolectric.buildActivity(StartPageActivity.class, toStartPage));
    }

    /** Opens the start page, then the game screen that it starts. */
    private ActivityController<GameActivity> openGameFrom(ActivityController<StartPageActivity> page) {
        // setup drives create, start and resume, and the start page is expected to be finishing
        // already, having started the game during onCreate.
        StartPageActivity startPage = page.setup().get();
        assertTrue(startPage.isFinishing());
        Intent toGame = shadowOf(startPage).getNextStartedActivity();
        // Only the target class is checked; the same intent then builds the game screen.
        assertEquals(GameActivity.class.getName(), toGame.getComponent().getClassName());
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, toGame);
        // Recorded before setup, so tearDown still unregisters the activity even if setup throws.
        games.add(game.get());
        return game.setup();
    }

    /**
     * Counts log entries under tag GameCenter whose message equals name exactly. Entries pile up
     * over the whole test, so counts are cumulative: for example, two launches give 2 for
     * startGame.
     */
    private static int engineCalls(String name) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameCenter")) {
            if (item.msg.equals(name)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void launcherOpensGameScreenWhichStartsTheGame() {
        // Echoes logs to standard output for inspection; tearDown turns this off again.
        ShadowLog.stream = System.out;
        assertTrue(app instanceof MyApplication);
        // The launcher opens the start page (the manifest's MAIN/LAUNCHER activity).
        openGameFrom(Robolectric.buildActivity(StartPageActivity.class));
        assertEquals(1, engineCalls("startGame"));
    }

    @Test
    public void startGameOpensStartPageThenGameWhichStartsEngine() {
        startGameScreen();
        assertEquals(1, engineCalls("startGame"));
        // A single list entry means setup posts exactly one GAME_STATE_START and no EXIT state.
        assertEquals(Collections.singletonList(GameStateEvent.GAME_STATE_START), states);
    }

    @Test
    public void startGameOpensNothingWhileInstallGoing() {
        // With an install in progress, startGame must start no activity at all, so the application
        // shadow has no pending intent.
        Config.isInstallGoing = true;
        GameSdkUtils.startGame(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitEventLeavesGameOpen() {
        GameActivity game = startGameScreen().get();
        // Exit code 0; the screen is expected to stay open afterwards.
        EventBus.getDefault().post(new ExitEvent(0));
        assertFalse(game.isFinishing());
    }

    @Test
    public void orderRestartsGameOnceOnlyForMembers() {
        ActivityController<GameActivity> game = startGameScreen();
        // member, ad-free member, neither, no saved user
        boolean[][] users = {{true, false}, {false, true}, {false, false}, null};
        // resumes[i] says whether user i should get one fresh engine start on the next return to
        // the screen; each index pairs with the same row of users.
        boolean[] resumes = {true, true, false, false};
        for (int i = 0; i < users.length; i++) {
            // Clearing first drops the flags of the previous row; for the null row the file ends
            // up empty, which AccountSaver reads as no saved user.
            SharedPreferences.Editor account =
                    app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().clear();
            if (users[i] != null) {
                account.putBoolean("isMember", users[i][0]).putBoolean("isAddsFreeMember", users[i][1]);
            }
            // commit writes synchronously, so the flags are in place before the order event is
            // handled.
            account.commit();
            // Baseline taken per row, because log counts accumulate across rows.
            int starts = engineCalls("startGame");
            states.clear();
            EventBus.getDefault().post(new OrderEvent());
            // Leaving and returning to the screen is when the order is expected to take effect.
            game.stop().restart();
            // For example, the member row with a baseline of 1 expects 2, while the row with
            // neither flag expects 1 and an EXIT state instead.
            assertEquals("user " + i, starts + (resumes[i] ? 1 : 0), engineCalls("startGame"));
            assertEquals("user " + i, resumes[i] ? Collections.emptyList()
                    : Collections.singletonList(GameStateEvent.GAME_STATE_EXIT), states);
            // For members the order is used only once: a second return must not start the engine
            // again, and it must post exactly one EXIT.
            if (resumes[i]) {
                game.stop().restart();
                assertEquals(starts + 1, engineCalls("startGame"));
                assertEquals(Collections.singletonList(GameStateEvent.GAME_STATE_EXIT), states);
            }
        }
    }

    @Test
    public void testEventShutsTheGameDown() {
        ActivityController<GameActivity> controller = startGameScreen();
        GameActivity game = controller.get();
        states.clear();
        // Nothing is expected to happen synchronously: no state or exit event may appear before
        // the main looper runs its queued work.
        EventBus.getDefault().post(new TestEvent());
        controller.stop().restart();
        assertTrue(states.isEmpty());
        assertTrue(exits.isEmpty());

        // Runs queued main-thread work, which is expected to send the user home, post one
        // ExitEvent, stop the engine and finish the screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(game).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(1, exits.size());
        assertEquals(1, engineCalls("stopGame"));
        assertTrue(game.isFinishing());

        // exitGame is expected only on destroy, after stopGame has already run.
        controller.destroy();
        assertEquals(1, engineCalls("exitGame"));
    }

    @Test
    public void isGameStopedOnlyWithoutProxyOnTop() {
        GameActivity game = startGameScreen().get();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A single task whose top activity is the plugin proxy means the game is still showing, so
        // it does not count as stopped.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.game",
                "com.game.platform.proxy.gameplugin.ActivityProxy");
        shadowOf(am).setTasks(Collections.singletonList(task));
        assertFalse(game.isGameStoped());

        // With no running tasks at all, the game counts as stopped.
        shadowOf(am).setTasks(Collections.emptyList());
        assertTrue(game.isGameStoped());
    }

    @Test
    public void isGameOnFrontOnlyForForegroundPluginProcess() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The process name carries the plugin suffix; only its importance changes between the
        // first two checks.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                "com.game:platform.gameplugin", 1, new String[] {"com.game"});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Arrays.asList(process));
        assertTrue(GameSdkUtils.isGameOnFront(app));

        // The process object is changed in place, and the assertion expects isGameOnFront to see
        // the change without another setProcesses call.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        assertFalse(GameSdkUtils.isGameOnFront(app));

        // An empty process list also means the game is not in front.
        shadowOf(am).setProcesses(Collections.emptyList());
        assertFalse(GameSdkUtils.isGameOnFront(app));
    }

    @Test
    public void getAppCookiesCachesTheApplicationsCookies() {
        GameActivity game = startGameScreen().get();
        // Checks identity: the activity hands back the application's own instance, and repeated
        // calls return that same object.
        assertNotNull(game.getAppCookies());
        assertSame(MyApplication.getAppCookies(), game.getAppCookies());
        assertSame(game.getAppCookies(), game.getAppCookies());
    }
}
