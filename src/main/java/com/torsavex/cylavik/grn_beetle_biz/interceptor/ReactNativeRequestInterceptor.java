/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.torsavex.cylavik.grn_beetle_biz.interceptor;

public class ReactNativeRequestInterceptor {

}
