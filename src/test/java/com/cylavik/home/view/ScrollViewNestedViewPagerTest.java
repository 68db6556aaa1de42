/*
 * Scrolls ScrollViewNestedViewPager, ends the touch with an up event and advances the main looper
 * in two steps. Two private fields are set by reflection beforehand so the view behaves as if
 * fully set up.
 */
package com.cylavik.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollViewNestedViewPagerTest {

    /** A fling that has not moved since the last frame is not yet reported as stopped. */
    @Test
    public void stopWaitsLongerThanAFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ScrollViewNestedViewPager view = new ScrollViewNestedViewPager(context);
        View content = new View(context);
        // The 1000-pixel child is taller than the 100-pixel view, so scrollTo(0, 10) is not
        // clamped and getScrollY reads 10.
        content.setMinimumHeight(1000);
        view.addView(content);
        set(view, "recommendView", content);
        set(view, "decidersInstalled", true); // no pull-to-refresh parent here
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        // A one-element array lets the listener lambda count stops, since a captured local must
        // not change.
        int[] stops = {0};
        view.setOnScrollStopListener(() -> stops[0]++);

        view.scrollTo(0, 10);
        assertEquals(10, view.getScrollY());
        // The ACTION_UP event at (50, 50) ends the gesture and starts the view's stop detection.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15)); // within one 16 ms frame
        assertEquals(0, stops[0]);

        // 15 ms plus 300 ms must yield exactly one stop: a position that stays unchanged is
        // reported once, not again on each later check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, stops[0]);
    }

    /**
     * Reads fields by name from ScrollViewNestedViewPager itself. Renaming either field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = ScrollViewNestedViewPager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
