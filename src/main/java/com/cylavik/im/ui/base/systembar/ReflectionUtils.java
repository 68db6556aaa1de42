/*
 * Looks up classes, fields and methods by name through reflection, and reads or writes field
 * values, turning each failure into null or false instead of an exception. Field and method
 * lookups try the public member first, which includes inherited public ones. They then walk
 * declared members up the superclass chain and make the one found accessible, so private members
 * of a superclass can be reached. findField wraps the throwing field search, and the value helpers
 * print the stack trace and carry on.
 */
package com.cylavik.im.ui.base.systembar;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * A null class or an empty name returns null rather than throwing; a field missing from every
     * class up the chain throws.
     */
    private static Field findFieldOrThrow(Class<?> cls, String fieldName) throws  NoSuchFieldException {
        if (cls == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }

        try {
            Field field = cls.getField(fieldName);
            if (field != null) {
                return field;
            }
        } catch (Exception e) {
        }

        Class search = cls;
        while (search != null) {
            try {
                Field field = search.getDeclaredField(fieldName);
                field.setAccessible(true);

                return field;
            } catch (NoSuchFieldException ex) {
                // The field is not declared here, so try the superclass; the loop ends when
                // getSuperclass returns null past Object.
                search = search.getSuperclass();
            }
        }

        throw new NoSuchFieldException();
    }

    public static Field findField(Class<?> cls, String fieldName) {
        Field field = null;
        try {
             field = findFieldOrThrow(cls, fieldName);
        } catch (NoSuchFieldException e) {

        }

        return field;
    }

    /**
     * Returns null for a null field or on any failure. For a static field obj is ignored, so a
     * caller may pass any object, such as a Class.
     */
    public static Object getFieldValue(Field field, Object obj) {
        Object value = null;

        if (field == null) {
            return null;
        }

        try {
            value = field.get(obj);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns true only when the write went through; a null field or a rejected value or access
     * gives false.
     */
    public static boolean setFieldValue(Field field, Object obj, Object value) {
        if (field == null) {
            return false;
        }

        try {
            field.set(obj, value);
            return true;

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null for an empty name or a class that cannot be loaded; a successful lookup also
     * initializes the class.
     */
    public static Class<?> classForName(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }

        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * paramTypes must match the declared parameter types exactly; returns null when no class up
     * the chain declares the method.
     */
    public static Method findMethod(Class<?> cls, String methodName, Class<?>... paramTypes) {
        if (cls == null || TextUtils.isEmpty(methodName)) {
            return null;
        }

        try {
            Method method = cls.getMethod(methodName, paramTypes);
            if (method != null) {
                return method;
            }
        } catch (NoSuchMethodException ex) {

        }

        Class<?> search = cls;
        while (search != null) {
            try {
                Method method = search.getDeclaredMethod(methodName, paramTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return method;
                }
            } catch (NoSuchMethodException ex) {
            }

            search = search.getSuperclass();
        }

        return null;
    }
}
