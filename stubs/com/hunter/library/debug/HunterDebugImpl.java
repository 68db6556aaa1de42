// Stand-in for the Hunter debug library: marks a method whose calls Hunter's bytecode plugin would
// log. There is no plugin here, so the mark has no effect.
package com.hunter.library.debug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface HunterDebugImpl {
}
