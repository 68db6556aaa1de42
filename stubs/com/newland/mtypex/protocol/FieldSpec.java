// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a command or response: its position, length limits (-1 = none), alignment when padded, and the serializer that converts it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldSpec {
    String name() default "";

    int index();

    int maxLength() default -1;

    int minLength() default -1;

    int align() default Processor.LEFT;

    Class<?> serializer();
}
