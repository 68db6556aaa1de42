/*
 * Notifies a listener, by image position, of image changes and resets.
 */
package com.torsavex.awesome.vr.listener;

public interface ImageChangeListener {
    void onImageChanged(int position);

    void onImageReset(int position);
}
