/*
 * Checks how CarChildProgressAdapter.setData sets each step's status from an anchor string. Steps
 * before the one whose anchor matches get 2 and the matching step gets 1, and a null entry in the
 * list is tolerated.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter;

import static org.junit.Assert.assertEquals;

import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CarChildProgressAdapterTest {

    /**
     * A null step before the anchored one is skipped: the earlier step is completed (2) and the
     * anchored one current (1).
     */
    @Test
    public void nullStepBeforeAnchorIsSkipped() {
        CheckCarProgressModel.ProgressModel first = step("a");
        CheckCarProgressModel.ProgressModel current = step("b");
        CarChildProgressAdapter adapter = new CarChildProgressAdapter(RuntimeEnvironment.getApplication());
        // The leading null checks that the walk skips it instead of reading from it, and the item
        // count of 3 shows the null stays in the list.
        adapter.setData("b", Arrays.asList(null, first, current));
        assertEquals(2, first.status);
        assertEquals(1, current.status);
        assertEquals(3, adapter.getItemCount());
    }

    private static CheckCarProgressModel.ProgressModel step(String anchor) {
        CheckCarProgressModel.ProgressModel step = new CheckCarProgressModel.ProgressModel();
        step.anchor = anchor;
        return step;
    }
}
