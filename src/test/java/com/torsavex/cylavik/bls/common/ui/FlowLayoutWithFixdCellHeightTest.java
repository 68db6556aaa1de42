/*
 * Measures a one-line FlowLayoutWithFixdCellHeight that holds a single 50x40 child. The width is
 * exactly 300 and the height is unspecified. The test expects the measured height to equal the
 * child's 40 pixels.
 */
package com.torsavex.cylavik.bls.common.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutWithFixdCellHeightTest {

    /** With maxLines 1 and wrap_content height, the row's height is measured, not only padding. */
    @Test
    public void oneMaxLineMeasuresTheRowHeight() {
        FlowLayoutWithFixdCellHeight layout = new FlowLayoutWithFixdCellHeight(RuntimeEnvironment.getApplication());
        layout.setMaxLine(1);
        View child = new View(RuntimeEnvironment.getApplication());
        layout.addView(child, new ViewGroup.LayoutParams(50, 40));
        // An UNSPECIFIED height lets the layout pick its own height, as wrap_content does. The
        // expected 40 is the child's height from its layout params.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(40, layout.getMeasuredHeight());
    }
}
