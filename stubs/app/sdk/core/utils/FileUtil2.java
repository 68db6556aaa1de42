// Stand-in for the one-key login SDK's core helpers, written from its callers in the app.
package app.sdk.core.utils;

import java.io.Closeable;

/**
 * File helpers.
 */
public class FileUtil2 {

    /** Closes each non-null stream, going on past any that fails to close. */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
