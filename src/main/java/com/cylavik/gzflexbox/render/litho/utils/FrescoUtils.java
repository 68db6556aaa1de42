/*
 * Helpers around Fresco. They cover a cache configuration and its initializer, lookup of local
 * resource ids, and asynchronous bitmap requests from a resource id or a URI that report back
 * through a listener. A canvas routine clips a bitmap to a rectangle with separately rounded
 * corners. Both request methods go through Fresco's global image pipeline, so Fresco must be
 * initialized first, for instance by initFresco.
 */
package com.cylavik.gzflexbox.render.litho.utils;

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
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.HashSet;

/**
 * <p>
 * fresco 一些功能扩展
 * <p>
 */
public class FrescoUtils {

  // fresco 缓存相关配置
  private static int MAX_MEM = 30 * 1024 * 1024; // 30M 展示时会额外占用的内存
  /**
   * Resource type names searched by getResourceId, in the order drawable, mipmap, raw.
   */
  private static final String RESOURCE_PATH_MIPMAP = "mipmap";
  private static final String RESOURCE_PATH_DRAWABLE = "drawable";
  private static final String RESOURCE_PATH_RAW = "raw";

  /**
   * 圆角裁剪
   *
   * @param bitmap 原始bitmap
   * @param radii  圆角半径,每个角两个值,依次为左上、右上、右下、左下,取每个角的第一个值
   * @return 返回裁剪后的bitmap
   */

  public static Bitmap bitmapRound(Bitmap bitmap, float radii[]) {
    // Only indices 0, 2, 4 and 6 are read, one per corner going clockwise from top-left, but all
    // eight entries must be present.
    if (radii == null || radii.length < 8) {
      return bitmap;
    }
    // With all four radii zero the input bitmap itself is returned, so callers can't assume they
    // get a new bitmap.
    if (radii[0] == 0 && radii[2] == 0 && radii[4] == 0 && radii[6] == 0) {
      return bitmap;
    }
    // 得到bitmap长宽
    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
    Canvas mCanvas = new Canvas(output);
    Paint mPaint = new Paint();
    mPaint.setAntiAlias(true);
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // 绘制空心圆角矩形，作为背景
    mCanvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
    // 构建一个空心圆角矩形path
    Path path = new Path();
    // The path runs clockwise from the top-left corner along each edge, and a zero radius uses the
    // sharp corner point instead of an arc. For example, a 100x50 bitmap with radii
    // {10,10,0,0,0,0,0,0} gets only its top-left corner rounded.
    if (radii[0] == 0) {
      path.moveTo(0, 0);
    } else {
      path.moveTo(0, radii[0]);
      path.arcTo(new RectF(0, 0, radii[0], radii[0]), 180, 90);
    }
    if (radii[2] == 0) {
      path.lineTo(bitmap.getWidth(), 0);
    } else {
      path.lineTo(bitmap.getWidth() - radii[2], 0);
      path.arcTo(new RectF(bitmap.getWidth() - radii[2], 0, bitmap.getWidth(), radii[2]), 270, 90);
    }
    if (radii[4] == 0) {
      path.lineTo(bitmap.getWidth(), bitmap.getHeight());
    } else {
      path.lineTo(bitmap.getWidth(), bitmap.getHeight() - radii[4]);
      path.arcTo(new RectF(bitmap.getWidth() - radii[4], bitmap.getHeight() - radii[4], bitmap.getWidth(), bitmap.getHeight()), 0, 90);
    }
    if (radii[6] == 0) {
      path.lineTo(0, bitmap.getHeight());
    } else {
      path.lineTo(radii[6], bitmap.getHeight());
      path.arcTo(new RectF(0, bitmap.getHeight() - radii[6], radii[6], bitmap.getHeight()), 90, 90);
    }
    if (radii[0] == 0) {
      path.lineTo(0, 0);
    } else {
      path.lineTo(0, radii[0]);
    }
    path.close();

    // 绘制空心圆角矩形
    mCanvas.drawPath(path, mPaint);

    // 两张位图的交集部分才被绘制出来
    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // 绘制图片
    mCanvas.drawBitmap(bitmap, rect, rect, mPaint);
    return output;
  }

  /**
   * 通过 Context 得到相关 fresco 配置参数
   *
   * @param context 上下文
   * @return ImagePipelineConfig 目前支持 自定义 disk 缓存和 mem 缓存 如果需要扩展其它请参考 ImagePipelineConfig 自行扩展
   */
  public static ImagePipelineConfig getConfigureCaches(Context context) {
    // 设置内存缓存
    final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
        // 内存缓存中总图片的最大大小,以字节为单位。
        MAX_MEM,
        // 内存缓存中图片的最大数量。
        Integer.MAX_VALUE,
        // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
        MAX_MEM,
        // 内存缓存中准备清除但尚未被删除的图片的最大数量。
        Integer.MAX_VALUE,
        // 内存缓存中单个图片的最大大小。
        Integer.MAX_VALUE);
    // 设置内存缓存初始化
    Supplier<MemoryCacheParams> betBitmapCacheSupplier = new Supplier<MemoryCacheParams>() {
      public MemoryCacheParams get() {
        return bitmapCacheParams;
      }
    };
    // 磁盘缓存扩展，如果需要升级 fresco 等请参考 DiskCacheConfig 内容自行扩展
    DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(context);
    // 阈值设置为100M
    builder.setMaxCacheSize(100 * 1024 * 1024);

    // 使用配置初始化ImagePipline配置
    ImagePipelineConfig.Builder imagePipelineBuilder = ImagePipelineConfig.newBuilder(context);
    // An empty set registers no request listeners.
    imagePipelineBuilder.setRequestListeners(new HashSet<>());
    // 设置内存缓存
    imagePipelineBuilder.setBitmapMemoryCacheParamsSupplier(betBitmapCacheSupplier);
    // 设置磁盘缓存
    imagePipelineBuilder.setMainDiskCacheConfig(builder.build());
    return imagePipelineBuilder.build();

  }

  /**
   * 得到 图片 id，依下列顺序获取
   * <p>
   * drawable
   * <p>
   * mipmap
   * <p>
   * raw
   *
   * @param context      上下文
   * @param resourceName 资源名称 不带具体后缀
   * @return 对应的ID
   */

  public static int getResourceId(Context context, String resourceName) {
    // Returns 0 when the name matches none of the three types, and requestBitmapFromLocal rejects
    // that 0 without calling its listener.
    int resId = context.getResources().getIdentifier(resourceName, RESOURCE_PATH_DRAWABLE, context.getPackageName());
    if (resId == 0) {
      resId = context.getResources().getIdentifier(resourceName, RESOURCE_PATH_MIPMAP, context.getPackageName());
    }
    if (resId == 0) {
      resId = context.getResources().getIdentifier(resourceName, RESOURCE_PATH_RAW, context.getPackageName());
    }
    return resId;
  }

  /**
   * 初始化 fresco 配置
   *
   * @param appContext 上下文
   */
  public static void initFresco(Application appContext) {
    // Sets up Fresco's global pipeline with the caches above, which the request methods depend on.
    Fresco.initialize(appContext, getConfigureCaches(appContext));
  }

  private static void requestBitmap(ImageRequest imageRequest, Context context, final BitmapRequestListener listener) {
    DataSource<CloseableReference<CloseableImage>> dataSource =
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
    // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, which need
    // not be the main thread.
    dataSource.subscribe(new BaseBitmapDataSubscriber() {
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

  /**
   * 本地请求图片，获取到 bitmap
   *
   * @param context  上下文
   * @param resId    对应的 id
   * @param listener 返回 bitmap 的回调
   */
  public static void requestBitmapFromLocal(Context context, int resId, final BitmapRequestListener listener) {
    // 校验入参
    if (context == null || resId <= 0 || listener == null) {
      // Invalid arguments return silently, and the listener gets neither load nor failure.
      return;
    }
    // 构建Bitmap请求Request
    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(resId)
        // 是否使用渐进式加载
        .setProgressiveRenderingEnabled(false)
        // 允许完整获取
        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
        // 构建
        .build();
    requestBitmap(imageRequest, context, listener);

  }

  /**
   * uri 请求图片，获取到 bitmap
   *
   * @param context  上下文
   * @param uri      对应的 uri
   * @param listener 返回 bitmap 的回调
   */
  public static void requestBitmapFromUri(Context context, Uri uri, final BitmapRequestListener listener) {
    // 校验入参
    if (context == null || uri == null || listener == null) {
      // Same silent return as the resource-id path.
      return;
    }
    // 构建Bitmap请求Request
    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
        // 是否使用渐进式加载
        .setProgressiveRenderingEnabled(false)
        // 允许完整获取
        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
        // 构建
        .build();
    requestBitmap(imageRequest, context, listener);
  }

  /**
   * Receives the outcome of one request: load with the decoded bitmap, or failure.
   */
  public interface BitmapRequestListener {
    void load(Bitmap bitmap);

    void failure();
  }
}
