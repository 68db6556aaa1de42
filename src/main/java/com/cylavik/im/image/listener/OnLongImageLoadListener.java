package com.cylavik.im.image.listener;

/**
 * Receives the loaded image (for long images, the downloaded file) once it is ready.
 */
public interface OnLongImageLoadListener<T> {

    void onLoadComplete(T resource);
}
