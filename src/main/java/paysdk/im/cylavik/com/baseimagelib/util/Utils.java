package paysdk.im.cylavik.com.baseimagelib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class Utils {

    /**
     * Returns whether a {@link Context} is missing or is an {@link Activity}
     * that has been destroyed. {@code isDestroyed()} is only available on
     * API 17+, so older versions never report a destroyed Activity.
     *
     * @param context An Android {@link Context}.
     * @return Whether the context is null or a destroyed Activity.
     * @see Activity#isDestroyed()
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        // Only Activities can report destruction. Any other non-null Context, or any Activity
        // below API 17, counts as alive.
        return context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && ((Activity) context).isDestroyed();
    }

    public static String resizeImageUrl(String url, int w, int h) {
        // The default quality is 80.
        return resizeImageUrlWithQuality(url, w, h, 80);
    }

    public static String resizeImageUrlWithQuality(String url, int w, int h, int q) {
        // Empty strings, non-http URLs and unrecognised hosts come back unchanged. The suffix is
        // appended without checking for an existing query, so an already resized URL gets a second
        // suffix.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            if (url.contains("guazistatic.com/qn")) {
                // With w=300, h=200, q=80 this appends "?imageView2/4/w/300/h/200/q/80".
                url = url + String.format("?imageView2/4/w/%d/h/%d/q/%d", w, h, q);
            } else if (url.contains("guazistatic.com/gz")) {
                url = url + String.format("@base@tag=imgScale&w=%d&h=%d&m=1&q=%d", w, h, q);
            }
        }
        return url;
    }

}
