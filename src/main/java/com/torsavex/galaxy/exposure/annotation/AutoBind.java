/*
 * Memberless marker annotation that is recorded in class files but not visible at runtime.
 */
package com.torsavex.galaxy.exposure.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AutoBind {

}
