/*
 * Checks that opening Alipay's return link through OpenAPIService posts an AppPayEvent on the
 * default EventBus; onPay records each event's code in arrival order. Two links that differ only
 * in result are opened, the main looper is idled so posted work runs, and the collected codes are
 * compared.
 */
package com.torsavex.cylavik.app.shell.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.AppPayEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayRouterTest {
    /**
     * A fresh activity for each test instance serves as the page the links are opened from.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> paid = new ArrayList<>();

    @Subscribe
    public void onPay(AppPayEvent event) {
        paid.add(event.code);
    }

    /** Alipay's return link tells the pay page its outcome: result=1 is code -20002, any other result 10. */
    @Test
    public void alipayReturnLinkPostsThePayOutcome() {
        EventBus.getDefault().register(this);
        OpenAPIService links = Common.getService(OpenAPIService.class);
        links.openPage(page, "cylavik://router/trade/alipay?result=1&orderId=9");
        links.openPage(page, "cylavik://router/trade/alipay?result=0&orderId=9");
        // Idling before unregistering lets any event that goes through the main looper reach
        // onPay.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        // The list order matches the call order, so result=1 gives the first code.
        assertEquals(Arrays.asList(-20002, 10), paid);
    }
}
