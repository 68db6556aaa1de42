/*
 * Constructs a SuperTitleBar in a Robolectric activity with isCustomView set to true, then sets a
 * title. The test has no assertion; it passes as long as nothing throws.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.app.Activity;

import com.torsavex.cylavik.bls.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperTitleBarTest {

    /** A bar inflated with isCustomView="true" takes a title without throwing. */
    @Test
    public void customViewBarTakesATitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set reaches the two-argument constructor, as XML inflation would.
        SuperTitleBar bar = new SuperTitleBar(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.isCustomView, "true").build());
        bar.setTitle("消息");
    }
}
