package com.chinaums.mposplugin;

/**
 * The value is present: not null and not empty.
 */
public class DefaultRule implements ValidationRule<String> {

    @Override
    public boolean check(String value) {
        return value != null && value.length() > 0;
    }
}
