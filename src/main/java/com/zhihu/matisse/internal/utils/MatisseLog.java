/*
 * Provides a log method whose empty body drops every message.
 */
package com.zhihu.matisse.internal.utils;

public class MatisseLog {

    public static void log(String msg) {
    }
}
