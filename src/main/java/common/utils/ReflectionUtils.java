/*
 * Looks up fields by name across a class hierarchy and writes them by reflection, turning failures
 * into null or false instead of exceptions.
 */
package common.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class ReflectionUtils {
    /**
     * Returns false for a null field or when set throws, such as for a wrong receiver type or an
     * inaccessible or final field; for a static field the receiver is ignored.
     */
    public static boolean setFieldValue(Field field, Object receiver, Object value) {
        if (field == null) {
            return false;
        } else {
            try {
                field.set(receiver, value);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Tries public fields first, inherited ones included, then walks declared fields from the
     * class up through its superclasses and makes the first match accessible. A null class or
     * empty name returns null; the exception is thrown only when no class in the chain declares
     * the name.
     */
    private static Field findFieldOrThrow(Class<?> targetClass, String fieldName) throws NoSuchFieldException {
        if (targetClass != null && !TextUtils.isEmpty(fieldName)) {
            try {
                Field publicField = targetClass.getField(fieldName);
                if (publicField != null) {
                    return publicField;
                }
            } catch (Exception e) {
            }

            while (targetClass != null) {
                try {
                    Field declaredField = targetClass.getDeclaredField(fieldName);
                    declaredField.setAccessible(true);
                    return declaredField;
                } catch (NoSuchFieldException e) {
                    targetClass = targetClass.getSuperclass();
                }
            }

            throw new NoSuchFieldException();
        } else {
            return null;
        }
    }

    /**
     * Null when nothing is found or when the class is null or the name empty.
     */
    public static Field findField(Class<?> targetClass, String fieldName) {
        Field result = null;

        try {
            result = findFieldOrThrow(targetClass, fieldName);
        } catch (NoSuchFieldException e) {
        }

        return result;
    }
}
