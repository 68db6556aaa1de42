package com.torsavex.cylavik.app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.cylavik.home.R;
import com.cylavik.home.fragment.HomeFlutterFragment;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeLinkTabTest {

    /**
     * A home tab link to "/home/index_flutter" (the home version the launch config can name) makes the
     * flutter home page as the tab: its title bar (city and search) shows above its channel pager.
     */
    @Test
    public void flutterHomeLinkMakesTheFlutterHomePage() {
        ExpandFragment tab = (ExpandFragment) TabManager.createTabFragment("10485", "cylavik://router/home/index_flutter");
        assertTrue(tab instanceof HomeFlutterFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setVisibility2(View.VISIBLE); // as the app's BaseActivity does when a fragment resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View page = tab.getView();
        assertTrue(page.findViewById(R.id.titleBarView).isShown());
        assertTrue(page.findViewById(R.id.searchView).isShown());
        assertTrue(page.findViewById(R.id.channelPager).isShown());
    }
}
