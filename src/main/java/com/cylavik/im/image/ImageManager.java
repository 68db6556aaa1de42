/*
 * Static helpers that run Glide image loads into ImageView and SubsamplingScaleImageView targets,
 * and that run uploads and gallery saves on a background pool. Nearly every loader first returns
 * when Utils.isContextInvalid rejects the context. It then builds one Glide request, or a main
 * request with a thumbnail request, from a URL that is either passed through or rewritten by a
 * Utils helper. Progress reaches OnLoadImageListener as showProgress before the request and as
 * hideProgress(true or false) from Glide's callbacks. Uploads and saves move their blocking work
 * to the shared executor, and the save methods post their outcome back through the main-thread
 * handler.
 */
package com.cylavik.im.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cylavik.im.image.listener.OnLoadImageListener;
import com.cylavik.im.image.listener.OnLoadNetImageListener;
import com.cylavik.im.image.listener.OnLongImageLoadListener;
import com.cylavik.im.image.listener.UploadImageListener;
import com.cylavik.im.image.module.GlideApp;
import com.cylavik.im.image.module.GlideRequest;
import com.cylavik.im.image.util.Utils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tech.cylavik.component.uploadimage.UploadImageController;

/**
 * 图片加载管理器
 */
public final class ImageManager {

    /**
     * Cached pool shared by uploadImage, saveBitmapToGallery and downloadImageToGallery; it
     * creates threads on demand, so several uploads or saves can run at once without queuing
     * behind each other.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so the save methods can send the media-scan broadcast, show toasts
     * and run their callbacks on the UI thread after the file work ends on an executor thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 加载网络图片大小
     *
     * @param context     上下文
     * @param url         图片url
     * @param listener   图片加载网络图片大小 回调
     */
    public static void loadImageSize(final Context context,
                                     String url, final OnLoadNetImageListener listener) {
        // An unusable context ends the call silently; the listener gets no callback in that case.
        if (Utils.isContextInvalid(context)) {
            return;
        }

        // A SimpleTarget built with no size asks Glide for the original size, so the width and
        // height passed on are those of the full decoded bitmap.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            // Only the success path is overridden, so a failed load never reaches the listener and
            // imageInfo is simply not called.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    if (listener != null) {
                        listener.imageInfo(width, height);
                    }
                }
            }
        });
    }



    /**
     * 加载大图
     *
     * @param context     上下文
     * @param url         图片url
     * @param width       图片宽度
     * @param height      图片高度
     * @param isPreEnable 是否需要预览
     * @param imageView   加载的imageview
     */
    public static void loadLongImage(final Context context,
                                     String url, int width, int height, boolean isPreEnable,
                                     final SubsamplingScaleImageView imageView,
                                         final OnLongImageLoadListener<File> longListener,
                                     final OnLoadImageListener listener) {

        if(Utils.isContextInvalid(context)){
            return;
        }

        // showProgress here is matched by hideProgress from the download target below, either with
        // true on a file or false on failure.
        if (listener != null) {
            listener.showProgress();
        }

        // A zero in either dimension replaces both with 500, e.g. 0x800 becomes 500x500. These
        // values only feed the low-quality URL, so when isPreEnable is false they have no effect.
        if (width == 0 || height == 0) {
            width = 500;
            height = 500;
        }

        // With isPreEnable the file downloaded and shown is the one at the URL from
        // Utils.getLowQualityUrl; the original url is never fetched in that case.
        final String imageUrl;
        if (isPreEnable) {
            imageUrl = Utils.getLowQualityUrl(url, width, height);
        } else {
            imageUrl = url;
        }

        // Zoom up to 10x is allowed; the custom minimum scale type set here holds only until the
        // file arrives and center crop replaces it.
        imageView.setMaxScale(10);
        imageView.setZoomEnabled(true);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        // downloadOnly fetches the encoded bytes into Glide's disk cache and hands back that File,
        // which the subsampling view then decodes itself instead of Glide decoding a bitmap.
        Glide.with(context).downloadOnly().load(imageUrl).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                if (resource != null) {
                    if (listener != null) {
                        listener.hideProgress(true);
                    }
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // Scale 1 around source point (0,0) with no rotation is applied as the
                    // starting state, so the view opens on the image origin rather than its
                    // middle.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1, new PointF(0,0), SubsamplingScaleImageView.ORIENTATION_0));

                    // longListener receives the cached file only after the image has been handed
                    // to the view and progress has been hidden.
                    if (longListener != null) {
                        longListener.onLoadComplete(resource);
                    }
                } else {
                    if (listener != null) {
                        // hideProgress(false) is reached here when Glide hands over a null file.
                        // Load failures are reported through onLoadFailed below.
                        listener.hideProgress(false);
                    }
                }
            }

            // Glide calls this when the download fails; the subsampling view is left without an
            // image and only the progress listener is told.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (listener != null) {
                    listener.hideProgress(false);
                }
            }
        });
    }


    /**
     * 显示文件大图
     *
     */
    public static void  showLongImageFile(final Context context,
                                         final String url,
                                         final SubsamplingScaleImageView imageView,
                                         final OnLongImageLoadListener<File> longListener,
                                         final OnLoadImageListener listener) {

        if(Utils.isContextInvalid(context)){
            return;
        }

        if (listener != null) {
            listener.showProgress();
        }
        // Unlike loadLongImage, center crop is set up front because the file is local and is shown
        // within the same call.
        imageView.setMaxScale(10);
        imageView.setZoomEnabled(true);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);

        // url is taken as a filesystem path; the file is handed to the view without an existence
        // check, so hideProgress(true) and onLoadComplete still follow for a missing path.
        File file = new File(url);
        imageView.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(1, new PointF(0,0), SubsamplingScaleImageView.ORIENTATION_0));
        // showProgress and hideProgress(true) fire back to back in one call, since no asynchronous
        // step lies between them.
        if (listener != null) {
            listener.hideProgress(true);
        }

        if (longListener != null) {
            longListener.onLoadComplete(file);
        }
    }


    /**
     * 加载图片,利用ImageView的默认宽与高
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView 加载的imageview
     */
    public static void loadImage(final Context context,
                               String url, final ImageView imageView) {
        // getWidth and getHeight are 0 before the view has been laid out, in which case
        // loadImageWithSize falls back to 500x500. A null view skips the load entirely.
        if (imageView != null) {
            loadImageWithSize(context, url, imageView, imageView.getWidth(), imageView.getHeight());
        }
    }

    /**
     * 指定大小加载图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param iv        加载的imageview
     * @param width     图片宽度
     * @param height    图片高度
     */
    public static void loadImageWithSize(final Context context, String url, ImageView iv, int width, int height) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        // A zero in either dimension resets both to 500, the same rule the other sized loaders
        // use.
        if (width == 0 || height == 0) {
            width = 500;
            height = 500;
        }
        // The preview URL is derived from the target size and loaded as a thumbnail request, which
        // Glide shows until the full image at url replaces it.
        String previewUrl = Utils.getPreviewUrl(url, width, height);


        // empty_image shows while loading; default_image shows on error and, through fallback,
        // when url is null. DiskCacheStrategy.RESOURCE stores the resized result rather than the
        // source data, so override determines what lands in the disk cache.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(Glide.with(context).asBitmap().load(previewUrl))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.empty_image)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .override(width, height)
                .into(iv);

    }


    /**
     * 指定大小加载图片,加载中及失败时显示给定的占位图
     *
     * @param context       上下文
     * @param url           图片url
     * @param iv            加载的imageview
     * @param width         图片宽度
     * @param height        图片高度
     * @param placeholderId 占位图
     */
    public static void loadImageWithPlaceholder(final Context context, String url, ImageView iv, int width, int height,
                                                int placeholderId) {
        if(Utils.isContextInvalid(context)){
            return;
        }
        if (width == 0 || height == 0) {
            width = 500;
            height = 500;
        }
        // One drawable covers the loading, error and null-url states; no preview request is made
        // here.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholderId)
                .error(placeholderId)
                .fallback(placeholderId)
                .override(width, height)
                .into(iv);
    }

    /**
     * 指定大小加载图片,给出加载进度
     *
     * @param context       上下文
     * @param url           图片url
     * @param iv            加载的imageview
     * @param width         图片宽度
     * @param height        图片高度
     * @param isPreEnable   是否使用预览
     * @param listener      加载监听器
     */
    public static void loadImageWithProgress(final Context context, String url, final ImageView iv, int width,
                                             int height, boolean isPreEnable, final OnLoadImageListener listener) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        if (width == 0 || height == 0) {
            width = 500;
            height = 500;
        }
        if (listener != null) {
            listener.showProgress();
        }

        // isPreEnable swaps the URL of the main request itself, not just a thumbnail, so the full
        // url is never loaded when it is true.
        String previewUrl;
        if (isPreEnable) {
            previewUrl = Utils.getLowQualityUrl(url, width, height);
        } else {
            previewUrl = url;
        }


        // thumbnail(0.6f) runs the same load at 60% of the target size, e.g. 500x500 becomes
        // 300x300, and shows it until the full result lands. disallowHardwareConfig keeps bitmaps
        // out of the hardware config, so their pixels stay readable in software.
        GlideApp.with(context)
                .asBitmap()
                .load(previewUrl)
                .thumbnail(0.6f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .override(width, height)
                .disallowHardwareConfig()
                .listener(new RequestListener<Bitmap>() {
                    // Returning false lets Glide still put the error drawable or the bitmap into
                    // the view after the listener has been told.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                })
                .into(iv);
    }


    /**
     *  加载高清图片,带监听器
     * @param context 上下文
     * @param url 图片url
     * @param iv 加载的imageview
     * @param listener 加载监听器
     */
    public static void loadImageWithListener(final Context context, String url, final ImageView iv,
                                             final OnLoadImageListener listener) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        if (listener != null) {
            listener.showProgress();
        }

        // With the disk cache off and the memory cache skipped, every call fetches and decodes url
        // again; no override is set, so Glide sizes the bitmap from the view's laid-out size.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(0.6f)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .disallowHardwareConfig()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                })
                .into(iv);
    }


    /**
     * 加载gif图片
     * @param context 上下文
     * @param url 图片url
     * @param iv 加载的imageview
     * @param width 图片宽度
     * @param height 图片高度
     * @param listener 加载监听器
     */
    public static void loadGifImage(final Context context, String url, final ImageView iv, int width, int height,
                                    final OnLoadImageListener listener) {

        if(Utils.isContextInvalid(context)){
            return;
        }

        if (width == 0 || height == 0) {
            width = 500;
            height = 500;
        }
        if (listener != null) {
            listener.showProgress();
        }
        // asGif decodes into a GifDrawable; a failed decode reaches onLoadFailed, which reports
        // hideProgress(false) while Glide shows default_image.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .override(width, height)
                .disallowHardwareConfig()
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                                boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                })
                .into((iv));


    }


    /**
     *  兼容加载没有 cached url 的图片
     */
    public static void loadImageWithFallback(final Context context, String url, String fallbackUrl,
                                             ImageView iv, int width, int height,
                                             final OnLoadImageListener listener) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, and either one sends the load down the
        // thumbnail path with the listener. With a non-empty fallbackUrl the cache path is taken,
        // and the listener gets neither showProgress nor hideProgress.
        if (TextUtils.isEmpty(fallbackUrl)) {
            loadImageWithThumbnail(context, url, iv, width, height, listener);
        } else {
            loadImageWithCache(context, url, fallbackUrl, iv, width, height);
        }
    }

    /**
     *  加载头像图片
     *  兼容加载没有 cached url 的图片
     */
    public static void loadAvatarWithFallback(final Context context, String url, String fallbackUrl,
                                              ImageView iv, int width, int height,
                                              final OnLoadImageListener listener) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        // Same split as loadImageWithFallback, but for avatars: an empty fallbackUrl goes to
        // loadEncodedImage, otherwise loadCroppedImage uses fallbackUrl as the thumbnail and
        // leaves the listener unused.
        if (TextUtils.isEmpty(fallbackUrl)) {
            loadEncodedImage(context, url, iv, width, height, listener);
        } else {
            loadCroppedImage(context, url, fallbackUrl, iv, width, height);
        }
    }


    /**
     * 加载高清图片,缩略图
     * */
    public static void loadImageWithThumbnail(final Context context, String url,
                                              ImageView iv, int width, int height,
                                              final OnLoadImageListener listener) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        if (listener != null) {
            listener.showProgress();
        }


        // The thumbnail and main requests use two different URLs derived from url, through
        // Utils.getIconUrl and Utils.getBannerUrl. Width and height pass through as given: unlike
        // the sized loaders, zero is not replaced with 500 here.
        String logoUrl = Utils.getIconUrl(url);
        // HIGH priority lets the small thumbnail run ahead of the NORMAL main request;
        // skipMemoryCache keeps these interim bitmaps out of the memory cache.
        GlideRequest<Bitmap> logoThumbnailRequest = GlideApp.with(context)
                .asBitmap()
                .load(logoUrl)
                .override(width, height)
                .centerCrop()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {

                    // A failed thumbnail leaves progress showing, because the main request may
                    // still succeed and report the final state.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // This success can come before the main request's own hideProgress(true),
                        // so a listener may be told twice for one load.
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                });


        // fallback shows empty_image only for a null url; no error drawable is set on this
        // request.
        GlideApp.with(context)
                .asBitmap()
                .load(Utils.getBannerUrl(url))
                .thumbnail(logoThumbnailRequest)
                .fallback(R.drawable.empty_image)
                .override(width, height)
                .priority(Priority.NORMAL)
                .centerCrop()
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                })
                .into(iv);

    }

    /**
     * 加载头像图片,缩略图
     * */
    public static void loadEncodedImage(final Context context, String encodeUrl,
                                              ImageView iv, int width, int height,
                                              final OnLoadImageListener listener) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        if (listener != null) {
            listener.showProgress();
        }


        // Same two-stage shape as loadImageWithThumbnail: the thumbnail comes from
        // Utils.getCompressedUrl and the main image from Utils.getScaledUrl, both built from
        // encodeUrl and the given size.
        GlideRequest<Bitmap> thumbnailRequest = GlideApp.with(context)
                .asBitmap()
                .load(Utils.getCompressedUrl(encodeUrl, width, height))
                .override(width, height)
                .centerCrop()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // As in loadImageWithThumbnail, this success and the main request's
                        // success can both reach hideProgress(true).
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                });


        GlideApp.with(context)
                .asBitmap()
                .load(Utils.getScaledUrl(encodeUrl, width, height))
                .thumbnail(thumbnailRequest)
                .fallback(R.drawable.empty_image)
                .override(width, height)
                .priority(Priority.NORMAL)
                .centerCrop()
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                })
                .into(iv);
    }

    /**
     * 利用cache中的图片作为缩略图
     * */
    public static void loadImageWithCache(final Context context, String url, String cacheUrl,
                                          ImageView iv, int width, int height) {

        if(Utils.isContextInvalid(context)){
            return;
        }

        // The cache URL bypasses both of Glide's caches and the transition, so it is read from its
        // source each time and appears without a crossfade while the main request is pending.
        GlideRequest<Bitmap> thumbnailRequest = GlideApp.with(context)
                .asBitmap()
                .load(cacheUrl)
                .override(width, height)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .centerCrop();


        // Only the main result is kept in the disk cache, in resized form; no listener is
        // attached, so callers get no progress.
        GlideApp.with(context)
                .asBitmap()
                .load(Utils.getBannerUrl(url))
                .thumbnail(thumbnailRequest)
                .override(width, height)
                .priority(Priority.NORMAL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv);

    }

    /**
     * 利用cache中的图片作为缩略图
     * */
    public static void loadCroppedImage(final Context context, String url, String cacheUrl,
                                          ImageView iv, int width, int height) {

        if(Utils.isContextInvalid(context)){
            return;
        }

        // Same as loadImageWithCache except that the main URL comes from Utils.getScaledUrl with
        // the target size instead of from Utils.getBannerUrl.
        GlideRequest<Bitmap> thumbnailRequest = GlideApp.with(context)
                .asBitmap()
                .load(cacheUrl)
                .override(width, height)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .centerCrop();


        GlideApp.with(context)
                .asBitmap()
                .load(Utils.getScaledUrl(url, width, height))
                .thumbnail(thumbnailRequest)
                .override(width, height)
                .priority(Priority.NORMAL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv);

    }


    /**
     * 加载gif图片,带进度
     *
     * @param context 图片上下文
     * @param url  图片url
     * @param iv 加载的imageview
     * @param width 图片宽度
     * @param height 图片高度
     * @param listener 加载监听器
     */
    public static void loadGifWithProgress(final Context context, String url,
                                             ImageView iv, int width, int height, final OnLoadImageListener listener){


        if(Utils.isContextInvalid(context)){
            return;
        }

        if (width == 0 || height == 0) {
            width = 500;
            height = 500;
        }
        if (listener != null) {
            listener.showProgress();
        }
        // error() is not set here, so empty_image appears only for a null url; on other failures
        // the listener still gets hideProgress(false).
        GlideApp.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.empty_image)
                .priority(Priority.NORMAL)
                .override(width, height)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                                boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.hideProgress(true);
                        }
                        return false;
                    }
                }).into((iv));
    }


    /**
     * 加载默认图片， 加载resource 图片
     * @param context 上下文
     * @param resId 资源Id
     * @param iv 图片加载载体
     * @param width 图片宽度
     * @param height 图片高度
     */
    public static void loadResourceImage(final Context context, int resId, ImageView iv, int width, int height){
        if(Utils.isContextInvalid(context)){
            return;
        }

        // Defaults differ from the URL loaders: a zero dimension resets both to Utils.dpToPx(120).
        if (width == 0 || height == 0) {
            width = Utils.dpToPx(120);
            height = Utils.dpToPx(120);
        }

        // The resource is requested as a GIF and, being bundled with the app, is not written to
        // the disk cache; HIGH priority puts it ahead of NORMAL network loads.
        GlideApp.with(context)
                .asGif()
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .override(width, height)
                .into(iv);
    }


    /**
     * 加载默认资源头像
     * @param context 上下文
     * @param resId 资源Id
     * @param iv 图片加载载体
     * @param width 图片宽度
     * @param height 图片高度
     */
    public static void loadResourceAvatar(final Context context, int resId, ImageView iv, int width, int height){
        if(Utils.isContextInvalid(context)){
            return;
        }

        if (width == 0 || height == 0) {
            width = Utils.dpToPx(120);
            height = Utils.dpToPx(120);
        }

        // Loaded as a plain Drawable rather than through asGif; dontAnimate skips the transition
        // when the resource lands.
        GlideApp.with(context)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .override(width, height)
                .dontAnimate()
                .into(iv);
    }



    /**
     * 加载头像
     */
    public static void loadDefaultAvatar(final Context context, String avatar, final ImageView iv) {

        // Fixed 100x100 with the single-avatar drawable and a null tag, so any tag already on the
        // view under tag_avater_image is left alone.
        loadAvatarDrawable(context, avatar, iv, 100, 100,
                R.drawable.iv_default_single_avatar, null);


    }




    /**
     * @param context 上下文
     * @param avatar  头像Url
     * @param iv   头像加载的ImageView
     * @param defaultResId 默认图片Id
     * @param tTag      设置到ImageView上的tag
     */
    public static void loadAvatar(final Context context, String avatar, final ImageView iv,
                                             int defaultResId, Object tTag) {

        // Delegates to the circle-cropped loader at a fixed 100x100.
        loadAvatarImageAlt(context, avatar, iv, 100, 100,
                defaultResId, tTag);

    }

    /**
     * @param context 上下文
     * @param avatar 头像Url
     * @param iv 头像加载的ImageView
     * @param defaultResId 默认图片Id
     * @param tTag 设置到ImageView上的tag
     */
    public static void loadAvatarWithDefault(final Context context, String avatar, final ImageView iv,
                                             int defaultResId, Object tTag) {

        // Delegates to the center-cropped loader at a fixed 100x100.
        loadAvatarImage(context, avatar, iv, 100, 100,
                defaultResId, tTag);

    }


    /**
     * 加载头像图片
     * @param context 上下文
     * @param avatar  头像Url
     * @param iv   头像加载的ImageView
     * @param width  图片宽度
     * @param height 图片高度
     * @param defaultResId 默认图片Id
     * @param tTag  设置到ImageView上的tag
     */
    public static void loadAvatarImage(final Context context, String avatar,  final ImageView iv,
                                       int width, int height,
                                             final int defaultResId, final Object tTag ) {


        if(Utils.isContextInvalid(context)){
            return;
        }

        // The request URL is whatever Utils.getResizedUrl builds from avatar and the target size,
        // so the same avatar requested at another size becomes a different cache key.
        String URL = Utils.getResizedUrl(avatar, width, height);

        // defaultResId covers loading, error and null URL alike. thumbnail(0.6f) first shows a
        // 60x60 version of a 100x100 request, and dontAnimate removes the transition to the final
        // image.
        GlideApp.with(context)
                .load(URL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId)
                .override(width, height)
                .centerCrop()
                .priority(Priority.NORMAL)
                .thumbnail(0.6f)
                .dontAnimate()
                .into(iv);

        // The tag is set after the request has started and only when it is non-null, so passing
        // null keeps any earlier tag on the view under that key.
        if (tTag != null) {
            iv.setTag(R.id.tag_avater_image, tTag);
        }

    }

    /**
     * 加载头像图片
     * @param context 上下文
     * @param avatar  头像Url
     * @param iv   头像加载的ImageView
     * @param width  图片宽度
     * @param height 图片高度
     * @param defaultResId 默认图片Id
     * @param tTag  设置到ImageView上的tag
     */
    public static void loadAvatarImageAlt(final Context context, String avatar,  final ImageView iv,
                                       int width, int height,
                                       final int defaultResId, final Object tTag ) {


        if(Utils.isContextInvalid(context)){
            return;
        }

        String URL = Utils.getResizedUrl(avatar, width, height);

        // Differs from loadAvatarImage only by circleCrop in place of centerCrop.
        GlideApp.with(context)
                .load(URL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId)
                .override(width, height)
                .circleCrop()
                .priority(Priority.NORMAL)
                .thumbnail(0.6f)
                .dontAnimate()
                .into(iv);

        if (tTag != null) {
            iv.setTag(R.id.tag_avater_image, tTag);
        }

    }

    /**
     * @param context 上下文
     * @param avatar  头像Url
     * @param iv   头像加载的ImageView
     * @param defaultResId 默认图片Id
     * @param tTag  设置到ImageView上的tag
     */
    public static void loadAvatarWithTag(final Context context, String avatar, final ImageView iv, int defaultResId, Object tTag) {
        // Routes to the cache-only circular loader, so an avatar not already in Glide's cache
        // shows defaultResId instead of being downloaded.
        loadAvatarNoRoundAlt(context, avatar, iv, 100, 100,
                defaultResId, tTag);

    }

    /**
     * 加载头像图片Drawable
     */
    public static void loadAvatarDrawable(final Context context, String avatar, final ImageView iv,
                                                 int width, int height,
                                                 final int defaultResId, final Object tTag) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        // avatar is loaded as given, with no Utils URL rewrite, into a custom target instead of
        // straight into the view.
        GlideApp.with(context)
                .load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId)
                .override(width, height)
                .priority(Priority.NORMAL)
                .thumbnail(0.6f)
                .dontAnimate()
                .into(new DrawableImageViewTarget(iv) {
                    @Override
                    protected void setResource(Drawable resource) {
                        // ImageViewTarget passes null here when a load starts, fails or is
                        // cleared, before it shows a placeholder through setDrawable; the null
                        // check skips those calls.
                        if (resource != null){
                            // The drawable is converted to gray and set directly on the view.
                            // The target is bound to the view, so a newer load on it replaces
                            // this one.
                            Bitmap bitmap = ImageUtil.gray2Bitmap(ImageUtil.k2Gray(resource));
                            iv.setImageBitmap(bitmap);
                        }
                    }
                });

        // As in the other avatar loaders, a null tag leaves the view's previous tag in place.
        if (tTag != null) {
            iv.setTag(R.id.tag_avater_image, tTag);
        }
    }

    /**
     * 加载头像默认图片
     *
     * 如需使用 加载失败时fallback自身url功能, 请调用loadAvatarWithFallback.
     * 该接口未实现此功能
     */
    public static void loadAvatarFallback(final Context context, String avatar, final ImageView iv, int defaultResId, Object tTag) {
        // Same delegate as loadAvatarWithTag: cache-only, circle-cropped and 100x100.
        loadAvatarNoRoundAlt(context, avatar, iv, 100, 100,
                defaultResId, tTag);

    }

    /**
     * 加载头像图片
     */
    public static void loadAvatarNoRound(final Context context, String avatar, final ImageView iv,
                                         int width, int height,
                                         final int defaultResId, final Object tTag ) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        String URL=Utils.getResizedUrl(avatar,width,height);
        // onlyRetrieveFromCache makes Glide look only in its memory and disk caches; a miss fails
        // the load and shows defaultResId, so no network request is made here.
        GlideApp.with(context)
                .load(URL)
                .onlyRetrieveFromCache(true)
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId)
                .override(width, height)
                .centerCrop()
                .priority( Priority.NORMAL)
                .dontAnimate()
                .into( iv);

        if (tTag != null) {
            iv.setTag(R.id.tag_avater_image, tTag);
        }

    }

    /**
     * 加载头像图片
     */
    public static void loadAvatarNoRoundAlt(final Context context, String avatar, final ImageView iv,
                                         int width, int height,
                                         final int defaultResId, final Object tTag ) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        String URL=Utils.getResizedUrl(avatar,width,height);
        // Same as loadAvatarNoRound but with circleCrop.
        GlideApp.with(context)
                .load(URL)
                .onlyRetrieveFromCache(true)
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId)
                .override(width, height)
                .circleCrop()
                .priority( Priority.NORMAL)
                .dontAnimate()
                .into( iv);

        if (tTag != null) {
            iv.setTag(R.id.tag_avater_image, tTag);
        }

    }

    /**
     * 加载头像图片Drawable
     */
    public static void loadAvatarDrawableNoRound(final Context context, String avatar, final ImageView iv,
                                          int width, int height,
                                          final int defaultResId, final Object tTag ) {
        if(Utils.isContextInvalid(context)){
            return;
        }

        // Combines the cache-only rule of loadAvatarNoRound with the gray-conversion target of
        // loadAvatarDrawable; no URL rewrite is applied.
        GlideApp.with(context)
                .load(avatar)
                .onlyRetrieveFromCache(true)
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId)
                .override(width, height)
                .priority(Priority.NORMAL)
                .dontAnimate()
                .into(new DrawableImageViewTarget(iv) {
                    @Override
                    protected void setResource(Drawable resource) {
                        // Null arrives here at load start, failure or clear, as in
                        // loadAvatarDrawable; only a real drawable is converted and set.
                        if (resource != null) {
                            Bitmap bitmap = ImageUtil.gray2Bitmap(ImageUtil.k2Gray(resource));
                            iv.setImageBitmap(bitmap);
                        }
                    }
                });

        if (tTag != null) {
            iv.setTag(R.id.tag_avater_image, tTag);
        }


    }

    /**
     * Uploads one local file through UploadImageController on the shared executor and hands the
     * result object to the listener. The listener runs on the executor thread, not the main
     * thread, so any UI work in it has to be posted by the caller. An empty or null path returns
     * without any callback.
     */
    public static void uploadImage(final String filePath, final UploadImageListener listener, final boolean isOriginal) {

        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The controller takes a list, so the single path is wrapped in a one-element list.
        final List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The last argument is true whenever isOriginal is true, and otherwise equals
                // Utils.isLargeFile(filePath); e.g. isOriginal false with a file that isLargeFile
                // reports as large still passes true.
                UploadImageController.UploadImageResult result =
                        UploadImageController.getInstance().uploadImages(filePaths,
                                new UploadImageController.UploadImageCallback() {
                            // Per-file progress from the controller is ignored.
                            @Override
                            public void onProgress(int successCount, int totalCount) {
                            }
                        }, isOriginal ? isOriginal : Utils.isLargeFile(filePath));

                // Every code other than SUCCESS is treated as failure.
                if (result.resultCode != UploadImageController.SUCCESS) {
                    if (listener != null) {
                        listener.onFail(result);
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * Null callbacks mean the outcome is shown as a toast on the main thread.
     */
    public static void saveBitmap(final Context context, Bitmap bitmap) {
        saveBitmapToGallery(context, bitmap, null, null);
    }

    /**
     * 保存图片到相册
     *
     * @param context   context
     * @param bitmap    要保存的图片
     * @param onSuccess 保存成功回调
     * @param onFail    保存失败回调
     */
    public static void saveBitmapToGallery(final Context context, final Bitmap bitmap, final Runnable onSuccess, final Runnable onFail) {
        // Without WRITE_EXTERNAL_STORAGE granted, the method returns before any file work and
        // calls neither onSuccess nor onFail; the context, bitmap, directory and file checks below
        // return just as silently.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        if (Utils.isContextInvalid(context)) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        // The directory is only checked for null and named in the success toast; the target file
        // itself comes from Utils.createImageFile.
        final File imageFileDir = Utils.getImageDir();
        if (imageFileDir == null) {
            return;
        }

        final File imageFilePath = Utils.createImageFile();
        if (imageFilePath == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // JPEG at quality 100 writes the bitmap on the executor thread, keeping disk
                    // I/O off the UI thread; JPEG has no alpha channel, so any transparency is
                    // lost.
                    FileOutputStream fos = new FileOutputStream(imageFilePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                    // The broadcast asks the media scanner to index the new file so that gallery
                    // apps can list it; it and the callback or toast run on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFilePath)));
                            if (onSuccess != null) {
                                onSuccess.run();
                            } else {
                                Toast.makeText(context, "图片保存至:".concat(imageFileDir.getPath()).concat(" 文件夹"), Toast.LENGTH_LONG).show();
                            }
                        }
                    });


                } catch (final Exception e) {
                    // Any exception, including a failed open or compress, ends in onFail or the
                    // failure toast on the main thread and is also logged under TAG.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onFail != null) {
                                onFail.run();
                            } else {
                                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        });


    }

    public static void saveUrlToGallery(final Context context, String url) {
        // Null callbacks mean the outcome is shown as a toast on the main thread.
        downloadImageToGallery(context, url, (Runnable) null, null);
    }

    /**
     * Downloads url at its original size through Glide, copies Glide's cached file to a new file
     * from Utils.createGifFile and announces it to the media scanner. The same permission and null
     * checks as in saveBitmapToGallery apply, and each returns without a callback.
     */
    public static void downloadImageToGallery(final Context context, final String url, final Runnable onSuccess, final Runnable onFail) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (Utils.isContextInvalid(context)) {
            return;
        }

        final File imageFileDir = Utils.getImageDir();
        if (imageFileDir == null) {
            return;
        }

        final File gifFilePath = Utils.createGifFile();
        if (gifFilePath == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // get blocks until the download finishes or fails, which is why this runs on
                    // the executor; a failure surfaces as an exception from get and takes the
                    // catch path.
                    FutureTarget<File> futureTarget = Glide.with(context).download(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File cacheFile  = futureTarget.get();
                    // The bytes are copied from Glide's cache file rather than re-encoded, so the
                    // saved file keeps the downloaded format and an animated GIF stays animated.
                    Utils.copyFile(cacheFile.getPath(), gifFilePath.getPath());

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after the copy, so the scan only ever sees a
                            // complete file.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(gifFilePath)));
                            if (onSuccess != null) {
                                onSuccess.run();
                            } else {
                                Toast.makeText(context, "图片保存至:".concat(imageFileDir.getPath()).concat(" 文件夹"), Toast.LENGTH_LONG).show();
                            }
                        }
                    });


                } catch (final Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onFail != null) {
                                onFail.run();
                            } else {
                                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        });


    }

    /**
     * Declared after the methods but initialised during class setup along with the other statics,
     * so it is already set by the time any catch block logs with it.
     */
    private static final String TAG = ImageManager.class.getSimpleName();

}
