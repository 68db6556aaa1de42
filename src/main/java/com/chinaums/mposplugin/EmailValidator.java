/*
 * Accepts a non-null string made of a local part, "@", a domain, and a final dot followed by two
 * or more letters.
 */
package com.chinaums.mposplugin;

import java.util.regex.Pattern;

/**
 * The value is an e-mail address (name@domain.tld).
 */
public class EmailValidator implements ValidationRule<String> {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    @Override
    public boolean check(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }
}
