/*
 * Callbacks from a camera view: opened, picture file taken, closed.
 */
package com.torsavex.awesome.camera.listener;

import java.io.File;

public interface CameraViewListener {
    void onCameraOpened();
    void onPictureTaken(File picture);
    void onCameraClosed();
}
