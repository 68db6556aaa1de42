package com.torsavex.awesome.camera.listener;

import java.util.List;

/**
 * onSuccess carries file paths and whether originals were chosen.
 */
public interface CameraImageCallback {
    void onSuccess(List<String> result, boolean isOriginal);
    void onError(int errorCode,String errorMsg);
    void onCancel();

}
