// Stand-in for AndroidUtilCode's app holder (com.blankj.utilcode.util.f, the shrunk name of Utils), written from its
// callers: HaoCheApplication hands it the Application once at start; NetworkUtils and ScreenUtils read it back. A start
// that hands it nothing gets the process's current Application, as the library does when it isn't initialised.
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

    /** The application handed in, else the process's current one. */
    static Application app() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return app;
    }
}
