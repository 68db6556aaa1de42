package tech.cylavik.com.aqvideo2record.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordHomeViewModelTest {

    /** A finished upload with no login token ends with an error and a failed result, so the screen stops waiting. */
    @Test
    public void uploadWithoutTokenAnswersWithAFailure() {
        VideoRecordHomeViewModel model = new VideoRecordHomeViewModel(Robolectric.buildActivity(Activity.class).setup().get());
        model.uploadVideoInfos("1", "", "http://video.example/1.mp4", new ArrayList<>());
        assertEquals("用户未登录", model.getErrorMessageModel().getValue());
        assertEquals(Boolean.FALSE, model.getUploadVideoInfoModel().getValue());
    }
}
