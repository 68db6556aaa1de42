/*
 * Parses a BannerInfo from JSON with fastjson, round-trips it through a Parcel, and checks the
 * first condition's value and the ge field.
 */
package com.oblalor.android.network.model.home;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerInfoTest {

    /** A banner with one condition comes back from a parcel with that condition and its ge. */
    @Test
    public void bannerWithConditionSurvivesParcel() {
        // The condition list arrives under the JSON key "name" and is read back as mList, with
        // each entry's "value" read back as mValue.
        BannerInfo banner = JSON.parseObject(
                "{\"name\":[{\"name\":\"city\",\"value\":\"12\"}],\"ge\":\"ge\"}", BannerInfo.class);

        Parcel parcel = Parcel.obtain();
        banner.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BannerInfo copy = BannerInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("12", copy.mList.get(0).mValue);
        assertEquals("ge", copy.mGe);
    }
}
