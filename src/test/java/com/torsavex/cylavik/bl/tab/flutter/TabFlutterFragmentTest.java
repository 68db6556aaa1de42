/*
 * Drives the app from its launch intent to the mine tab and checks the mine page's login prompt
 * for a guest and for a signed-in user. The test swaps the registered UserService for a recording
 * proxy so a tap on the prompt can be checked without opening a login page. It then changes the
 * shared user token and posts login and logout events, idling the main looper after each. The
 * finally block resets the token and puts the real service back, because both outlive the test.
 */
package com.torsavex.cylavik.bl.tab.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblalor.android.haoche_c.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.bls.api.UserService;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabFlutterFragmentTest {
    /**
     * A guest's "mine" tab shows the login prompt; a tap asks the sign-in for a login from the mine page ("my").
     * Logged in, it hides, ignores taps and a logout event, until the user is really logged out.
     */
    @Test
    public void guestMineTabOffersLoginUntilLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // idle(0) runs the tasks that are due now without moving the fake clock, so startup views
        // are attached before the lookup.
        idle(0);
        View agree = main.findViewById(R.id.btn_confirm);
        if (agree != null) { // privacy view, unless an earlier test agreed
            agree.performClick();
        }
        View guide = null;
        // Polls for up to 20 seconds of wall time and taps the tab again each round, since the nav
        // view may not exist yet; if time runs out, guide stays null and the next line throws.
        for (long end = System.nanoTime() + 20_000_000_000L; guide == null && System.nanoTime() < end; ) {
            BottomNavigationView nav = main.findViewById(R.id.nav_view);
            if (nav != null) { // the "mine" tab
                ((ViewGroup) nav.getChildAt(0)).getChildAt(4).performClick();
            }
            Thread.sleep(50);
            idle(300);
            guide = find(main.getSupportFragmentManager().getFragments());
        }
        assertEquals(View.VISIBLE, guide.getVisibility());

        Intent[] login = new Intent[1];
        UserService real = Common.getService(UserService.class);
        // A call to handleLoginResult stores its second argument, the login intent, instead of
        // reaching the real service; every other method is forwarded to real.
        Common.getInstance().registerService((UserService) Proxy.newProxyInstance(getClass().getClassLoader(), // records the login ask
                new Class<?>[] {UserService.class}, (proxy, m, args) -> m.getName().equals("handleLoginResult")
                        ? login[0] = (Intent) args[1] : m.invoke(real, args)));
        EventBusService bus = EventBusService.getInstance();
        try {
            ((ViewGroup) guide).getChildAt(0).performClick();
            assertEquals("my", login[0].getStringExtra("per_pagekey"));
            assertEquals("bottom_layer_my", login[0].getStringExtra("custom_source"));

            login[0] = null;
            // Only the token is set, and a logout event follows the login one, so the prompt must
            // stay hidden while the token is non-empty.
            real.getUserData().token = "t";
            bus.post(new IUserService.LoginEvent());
            bus.post(new IUserService.LogoutEvent());
            idle(0);
            assertEquals(View.GONE, guide.getVisibility());
            ((View.OnClickListener) guide).onClick(guide);
            assertNull(login[0]);

            real.getUserData().token = "";
            bus.post(new IUserService.LogoutEvent());
            idle(0);
            assertEquals(View.VISIBLE, guide.getVisibility());
        } finally {
            // Runs even when an assertion fails, so later tests in the same process start as a
            // guest.
            real.getUserData().token = "";
            Common.getInstance().registerService(real);
        }
    }

    /** The login prompt of the shown mine page (a TabFlutterFragment for the mine route), or null. */
    private static View find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Walks depth-first through the child managers of added fragments, so a mine page
            // nested under the main container is found; the first match wins.
            View found = f instanceof TabFlutterFragment && f.isVisible() && "cylavik://router/mine/index".equals(f.getArguments().getString("url"))
                    ? f.getView().findViewById(R.id.layout_login_guide) : f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
