/*
 * Declares a marker annotation for fields that is kept at runtime, so reflection can find it.
 */
package com.torsavex.awesome.processor.annotation.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 运行时注解
@Target(ElementType.FIELD) // 标记用于字段
public @interface CylaVikField { }
