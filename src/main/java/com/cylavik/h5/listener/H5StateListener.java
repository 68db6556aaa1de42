/*
 * Declares one callback, onFinish, with no arguments and no result.
 */
package com.cylavik.h5.listener;

public interface H5StateListener {
    void onFinish();
}
