package com.cylavik.sell.sellcar_clue_collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylavik.sell.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarInfoCommitSuccessActivityTest {

    /**
     * The clue form opens the page with its sell link but no place: titled "预约成功", the place
     * row is hidden and the link's button shown; the back arrow closes it.
     */
    @Test
    public void opensTitledWithoutThePlaceRowAndGoesBack() {
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        CarInfoCommitSuccessActivity.startActivity(form, "", "", "https://sell/progress", "c1");
        CarInfoCommitSuccessActivity page = Robolectric.buildActivity(CarInfoCommitSuccessActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // bindings run on the next frame
        assertEquals("预约成功", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.third_text_view).getVisibility());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
