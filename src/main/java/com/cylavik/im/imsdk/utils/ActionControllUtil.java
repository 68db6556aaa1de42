/*
 * Defines three distinct integer action codes, numbered 1 through 3.
 */
package com.cylavik.im.imsdk.utils;

public class ActionControllUtil {
    public static final int PHOTO_ACTION = 1;
    public static final int IMG_ACTION = 2;
    public static final int EVALUATE_ACTION = 3;    //评价提示 action
}
