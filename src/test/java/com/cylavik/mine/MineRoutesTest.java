package com.cylavik.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineRoutesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * "/mine/pricecut", which the built OpenPriceReductionCommand opens, is served from this version's
     * tables while the first commit's mine table is out: it opens the price-cut reminders.
     */
    @Test
    public void priceCutRouteOpensTheReminders() {
        ARouter.getInstance().build("/mine/pricecut").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReducePriceRemindActivity.class.getName(), started.getComponent().getClassName());
        ReducePriceRemindActivity page = Robolectric.buildActivity(ReducePriceRemindActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getWindow().getDecorView());
        assertTrue(!page.isFinishing());
    }
}
