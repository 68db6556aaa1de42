/*
 * Declares a listener interface that has no methods.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

public interface OnRightPopItemClickedListener {
}
