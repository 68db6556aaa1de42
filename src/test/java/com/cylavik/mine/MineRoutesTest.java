package com.cylavik.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.mine.fragment.AddCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineRoutesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The older "mine" routes that built commands open, served from this version's tables: "/mine/pricecut"
     * (OpenPriceReductionCommand) opens the price-cut reminders, and "/mine/addcar" (OpenAddCarCommand)
     * builds the add-car page with the command's params.
     */
    @Test
    public void mineRoutesOpenTheirPages() {
        ARouter.getInstance().build("/mine/pricecut").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReducePriceRemindActivity.class.getName(), started.getComponent().getClassName());
        ReducePriceRemindActivity page = Robolectric.buildActivity(ReducePriceRemindActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getWindow().getDecorView());
        assertTrue(!page.isFinishing());

        Bundle params = new Bundle();
        params.putString("source", "h5");
        Object addCar = ARouter.getInstance().build("/mine/addcar").with(params).navigation();
        assertTrue(addCar instanceof AddCarFragment);
        assertEquals("h5", ((AddCarFragment) addCar).getArguments().getString("source"));
    }
}
