/*
 * Reflection helpers that look up classes, fields and methods by name and read or write field
 * values. A missing class, field or method comes back as null. An access error during a read or
 * write is printed and gives null or false. Field and method lookups first try the public member,
 * inherited ones included, and then walk the superclass chain for declared members, making the one
 * found accessible.
 */
package com.torsavex.awesome.pay.base.baseui.systembar;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

    private static Field getFieldRecursive(Class<?> klass, String fieldName)
            throws NoSuchFieldException {
        // A null class or an empty name returns null at once, so a lookup on a class that failed
        // to load yields null instead of throwing.
        if (klass == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Field f = null;
        try {
            f = klass.getField(fieldName);
            if (null != f) {
                return f;
            }
        } catch (Exception e) {

        }
        // Declared fields are searched class by class up the chain, so a private field defined in
        // a superclass is found; the loop ends once getSuperclass returns null past Object.
        while (klass != null) {
            try {
                f = klass.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                klass = klass.getSuperclass();
            }
        }
        throw (new NoSuchFieldException());
    }

    public static Field getField(Class<?> klass, String fieldName) {
        Field f = null;
        try {
            f = getFieldRecursive(klass, fieldName);
        } catch (NoSuchFieldException e) {
            f = null;
        }
        return f;
    }

    /**
     * For a static field the object argument is ignored, so null or any object may be passed.
     */
    public static Object getFieldValue(Field field, Object object) {
        if (null == field) {
            return null;
        }

        Object res = null;
        try {
            res = field.get(object);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns true only when the set call completes; any thrown error is printed and gives false.
     */
    public static boolean setFieldValue(Field field, Object object, Object fieldValue) {
        if (null == field) {
            return false;
        }

        boolean isSuccess = false;
        try {
            field.set(object, fieldValue);
            isSuccess = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSuccess;

    }

    public static Class<?> classForName(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Class<?> res = null;
        try {
            res = Class.forName(className);
        } catch (ClassNotFoundException e) {
            res = null;
            e.printStackTrace();
        } catch (Throwable e) {
            res = null;
            e.printStackTrace();
        }
        return res;
    }

    public static Method getMethod(Class<?> klass, String methodName, Class<?>... parameterTypes) {
        if (klass == null || TextUtils.isEmpty(methodName)) {
            return null;
        }

        Method res = null;
        try {
            res = klass.getMethod(methodName, parameterTypes);
            if (res != null) {
                return res;
            }
        } catch (NoSuchMethodException e) {

            //ignore
        }
        // Declared methods are searched up the superclass chain with the exact parameter types, so
        // non-public methods are found and made accessible; null means that no class in the chain
        // declares a match.
        Class<?> mClass = klass;
        while (mClass != null) {
            try {
                res = mClass.getDeclaredMethod(methodName, parameterTypes);
                if (res != null) {
                    res.setAccessible(true);
                    return res;
                }
            } catch (NoSuchMethodException e) {
                //ignore
            }
            mClass = mClass.getSuperclass();
        }
        return null;
    }
}
