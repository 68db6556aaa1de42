// Stand-in for the com.common base-config library: the push topic every install subscribes to.
package com.common.base.config;

public class AppConfig {
    /** The push topic; "" until the host app sets one. */
    public static String topic = "";
}
