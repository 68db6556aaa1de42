/*
 * Resolves by reflection, once at class load, the hidden android.os.ServiceManager class, its
 * sCache field and its getService(String) method.
 */
package com.torsavex.awesome.terminator.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class ServiceManagerCompat {
    private static Class<?> serviceManagerClass = Utils.findClass("android.os.ServiceManager");
    private static Field cacheField;
    private static Method getServiceMethod;

    static {
        cacheField = Utils.findField(serviceManagerClass, "sCache");
        // Lifts Java access checks on sCache.
        cacheField.setAccessible(true);
        getServiceMethod = Utils.findMethod(serviceManagerClass, "getService", String.class);
    }


}
