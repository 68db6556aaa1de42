/*
 * Renders an Android Bundle as a one-line brace-wrapped string of key=value pairs, recursing into
 * nested bundles.
 */
package utils.print;

import android.os.Bundle;

public class BundleFormat {
    public static String formatBundle(Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (String k : bundle.keySet()) {
            Object v = bundle.get(k);
            if (v instanceof Bundle) {
                // Nested bundles are written inline, without their key
                builder.append(formatBundle((Bundle) v));
            } else {
                // A null value prints as "null", and every pair, including the last, ends with ";
                // ".
                builder.append(k).append("=").append(v).append("; ");
            }
        }
        builder.append("}");
        return builder.toString();
    }
}
