package com.chinaums.mposplugin;

/**
 * One check of a FieldValidator.
 */
public interface ValidationRule<T> {

    boolean check(T value);
}
