package com.chinaums.mposplugin;

/**
 * The value holds more than blanks: not null and not empty once trimmed.
 */
public class TrimRule implements ValidationRule<String> {

    @Override
    public boolean check(String value) {
        return value != null && value.trim().length() > 0;
    }
}
