/*
 * Method marker kept at runtime, so reflection can find annotated methods through getAnnotation.
 */
package com.torsavex.awesome.hybrid.nativeapi.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Provider {
}
