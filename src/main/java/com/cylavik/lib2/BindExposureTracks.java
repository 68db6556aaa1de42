/*
 * Container annotation that lets BindExposureTrack be repeated on one type, field or local
 * variable.
 */
package com.cylavik.lib2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 多入口批注(可对单个注解重复标注)
 */

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface BindExposureTracks {
    BindExposureTrack[] value();
}
