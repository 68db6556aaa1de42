// Stand-in for the com.common app-environment library: process-wide values the host app fills in at start.
package com.common.app.env;

import android.content.Context;

public class AppEnvironment {
    /** The application context; null until the host app sets it. */
    public static Context appContext;
    /** The signed-in customer's id; "" while signed out. */
    public static String customerId = "";
    /** The push alias of this install; "" until one is set. */
    public static String alias = "";
}
