/*
 * Runtime-retained annotation for classes that carries an optional table name string, which
 * reflection can read.
 */
package com.oblalor.android.data.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBTable {
    /**
     * Table name.
     */
    String name() default "";
}
