/*
 * Round-trips a banner ad through an Android Parcel to check that writeToParcel and CREATOR read
 * back the same fields, including the nested activity object.
 */
package com.cylavik.framework.core.service;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerServiceTest {

    /** A banner ad passed through a parcel keeps its id, subtitle, template, tracker flag and activity. */
    @Test
    public void adFieldsSurviveParcel() {
        BannerService.AdModel ad = new BannerService.AdModel();
        ad.id = "ad-7";
        ad.mSubtitle = "直播中";
        ad.templateId = 3;
        ad.mAdTracker = "1";
        // The nested activity is set so that its text is written too and can be compared after
        // reading.
        ad.mBannerActivity = new BannerService.BannerActivity();
        ad.mBannerActivity.text = "限时";

        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound before CREATOR
        // reads from the start.
        parcel.setDataPosition(0);
        BannerService.AdModel copy = BannerService.AdModel.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been read out of it.
        parcel.recycle();

        assertEquals("ad-7", copy.id);
        assertEquals("直播中", copy.mSubtitle);
        assertEquals(3, copy.templateId);
        assertEquals("1", copy.mAdTracker);
        assertEquals("限时", copy.mBannerActivity.text);
    }
}
