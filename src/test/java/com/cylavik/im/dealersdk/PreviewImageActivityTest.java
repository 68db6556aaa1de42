package com.cylavik.im.dealersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.bean.ImageBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    /**
     * A chat video row opens the preview at its place among the chat's media (ChatRowVideo's start):
     * all of them are pages, the find-image button is hidden, and tapping the video closes the preview.
     */
    @Test
    public void chatVideoOpensAtItsPlaceAndATapCloses() {
        PreviewImageActivity preview = open(videos(3), 1, false);
        ViewPager pager = preview.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, preview.findViewById(R.id.viewFindImage).getVisibility());

        pager.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());
    }

    /**
     * Opened from a chat image (ChatRowImage asks for the find-image button), the image page loads and shows the
     * button; paging on to a video hides it.
     */
    @Test
    public void findImageButtonShowsOverAnImageOnly() {
        ArrayList<IImageFile> files = videos(1);
        ImageBean image = new ImageBean();
        image.path = "/sdcard/im/image0.jpg";
        files.add(0, image);
        PreviewImageActivity preview = open(files, 0, true);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.viewFindImage).getVisibility());

        ((ViewPager) preview.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, preview.findViewById(R.id.viewFindImage).getVisibility());
    }

    /** Starts the preview from a chat screen as the chat rows do; the chat waits for its result. */
    private static PreviewImageActivity open(ArrayList<IImageFile> files, int position, boolean findImage) {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        if (findImage) {
            PreviewImageActivity.start(chat, position, files, false, 1, 42L, true);
        } else {
            PreviewImageActivity.start(chat, position, files);
        }
        IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PreviewImageActivity.PREVIEW_RQUEST_CODE, started.requestCode);
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    private static ArrayList<IImageFile> videos(int count) {
        ArrayList<IImageFile> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageBean video = new ImageBean();
            video.path = "/sdcard/im/video" + i + ".mp4";
            video.videoLenght = 15;
            video.isReadReceipt = true;
            files.add(video);
        }
        return files;
    }
}
