package com.cylavik.sell.sellcar_clue_collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavik.sell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClueCarInfoActivityTest {

    /**
     * The older sell clue page opens with its title; with no car data yet, submit is off, and the
     * back arrow closes the page.
     */
    @Test
    public void opensWithSubmitOffAndGoesBack() {
        ClueCarInfoActivity activity = Robolectric.buildActivity(ClueCarInfoActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.ftv_title_name);
        assertEquals(activity.getString(R.string.reserve_sell_car_info), title.getText().toString());
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The first submit, which opens the record, fails here (no server); the page then shows its
     * retry layout instead of a form whose later commits would carry no record id.
     */
    @Test
    public void failedFirstSubmitShowsRetry() throws InterruptedException {
        ClueCarInfoActivity activity = Robolectric.buildActivity(ClueCarInfoActivity.class).setup().get();
        View retry = activity.findViewById(R.id.error_layout);
        for (int i = 0; i < 200 && retry.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    /** The mileage keeps at most two integer digits and two decimals. */
    @Test
    public void mileageIsTrimmedToTwoDigitsAndTwoDecimals() {
        ClueCarInfoActivity activity = Robolectric.buildActivity(ClueCarInfoActivity.class).setup().get();
        EditText mileage = activity.findViewById(R.id.et_road_haul);

        mileage.setText("123");
        assertEquals("12", mileage.getText().toString());
        mileage.setText("1.234");
        assertEquals("1.23", mileage.getText().toString());
    }
}
