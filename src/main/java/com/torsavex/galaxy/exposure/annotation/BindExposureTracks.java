/*
 * Container Java uses when BindExposureTrack repeats on one element; its retention and targets
 * must stay compatible with that annotation.
 */
package com.torsavex.galaxy.exposure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface BindExposureTracks {
    BindExposureTrack[] value();
}
