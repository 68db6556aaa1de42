package com.chinaums.mposplugin.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaintViewTest {

    /**
     * The signature page makes its pad without a long-press callback; a stroke drawn on it moves
     * past the touch slop and is lifted, and the hint goes away.
     */
    @Test
    public void strokeOnAPadWithoutLongPressCallback() {
        Context context = RuntimeEnvironment.getApplication();
        TextView hint = new TextView(context);
        PaintView pad = new PaintView(context, null, hint);

        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 120, 80, 0));

        assertEquals(View.GONE, hint.getVisibility());
    }
}
