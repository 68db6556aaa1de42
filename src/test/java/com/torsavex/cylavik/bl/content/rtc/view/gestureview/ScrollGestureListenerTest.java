/*
 * Drives ScrollGestureListener directly with onDown and two onScroll calls on a 100 by 100 view
 * inside a 300 by 300 container. It checks the target's translationX after a drag to the right and
 * a small drag back.
 */
package com.torsavex.cylavik.bl.content.rtc.view.gestureview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollGestureListenerTest {

    /** A view dragged to the right and then a little back to the left moves back by that little step. */
    @Test
    public void smallDragBackMovesTheViewByThatStep() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        View target = new View(context);
        container.addView(target);
        container.layout(0, 0, 300, 300);
        target.layout(10, 10, 110, 110);
        ScrollGestureListener listener = new ScrollGestureListener(target, container, null);

        listener.onDown(null);
        // Scroll distances are the previous position minus the current one, so -50 moves right by
        // 50 and the next 5 moves back by 5, giving 0 + 50 - 5 = 45. The events are null, so the
        // listener must work from the distances alone.
        listener.onScroll(null, null, -50f, 0f);
        listener.onScroll(null, null, 5f, 0f);

        assertEquals(45f, target.getTranslationX(), 0f);
    }
}
