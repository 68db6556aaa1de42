/*
 * Receives an image's position and its degree when a rotation ends.
 */
package com.torsavex.awesome.vr.listener;

public interface ImageRotateListener {

    void rotateEnd(int position, int degree);
}
