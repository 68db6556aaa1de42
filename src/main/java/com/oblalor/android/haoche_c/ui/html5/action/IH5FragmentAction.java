/*
 * Lets a caller ask whether the implementing fragment can still go back.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

public interface IH5FragmentAction {
    boolean canGoBack();
}
