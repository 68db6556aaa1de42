/*
 * Runtime class annotation whose value ranks implementations that share an API name; when it is
 * absent the rank is 0.
 */
package com.torsavex.awesome.grn.core.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RnApiPriority {
    int value() default 0;
}
