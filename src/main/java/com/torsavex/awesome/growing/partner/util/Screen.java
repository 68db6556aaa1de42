/*
 * Holds a marker annotation kept only in source, with no effect at runtime.
 */
package com.torsavex.awesome.growing.partner.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Screen {

    @Retention(RetentionPolicy.SOURCE)
    public @interface screenType{}

}
