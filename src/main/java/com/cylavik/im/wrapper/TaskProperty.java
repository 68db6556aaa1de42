package com.cylavik.im.wrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Routing of a long-link task class: host, path, which channels may carry it and its command id.
 * Task classes write it either with the named members or with the one-letter ones
 * (a host, b path, c short channel, d long channel, e command id, f sent before authentication);
 * MarsTaskWrapper reads both.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskProperty {

    String host() default "";

    String path() default "";

    boolean shortChannelSupport() default false;

    boolean longChannelSupport() default true;

    int cmdID() default -1;

    String a() default "";

    String b() default "";

    boolean c() default false;

    boolean d() default true;

    int e() default -1;

    boolean f() default false;
}
