// Stand-in for the shrunk com.d.a.b.a_2 of the older app-config library, written from its caller LocalStorage
// (com.oblalor.android.haoche_c.ui.html5), which reads the static Context f to find the app's "database" directory
// (getSize(), inside a try that reports 0 on failure); the newer LocalStorage (com.oblalor.android.haoche_c.html5) reads
// the same from com.common.app.config.AppConfig.context. Null until the host app sets it.
package com.d.a.b;

import android.content.Context;

public class a_2 {
    /** The application context; null until the host app sets it. */
    public static Context f;
}
