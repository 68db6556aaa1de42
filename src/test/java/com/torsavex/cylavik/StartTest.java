package com.torsavex.cylavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.app.home.OptimizedMainFragment;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PrivacyService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The agreement is kept by the app's preferences singleton, which outlives a test: start unagreed. */
    @Before
    public void notAgreedYet() {
        Common.getService(PrivacyService.class).setPrivacyAgreed(false);
    }

    /** The manifest's launcher resolves to the main screen, with the app's own label. */
    @Test
    public void launcherResolvesToTheMainScreenWithTheAppsLabel() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.oblalor.android.haoche_c", app.getPackageName());
        assertEquals(app.getString(com.oblalor.android.haoche_c.R.string.app_name),
                app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.torsavex.cylavik.app.home.MainActivity", launch.getComponent().getClassName());
    }

    /**
     * The app's own Application starts: its onCreate runs through, registers the services that
     * the screens ask for, and initializes Fresco.
     */
    @Test
    public void appStartsAndRegistersItsServices() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HaoCheApplicationLike);
        assertNotNull(Common.getService(OpenAPIService.class));
        assertTrue(Fresco.hasBeenInitialized());
    }

    /**
     * The launcher opens its first screen as the code does: the splash fragment under the privacy
     * view, whose layout is inflated through data binding, with its agree and disagree buttons.
     * The view tree, with texts, is written to target/main-screen.txt.
     */
    @Test
    public void launcherOpensThePrivacyScreen() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        StringBuilder tree = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", tree);
        try (Writer out = new FileWriter(new File("target", "main-screen.txt"))) {
            out.write(tree.toString());
        }
        TextView agree = activity.findViewById(com.oblalor.android.haoche_c.R.id.btn_confirm);
        assertNotNull(tree.toString(), agree);
        assertTrue(agree.isShown());
        assertEquals("同意", agree.getText().toString());
    }

    /**
     * Agreeing goes on as the code does: the device id and launch config steps run (the config
     * request fails here and its 2 s timeout passes), and the main fragment, with its bottom
     * navigation, replaces the splash. The view tree goes to target/after-agree.txt.
     */
    @Test
    public void agreeingOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.oblalor.android.haoche_c.R.id.btn_confirm).performClick();

        long deadline = System.currentTimeMillis() + 20000;
        while (!(mainFragment(activity) instanceof OptimizedMainFragment) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        StringBuilder tree = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", tree);
        try (Writer out = new FileWriter(new File("target", "after-agree.txt"))) {
            out.write(tree.toString());
        }
        assertTrue(tree.toString(), mainFragment(activity) instanceof OptimizedMainFragment);
        assertTrue(activity.findViewById(com.oblalor.android.haoche_c.R.id.nav_view).isShown());
        // The buy tab's link (/online_buy/index) builds this version's car list.
        assertTrue(holds(activity.getSupportFragmentManager(), OnlineNativeBuyFragment.class));
    }

    private static boolean holds(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) || holds(fragment.getChildFragmentManager(), type)) {
                return true;
            }
        }
        return false;
    }

    private static Fragment mainFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.oblalor.android.haoche_c.R.id.main_container);
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
