// Stand-in for com.google.auto.service:auto-service-annotations (AutoService): the tree's code uses
// the annotation bare as well as with interfaces, so value() defaults to none.
package com.google.auto.service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as an implementation of the service interfaces in value().
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AutoService {

    Class<?>[] value() default {};
}
