/*
 * Round-trips a StrictShop with only mStoreName set through a Parcel and checks that the store
 * name comes back, so writing and reading must agree on where that field sits.
 */
package com.oblalor.android.network.model.home;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrictShopTest {

    /** A shop passed through a parcel keeps its store name. */
    @Test
    public void storeNameSurvivesParcel() {
        StrictShop shop = new StrictShop();
        shop.mStoreName = "北京店";

        Parcel parcel = Parcel.obtain();
        shop.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StrictShop copy = StrictShop.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("北京店", copy.mStoreName);
    }
}
