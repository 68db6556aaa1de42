package com.cylavik.sell.sellcar_clue_collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylavik.sell.R;
import com.oblalor.android.network.model.ClueCarInfoModel;

import java.lang.reflect.Field;
import java.util.Map;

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

    /** A slot that the user picks and then taps again to deselect leaves no visit time in the request. */
    @Test
    public void deselectedSlotLeavesNoVisitTimeInTheRequest() throws Exception {
        ClueCarInfoActivity first = Robolectric.buildActivity(ClueCarInfoActivity.class).setup().get();
        ClueCarInfoTwoActivity.start(first, "77", "13800000000", "https://example.com/sell", "12");
        ClueCarInfoTwoActivity page = Robolectric.buildActivity(ClueCarInfoTwoActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo slot = new ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo();
        slot.status = 1;
        slot.value = "2026-12-17 10:00";
        page.click(slot);
        page.click(slot);
        Field params = ClueCarInfoTwoActivity.class.getDeclaredField("mParams");
        params.setAccessible(true);
        assertFalse(((Map<?, ?>) params.get(page)).containsKey("validate_car_time"));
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
