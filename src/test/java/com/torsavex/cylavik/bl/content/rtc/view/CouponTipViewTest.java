/*
 * Checks that CouponTipView becomes visible again when showCoupon follows a dismiss. It uses a
 * coupon whose text, display time and colour fields are all filled.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponTipViewTest {

    /** A coupon shown after the previous one was hidden makes the tip visible again. */
    @Test
    public void couponShownAfterAHiddenOneIsVisible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CouponTipView view = new CouponTipView(activity);
        // Dismissing before any coupon has been shown puts the view in the hidden state the test
        // starts from.
        view.dismiss();

        view.showCoupon(coupon(), 0);

        assertEquals(View.VISIBLE, view.getVisibility());
    }

    private static LiveShopCouponMsgModel coupon() {
        LiveShopCouponMsgModel model = new LiveShopCouponMsgModel();
        model.content = "领取优惠券";
        model.showTimeSeconds = 3;
        // Each gradient and stroke field gets a #RRGGBB value, so every colour the tip reads has a
        // value.
        model.bgGradientStart = "#FF5461";
        model.bgGradientEnd = "#FF8A00";
        model.strokGradientStart = "#FFFFFF";
        model.strokGradientEnd = "#FFFFFF";
        return model;
    }
}
