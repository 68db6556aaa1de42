// Stand-in for the Chromium-based network library's marker annotation, written from its caller
// TTThreadConfigInfoProvider$ThreadConfigInfo: marks Java methods that the native side calls.
package com.melveren.org.chromium.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    String value() default "";
}
