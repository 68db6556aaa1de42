package com.torsavex.awesome.terminator.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups by name. Each returns null when the class or member does not exist.
 */
class Utils {

    private Utils() {
    }

    static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A field declared by the class itself, any visibility.
     */
    static Field findField(Class<?> clazz, String name) {
        if (clazz == null) return null;
        try {
            return clazz.getDeclaredField(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A method declared by the class itself, any visibility, made accessible.
     */
    static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        if (clazz == null) return null;
        try {
            Method method = clazz.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
