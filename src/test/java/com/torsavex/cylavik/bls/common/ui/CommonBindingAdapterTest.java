/*
 * Binds a single hot tag that has text but no color onto a fresh flow layout through
 * CommonBindingAdapter.bindHotTags. It expects exactly one child view: the missing color neither
 * throws nor drops the tag.
 */
package com.torsavex.cylavik.bls.common.ui;

import static org.junit.Assert.assertEquals;

import com.torsavex.cylavik.bls.api.BrowseService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonBindingAdapterTest {

    /** A hot tag without a text color is still shown; the bind does not throw. */
    @Test
    public void hotTagWithoutColorIsShown() {
        FlowLayoutWithFixdCellHeight layout = new FlowLayoutWithFixdCellHeight(RuntimeEnvironment.getApplication());
        BrowseService.BrowseHotParams tag = new BrowseService.BrowseHotParams();
        tag.text = "准新车";
        // The list holds exactly one tag, so one child is the complete expected count.
        CommonBindingAdapter.bindHotTags(layout, Collections.singletonList(tag));
        assertEquals(1, layout.getChildCount());
    }
}
