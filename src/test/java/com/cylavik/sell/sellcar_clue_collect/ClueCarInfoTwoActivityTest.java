package com.cylavik.sell.sellcar_clue_collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylavik.sell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClueCarInfoTwoActivityTest {

    /**
     * The sell clue's second step, started by the first step with the clue id, phone, sell link and
     * city, shows its title; the car info request fails with no server, so the included error view shows
     * the load-error text in place of the loading view; retry asks again and ends in the error view
     * again; the back arrow closes the page.
     */
    @Test
    public void requestFailureShowsTheErrorViewAndRetryAsksAgain() throws Exception {
        ClueCarInfoActivity first = Robolectric.buildActivity(ClueCarInfoActivity.class).setup().get();
        ClueCarInfoTwoActivity.start(first, "77", "13800000000", "https://example.com/sell", "12");
        Intent next = shadowOf(first).getNextStartedActivity();
        ClueCarInfoTwoActivity page = Robolectric.buildActivity(ClueCarInfoTwoActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.reserve_sell_car_info),
                ((TextView) page.findViewById(R.id.ftv_title_name)).getText().toString());
        View error = page.findViewById(R.id.error_layout);
        View loading = page.findViewById(R.id.loading_layout);
        awaitError(error, loading);
        assertEquals(page.getString(R.string.data_load_error),
                ((TextView) error.findViewById(R.id.tv_no_data_one)).getText().toString());

        error.findViewById(R.id.refresh_button).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        awaitError(error, loading);

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** Waits for the failed request's last switch: the error view shown, the loading view hidden. */
    private static void awaitError(View error, View loading) throws InterruptedException {
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end
                && !(error.getVisibility() == View.VISIBLE && loading.getVisibility() == View.GONE); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
