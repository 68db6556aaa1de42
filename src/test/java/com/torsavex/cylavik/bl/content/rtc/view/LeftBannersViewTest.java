/*
 * Gives LeftBannersView an empty banner list and then a list with one banner. It checks that after
 * the second call the view is visible, not left hidden by the first.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeftBannersViewTest {

    /** Banners that arrive after an empty list are shown. */
    @Test
    public void bannersAfterAnEmptyListAreShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LeftBannersView view = new LeftBannersView(activity);
        view.setMaxHeight(1000);
        view.setData(new ArrayList<>());

        RtcOptionItemModel banner = new RtcOptionItemModel();
        // Width and height are both nonzero, so the banner has a size to lay out with.
        banner.imgWidth = 200;
        banner.imgHeight = 100;
        view.setData(new ArrayList<>(Collections.singletonList(banner)));

        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
