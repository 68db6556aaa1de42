/*
 * Opens the app from its launcher intent, offline and as a guest, waits for the buy tab to show a
 * car seeded in the page cache, and checks the card's favourite button and long-press operations.
 * A temporary config with two card operations, the first marked needLogin, goes into the global
 * config store and is restored in finally. Each step fetches the row again through carRow, because
 * a re-bound row may be a different view. Pages opened by taps are read through nextPage and
 * loginSource, which check the login activity's class and return its source extra.
 */
package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.data.cache.memory.MemoryCacheData;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyListCardActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * From the start, offline, the buy tab shows its cached car. A guest's tap on the card's favourite button
     * goes to collecting, which asks for sign-in: the phone login page opens for the list's collect. A long press
     * shows the card's operations (the config's card operations); tapping one hides them again, and as it needs
     * sign-in, the login page opens for the list's operation.
     */
    @Test
    public void favouriteTapAsksGuestsToSignInAndLongPressShowsTheOperations() throws Exception {
        // The login-source checks below depend on the user being a guest.
        assertFalse(Common.getService(UserService.class).getUserData().isLogin());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Kept so that finally can restore the config the rest of the suite sees.
        ConfigureModel config = Bra.get("globle_config").getObject("config", ConfigureModel.class);
        Bra.get("globle_config").putObject("config", JSON.parseObject(
                "{'extend':{'carMaskFuncList':[{'text':'对比','alias':'compare','needLogin':1},{'text':'相似','alias':'similar'}]}}",
                ConfigureModel.class));
        try {
            // The car is seeded as not collected; the JSON uses single quotes, which fastjson
            // parses.
            MemoryCacheData.setListPageModel(JSON.parseObject("{'page':1,'totalPage':1,'postList':[{'clue_id':'c1','title':'宝马3系',"
                    + "'car_type':0,'is_collected':'0','actionButton':{'type':1}}]}", ListPageModel.class));
            RecyclerView rows = openTheBuyTab().getView().findViewById(R.id.recyclerView);
            View card = carRow(rows);
            assertEquals(View.VISIBLE, card.findViewById(R.id.ll_collect).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.layout_operation).getVisibility());

            card.findViewById(R.id.ll_collect).performClick();
            assertEquals(UserService.LoginSourceConfig.LOGIN_FROM_LIST_COLLECT, loginSource(nextPage()));
            assertEquals(View.GONE, carRow(rows).findViewById(R.id.layout_operation).getVisibility());

            // performLongClick returns true only when a long-click listener consumed the event, so
            // this also asserts that the card handles long presses.
            assertTrue(carRow(rows).findViewById(R.id.car_item).performLongClick());
            assertEquals(View.VISIBLE, carRow(rows).findViewById(R.id.layout_operation).getVisibility());

            // The left operation is expected to be the one that needs sign-in, so its tap both
            // hides the layer and opens the login page.
            carRow(rows).findViewById(R.id.ll_left_operation).performClick();
            assertEquals(View.GONE, carRow(rows).findViewById(R.id.layout_operation).getVisibility());
            assertEquals(UserService.LoginSourceConfig.LOGIN_FROM_LIST_OPERATION, loginSource(nextPage()));
        } finally {
            Bra.get("globle_config").putObject("config", config); // the config store outlives the test
        }
    }

    private OnlineNativeBuyFragment openTheBuyTab() throws Exception {
        // The internal router class keeps its context in a private static field, set here by
        // reflection.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle(0);
        View agree = main.findViewById(R.id.btn_confirm);
        if (agree != null) { // the agreement is kept in static state once an earlier test agreed
            agree.performClick();
        }
        // Polls for up to 20 seconds of wall time, moving the fake clock 100 ms each round, and
        // returns once the buy fragment has a view and its adapter holds a car.
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(50), idle(100)) {
            OnlineNativeBuyFragment list = shownList(main);
            if (list != null && !OnlineNativeBuyFragment.getBuyCarListAdapter(list).getCarModels().isEmpty()) {
                while (shadowOf(app).getNextStartedActivity() != null) { } // drop pages started while opening
                return list;
            }
        }
        throw new AssertionError("the buy tab did not show its cached car");
    }

    private static OnlineNativeBuyFragment shownList(MainActivity main) {
        // Goes from main_container's fragment to its "nav_host_fragment" child and then to that
        // host's children; any missing step returns null, so the poll tries again.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        Fragment host = home == null ? null : home.getChildFragmentManager().findFragmentByTag("nav_host_fragment");
        if (host == null) {
            return null;
        }
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof OnlineNativeBuyFragment && page.getView() != null) {
                return (OnlineNativeBuyFragment) page;
            }
        }
        return null;
    }

    /** Lays the list out with its last row in view (changed rows are bound again) and returns the car's row. */
    private static View carRow(RecyclerView rows) {
        // Runs pending main-thread work first, so adapter changes from the last tap are applied
        // before the layout pass.
        idle(0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 9000);
        // The car's row is the first child that holds tv_car_brand; other rows are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.tv_car_brand) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("the car's row is not shown");
    }

    private Intent nextPage() throws InterruptedException {
        Intent started = null;
        // At most 100 rounds of 50 ms; idle(0) runs the tasks due now without moving the clock.
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) { // the router may start it off the main thread
            idle(0);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no page opened", started);
        return started;
    }

    private static int loginSource(Intent page) {
        assertEquals("com.torsavex.cylavik.mp.uc.LoginActivity", page.getComponent().getClassName());
        // Returns -1 when the intent has no login source extra.
        return page.getIntExtra(UserService.LoginSourceConfig.LOGIN_SOURCE_KEY, -1);
    }

    /**
     * idleFor moves the looper's fake clock ahead by ms and runs every task due in that span; 0
     * runs only the tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
