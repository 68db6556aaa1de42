// Stand-in for DoraemonKit (debug tool panel): no panel here. a() shows, b() hides, c() tells
// whether it is shown (obfuscated names).
package com.didichuxing.doraemonkit;

import android.app.Application;

public class DoraemonKit {
    private static boolean shown;

    public static void install(Application application) { }

    public static void a() { shown = true; }

    public static void b() { shown = false; }

    public static boolean c() { return shown; }
}
