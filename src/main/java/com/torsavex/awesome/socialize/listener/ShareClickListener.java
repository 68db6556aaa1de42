/*
 * Callback with no arguments, signalling that a share was clicked.
 */
package com.torsavex.awesome.socialize.listener;

public interface ShareClickListener {
    void onShareClick();
}
