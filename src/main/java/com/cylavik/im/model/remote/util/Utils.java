/*
 * Holds only a logging tag taken from the class's simple name.
 */
package com.cylavik.im.model.remote.util;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

}
