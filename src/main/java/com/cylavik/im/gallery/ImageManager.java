package com.cylavik.im.gallery;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading of the card rows: the IM image loader (com.cylavik.im.image.ImageManager) under
 * the name the cards use.
 */
public final class ImageManager {

    private ImageManager() {
    }

    /**
     * Loads the url into the view at the view's size.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        com.cylavik.im.image.ImageManager.loadImage(context, url, imageView);
    }

    /**
     * Loads the url into a card image view (the cards' short-named entry); same load as loadImage.
     */
    public static void a(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    /**
     * Loads the url into a product or icon image of a card; same load as loadImage.
     */
    public static void c(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
