/*
 * Checks the live player test page's type switch. The page is started the way its caller starts
 * it, and the player container's children are counted after each click.
 */
package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavex.cylavik.tools.developer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerTestActivityTest {

    /** The live player test page shows one player view; the type switch flips 腾讯/火山 and rebuilds it. */
    @Test
    public void playerTypeSwitchFlipsAndKeepsOneRenderView() {
        // A plain host activity is used because startActivity needs an Activity to launch from,
        // and the started intent is recorded on that activity's shadow.
        Activity settings = Robolectric.setupActivity(Activity.class); // the debug settings page starts it
        LivePlayerTestActivity.startActivity(settings);
        LivePlayerTestActivity page = Robolectric.buildActivity(LivePlayerTestActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ViewGroup container = page.findViewById(R.id.player_container);
        TextView type = page.findViewById(R.id.tvPlayerType);
        // One render view exists before any switch; each flip must replace it rather than add a
        // second view.
        assertEquals(1, container.getChildCount());

        type.performClick();
        assertEquals("当前播放器:火山", type.getText().toString());
        assertEquals(1, container.getChildCount());
        // A second click returns to the first type, so the switch toggles between two values.
        type.performClick();
        assertEquals("当前播放器:腾讯", type.getText().toString());
        assertEquals(1, container.getChildCount());
    }
}
