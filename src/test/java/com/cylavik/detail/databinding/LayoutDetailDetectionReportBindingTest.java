/*
 * Checks that the detection report binding's showDetectionFooter variable switches the footer row
 * between visible and gone, in both directions on one binding.
 */
package com.cylavik.detail.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutDetailDetectionReportBindingTest {

    /** The detection report's footer row shows when asked to and hides otherwise. */
    @Test
    public void theFooterShowsOnlyWhenAskedTo() {
        // Inflated with no parent and not attached, so only the binding's own views are involved.
        LayoutDetailDetectionReportBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_detail_detection_report, null, false);
        binding.setShowDetectionFooter(true);
        // executePendingBindings applies the variable now; without it the visibility change waits
        // for a later frame and the assertion would read the old state.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.llItem1.getVisibility());

        binding.setShowDetectionFooter(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.llItem1.getVisibility());
    }
}
