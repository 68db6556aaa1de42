/*
 * Shows a set of image files as one view that steps through them by index when the user drags
 * horizontally or when an index animation runs. loadImages passes the image list to VrPhotoLoader.
 * When the files are on disk, preloadBitmaps stores the count and files and installs the drag and
 * touch listeners. In memory mode it also decodes every file on VrThreadPool into bitmapCache and
 * tells the caller once all are decoded. Each image swap reads either bitmapCache or the file and
 * saves and restores the display matrix so zoom and pan survive. currentIndex, scrollOffset, the
 * rotate flags and the main-thread handler are shared by drag handling, the auto-scroll runnable
 * and the animations.
 */
package com.torsavex.awesome.vr;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.vr.concurrent.VrThreadPool;
import com.torsavex.awesome.vr.listener.ImageChangeListener;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.listener.LogPrinterListener;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.awesome.vr.util.VrUtils;
import com.torsavex.awesome.vr.view.photoview.PhotoView;
import com.torsavex.awesome.vr.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 可滑动旋转查看的 VR 图片控件
 */
public class VrPhotoView extends PhotoView {

    private static final String logTag = VrPhotoView.class.getSimpleName();

    /**
     * 最近一次滑动的偏移量
     */
    private float scrollOffset;

    /**
     * Repeating task on handler. When fastRotate or slowRotate is set it steps one image through
     * onScrollEnd. It then reposts itself, so it keeps running until something clears handler: a
     * touch down, or the reset posted 500 ms after a scroll ends. With 36 images autoPlayInterval
     * is 1000/36 = 27, so fast steps come every 27*3/2 = 40 ms and slow ones every 27*6/5 = 32 ms.
     * Integer division truncates both values.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With neither flag set, the task still reposts itself at the plain interval but does
            // not change the image.
            int wait = autoPlayInterval;

            if (fastRotate) {// 快速
                onScrollEnd();

                wait = autoPlayInterval * 3 / 2;
            } else if (slowRotate) {// 慢速
                onScrollEnd();

                wait = autoPlayInterval * 6 / 5;
            }

            handler.postDelayed(this, wait);
        }
    };

    /**
     * 全部图片数量
     */
    private int imageCount;
    /**
     * 快速旋转
     */
    private boolean fastRotate;
    /**
     * 慢速旋转
     */
    private boolean slowRotate;

    /**
     * 图片下载完成后，要加载到 Bitmap 的缓存，放到内存里
     */
    private final Map<Integer, Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * 存储在本地的图片文件
     */
    private List<VrLocalFileModel> localFiles;

    /**
     * 当前显示的角度（索引）
     */
    private int currentIndex;

    /**
     * 图片自动切换间隔
     */
    private int autoPlayInterval;

    /**
     * Runs on the main looper, so every posted task may touch the view. Several places call
     * removeCallbacksAndMessages(null), which also drops any other pending work on it: the delayed
     * start animation, the post-scroll reset and the recycle retries.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives currentIndex after an index animation ends. It also fires right away when
     * setCurrentItemWithMode ignores a request.
     */
    public static interface OnValueAnimatorListener {
        void onIndexSettled(int index);
    }

    /**
     * Final listener for animations started through setCurrentItem*. In a two-stage wrap-around
     * animation it fires only after the second stage.
     */
    private OnValueAnimatorListener rotateListener;
    /**
     * 旋转一周所需要的时长 ms
     */
    private long baseDuration = 750;
    /**
     * 加载完成后，延迟播放动画的时长 ms
     */
    private long resetDelay = 500;
    /**
     * 快速旋转的时长 ms
     */
    private long fastDuration = 150;
    /**
     * 动画模式，1001 为快速模式
     */
    private int animationMode = 1002;
    /**
     * 是否将图片加载到内存里
     */
    private boolean loadToMemory = true;
    /**
     * 是否在下载完成后，触发自动播放（播放一遍）
     */
    private boolean refreshOnLoad = false;
    /**
     * 自动播放动画的方向
     */
    private boolean circular = true;
    /**
     * 取消缓存加载
     */
    private volatile boolean cancelled = false;

    private ImageChangeListener imageChangeListener;

    private LogPrinterListener logPrinter;

    public VrPhotoView(Context context) {
        this(context, null);
    }

    public VrPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VrPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read when the downloads finish, to decide whether to decode everything ahead of time, and
     * again on every image swap. Changing it after loading switches where images are read from,
     * and indices that were never decoded will not show.
     */
    public VrPhotoView setLoadToMemory(boolean loadToMemory) {
        this.loadToMemory = loadToMemory;
        return this;
    }

    public VrPhotoView setImageChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
        return this;
    }

    public void setRotateListener(OnValueAnimatorListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    private PhotoViewAttacher.OnViewTouchListener viewTouchListener;

    public void setOnViewTouchListener(PhotoViewAttacher.OnViewTouchListener viewTouchListener) {
        this.viewTouchListener = viewTouchListener;
    }

    /**
     * Direction 3 falls through to scrollToIndex, which picks the shorter way round. Mode 1
     * resolves an exact half-turn tie toward the forward, decreasing direction.
     */
    public VrPhotoView setCurrentItem(int item) {
        return setCurrentItemAnimated(item, true, 3);
    }

    public VrPhotoView setCurrentItemAnimated(int item, boolean animated, int scrollDirection) {
        return setCurrentItemWithMode(item, animated, scrollDirection, 1);
    }

    public VrPhotoView setCurrentItemWithMode(int item, boolean animated, int scrollDirection, int scrollMode) {
        // imageCount stays 0 until loading finishes, so any call made earlier only reports the
        // unchanged currentIndex to rotateListener.
        if (item < 0 || item >= imageCount || item == currentIndex) {
            if (null != rotateListener) {
                rotateListener.onIndexSettled(currentIndex);
            }
            return this;
        }

        // The animate* helpers read the old currentIndex to plan their path, so the new index must
        // be assigned only after they have started. Because of this order, rotateListener later
        // receives the target index.
        if (animated) {
            // 不同的方向，不同的动画
            if (scrollDirection == 1) {
                // 向前
                animateToIndexForward(item);
            } else if (scrollDirection == 2) {
                // 向后
                animateToIndexBackward(item);
            } else {
                // 按距离选择方向
                scrollToIndex(item, scrollMode);
            }

            currentIndex = item;
        } else {
            // Without animation the index is set first, because showCachedImage and
            // showImageFromFile both display whatever currentIndex holds.
            currentIndex = item;
            // 无动画
            if (loadToMemory) {
                showCachedImage();
            } else {
                showImageFromFile();
            }
        }

        return this;
    }

    /**
     * 加载图片
     */
    public VrPhotoView loadPhotoModel(VrPhotoModel vrPhotoModel, boolean firstImmediate, LoadCallback listener) {
        if (null == vrPhotoModel) {
            throw new IllegalArgumentException("The vrPhotoModel is null, please ensure the instance.");
        }

        // Only the model's exterior image list is loaded.
        loadImages(vrPhotoModel.mExteriorImages, firstImmediate, listener);

        return this;
    }

    public VrPhotoView loadImages(List<VrImageModel> images, boolean firstImmediate, LoadCallback imageLoadListener) {
        // Clears the flag set by release(), so a view that was released can decode and cache again
        // on its next load.
        cancelled = false;

        new VrPhotoLoader().loadExteriorImages(getContext(), images, new LoadCallback() {

            @Override
            public void onProgress(int downloadPercent, int currentCount, int allCount) {
                if (null != logPrinter) {
                    logPrinter.withTag(logTag)
                            .printInfo("Download progress downloadPercent : " + downloadPercent
                                    + ", currentCount : " + currentCount + ", allCount : " + allCount);
                }

                if (null != imageLoadListener) {
                    imageLoadListener.onProgress(downloadPercent, currentCount, allCount);
                }
            }

            @Override
            public void onFileLoaded(VrLocalFileModel model) {
                // Each file reported here is decoded on the calling thread, shown as index 0 and
                // stored under key 0. For that reason preloadBitmaps starts decoding at 1 when
                // firstImmediate is true.
                if (firstImmediate) {
                    showFirstImage(model);
                }

                if (null != imageLoadListener) {
                    imageLoadListener.onFileLoaded(model);
                }
            }

            @Override
            public void onFilesLoaded(List<VrLocalFileModel> models) {
                if (null != logPrinter) {
                    StringBuilder builder = new StringBuilder("Download completed, model : ");
                    for (VrLocalFileModel model : models) {
                        builder.append(model);
                    }
                    logPrinter.withTag(logTag).printDebug(builder.toString());
                }

                // The caller's onFilesLoaded is not called here directly. It arrives through
                // notifyLoaded, which runs only after all background decodes finish when decoding
                // happens.
                preloadBitmaps(firstImmediate, models, imageLoadListener);
            }

            @Override
            public void onLoadFailed(int errorCode, String msg, String originalUrl, String... localPaths) {
                if (null != logPrinter) {
                    logPrinter.withTag(logTag)
                            .printError("Download error code : " + errorCode
                                    + ", msg : " + msg
                                    + ", originalUrl : " + originalUrl);
                }

                if (null != imageLoadListener) {
                    imageLoadListener.onLoadFailed(errorCode, msg, originalUrl, localPaths);
                }
            }
        });

        return this;
    }

    /**
     * [第一个索引对应的文件]解析
     */
    private void showFirstImage(VrLocalFileModel model) {
        if (null == model) {
            return;
        }

        final File imageFile = model.file;

        if (null == imageFile || !imageFile.exists()) {
            return;
        }

        // 注意：在重新设置图片资源后，需要重新设置 Matrix
        Matrix matrix = new Matrix();
        // Captures the current zoom and pan before the new bitmap replaces the old one.
        getDisplayMatrix(matrix);

        // Default options decode the whole image at full size in the default config.
        BitmapFactory.Options options = new BitmapFactory.Options();

        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        setImageBitmap(bitmap);

        // 重新设置 Matrix
        setDisplayMatrix(matrix);

        // 缓存
        bitmapCache.put(0, bitmap);

        // Tells the change listener that index 0 is now visible.
        if (null != imageChangeListener) {
            imageChangeListener.onImageChanged(0);
        }
    }

    private void preloadBitmaps(boolean firstImmediate, List<VrLocalFileModel> models, LoadCallback loadResultCallback) {

        // An empty or missing list returns without notifying the caller and without installing the
        // drag listeners.
        if (CollectionUtil.isEmpty(models)) {
            return;
        }

        // 图片总张数
        imageCount = models.size();
        localFiles = models;
        // Gives one full turn about 1000 ms of auto-play. For example, 36 images give 27 ms per
        // step. Integer division makes this 0 for more than 1000 images.
        autoPlayInterval = 1000 / imageCount;

        // The listeners are installed here, after loading, and replaced on each load. Drags made
        // before the first load therefore do not change the image.
        setupScrollListeners();

        // Skips decoding in file mode. It also skips decoding when firstImmediate is true and
        // there is only one image, because showFirstImage has already cached index 0.
        if (loadToMemory && (!firstImmediate || models.size() > 1)) {
            // 加载缓存
            AtomicInteger atomicInteger = new AtomicInteger(0);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;

            // With firstImmediate, index 0 is already cached, so only indices 1 to size-1 are
            // submitted.
            int fromIndex = firstImmediate ? 1 : 0;
            try {
                for (int i = fromIndex; i < models.size(); i++) {
                    // lambda 表达式，循环中使用
                    final VrLocalFileModel model = models.get(i);
                    final int index = i;

                    // Each index is decoded by its own pool task, and all tasks share one counter
                    // and one Options object. The loop copies model and i into final locals so the
                    // lambda can capture them.
                    VrThreadPool.submitTask(() -> decodeAndCache(model, options, index, firstImmediate, models, atomicInteger, loadResultCallback));
                }
            } catch (Exception ex) {
                // If submitting a task throws, the caller is notified at once without waiting for
                // the decodes already submitted.
                notifyLoaded(models, loadResultCallback);// 没有缓存图片，处理异常情况
            }
        } else {
            // In file mode, or when the only image is already cached, nothing is decoded ahead of
            // time, so loading finishes as soon as the files are on disk.
            notifyLoaded(models, loadResultCallback);
        }
    }

    /**
     * 图片解析并缓存
     */
    private void decodeAndCache(VrLocalFileModel model,
                                BitmapFactory.Options options,
                                int index,
                                boolean firstImmediate,
                                List<VrLocalFileModel> models,
                                AtomicInteger atomicInteger,
                                LoadCallback loadResultCallback) {
        // Runs on a pool thread. A cancel issued while decoding is noticed only after the decode
        // returns.
        Bitmap bitmap = BitmapFactory.decodeFile(model.file.getAbsolutePath(), options);

        // 若在缓存过程中，需要取消
        if (cancelled) {
            // After release() the new bitmap is freed instead of cached. The counter is not
            // incremented, so no completion notice follows.
            bitmap.recycle();

            return;
        }

        // 用于内存展示
        bitmapCache.put(index, bitmap);

        // Expected task count matches the loop in preloadBitmaps. With 36 files and
        // firstImmediate, 35 tasks run and the 35th increment triggers the notice.
        int allCount = models.size();
        int targetCount = firstImmediate ? allCount - 1 : allCount;

        // 全部解析完成后，统一通知
        if (atomicInteger.incrementAndGet() >= targetCount) {
            // 回调主线程
            ThreadManager.postToMainThread(() -> onAllDecoded(models, loadResultCallback));
        }
    }

    /**
     * Runs on the thread ThreadManager posts to and forwards to notifyLoaded.
     */
    private void onAllDecoded(List<VrLocalFileModel> models, LoadCallback loadResultCallback) {
        notifyLoaded(models, loadResultCallback);
    }

    /**
     * 获取当前内存中bitmap占用的总内存大小
     */
    public long getAllBitmapByteCount() {
        // An empty cache reports 0 bytes.
        if (CollectionUtil.isEmpty(bitmapCache)) {
            return 0;
        }

        long byteCount = 0;
        // Iterating a synchronizedMap requires holding its lock, because pool threads may be
        // adding entries at the same time.
        synchronized (bitmapCache) {
            for (Map.Entry<Integer, Bitmap> entry : bitmapCache.entrySet()) {
                byteCount += VrUtils.getBitmapByteCount(entry.getValue());
            }
        }

        return byteCount;
    }

    /**
     * 加载完成后通知回调，refreshOnLoad 为 true 时延迟播放起始动画
     */
    private void notifyLoaded(List<VrLocalFileModel> models, LoadCallback loadResultCallback) {
        // The start animation is delayed by resetDelay (500 ms) on handler. A touch down before
        // then removes it together with everything else pending.
        if (refreshOnLoad) {
            handler.postDelayed(() -> playAnimation(models), resetDelay);
        }

        if (null != loadResultCallback) {
            loadResultCallback.onFilesLoaded(models);
        }
    }

    /**
     * 全部缓存完成后，播放起始动画
     */
    private void playAnimation(List<VrLocalFileModel> models) {
        // Counts from the image count down to 0 with deceleration over baseDuration. With 36
        // images the values run 36, 35, … 0. The first value wraps to index 0, so one full turn is
        // shown. currentIndex is not changed.
        animateIndex(models.size(), 0, circular, true, baseDuration, null);
    }

    /**
     * 属性动画，通过获取属性变化值给imageView设置动画
     *
     * @param fromIndex        开始的位置
     * @param toIndex          结束的位置
     * @param repeat           为 true 时从 fromIndex 播放到 toIndex，否则反向播放
     * @param easeInOut        是否有减速效果
     * @param animationMS      动画时长
     * @param onValueAnimation 监听
     */
    private void animateIndex(int fromIndex, int toIndex, boolean repeat, boolean easeInOut, long animationMS, OnValueAnimatorListener onValueAnimation) {
        // When repeat is true the values run fromIndex→toIndex, otherwise toIndex→fromIndex.
        ValueAnimator va;
        if (repeat) {
            va = ValueAnimator.ofObject(new IntEvaluator(), fromIndex, toIndex);
        } else {
            va = ValueAnimator.ofObject(new IntEvaluator(), toIndex, fromIndex);
        }

        // Mode 1001 ignores the requested duration and uses fastDuration (150 ms).
        if (animationMode == 1001) {
            va.setDuration(fastDuration);
        } else {
            va.setDuration(animationMS);
        }

        if (easeInOut) {
            va.setInterpolator(new DecelerateInterpolator());
        } else {
            va.setInterpolator(new LinearInterpolator());
        }

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // IntEvaluator yields each intermediate integer, and each value drives one image
                // swap.
                int currentShowIndex = (int) animation.getAnimatedValue();

                // Only values one past either end can occur here. imageCount wraps to 0 and -1
                // wraps to the last index. Only the shown image changes, not currentIndex.
                if (currentShowIndex >= imageCount) {
                    currentShowIndex = 0;
                } else if (currentShowIndex < 0) {
                    currentShowIndex = imageCount - 1;
                }

                if (loadToMemory) {
                    setImageBitmapFromMemory(currentShowIndex);
                } else {
                    setImageBitmapFromFile(currentShowIndex);
                }
            }
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The view is disabled while the animation runs and re-enabled when it ends.
                setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setEnabled(true);

                // Passes currentIndex rather than the last animated value. After
                // setCurrentItemWithMode these are the same target index.
                if (null != onValueAnimation) {
                    onValueAnimation.onIndexSettled(currentIndex);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        va.start();
    }

    private void setupScrollListeners() {
        setOnViewScroll(new PhotoViewAttacher.OnViewScrollListener() {
            // X position of the last accepted step. It is reset to 0 when a scroll ends, so the
            // first event of the next gesture almost always passes the distance check.
            private float lastX;

            private int speedThreshold1 = 1200;
            private int timeThreshold1 = 80;

            private int speedThreshold2 = 2400;
            private int timeThreshold2 = 40;

            private int speedThreshold3 = 4800;
            private int timeThreshold3 = 20;

            private int distanceThreshold = 10;

            private long currentTime;
            private long lastTime;

            // The finger must move more than 10 dp from the last accepted position before another
            // step is taken. Each accepted event runs onScrollEnd exactly once, so it moves
            // exactly one image.
            private int minSwipeDistance = VrUtils.dp2px(getContext(), 10.0F);

            @Override
            public void onViewScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                float feltY = e2.getY() - e1.getY();
                float feltX = e2.getX() - e1.getX();

                // Drags that are more vertical than horizontal are ignored.
                if (Math.abs(feltY) > Math.abs(feltX)) {
                    // 竖直方向滑动
                    return;
                }

                //挡住当前滑动产生的伪移动阈值,防止一点移动视角就跳动
                if (Math.abs(e2.getX() - lastX) <= minSwipeDistance) {
                    return;
                }

                currentTime = System.currentTimeMillis();

                // The sign decides the step direction in onScrollEnd. A positive distanceX moves
                // to the next index.
                scrollOffset = distanceX;
                fastRotate = false;
                slowRotate = false;
                // 在此判断手指滑动的速度，根据不同的滑动速度，触发不同的任务（自动播放）
                float speed = Math.abs(distanceX);
                // Slow events take this branch: more than 80 ms since the last step, or a move
                // under 1200 px. lastTime starts at 0, so the first event of a session also lands
                // here. It steps once and clears handler, which stops any auto-rotation.
                if (currentTime - lastTime > timeThreshold1 || speed < speedThreshold1) {
                    onScrollEnd();
                    handler.removeCallbacksAndMessages(null);
                } else if (currentTime - lastTime > timeThreshold2 || speed < speedThreshold2) {
                    onScrollEnd();
                    handler.removeCallbacksAndMessages(null);
                } else if (currentTime - lastTime > timeThreshold3 || speed < speedThreshold3) {
                    onScrollEnd();
                    // 快速滑动 -> 快速旋转
                    fastRotate = true;

                    handler.postDelayed(autoScrollRunnable, autoPlayInterval * 3 / 2);
                } else if (!(speed - lastTime > distanceThreshold) && !(speed >= speedThreshold3)) {
                    onScrollEnd();
                } else {
                    // Starts slow auto-rotation. Events within 20 ms and at 4800 px or more end up
                    // here.
                    onScrollEnd();
                    // 慢速旋转
                    slowRotate = true;

                    handler.postDelayed(autoScrollRunnable, autoPlayInterval * 6 / 5);
                }
                // Updated only for accepted events, so the next timing check measures from the
                // last actual step.
                lastTime = currentTime;
                lastX = e2.getX();
            }

            @Override
            public void onViewScrollEnd() {
                lastX = 0f;
                // Auto-rotation started by a fast drag continues for about 500 ms after the drag
                // ends, until this reset clears handler.
                handler.postDelayed(() -> this.resetAfterScroll(), 500);
            }

            private void resetAfterScroll() {
                // Removes every pending task on handler, including the auto-scroll runnable and
                // any start animation or recycle retry, before reporting the settled index.
                handler.removeCallbacksAndMessages(null);

                if (null != imageChangeListener) {
                    imageChangeListener.onImageReset(currentIndex);
                }
            }
        });

        setOnViewTouch(new PhotoViewAttacher.OnViewTouchListener() {
            @Override
            public void onTouchDown(View view, MotionEvent motionEvent) {
                // A new touch stops auto-rotation at once. It also discards any pending
                // post-scroll reset, start animation or recycle retry.
                fastRotate = false;
                slowRotate = false;
                handler.removeCallbacksAndMessages(null);

                if (null != viewTouchListener) {
                    viewTouchListener.onTouchDown(view, motionEvent);
                }
            }

            @Override
            public void onTouchMove(View view, MotionEvent motionEvent) {
                if (null != viewTouchListener) {
                    viewTouchListener.onTouchMove(view, motionEvent);
                }
            }

            @Override
            public void onTouchUp(View view, MotionEvent motionEvent) {
                if (null != viewTouchListener) {
                    viewTouchListener.onTouchUp(view, motionEvent);
                }
            }
        });
    }

    /**
     * Steps currentIndex by one with wrap-around, shows that image and notifies the change
     * listener. Drag events and the auto-scroll runnable both call it.
     */
    private void onScrollEnd() {
        if (scrollOffset > 0) {
            // 索引向前递增，角度发生变化
            moveNext(imageCount);
        } else {
            // 索引向后递减，角度发生变化
            movePrevious(imageCount);
        }

        // 图片切换
        if (loadToMemory) {
            showCachedImage();
        } else {
            showImageFromFile();
        }

        if (null != imageChangeListener) {
            imageChangeListener.onImageChanged(currentIndex);
        }
    }

    /**
     * 重新设置展示
     */
    public void refreshImage() {
        if (loadToMemory) {
            showCachedImage();
        } else {
            showImageFromFile();
        }
    }

    /**
     * 设置索引对应的index
     *
     * @param index 索引
     */
    private void setImageBitmapFromMemory(int index) {
        // An index that is not cached yet, for example still decoding, leaves the current image
        // unchanged.
        Map<Integer, Bitmap> map = bitmapCache;
        if (!map.containsKey(index)) {
            return;
        }

        // 注意：在重新设置图片资源后，需要重新设置 Matrix
        Matrix matrix = new Matrix();
        getDisplayMatrix(matrix);

        setImageBitmap(bitmapCache.get(index));

        // 重新设置 Matrix
        setDisplayMatrix(matrix);
    }

    /**
     * Same as setImageBitmapFromMemory but uses currentIndex. A missing entry leaves the view as
     * it is.
     */
    private void showCachedImage() {
        Map<Integer, Bitmap> map = bitmapCache;
        if (!map.containsKey(currentIndex)) {
            return;
        }

        // 注意：在重新设置图片资源后，需要重新设置 Matrix
        Matrix matrix = new Matrix();
        getDisplayMatrix(matrix);

        setImageBitmap(bitmapCache.get(currentIndex));

        // 重新设置 Matrix
        setDisplayMatrix(matrix);
    }

    private void showImageFromFile() {
        setImageBitmapFromFile(currentIndex);
    }

    /**
     * @param angleIndex 角度索引
     */
    private void setImageBitmapFromFile(int angleIndex) {
        // Out-of-range indices and a missing file list are ignored.
        if (null == localFiles
                || angleIndex >= localFiles.size()
                || angleIndex < 0) {
            return;
        }

        VrLocalFileModel model = localFiles.get(angleIndex);
        File file = model.file;
        if (null == file || !file.exists() || TextUtils.isEmpty(file.getAbsolutePath())) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels, so the reuse check
        // can compare byte counts.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // 尽量复用已有的 Bitmap 内存
        Bitmap inBitmap = bitmapCache.get(0);
        if (canReuseBitmap(inBitmap, options)) {
            // BitmapFactory accepts a bitmap for reuse only when it is mutable.
            options.inMutable = true;
            options.inBitmap = inBitmap;
        }
        options.inJustDecodeBounds = false;

        // 注意：在重新设置图片资源后，需要重新设置 Matrix
        Matrix matrix = new Matrix();
        getDisplayMatrix(matrix);

        // The result replaces key 0. When reuse succeeds it is the same Bitmap object with new
        // pixels.
        bitmapCache.put(0, BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        setImageBitmap(bitmapCache.get(0));

        // 重新设置 Matrix
        setDisplayMatrix(matrix);
    }

    /**
     * "Forward" means decreasing index values. Each duration is baseDuration scaled by
     * steps/imageCount. With 36 images, going from 0 to 30 counts 36→30 linearly in 750/(36/6) =
     * 125 ms.
     */
    private void animateToIndexForward(int toIndex) {
        long duration;
        if (currentIndex == 0) {
            duration = (long) (baseDuration / (imageCount * 1.0 / (Math.abs(imageCount - toIndex))));
            animateIndex(imageCount, toIndex, true, false, duration, rotateListener);
        } else if (currentIndex > toIndex) {
            duration = (long) (baseDuration / (imageCount * 1.0 / (Math.abs(currentIndex - toIndex))));
            animateIndex(currentIndex, toIndex, true, true, duration, rotateListener);
        } else {
            // 先到第一个，再从最后一个开始
            duration = (long) (baseDuration / (imageCount * 1.0 / Math.abs(currentIndex)));
            // currentIndex is below toIndex and nonzero here. It first counts down to 0, then from
            // the last index down to toIndex. With 36 images, going from 5 to 30 takes 104 ms and
            // then 35→30 takes 750*6/36 = 125 ms.
            animateIndex(currentIndex, 0, true, false, duration, new OnValueAnimatorListener() {
                @Override
                public void onIndexSettled(int index) {
                    // 自动触发到达 toIndex
                    int fromIndex = imageCount - 1;
                    int nextTargetIndex = imageCount - toIndex;

                    long duration = (long) (baseDuration
                            / (imageCount * 1.0 / Math.abs(nextTargetIndex)));

                    animateIndex(fromIndex, toIndex, true, true, duration, rotateListener);
                }
            });
        }
    }

    /**
     * "Backward" means increasing index values, with durations scaled the same way as in
     * animateToIndexForward.
     */
    private void animateToIndexBackward(int toIndex) {
        long duration;
        if (currentIndex == 0) {
            duration = (long) (baseDuration / (imageCount * 1.0 / Math.abs(toIndex)));
            animateIndex(currentIndex, toIndex, true, true, duration, rotateListener);
        } else if (currentIndex > toIndex) {
            // 到最后一个再从头开始
            duration = (long) (baseDuration / (imageCount * 1.0 / Math.abs(imageCount - currentIndex)));
            // Wraps through the top. With 36 images, going from 30 to 5 runs 30→35 in 125 ms, then
            // 0→5 in 104 ms. Only the second stage reports to rotateListener.
            animateIndex(currentIndex, imageCount - 1, true, false, duration, new OnValueAnimatorListener() {
                @Override
                public void onIndexSettled(int index) {
                    // 自动触发到达 toIndex
                    int fromIndex = 0;
                    int nextTargetIndex = toIndex;

                    long duration = (long) (baseDuration
                            / (imageCount * 1.0 / Math.abs(nextTargetIndex)));

                    animateIndex(fromIndex, nextTargetIndex, true, true, duration, rotateListener);
                }
            });
        } else {
            duration = (long) (baseDuration / (imageCount * 1.0 / Math.abs(toIndex - currentIndex)));
            animateIndex(currentIndex, toIndex, true, true, duration, rotateListener);
        }
    }

    /**
     * Picks the shorter way round the circle. With 36 images the middle is 18. Going from 2 to 30
     * (distance 28) uses forward: 2→0, then 35→30. Going from 2 to 10 uses backward directly. An
     * exact distance of 18 is decided by mode: 2 means backward, and anything else means forward.
     */
    private void scrollToIndex(int toIndex, int mode) {
        int middleIndex = imageCount / 2;

        // 中间
        int disTemp = Math.abs(currentIndex - toIndex);
        if (disTemp == middleIndex) {
            if (mode == 2) {
                // 按照后方向，偏移对应距离
                animateToIndexBackward(toIndex);
            } else {
                // 按照前方向执行
                animateToIndexForward(toIndex);
            }
            return;
        }

        if (disTemp < middleIndex) {// 阈值以内
            if (currentIndex < toIndex) {
                animateToIndexBackward(toIndex);
            } else if (currentIndex > toIndex) {
                animateToIndexForward(toIndex);
            }
        } else {// 超过阈值
            if (currentIndex < toIndex) {
                animateToIndexForward(toIndex);
            } else if (currentIndex > toIndex) {
                animateToIndexBackward(toIndex);
            }
        }
    }

    /**
     * Wraps past the last index to 0. With 36 images, 35 becomes 0.
     */
    private void moveNext(int count) {
        if (currentIndex >= count - 1) {
            currentIndex = 0;
        } else {
            ++currentIndex;
        }
    }

    /**
     * Wraps below 0 to the last index. With 36 images, 0 becomes 35.
     */
    private void movePrevious(int count) {
        if (currentIndex <= 0) {
            currentIndex = count - 1;
        } else {
            --currentIndex;
        }
    }

    /**
     * On KitKat and later a larger allocation can be reused. Before that the byte counts must
     * match exactly. A 1080×1080 ARGB_8888 decode needs 1080*1080*4 = 4,665,600 bytes.
     * inSampleSize values below 1 count as 1.
     */
    private boolean canReuseBitmap(Bitmap inBitmap, BitmapFactory.Options options) {
        if (options == null || inBitmap == null) {
            return false;
        } else {
            int width = options.outWidth / Math.max(options.inSampleSize, 1);
            int height = options.outHeight / Math.max(options.inSampleSize, 1);

            int bytesPerPixel = getBytesPerPixel(options);
            if (bytesPerPixel == 0) {
                return false;
            }

            int byteCount = width * height * bytesPerPixel;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return byteCount <= inBitmap.getAllocationByteCount();
            }

            return byteCount == inBitmap.getByteCount();
        }
    }

    /**
     * Default options use ARGB_8888, giving 4. Configs not listed here give 0, which turns reuse
     * off.
     */
    private int getBytesPerPixel(BitmapFactory.Options options) {
        int pixelSize = 0;

        switch (options.inPreferredConfig) {
            case RGBA_F16:
                pixelSize = 8;
                break;
            case ARGB_8888:
                pixelSize = 4;
                break;
            case RGB_565:
            case ARGB_4444:
                pixelSize = 2;
                break;
            case ALPHA_8:
                pixelSize = 1;
                break;
        }

        return pixelSize;
    }

    private void recycleBitmaps() {
        try {
            Map<Integer, Bitmap> map = bitmapCache;

            if (!CollectionUtil.isEmpty(map)) {
                // Every entry is recycled and removed, so the cache is empty after a successful
                // pass.
                Iterator<Map.Entry<Integer, Bitmap>> iterator = bitmapCache.entrySet().iterator();
                while (iterator.hasNext()) {
                    Bitmap bitmap = iterator.next().getValue();
                    if (null != bitmap) {
                        bitmap.recycle();
                    }

                    iterator.remove();
                }
            }
        } catch (ConcurrentModificationException e) {
            // 并发修改时，延迟重试
            handler.postDelayed(() -> retryRecycle(), 2000);
        } catch (Exception e) {
            // 其他异常，延迟重试
            handler.postDelayed(() -> retryRecycleAfterError(), 2000);
        }
    }

    private void retryRecycle() {
        recycleBitmaps();
    }

    private void retryRecycleAfterError() {
        recycleBitmaps();
    }

    /**
     * 返回当前正在显示的index
     */
    public int getCurrentShowIndex() {
        return currentIndex;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Set first, so pool tasks that finish afterwards recycle their bitmap instead of caching
        // it.
        cancelled = true;

        try {
            // Detaches the image from the view before the cached bitmaps are recycled.
            setImageBitmap(null);

            recycleBitmaps();

            // localFiles is the same list object that was passed to the load callback's
            // onFilesLoaded, so the caller's list is emptied too.
            if (null != localFiles && !CollectionUtil.isEmpty(localFiles)) {
                localFiles.clear();
            }

            // 自动旋转
            handler.removeCallbacks(autoScrollRunnable);
        } catch (Exception e) {
            // ignore
        }
    }
}
