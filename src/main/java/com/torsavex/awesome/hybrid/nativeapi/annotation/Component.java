package com.torsavex.awesome.hybrid.nativeapi.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets this marker be read by reflection on classes, interfaces and enums.
 */
@Documented //作用是能够将注解中的元素包含到Javadoc中去。we can document that annotated element in the generated documentation
@Retention(RetentionPolicy.RUNTIME) //保留到运行时
@Target(ElementType.TYPE) //修饰Class / interface / enum
public @interface Component {
}
