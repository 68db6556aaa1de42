/*
 * Marks a type for registration under an optional name and priority; CLASS retention keeps it in
 * class files but hides it from runtime reflection.
 */
package com.torsavex.awesome.hybrid.nativeapi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * name 表示名字
 * priority 表示优先级
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AutoRegister {

    int PRIORITY_MAX = 0;

    String name() default "";

    int priority() default 0;
}
