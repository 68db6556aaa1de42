// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of an instruction or its response: position, length limits (-1 = none; fixedLen for a field of exactly that length) and the serializer that converts it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstructionField {
    String name() default "";

    String description() default "";

    int index();

    int maxLen() default -1;

    int maxLength() default -1;

    int minLength() default -1;

    int fixedLen() default -1;

    Class<?> serializer();
}
