/*
 * Writes an AdModel with its extra fields set into a Parcel, rewinds the parcel, rebuilds the ad
 * through AdModel.CREATOR and compares each field after the round trip.
 */
package com.oblalor.android.network.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.oblalor.android.network.model.indexad.BannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdModelTest {

    /** An ad passed through a parcel keeps its subtitle, template, id, tracker flag and banner activity. */
    @Test
    public void adFieldsSurviveParcel() {
        AdModel ad = new AdModel("广告", "https://img.example/1.jpg", "https://m.example/ad");
        ad.mSubtitle = "直播中";
        ad.templateId = 3;
        ad.id = "ad-7";
        ad.mAdTracker = "1";
        ad.mBannerActivity = new BannerActivity();
        ad.mBannerActivity.text = "限时";

        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it must be reset to 0, or the read
        // would find no data.
        parcel.setDataPosition(0);
        AdModel copy = AdModel.CREATOR.createFromParcel(parcel);
        // The parcel goes back to its pool only after the copy has been built from it.
        parcel.recycle();

        assertEquals("直播中", copy.mSubtitle);
        assertEquals(3, copy.templateId);
        assertEquals("ad-7", copy.id);
        assertEquals("1", copy.mAdTracker);
        assertEquals("限时", copy.mBannerActivity.text);
    }
}
