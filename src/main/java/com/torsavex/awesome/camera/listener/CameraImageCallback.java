package com.torsavex.awesome.camera.listener;

import java.util.List;

/**
 * onSuccess carries file paths and whether originals were chosen.
 */
public interface CameraImageCallback {
    /**
     * The camera page opened.
     */
    default void onStart() {
    }

    /**
     * Same as onSuccess(result, isOriginal, false).
     */
    default void onSuccess(List<String> result, boolean isOriginal) {
        onSuccess(result, isOriginal, false);
    }

    /**
     * @param isFrontCamera whether the photo was taken with the front camera
     */
    default void onSuccess(List<String> paths, boolean useOriginPicture, boolean isFrontCamera) {
    }

    void onError(int errorCode,String errorMsg);

    default void onCancel() {
    }

}
