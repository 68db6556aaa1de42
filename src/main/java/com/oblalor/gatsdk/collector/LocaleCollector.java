package com.oblalor.gatsdk.collector;

import java.util.Locale;

/**
 * The device's language and country, for example "zh_CN".
 */
public class LocaleCollector {

    public static String getLanguageAndCountry() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
