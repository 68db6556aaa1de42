package unnamed;

import android.content.Context;

/**
 * Looks up resource ids by name, so screens can be skinned by the host app's resources.
 */
public final class ResourceUtils {

    /** Resource types, named by their aapt type name. */
    public enum ResType {
        LAYOUT("layout"),
        ID("id"),
        DRAWABLE("drawable"),
        STRING("string"),
        COLOR("color"),
        DIMEN("dimen"),
        STYLE("style");

        final String typeName;

        ResType(String typeName) {
            this.typeName = typeName;
        }
    }

    private ResourceUtils() {}

    /** The id of the named resource in the app's package, or 0 when there is none. */
    public static int getResId(Context context, ResType type, String name) {
        return context.getResources().getIdentifier(name, type.typeName, context.getPackageName());
    }
}
