package com.torsavex.cylavik.bls.common.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarModelTest {

    /** A major event tag read back from a parcel is a major event tag with its values. */
    @Test
    public void majorEventTagReadsBackFromParcel() {
        CarModel.MajorEventTag tag = new CarModel.MajorEventTag();
        tag.text = "事故";
        tag.leftIcon = "icon";

        Parcel parcel = Parcel.obtain();
        tag.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object copy = CarModel.MajorEventTag.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(CarModel.MajorEventTag.class, copy.getClass());
        assertEquals("icon", ((CarModel.MajorEventTag) copy).leftIcon);
    }
}
