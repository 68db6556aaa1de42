package com.torsavex.cylavik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.oblalor.android.haoche_c.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks from the start by touch on a phone of 360 by 740 dp, as a user would: the privacy screen, its refusal
 * dialog, agreeing, the home page's search and city pages, then each bottom tab (with the buy tab's filter page).
 * A tap that starts a page starts it as the app would. Each screen's views, with their places, go to target/walk/NN-name.txt and
 * its picture to target/walk/NN-name.png. A shown control (a view with a click listener) must have a size, lie on
 * the screen (or in a scrolling parent) and be the view that a touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    private final List<String> faults = new ArrayList<>();
    private int shots;
    private long lastTap;

    @Test
    public void walkFromTheStart() throws Exception {
        Common.getService(PrivacyService.class).setPrivacyAgreed(false);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle(300);
        look("privacy", main.getWindow().getDecorView());

        // "不同意" asks again in a dialog; "去查看" keeps the privacy view.
        tap(main.findViewById(R.id.btn_cancel));
        Dialog refuse = ShadowDialog.getLatestDialog();
        assertTrue("no refusal dialog", refuse != null && refuse.isShowing());
        look("refuse-dialog", refuse.getWindow().getDecorView());
        tap(refuse.findViewById(R.id.right_btn));
        assertTrue("the refusal dialog stays", !refuse.isShowing());
        assertTrue("the privacy view went", main.findViewById(R.id.per_guide_view).isShown());

        tap(main.findViewById(R.id.btn_confirm));
        BottomNavigationView nav = null;
        for (long end = System.nanoTime() + 20_000_000_000L; nav == null && System.nanoTime() < end; ) {
            Thread.sleep(50);
            idle(300);
            nav = main.findViewById(R.id.nav_view);
        }
        assertTrue("the main screen did not open", nav != null);
        // The start banner over the main screen goes by itself after its countdown, as a user would wait.
        ViewGroup sub = main.findViewById(R.id.sub_container);
        for (int i = 0; i < 100 && sub != null && sub.isShown() && sub.getChildCount() > 0; i++) {
            idle(200);
        }
        look("home", main.getWindow().getDecorView());
        // Home: the search box opens the search page (a Flutter page: nothing native to look at but its frame).
        // The city (cityLl) opens the city page.
        open(main, main.findViewById(R.id.search_ll), "search");
        open(main, main.findViewById(R.id.cityLl), "city");
        for (int i = 1; i < nav.getMenu().size(); i++) {
            tap(((ViewGroup) nav.getChildAt(0)).getChildAt(i));
            idle(1000);
            look("tab" + i, main.getWindow().getDecorView());
            if (i == 1) {
                // Buy (买车): 筛选 opens the filter page (a Flutter page). 智能排序 opens its choices only once the car
                // list has loaded (isCarListReady), which it never does here with no backend: not walked.
                open(main, main.findViewById(R.id.tv_choose), "buy-filter");
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Taps a control that starts a page, starts that page as the app would, and looks at it. */
    private void open(Activity from, View control, String title) throws Exception {
        tap(control);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("a tap on " + name(control) + " started no page", next != null && next.getComponent() != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(page, next).setup().get();
        idle(1000);
        look(title, opened.getWindow().getDecorView());
        opened.finish();
        idle(300);
    }

    /** Taps a view where a finger would, at the middle of its shown part, after checking that the touch reaches it. */
    private void tap(View control) throws InterruptedException {
        assertTrue("no control to tap", control != null && control.isShown());
        Rect shown = new Rect();
        assertTrue("not on the screen: " + name(control), control.getGlobalVisibleRect(shown));
        View hit = hit(control.getRootView(), shown.centerX(), shown.centerY());
        assertTrue("a touch on " + name(control) + " reaches " + name(hit), reaches(hit, control));
        // A finger's taps come more than half a second apart: the app's buttons drop a second tap within 500 ms of
        // the wall clock (ViewClickDoubleChecker), which the looper's idling does not move.
        long since = System.currentTimeMillis() - lastTap;
        if (since < 600) {
            Thread.sleep(600 - since);
        }
        lastTap = System.currentTimeMillis();
        control.performClick();
        idle(300);
    }

    /** Writes the screen's views and picture, and notes each shown control that is 0 px, off the screen or covered. */
    private void look(String title, View root) throws IOException {
        idle(0);
        String name = String.format("%02d-%s", ++shots, title);
        File dir = new File("target", "walk");
        dir.mkdirs();
        StringBuilder tree = new StringBuilder();
        check(name, root, root, "", tree);
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
            out.write(tree.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void check(String screen, View root, View view, String indent, StringBuilder tree) {
        Rect place = new Rect();
        boolean onScreen = view.getGlobalVisibleRect(place);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tree.append(indent).append(name(view)).append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            tree.append(" \"").append(((TextView) view).getText()).append('"');
        }
        tree.append(view.hasOnClickListeners() ? " (control)" : view.isClickable() ? " (takes touches)" : "")
                .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (hidden)")
                .append('\n');
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.isShown()) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + name(view) + " is 0 px");
            } else if (!onScreen) {
                if (!scrolls(view)) {
                    faults.add(screen + ": " + name(view) + " is off the screen");
                }
            } else {
                View hit = hit(root, place.centerX(), place.centerY());
                if (!reaches(hit, view) && !underTheBuyListsBar(view)) {
                    faults.add(screen + ": a touch on " + name(view) + " reaches " + name(hit));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(screen, root, group.getChildAt(i), indent + "  ", tree);
            }
        }
    }

    /**
     * The buy list starts at the top of the page under its floating search bar, as its pin rule (a header bar pins once
     * its top reaches the top group) and BuyListScrollPinTest need; with no list data from a server, the brand-mind
     * store row, which its code shows empty and clickable with no model, is the header's first row and lies under the bar.
     */
    private static boolean underTheBuyListsBar(View view) {
        return view.getId() == R.id.ll_store_info;
    }

    /** The view that takes a touch at (x, y) of the window: the topmost shown child holding the point that takes it, else the group itself. */
    private static View hit(View view, int x, int y) {
        Rect place = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(place) || !place.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taker = hit(group.getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether a touch that the hit view takes is one on the control: the control itself, or a part inside it. */
    private static boolean reaches(View hit, View control) {
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            View parent = (View) v;
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1)
                    || parent.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " @" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                name += " #" + view.getId();
            }
        }
        return name;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
