/*
 * Declares a marker annotation for types that is recorded in class files but is not visible
 * through reflection at runtime.
 */
package com.torsavex.awesome.processor.annotation.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) // 编译时注解
@Target(ElementType.TYPE) // 标记用于类
public @interface CylaVikRepository { }
