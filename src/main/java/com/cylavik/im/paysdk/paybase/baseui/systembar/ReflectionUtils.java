package com.cylavik.im.paysdk.paybase.baseui.systembar;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tools for reflection
 * and it's all No-Throw, which means that if the method fails to execute, it will directly output the exception.
 */
public class ReflectionUtils {

    /**
     * Collects interfaces declared directly on the class and each superclass, in that order,
     * without duplicates; interfaces that other interfaces extend are not included.
     */
    public static Class<?>[] collectInterfaces(Class<?> clazz) {
        Set<Class<?>> set = new LinkedHashSet<>();

        Class<?> c = clazz;
        while (null != c) {
            Class<?>[] interfaces = c.getInterfaces();
            if (null != interfaces && interfaces.length > 0) {
                for (int i = 0; i < interfaces.length; i++) {
                    set.add(interfaces[i]);
                }
            }
            c = c.getSuperclass();
        }

        return set.toArray(new Class<?>[set.size()]);
    }

    /**
     * Finds a constructor, public first, then declared.
     *
     * @param ofClass    The class which has the constructor.
     * @param argClasses The parameter types of the constructor.
     * @return The constructor, or null if not found.
     */
    public static Constructor<?> findConstructorNoThrow(Class<?> ofClass, Class<?>... argClasses) {
        // Null class gives null rather than an exception.
        if (null == ofClass) {
            return null;
        }
        try {
            return ofClass.getConstructor(argClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Falls back to a non-public constructor of this class only and makes it accessible;
            // superclass constructors are never searched.
            try {
                Constructor<?> constructor = ofClass.getDeclaredConstructor(argClasses);
                constructor.setAccessible(true);
                return constructor;
            } catch (NoSuchMethodException e1) {
                e1.printStackTrace();
                return null;
            }
        }
    }


    /**
     * findField by name field.
     *
     * @param ofClass The class which has the field.
     * @param name    The name of the field which is declared in the class.
     * @return The specified field, or null if not found.
     */
    private static Field findField(Class<?> ofClass, String name) throws NoSuchFieldException {
        // A null class or empty name returns null instead of throwing.
        if (null != ofClass && !TextUtils.isEmpty(name)) {
            // Try to resolve by public field.
            try {
                Field f = ofClass.getField(name);
                if (null != f) {
                    return f;
                }
            } catch (Exception e) {
            }
            // Try to resolve by declared field.
            Class<?> c = ofClass;
            while (null != c) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException nsfe) {
                    c = c.getSuperclass();
                }
            }
        } else {
            return null;
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException();
    }

    public static Field findFieldNoThrow(Class<?> c, String name) {
        try {
            return findField(c, name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }


    /**
     * Finds a method by name.
     *
     * @param ofClass The class witch has the specified method.
     * @param name    The name of the method to find in the class :)
     * @param argClasses The arguments to the method.
     * @return A method in the class of specified name, or null if not found.
     */
    public static Method findMethodNoThrow(Class<?> ofClass, String name, Class<?>... argClasses) {
        // Public lookup covers inherited public methods; the declared walk below then finds
        // non-public ones up the hierarchy.
        if (null != ofClass && !TextUtils.isEmpty(name)) {
            // Try to resolve by public method.
            try {
                Method m = ofClass.getMethod(name, argClasses);
                if (null != m) {
                    return m;
                }
            } catch (NoSuchMethodException e) {
            }
            // Try to resolve by declared method.
            Class<?> c = ofClass;
            while (null != c) {
                try {
                    Method m = c.getDeclaredMethod(name, argClasses);
                    if (null != m) {
                        m.setAccessible(true);
                        return m;
                    } else {
                        c = c.getSuperclass();
                    }
                } catch (NoSuchMethodException e) {
                    c = c.getSuperclass();
                }
            }
        }
        // Also returned for a null class or empty name.
        return null;
    }

    public static Object getValueNoThrow(Field field, Object obj) {
        if (null == field) {
            return null;
        }
        Object result = null;
        try {
            result = field.get(obj);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike invokeMethodNoThrow, rethrows the exception thrown inside the invoked method; access
     * and argument errors are printed and give null.
     */
    public static Object invokeMethod(Method method, Object receiver, Object... args) throws Throwable {
        Object result = null;
        if (null == method) {
            return null;
        }
        try {
            result = method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            if(null != e.getTargetException()) {
                throw e.getTargetException();
            } else {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Invokes a {@link Method} and returns its result, or null if the call fails.
     */
    public static Object invokeMethodNoThrow(Method method, Object receiver, Object... args) {
        // Every failure, including one thrown by the invoked method, is printed and yields null,
        // so a null result cannot be told apart from a method that returns null.
        Object result = null;
        if (null == method) {
            return null;
        }
        try {
            result = method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return result;
    }

    public static Class<?> loadClassNoThrow(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on any reflective failure, including an exception thrown by the constructor.
     */
    public static Object newInstance(Constructor<?> constructor, Object... initArgs) {
        if (null == constructor) {
            return null;
        }
        Object instance = null;
        try {
            instance = constructor.newInstance(initArgs);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Returns true only when the set succeeded.
     */
    public static boolean setValueNoThrow(Field field, Object obj, Object value) {
        if (null == field) {
            return false;
        }
        try {
            field.set(obj, value);
            return true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return false;
    }

    /**
     * Build a simple string representation of an object.
     *
     * @param obj The object to be interpreted.
     * @return A simple string representation for print.
     */
    public static String toString(Object obj) {
        StringBuilder sb = new StringBuilder();
        if (null == obj) {
            return "object is null";
        }
        // Only fields declared on the object's own class are listed, not inherited ones, though
        // the whole class hierarchy is printed.
        Field[] fields = obj.getClass().getDeclaredFields();
        if (null == fields || fields.length == 0) {
            return obj.toString();
        }
        Class<?> c = obj.getClass();
        sb.append("Hierachy classes\n");
        while (null != c) {
            sb.append(c.getCanonicalName());
            sb.append("\n");
            c = c.getSuperclass();
        }
        for (Field f : fields) {
            f.setAccessible(true);
            Object value = getValueNoThrow(f, obj);
            sb.append(f.getName()).append("=").append(value).append("\n");
        }
        sb.append("\n");
        return sb.toString();
    }

    /**
     * A null element in the array would throw NullPointerException on getCanonicalName.
     */
    public static String toString(Class<?>... classes) {
        if (null == classes || classes.length == 0) {
            return "there is no class";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        for (Class<?> clazz : classes) {
            sb.append(clazz.getCanonicalName());
            sb.append("\n");
        }
        sb.append("\n");
        return sb.toString();
    }

}
