/*
 * Round-trips a CarModel.Tags holding one new-small tag through a Parcel, and checks that the
 * rebuilt group still has that tag's title first in mNewSmallTags.
 */
package com.oblalor.android.network.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarModelTest {

    /** A tag group passed through a parcel keeps its new-small tags. */
    @Test
    public void tagsKeepNewSmallTagsThroughParcel() {
        CarModel.Tags tags = new CarModel.Tags();
        CarModel.Tag tag = new CarModel.Tag();
        tag.title = "准新车";
        // mNewSmallTags is used right after construction, so a new Tags must already hold a list
        // there.
        tags.mNewSmallTags.add(tag);

        Parcel parcel = Parcel.obtain();
        tags.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CarModel.Tags copy = CarModel.Tags.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("准新车", copy.mNewSmallTags.get(0).title);
    }
}
