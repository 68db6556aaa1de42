package com.chinaums.mposplugin;

/**
 * The value is a mobile phone number (StringUtils2.isPhoneNumber).
 */
public class PhoneValidator implements ValidationRule<String> {

    @Override
    public boolean check(String value) {
        return value != null && StringUtils2.isPhoneNumber(value);
    }
}
