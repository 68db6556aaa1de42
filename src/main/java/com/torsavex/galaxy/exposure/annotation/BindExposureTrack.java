/*
 * Attaches an xPath, an optional filePath (default empty) and an index (default 0) to a type,
 * field or local variable. It can repeat through BindExposureTracks and is kept only in class
 * files.
 */
package com.torsavex.galaxy.exposure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(BindExposureTracks.class)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface BindExposureTrack {
    String xPath();

    String filePath() default "";

    int index() default 0;
}
