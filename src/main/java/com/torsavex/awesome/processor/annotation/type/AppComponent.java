/*
 * Declares a marker annotation for types that is kept in class files and can be read by reflection
 * at runtime.
 */
package com.torsavex.awesome.processor.annotation.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 运行时注解
@Target(ElementType.TYPE) // 标记用于类型
public @interface AppComponent {
}
