package com.oblalor.android.view;

/**
 * Listener for removing the filter labels, under the name the old app package uses.
 */
public interface IOnLableRemove extends com.cylavik.buy.IOnLableRemove {
}
