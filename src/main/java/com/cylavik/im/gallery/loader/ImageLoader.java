/*
 * Defines how the picker draws images: a thumbnail at a given size, a full image, and clearing the
 * memory cache. Being Serializable, an implementation can be serialized along with the objects
 * that hold it.
 */
package com.cylavik.im.gallery.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 加载器需要实现的接口，如果需要自定义加载器，实现此接口，并让你的加载器继承于它，实现你自己的加载策略即可
 */
public interface ImageLoader extends Serializable {
    
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);//显示图片

    void displayFullImage(Activity activity, String path, ImageView imageView);

    void clearMemoryCache();
}
