/*
 * Configures Glide once, while it is built. The memory cache and bitmap pool get 20% more than the
 * sizes Glide computes for the device. The disk cache goes in the app's internal cache directory
 * with a fixed cap. The default decode format is chosen from the system's low-memory flag at that
 * moment. All of these settings go onto the one GlideBuilder passed in, so they apply to every
 * request that does not override them.
 */
package paysdk.im.cylavik.com.baseimagelib.module;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * GlideBuilder：作用主要用来设置加载参数
 * RequestOptions：设置Glide加载参数
 */
public final class GuaGuaGlideModule extends AppGlideModule {
    private static final String TAG = "GuaGuaGlideModule";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //获取默认的内存和位图大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        //矫正内存和位图大小
        int customMemoryCacheSize = (int) (1.2F * defaultMemoryCacheSize);
        // The cast truncates any fraction; for example, a default of 10,000 bytes becomes about
        // 12,000.
        int customBitmapPoolSize = (int) (1.2F * defaultBitmapPoolSize);
        //设置LruResourceCache，作用：LruResourceCache其实承担了仿 LRU 的内存缓存功能
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        //设置Glide对Bitmap的缓存
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));


        // 1024 * 1024 * 100 = 104,857,600 bytes, which is 100 MiB.
        int diskCacheSizeBytes = 1024 * 1024 * 100;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));

        //根据内存状况设置解码格式
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService can return null; then no default request options or log line are set,
        // and Glide keeps its own default format.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            //内存少则设置decodeFormat为RGB_565（2字节），默认的ARGB_8888（4字节）
            RequestOptions requestOptions = memoryInfo.lowMemory ? new RequestOptions().format(DecodeFormat.PREFER_RGB_565) : new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
            // lowMemory is read only once, so the chosen format stays fixed for this Glide
            // instance even if memory later recovers.
            builder.setDefaultRequestOptions(requestOptions);
            Log.d(TAG, "bitmapPoolSize=" + customBitmapPoolSize + " lowMemory=" + (memoryInfo.lowMemory) + " size=" + diskCacheSizeBytes);
        }
    }
}
