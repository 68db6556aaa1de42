/*
 * Checks that the side bar reports a letter through its touching-letter listener on every fresh
 * press, including when the same letter is pressed twice in a row.
 */
package com.oblalor.android.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    /**
     * A letter tapped, released and tapped again is reported both times, so the list jumps to it
     * again.
     */
    @Test
    public void sameLetterTappedTwice() {
        Context context = RuntimeEnvironment.getApplication();
        SideBar bar = new SideBar(context);
        bar.setData(new ArrayList<>(Arrays.asList("A", "B", "C")));
        // The test expects y = 150 on a bar 300 pixels tall with three entries to land on the
        // middle entry, B.
        bar.layout(0, 0, 30, 300);
        List<String> letters = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(letters::add);

        // Each pass sends a press and then a release at the same point, so the second press
        // follows a release and must report B again.
        for (int i = 0; i < 2; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 150, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 150, 0));
        }

        assertEquals(Arrays.asList("B", "B"), letters);
    }
}
