/*
 * Single hook GRNErrorView calls when its refresh button is tapped.
 */
package com.torsavex.awesome.grn.view;

public interface GRNErrorViewCallback {

    void onClick();

}
