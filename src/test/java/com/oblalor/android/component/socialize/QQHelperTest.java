/*
 * Shadows the Tencent SDK's shareToQzone so that QQHelper's Qzone share stores its Bundle instead
 * of calling out, then inspects that Bundle's imageUrl list for shares with and without an image.
 */
package com.oblalor.android.component.socialize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QQHelperTest.SentParams.class)
public class QQHelperTest {

    /** Keeps what the QQ SDK stand-in is asked to share. */
    @Implements(Tencent.class)
    public static class SentParams {
        /**
         * Static because the test holds no handle on the shadow instance; each share overwrites
         * it, so the asserts see only the latest call.
         */
        static Bundle params;

        @Implementation
        protected void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
            SentParams.params = params;
        }
    }

    /** A QQ Zone share lists its image once, and no entry when there is no image. */
    @Test
    public void qzoneShareListsImageOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQHelper helper = new QQHelper();
        helper.shareToQzone(activity, "车", "https://img.example/1.jpg", "https://m.example/c", null);
        assertEquals(List.of("https://img.example/1.jpg"), SentParams.params.getStringArrayList("imageUrl"));
        helper.shareToQzone(activity, "车", null, "https://m.example/c", null);
        // A null image still yields an empty list rather than a missing key, since
        // getStringArrayList would return null and fail this comparison.
        assertEquals(Collections.emptyList(), SentParams.params.getStringArrayList("imageUrl"));
    }
}
