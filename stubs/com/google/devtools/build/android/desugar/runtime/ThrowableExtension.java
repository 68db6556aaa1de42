// Stand-in for the Android desugar runtime's ThrowableExtension (bundled by the old desugaring tool, not a Maven
// artifact), written from its callers: both names print the throwable's stack trace, as the desugared catch blocks expect.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    /** Shrunk name of printStackTrace, as PersonalCenter calls it. */
    public static void a(Throwable throwable) {
        printStackTrace(throwable);
    }
}
