/*
 * Holds screenType, an annotation with no elements that is kept only in source, not in class
 * files.
 */
package com.cylavik.floatview.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Screen {

    public Screen() {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface screenType {

    }
}
