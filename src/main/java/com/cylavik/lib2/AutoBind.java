package com.cylavik.lib2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自动与绑定
 */
@Retention(RetentionPolicy.CLASS)
public @interface AutoBind {
}
