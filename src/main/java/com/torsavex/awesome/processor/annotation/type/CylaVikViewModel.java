/*
 * Declares a marker annotation for fields that is recorded in class files but is not visible
 * through reflection at runtime.
 */
package com.torsavex.awesome.processor.annotation.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) // 编译时注解
@Target(ElementType.FIELD) // 标记用于字段
public @interface CylaVikViewModel { }
