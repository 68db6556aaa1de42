package com.cylavik.im.image.listener;

/**
 * Receives the pixel size of a network image once it has loaded (ImageManager.loadImageSize).
 */
public interface OnLoadNetImageListener {

    void imageInfo(int width, int height);
}
