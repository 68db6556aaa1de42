/*
 * Holds a field name and an ordered list of rules, added with chainable addRule; validate checks a
 * value against them.
 */
package com.chinaums.mposplugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks one named field against its rules: validate is true only when every rule passes.
 */
public class FieldValidator<T> {

    private final String fieldName;
    private final List<ValidationRule<? super T>> rules = new ArrayList<ValidationRule<? super T>>();

    public FieldValidator(String fieldName) {
        this.fieldName = fieldName;
    }

    public FieldValidator<T> addRule(ValidationRule<? super T> rule) {
        rules.add(rule);
        return this;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Stops at the first failing rule; with no rules added, every value, even null, passes.
     */
    public boolean validate(T value) {
        for (ValidationRule<? super T> rule : rules) {
            if (!rule.check(value)) {
                return false;
            }
        }
        return true;
    }
}
