package com.chinaums.mposplugin;

/**
 * The value has exactly the given length (e.g. 18 for a plugin order id).
 */
public class LengthRule implements ValidationRule<String> {

    private final int length;

    public LengthRule(int length) {
        this.length = length;
    }

    @Override
    public boolean check(String value) {
        return value != null && value.length() == length;
    }
}
