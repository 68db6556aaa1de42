/*
 * Declares a marker annotation for methods that is retained at runtime for reflective lookup.
 */
package com.torsavex.awesome.processor.annotation.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CylaVikProvide { }
