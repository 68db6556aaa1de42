/*
 * Round-trips a VideoWatchCarModel holding one default ImageInfo through a Parcel, and checks that
 * the rebuilt item's itemType is TYPE_HOME_VIDEO_WATCH_CAR.
 */
package com.oblalor.android.network.model.home;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoWatchCarModelTest {

    /** Video items rebuilt from a parcel keep the video-watch-car view type. */
    @Test
    public void itemsKeepTheirViewTypeThroughParcel() {
        VideoWatchCarModel model = new VideoWatchCarModel();
        model.mImageInfos = new ArrayList<>();
        // The item keeps its defaults, so the expected view type must come from construction or
        // from reading the parcel, not from a value the test set.
        model.mImageInfos.add(new VideoWatchCarModel.ImageInfo());

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VideoWatchCarModel copy = VideoWatchCarModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(BaseVideoListItemType.TYPE_HOME_VIDEO_WATCH_CAR,
                copy.mImageInfos.get(0).itemType);
    }
}
