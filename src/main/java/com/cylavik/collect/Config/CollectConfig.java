/*
 * Holds one process-wide static flag, enabled, which stays false until some caller assigns it.
 */
package com.cylavik.collect.Config;

public class CollectConfig {
    public static boolean enabled;
}
