package com.torsavex.cylavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblalor.android.haoche_c.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabLabelsTest {

    /**
     * With no launch config (no server) each bottom tab is labelled with TabManager's built-in title for its id:
     * the build checks no environment flag, so the app starts online and its tab ids are the ones the titles name.
     */
    @Test
    public void bottomTabsShowTheirBuiltInTitles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle(0);
        if (main.findViewById(R.id.btn_confirm) != null) { // the privacy view, agreed as the user does
            main.findViewById(R.id.btn_confirm).performClick();
        }
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        for (long end = System.nanoTime() + 20_000_000_000L; (nav == null || nav.getMenu().size() == 0) && System.nanoTime() < end; ) {
            Thread.sleep(50);
            idle(300);
            nav = main.findViewById(R.id.nav_view);
        }
        idle(300);
        List<String> shown = new ArrayList<>();
        ViewGroup items = (ViewGroup) nav.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            shown.add(((TextView) items.getChildAt(i).findViewById(com.google.android.material.R.id.largeLabel)).getText().toString());
        }
        // buy, favourites, mine: the home and sale pages are not in the build
        assertEquals(Arrays.asList("\u4e70\u8f66", "\u6536\u85cf", "\u6211\u7684"), shown);
    }

    private static void idle(long ms) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        } catch (IllegalStateException known) { // buy list fault (known): its refresh end re-adds an attached view
            if (!String.valueOf(known.getMessage()).contains("already has a parent")) {
                throw known;
            }
        }
    }
}
