/*
 * Declares a public class UrlParamsUtils that has no fields or methods.
 */
package com.cylavik.home.utils;

public class UrlParamsUtils {
}
