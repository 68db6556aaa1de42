/*
 * Lays out a two-column vertical staggered list of 40 rows, 480 by 800 pixels, and checks that
 * RecyclerViewHelper still reports the list at its top after a small scroll.
 */
package com.torsavex.awesome.common.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewHelperTest {

    /** A two-column staggered list that shows its first row is at its top. */
    @Test
    public void staggeredListShowingFirstRowIsAtTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        HeaderAndFooterAdapterTest.ListAdapter adapter = new HeaderAndFooterAdapterTest.ListAdapter(40);
        list.setAdapter(adapter);
        activity.setContentView(list);
        RecyclerViewHelper helper = new RecyclerViewHelper(list, adapter);
        // Measuring and laying out by hand gives the list real bounds, so scrollBy has rows to
        // move. With 100-pixel rows, 8 rows fit per column, which is 16 of the 40 items, so the
        // list can scroll.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // A 10-pixel scroll leaves the first row still mostly on screen, which the helper must
        // still count as the top.
        list.scrollBy(0, 10);

        assertTrue(helper.isAtTop());
    }
}
