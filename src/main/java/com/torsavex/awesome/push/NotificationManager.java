package com.torsavex.awesome.push;

/**
 * Empty abstract base; its name matches the platform NotificationManager, so imports must be
 * exact.
 */
public abstract class NotificationManager {
}
