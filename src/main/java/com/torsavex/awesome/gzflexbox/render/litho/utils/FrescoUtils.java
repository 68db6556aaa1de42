/*
 * Provides image helpers built on Fresco: pipeline cache setup and initialization, resource lookup
 * by name, asynchronous bitmap fetching from a resource id or Uri, and clipping a bitmap to
 * rounded corners. initFresco has to run before either fetch method, since both go through
 * Fresco.getImagePipeline. Fetches report to a BitmapRequestListener, and null or invalid
 * arguments are dropped with no callback at all.
 */
package com.torsavex.awesome.gzflexbox.render.litho.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.HashSet;
import java.util.Set;

public class FrescoUtils {

    /**
     * Byte limit of 30 MiB (31,457,280), used for both the bitmap memory cache size and its
     * eviction queue size in getConfigureCaches.
     */
    private static int MAX_MEM = 30 * 1024 * 1024;

    private static final String RESOURCE_PATH_DRAWABLE = "drawable";

    private static final String RESOURCE_PATH_MIPMAP   = "mipmap";

    private static final String RESOURCE_PATH_RAW      = "raw";

    /**
     * Returns the input itself when no corner is set, otherwise a new bitmap of the same size. A
     * path is traced clockwise from the top-left, each nonzero corner replaced by a 90-degree arc,
     * then filled; SRC_IN makes the later bitmap draw keep only pixels inside that fill. Example:
     * on a 100x100 bitmap with cornerArray[2] = 20, the top edge stops at x = 80 and the arc runs
     * inside the box from (80,0) to (100,20).
     */
    public static Bitmap bitmapRound(Bitmap bitmap, float[] cornerArray) {
        // corner radii are read at indices 0, 2, 4 and 6
        if (cornerArray == null || cornerArray.length < 8
                || (cornerArray[0] == 0 && cornerArray[2] == 0 && cornerArray[4] == 0 && cornerArray[6] == 0)) {
            return bitmap;
        }

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(newBitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Starts fully transparent so that everything outside the path stays transparent after the
        // SRC_IN draw.
        c.drawARGB(0, 0, 0, 0);

        Path path = new Path();
        if (cornerArray[0] == 0) {
            path.moveTo(0, 0);
        } else {
            path.moveTo(0, cornerArray[0]);
            path.arcTo(new RectF(0, 0, cornerArray[0], cornerArray[0]), 180, 90);
        }

        if (cornerArray[2] == 0) {
            path.lineTo(bitmap.getWidth(), 0);
        } else {
            path.lineTo(bitmap.getWidth() - cornerArray[2], 0);
            path.arcTo(new RectF(bitmap.getWidth() - cornerArray[2], 0, bitmap.getWidth(), cornerArray[2]), 270, 90);
        }

        if (cornerArray[4] == 0) {
            path.lineTo(bitmap.getWidth(), bitmap.getHeight());
        } else {
            path.lineTo(bitmap.getWidth(), bitmap.getHeight() - cornerArray[4]);
            path.arcTo(new RectF(bitmap.getWidth() - cornerArray[4], bitmap.getHeight() - cornerArray[4],
                    bitmap.getWidth(), bitmap.getHeight()), 0, 90);
        }

        if (cornerArray[6] == 0) {
            path.lineTo(0, bitmap.getHeight());
        } else {
            path.lineTo(cornerArray[6], bitmap.getHeight());
            path.arcTo(new RectF(0, bitmap.getHeight() - cornerArray[6], cornerArray[6], bitmap.getHeight()), 90, 90);
        }

        // Brings the outline back to its start point, which is at y = cornerArray[0] when the
        // top-left corner is rounded.
        if (cornerArray[0] == 0) {
            path.lineTo(0, 0);
        } else {
            path.lineTo(0, cornerArray[0]);
        }
        path.close();
        c.drawPath(path, p);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, rect, rect, p);
        return newBitmap;
    }

    /**
     * MemoryCacheParams takes cache size, max entries, eviction queue size, max eviction entries
     * and max entry size in that order, so only the byte totals are limited. The supplier hands
     * back the same instance on every call. The disk cache is capped at 100 MiB and the request
     * listener set is empty.
     */
    public static ImagePipelineConfig getConfigureCaches(Context context) {
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(MAX_MEM, Integer.MAX_VALUE, MAX_MEM,
                Integer.MAX_VALUE, Integer.MAX_VALUE);
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        DiskCacheConfig.Builder diskConfigBuilder = DiskCacheConfig.newBuilder(context);
        long diskCacheSize = 100 * 1024 * 1024;
        diskConfigBuilder.setMaxCacheSize(diskCacheSize);
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
        Set<RequestListener> requestListeners = new HashSet<>();
        configBuilder.setRequestListeners(requestListeners);
        configBuilder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams);
        configBuilder.setMainDiskCacheConfig(diskConfigBuilder.build());
        return configBuilder.build();
    }

    /**
     * Tries drawable, then mipmap, then raw, keeping the first nonzero id, so a drawable hides a
     * mipmap of the same name; returns 0 when the name is found in none.
     */
    public static int getResourceId(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, RESOURCE_PATH_DRAWABLE, context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, RESOURCE_PATH_MIPMAP, context.getPackageName());
        }
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, RESOURCE_PATH_RAW, context.getPackageName());
        }
        return resId;
    }

    public static void initFresco(Application application) {
        Fresco.initialize(application, FrescoUtils.getConfigureCaches(application));
    }

    private static void requestBitmap(ImageRequest request, Context context, final BitmapRequestListener listener) {
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so a
        // listener may be called off the main thread and has to switch threads itself before
        // touching views.
        Fresco.getImagePipeline().fetchDecodedImage(request, context).subscribe(
                new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        listener.load(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        listener.failure();
                    }
                }, CallerThreadExecutor.getInstance());
    }

    public static void requestBitmapFromLocal(Context context, int drawableId, BitmapRequestListener listener) {
        // A zero id, which getResourceId returns for unknown names, is rejected here without
        // calling the listener.
        if (context == null || drawableId <= 0 || listener == null) {
            return;
        }

        // Progressive rendering is off so only the final image is delivered, and FULL_FETCH as the
        // lowest level lets the request go past the memory cache to disk or network.
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(drawableId)
                .setProgressiveRenderingEnabled(false).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        requestBitmap(request, context, listener);
    }

    public static void requestBitmapFromUri(Context context, Uri uri, BitmapRequestListener listener) {
        // Same silent return on missing arguments as requestBitmapFromLocal, and the request
        // options match as well.
        if (context == null || uri == null || listener == null) {
            return;
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(false)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();

        requestBitmap(request, context, listener);
    }

    public interface BitmapRequestListener {

        void load(Bitmap bitmap);

        void failure();
    }
}
