package com.cylavik.im.image.listener;

import tech.cylavik.component.uploadimage.UploadImageController;

/**
 * Result of ImageManager.uploadImage: onSuccess with the upload result (its resultCode is -1),
 * onFail otherwise.
 */
public interface UploadImageListener {

    void onSuccess(UploadImageController.UploadImageResult result);

    void onFail(UploadImageController.UploadImageResult result);
}
