/*
 * Callback with no arguments, fired when a set of options is submitted.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.listenner;

public interface OptionsSubmitListener {
    void onSubmit();
}
