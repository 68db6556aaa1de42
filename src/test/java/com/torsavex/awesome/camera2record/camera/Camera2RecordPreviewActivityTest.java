package com.torsavex.awesome.camera2record.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Camera2RecordPreviewActivityTest {

    /** A recorded video's save button closes the preview and hands the video's path back. */
    @Test
    public void saveReturnsTheRecordedVideo() {
        Activity page = open(Camera2Config.saveVideoPathExtra, "/sdcard/DCIM/VID_1.mp4");
        page.findViewById(R.id.tv_record_preview_save).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("/sdcard/DCIM/VID_1.mp4", shadowOf(page).getResultIntent().getStringExtra(Camera2Config.saveVideoPathExtra));
    }

    /**
     * A preview URI only plays (no save, "返回", a warning for a non-.mp4 file); with no video at all
     * the page says "视频文件不存在", hides the player, and save returns nothing.
     */
    @Test
    public void previewOnlyAndMissingVideo() {
        Activity page = open(Camera2Config.previewUriExtra, "https://h/v.mov");
        assertEquals("不支持的文件格式", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.tv_record_preview_save).getVisibility());
        assertEquals("返回", ((TextView) page.findViewById(R.id.tv_record_preview_abandon)).getText().toString());

        page = open("none", "");
        assertEquals("视频文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.vv_record_preview_video).getVisibility());
        page.findViewById(R.id.tv_record_preview_save).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    /** Opens the preview page that Camera2Config names for the recorder. */
    private static Activity open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Camera2Config.previewActivityClass).putExtra(extra, value);
        return Robolectric.buildActivity(Camera2RecordPreviewActivity.class, intent).setup().get();
    }
}
