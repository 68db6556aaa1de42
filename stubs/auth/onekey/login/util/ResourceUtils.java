// Stand-in for the one-key login SDK's resource helper, written from its only caller auth.login.AuthUiTheme, which
// looks its theme's dimensions up by name (getDimenId) and turns resource ids into the values that the page settings
// (auth.onekey.login.ui.operator.config.UiConfigBuilder2) and the operator page builders take: colours and sizes in px
// (ints), Drawables, Strings and drawable names ("paths"). Local work: every lookup is real, through the resources of
// the context the SDK was initialised with (net.sdk.SdkConfig, as AuthUiTheme uses). An id that names no resource
// (0, -1, or a plain value such as 30) is "not given": the resolve* methods then fall back to their second id, and a
// fallback that names no resource is taken as the value itself (resolveDimen) or gives none (0/null).
package auth.onekey.login.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

import app.bitmap.ResourceHelper;
import net.sdk.SdkConfig;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context context() {
        return SdkConfig.getContext();
    }

    private static Resources resources() {
        Context context = context();
        return context == null ? null : context.getResources();
    }

    /** The aapt type name ("color", "dimen", "drawable", "string", "anim" ...) of the id, or null if it names none. */
    private static String typeName(int id) {
        Resources res = resources();
        if (res == null || id == 0) {
            return null;
        }
        try {
            return res.getResourceTypeName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static boolean isResource(int id) {
        return typeName(id) != null;
    }

    private static int identifier(String name, String type) {
        return ResourceHelper.getResId(context(), name, type);
    }

    /** The id of the named dimension in the app's package, 0 when there is none. */
    public static int getDimenId(String name) {
        return identifier(name, "dimen");
    }

    /** The colour of a colour resource, 0 (transparent) when the id names none. */
    @SuppressWarnings("deprecation")
    public static int getColor(int colorId) {
        if (!isResource(colorId)) {
            return 0;
        }
        try {
            return resources().getColor(colorId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** The size of a dimension resource in px; an id that names no resource is taken as the size itself. */
    public static int getDimen(int dimenId) {
        if (!isResource(dimenId)) {
            return dimenId;
        }
        try {
            return resources().getDimensionPixelSize(dimenId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** The drawable of a drawable (or mipmap) resource, null when the id names none. */
    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(int drawableId) {
        if (!isResource(drawableId)) {
            return null;
        }
        try {
            return resources().getDrawable(drawableId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The name of a drawable resource (how the operator page builders take an image), null when the id names none. */
    public static String getDrawablePath(int drawableId) {
        if (!isResource(drawableId)) {
            return null;
        }
        return resources().getResourceEntryName(drawableId);
    }

    /** The text of a string resource, null when the id names none. */
    public static String getString(int stringId) {
        if (!isResource(stringId)) {
            return null;
        }
        try {
            return resources().getString(stringId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The page background AuthUiTheme gives by default (a drawable resource), null when the id names none. */
    public static Drawable getBackgroundPath(int drawableId) {
        return getDrawable(drawableId);
    }

    /** The drawable AuthUiTheme falls back on for the page background, null when the id names none. */
    public static Drawable getBackgroundDrawable(int drawableId) {
        return getDrawable(drawableId);
    }

    public static int resolveColor(int colorId, int fallbackId) {
        return getColor(isResource(colorId) ? colorId : fallbackId);
    }

    /** Size in px of dimenId, else of fallback; a fallback that names no resource (-1, 30) is the size itself. */
    public static int resolveDimen(int dimenId, int fallback) {
        return getDimen(isResource(dimenId) ? dimenId : fallback);
    }

    /** animId when it names a resource, else fallbackAnimId. */
    public static int resolveAnim(int animId, int fallbackAnimId) {
        return isResource(animId) ? animId : fallbackAnimId;
    }

    public static String resolvePath(int drawableId, int fallbackId) {
        return getDrawablePath(isResource(drawableId) ? drawableId : fallbackId);
    }

    public static String resolveText(int stringId, int fallbackId) {
        return getString(isResource(stringId) ? stringId : fallbackId);
    }

    /**
     * A setting given as a resource id or, instead, as a name: the value of id when it names a resource (by its type:
     * a String for a string, a Drawable for a drawable or mipmap, an Integer colour or px size for a colour or
     * dimension); else the name, read as what the fallback is (for a drawable fallback, the drawable of that name in
     * the app's resources or the image file at that path; otherwise the name is the text itself); else the value of
     * fallbackId (null when it names no resource).
     */
    @SuppressWarnings("unchecked")
    public static <T> T resolve(int id, String name, int fallbackId) {
        Object value = valueOf(id);
        if (value != null) {
            return (T) value;
        }
        if (!TextUtils.isEmpty(name)) {
            if (isImageType(typeName(fallbackId))) {
                Drawable drawable = drawableByName(name);
                if (drawable != null) {
                    return (T) drawable;
                }
            } else {
                return (T) name;
            }
        }
        return (T) valueOf(fallbackId);
    }

    /** As resolve(int, String, int), with a drawable itself as the fallback. */
    @SuppressWarnings("unchecked")
    public static <T> T resolve(int id, String name, Drawable fallback) {
        Object value = valueOf(id);
        if (value != null) {
            return (T) value;
        }
        Drawable drawable = drawableByName(name);
        return (T) (drawable != null ? drawable : fallback);
    }

    private static boolean isImageType(String type) {
        return "drawable".equals(type) || "mipmap".equals(type);
    }

    private static Object valueOf(int id) {
        String type = typeName(id);
        if (type == null) {
            return null;
        }
        if (isImageType(type)) {
            return getDrawable(id);
        }
        if ("string".equals(type)) {
            return getString(id);
        }
        if ("color".equals(type)) {
            return getColor(id);
        }
        if ("dimen".equals(type)) {
            return getDimen(id);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private static Drawable drawableByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = identifier(name, "drawable");
        if (id == 0) {
            id = identifier(name, "mipmap");
        }
        if (id != 0) {
            return getDrawable(id);
        }
        if (new File(name).isFile()) {
            return Drawable.createFromPath(name);
        }
        return null;
    }
}
