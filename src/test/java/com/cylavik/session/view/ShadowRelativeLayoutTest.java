/*
 * Renders a ShadowRelativeLayout through a parent FrameLayout into a bitmap and checks that
 * something was painted at its centre.
 */
package com.cylavik.session.view;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric rasterise real pixels, which the getPixel check depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowRelativeLayoutTest {

    /** A layout with no background, drawn by its parent, paints its shadow. */
    @Test
    public void drawsShadowWithoutBackground() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(new ShadowRelativeLayout(parent.getContext()), 100, 100);
        // Exact 100-pixel specs give the child its full 100 by 100 bounds before it is drawn.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        // A new ARGB_8888 bitmap starts fully transparent, so a non-zero centre pixel can only
        // come from drawing.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        assertTrue(bitmap.getPixel(50, 50) != 0);
    }
}
