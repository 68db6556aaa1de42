package com.cylavik.im.image.listener;

/**
 * Progress of one image load: showProgress when it starts, hideProgress(true) when the image is
 * shown, hideProgress(false) when it failed.
 */
public interface OnLoadImageListener {

    void showProgress();

    void hideProgress(boolean isSuccess);
}
