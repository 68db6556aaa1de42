/*
 * Declares a marker annotation for types that is retained at runtime; it has no elements, so it is
 * always written as a bare @JSAction.
 */
package com.torsavex.awesome.processor.annotation.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 运行时注解
@Target(ElementType.TYPE) // 标记用于类，接口(包括注解类型)或enum声明
public @interface JSAction {}
