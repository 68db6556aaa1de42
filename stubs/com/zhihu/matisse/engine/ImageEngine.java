// Stand-in for Matisse's image loader interface under its shortened names (com.zhihu.matisse.engine
// .ImageEngine). Written from com.oblalor MyUploadImageAction.GlideV4Engine, which implements all five
// (a thumbnail, a GIF thumbnail, an image, an image by path with a placeholder, a GIF image), and from
// com.zhihu.matisse PhotoPreviewAdapter, which loads a preview page by path.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** A square thumbnail of the given size. */
    void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A square thumbnail of a GIF. */
    void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** An image at the given size. */
    void a(Context context, int width, int height, ImageView imageView, Uri uri);

    /** An image by path at the given size, with a placeholder while it loads. */
    void a(Context context, int resizeX, int resizeY, String path, ImageView imageView, Drawable placeholder);

    /** A GIF image at the given size. */
    void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
