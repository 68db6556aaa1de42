/*
 * Declares an empty bean class with no fields or methods.
 */
package com.cylavik.im.bean;

public class C2KfRequestBean {
}
