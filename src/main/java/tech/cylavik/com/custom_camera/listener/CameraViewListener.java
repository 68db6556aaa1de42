/*
 * Callbacks a camera view raises: close, gallery, captured file, cancel.
 */
package tech.cylavik.com.custom_camera.listener;

import java.io.File;

public interface CameraViewListener {
    void finishPage();
    void openGallery();
    void takeResult(File file);
    void actionCancel();
}
