package com.cylavik.im.imhttplib.util;

/**
 * Digits 数字相关
 */
public class DigitsUtils {
}
