package app.bitmap;

import android.content.Context;

/**
 * Looks up resource ids by name in the app's package (0 when there is no such resource), so the
 * login pages can be skinned by the host's resources.
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    /** The id of the named resource of the given type in the app's package, 0 when there is none. */
    public static int getResId(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The id of the named string. */
    public static int getIdentifier(Context context, String name) {
        return getStringId(context, name);
    }

    public static int getStringId(Context context, String name) {
        return getResId(context, name, "string");
    }

    public static int getAnimId(Context context, String name) {
        return getResId(context, name, "anim");
    }

    public static int getColorId(Context context, String name) {
        return getResId(context, name, "color");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getResId(context, name, "id");
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels to density-independent pixels, rounded. */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
