// Stand-in for AndroidUtilCode's app holder (com.blankj.utilcode.util.f, the shrunk name of Utils), written from its
// callers: HaoCheApplication hands it the Application once at start; NetworkUtils and ScreenUtils read it back.
package com.blankj.utilcode.util;

import android.app.Application;

public final class f {
    static Application app;

    private f() {
    }

    /** Keeps the application for the other utils. */
    public static void a(Application application) {
        if (application != null) {
            app = application;
        }
    }
}
