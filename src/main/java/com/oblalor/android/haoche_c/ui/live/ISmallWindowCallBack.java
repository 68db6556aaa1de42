/*
 * Lets a caller ask whether a small window may be shown now.
 */
package com.oblalor.android.haoche_c.ui.live;

public interface ISmallWindowCallBack {
    boolean canShowSmallWindow();
}
