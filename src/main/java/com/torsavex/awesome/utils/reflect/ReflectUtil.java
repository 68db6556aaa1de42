package com.torsavex.awesome.utils.reflect;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtil {

    private static final String tag = ReflectUtil.class.getSimpleName();

    private ReflectUtil() {
        throw new AssertionError();
    }

    /**
     * This method go through the super class hierarchy until find the field.
     */
    private static Field findField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        if (clazz == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }

        //public field
        try {
            Field pubField = clazz.getField(fieldName);
            if (pubField != null) {
                return pubField;
            }
        } catch (Exception e) {
        }

        // Try to find the field on the given class
        // if is not found, try on superclasses
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }

        throw new NoSuchFieldException();
    }

    /**
     * 不抛出异常
     *
     * @param clazz
     * @param fieldName
     */
    public static Field getFieldOrNull(Class<?> clazz, String fieldName) {
        Field field = null;

        try {
            field = findField(clazz, fieldName);
        } catch (NoSuchFieldException ignore) {
        }

        return field;
    }

    /**
     * @param field
     * @param object
     * @param newValue
     * @return true if success or false if fail
     */
    public static boolean setFieldValue(Field field, Object object, Object newValue) {
        if (field == null) {
            return false;
        }
        try {
            field.set(object, newValue);

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets the named field, declared on the object's class or a superclass, on that object.
     *
     * @throws NoSuchFieldException when no such field exists
     * @throws IllegalAccessException when the field cannot be written
     */
    public static void setField(Object object, String fieldName, Object newValue)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(object.getClass(), fieldName);
        if (field == null) {
            throw new NoSuchFieldException(fieldName);
        }
        field.set(object, newValue);
    }

    /**
     * Loads the named class.
     *
     * @throws ClassNotFoundException when it is not on the classpath
     */
    public static Class<?> findClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * Value of the named static field of the class or a superclass; null when there is no such field.
     */
    public static Object getStaticFieldValue(Class<?> clazz, String fieldName) throws IllegalAccessException {
        Field field = getFieldOrNull(clazz, fieldName);
        return field == null ? null : field.get(null);
    }

    /**
     * Calls the static method with that name and parameter count declared on the class or a
     * superclass.
     *
     * @throws NoSuchMethodException when there is none
     */
    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Object... args) throws Exception {
        int count = args == null ? 0 : args.length;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes().length == count) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        }
        throw new NoSuchMethodException(methodName);
    }

}
