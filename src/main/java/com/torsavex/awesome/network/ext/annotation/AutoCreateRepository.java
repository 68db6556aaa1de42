package com.torsavex.awesome.network.ext.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主动生成*repository
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface AutoCreateRepository {
}
