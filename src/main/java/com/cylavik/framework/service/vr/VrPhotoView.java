/*
 * Shows a turnable photo made of N frame images inside a zoomable PhotoView, stepping through
 * frames by drag, by index changes or by animation. Loading runs through the loader's callbacks in
 * loadImages. The first frame is shown and cached under key 0 as soon as it arrives. Once every
 * file is local, decodeAllImages sets imageCount, installs the gesture listeners and, when
 * acceleration is allowed, decodes frames 1..N-1 on a thread pool before reporting completion.
 * currentIndex, imageCount and bitmapCache are shared by the drag handlers, the animators and
 * autoScrollRunnable, and nothing can be shown by index until decodeAllImages has run.
 */
package com.cylavik.framework.service.vr;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.torsavex.awesome.vr.VrPhotoLoader;
import com.torsavex.awesome.vr.concurrent.VrThreadPool;
import com.torsavex.awesome.vr.listener.ImageChangeListener;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.listener.LogPrinterListener;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.awesome.vr.util.Utils;
import com.torsavex.awesome.vr.view.photoview.PhotoView;
import com.torsavex.awesome.vr.view.photoview.PhotoViewAttacher;
import com.torsavex.galaxy.utils.CollectionUtil;
import com.torsavex.galaxy.utils.concurrent.ThreadManager;

import java.io.File;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows a 360° photo as a sequence of frames that can be rotated by dragging.
 * When acceleration is allowed, all frames are decoded into a memory cache.
 */
public class VrPhotoView extends PhotoView {
    /**
     * Main-thread handler shared by auto-scroll and the scroll-stop check; several paths call
     * removeCallbacksAndMessages(null) on it, which drops every pending callback posted here,
     * including any posted through this public field from outside.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String TAG = VrPhotoView.class.getSimpleName();
    /* Loader of vr photo */
    private VrPhotoLoader photoLoader;
    /* Default animation duration */
    private long defaultAnimDuration = 1500;
    /**
     * Base time for a sweep across all imageCount frames; index animations scale it by the share
     * of frames crossed, e.g. 9 of 36 frames gives 750 / (36 / 9) = 187 ms.
     */
    private long baseAnimDuration = 750;
    /**
     * Replaces every duration passed to startAnimation when animationMode equals 1001.
     */
    private long shortAnimDuration = 150;
    /**
     * Delay before the one-off sweep that notifyCompleted schedules when deferredLoad is set.
     */
    private long restoreDelay = 500;
    /* Animation mode */
    private int animationMode = 1002;
    /* Current index */
    private int currentIndex;
    /* Last position for animation decode purpose */
    private int lastPosition = -1;
    /**
     * Stays 0 until decodeAllImages runs; until then showPhotoWithAnimation rejects every index as
     * out of range.
     */
    private int imageCount;
    private boolean deferredLoad = false;
    /**
     * Passed by animateThroughImages; false makes startAnimation swap its endpoints.
     */
    private boolean forwardAnimation = true;
    /* Image change listener */
    private ImageChangeListener imageChangeListener;
    /* Touch move callback listener */
    private PhotoViewAttacher.OnViewTouchListener viewTouchListener;
    /* On rotate listener */
    private OnRotateListener rotateListener;
    /* Horizontal distance of the last scroll event */
    private float scrollVelocityX;
    /**
     * Set by onViewScroll for a step of at least 2400 within 40 ms of the previous one, outside
     * the top tier; autoScrollRunnable then keeps stepping every frameIntervalMs * 3 / 2 ms.
     */
    private boolean fastScroll;
    /**
     * Set by onViewScroll for the top tier, at least 4800 within 20 ms of the previous step;
     * autoScrollRunnable then keeps stepping every frameIntervalMs * 6 / 5 ms.
     */
    private boolean mediumScroll;
    /* If allow accelerate always */
    private boolean allowAccelerate = true;
    /**
     * Computed as 1000 / imageCount in integer math: 36 frames give 27 ms, and more than 1000
     * frames give 0.
     */
    private int frameIntervalMs;
    /* Log printer */
    private LogPrinterListener logger;
    /* Bitmap cache */
    private final Map<Integer, Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap<Integer, Bitmap>());
    /* Local file model for the original image url */
    private List<VrLocalFileModel> models;
    /* If vr is destroyed, used for decode bitmap */
    private volatile boolean released = false;

    public VrPhotoView(Context context) {
        this(context, null);
    }

    public VrPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VrPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The loader does the downloading; this view only reacts to its callbacks in loadImages.
        photoLoader = new VrPhotoLoader();
    }

    /**
     * <p>set allow accelerate</p>
     *
     * @param allow true
     */
    public VrPhotoView setAllowAccelerate(boolean allow) {
        // decodeAllImages reads this when loading finishes, so the value at that moment decides
        // whether frames 1..N-1 are decoded into memory; turning it on later finds only what is
        // already cached, and misses leave the current frame on screen.
        this.allowAccelerate = allow;
        return this;
    }

    public boolean getAllowAccelerate() {
        return allowAccelerate;
    }

    public VrPhotoView setImageChangeListener(ImageChangeListener listener) {
        this.imageChangeListener = listener;
        return this;
    }

    public VrPhotoView setOnRotateListener(OnRotateListener listener) {
        this.rotateListener = listener;
        return this;
    }

    public void setOnViewTouchListener(PhotoViewAttacher.OnViewTouchListener listener) {
        this.viewTouchListener = listener;
    }

    public VrPhotoView showPhoto(int showIndex) {
        // Mode 3 routes through scrollToIndex for the shorter direction, and animation kind 1
        // makes an exact half-turn go towards lower indexes.
        return showPhotoWithMode(showIndex, true, 3);
    }

    public VrPhotoView showPhotoWithMode(int showIndex, boolean animate, int mode) {
        return showPhotoWithAnimation(showIndex, animate, mode, 1);
    }

    /**
     * <p>show photo with move mode</p>
     *
     * @param showIndex the image index to show
     * @param animate   if have scroll animate
     * @return VrPhotoView
     */
    public VrPhotoView showPhotoWithAnimation(int showIndex, boolean animate, int mode, int animationKind) {
        // An out-of-range target or the current index only reports the unchanged index to the
        // rotate listener.
        if (showIndex < 0 || showIndex >= imageCount || showIndex == currentIndex) {
            if (rotateListener != null) {
                rotateListener.onRotate(currentIndex);
            }
            return this;
        }
        // Mode 1 always moves towards lower indexes, mode 2 towards higher ones, and any other
        // mode takes the shorter way.
        if (animate) {
            if (mode == 1) {
                animateToIndex(showIndex);
            } else if (mode == 2) {
                animateToIndexWrap(showIndex);
            } else {
                scrollToIndex(showIndex, animationKind);
            }
            // currentIndex jumps to the target as soon as the animation starts; the animators
            // never write it, so the onRotate calls at the end of each animation report the
            // target.
            currentIndex = showIndex;
        } else {
            // A non-animated jump shows the frame at once and calls neither listener.
            currentIndex = showIndex;
            if (allowAccelerate) {
                showCurrentFromMemory();
            } else {
                showCurrentFromFile();
            }
        }
        return this;
    }

    public VrPhotoView loadModel(VrPhotoModel vrPhotoModel, LoadCallback loadCallback) {
        if (vrPhotoModel == null) {
            throw new IllegalArgumentException("The vrPhotoModel is null, please ensure the instance.");
        }
        // Only the exterior image list is loaded.
        List<VrImageModel> images = vrPhotoModel.mExteriorImages;
        return loadImages(images, loadCallback);
    }

    /**
     * <p>Load vr images from vr images model</p>
     *
     * @param images       List<VrImageModel>
     * @param loadCallback LoadCallback
     * @return VrPhotoView
     */
    public VrPhotoView loadImages(List<VrImageModel> images, final LoadCallback loadCallback) {
        // Cleared so background decodes from this load are cached again after an earlier
        // release().
        released = false;
        photoLoader.loadExteriorImages(getContext(), images, new LoadCallback() {

            @Override
            public void progress(int downloaded, int current, int total) {
                if (logger != null) {
                    logger.tag(TAG).d("Download progress downloadPercent : " + downloaded + ", " + "currentCount : " + current + ", " + "allCount : " + total);
                }
                if (loadCallback != null) {
                    loadCallback.progress(downloaded, current, total);
                }
            }

            @Override
            public void firstCompleted(VrLocalFileModel model) {
                // Puts frame 0 on screen before the others arrive; decodeAllImages relies on this
                // call for key 0 and decodes only from index 1.
                showFirstBitmap(model);
                if (loadCallback != null) {
                    loadCallback.firstCompleted(model);
                }
            }

            @Override
            public void completed(List<VrLocalFileModel> models) {
                if (logger != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Download completed, model : ");
                    for (VrLocalFileModel model : models) {
                        sb.append(model);
                    }
                    logger.tag(TAG).i(sb.toString());
                }
                // Progress and errors go straight to the caller, but completion reaches it only
                // through decodeAllImages and notifyCompleted, after any background decoding ends.
                decodeAllImages(models, loadCallback);
            }

            @Override
            public void error(int code, String errorMsg, String originalUrl) {
                if (logger != null) {
                    logger.tag(TAG).e("Download error code : " + code + ", msg : " + errorMsg + ", " + "originalUrl : " + originalUrl);
                }
                if (loadCallback != null) {
                    loadCallback.error(code, errorMsg, originalUrl);
                }
            }
        });
        return this;
    }

    /**
     * A null model, null file or missing file leaves the view unchanged and sends no change event.
     */
    private void showFirstBitmap(VrLocalFileModel model) {
        if (model == null || model.file == null) {
            return;
        }
        if (!model.file.exists()) {
            return;
        }
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Decoded at full size with default options; the result under key 0 also serves as the
        // reusable slot for file mode.
        Bitmap firstBitmap = BitmapFactory.decodeFile(model.file.getAbsolutePath(), bitmapOptions);
        setImageBitmap(firstBitmap);
        bitmapCache.put(0, firstBitmap);
        if (imageChangeListener != null) {
            imageChangeListener.onChange(0);
        }
    }

    /**
     * <p>Decode all images into memory cache bitmaps</p>
     *
     * @param models local files of the images
     */
    private void decodeAllImages(List<VrLocalFileModel> models, final LoadCallback loadCallback) {
        // An empty or null list returns without calling completed, so the caller is never told
        // loading finished.
        if (CollectionUtil.isEmpty(models)) {
            return;
        }
        // imageCount and models are set before gestures are enabled, because drag steps and file
        // decoding read both.
        imageCount = models.size();
        this.models = models;
        /* milliseconds per frame for one full turn per second */
        frameIntervalMs = 1000 / imageCount;
        /* Gesture support */
        setupGestureListeners();
        /* decode the remaining frames in background when acceleration is allowed */
        if (allowAccelerate && models.size() > 1) {
            // Counts finished background decodes; decodeImageAt compares it with N - 1 because
            // frame 0 comes from showFirstBitmap.
            final AtomicInteger count = new AtomicInteger(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            try {
                // Starts at 1; each task captures its own final copy of the model and index.
                for (int i = 1; i < models.size(); i++) {
                    final VrLocalFileModel model = models.get(i);
                    final int index = i;
                    VrThreadPool.submit(() -> decodeImageAt(model, options, index, count, models, loadCallback));
                }
            } catch (Exception e) {
                // If submitting throws, completion is reported at once, without waiting for tasks
                // already queued.
                notifyCompleted(models, loadCallback);
            }
        } else {
            // Without acceleration, or with a single frame, completion is reported directly and
            // frames are decoded from file when shown.
            notifyCompleted(models, loadCallback);
        }
    }

    private void decodeImageAt(VrLocalFileModel model, BitmapFactory.Options options, int index, AtomicInteger count, List models, LoadCallback loadCallback) {
        // Runs on a pool thread; the released check comes after decoding, so a view released
        // mid-decode recycles the new bitmap instead of putting it back into the emptied cache.
        Bitmap decodeBitmap = BitmapFactory.decodeFile(model.file.getAbsolutePath(), options);
        if (released) {
            decodeBitmap.recycle();
            return;
        }
        bitmapCache.put(index, decodeBitmap);
        // With 36 frames the 35th finished decode makes count 35 = 36 - 1 and posts completion to
        // the main thread; the order in which tasks finish does not matter.
        if (count.incrementAndGet() >= models.size() - 1) {
            ThreadManager.runOnMainThread(() -> onAllDecoded(models, loadCallback));
        }
    }

    private void onAllDecoded(List models, LoadCallback loadCallback) {
        notifyCompleted(models, loadCallback);
    }

    public long getAllBitmapByteCount() {
        long result = 0;
        // An empty cache returns 0 without taking the lock.
        if (CollectionUtil.isEmpty(bitmapCache)) {
            return result;
        }
        // Iterating a synchronizedMap view needs the map's own lock held, which also stops decode
        // threads from adding entries mid-sum.
        synchronized (bitmapCache) {
            for (Map.Entry<Integer, Bitmap> entry : bitmapCache.entrySet()) {
                result += Utils.getBitmapSize(entry.getValue());
            }
        }
        return result;
    }

    /**
     * <p>If there is need to animate through images</p>
     *
     * @param loadCallback LoadCallback
     */
    private void notifyCompleted(List<VrLocalFileModel> models, final LoadCallback loadCallback) {
        // The sweep is posted restoreDelay ms later, while the caller's completed callback runs
        // right away.
        if (deferredLoad) {
            mainHandler.postDelayed(() -> animateThroughImages(models), restoreDelay);
        }
        if (loadCallback != null) {
            loadCallback.completed(models);
        }
    }

    /**
     * <p>Animate once through all images</p>
     *
     * @param models List<VrLocalFileModel>
     */
    private void animateThroughImages(List models) {
        // Runs from N down to 0 with deceleration; the update listener shows the value N as frame
        // 0, so 36 frames show 0, 35, 34, ..., 0 over defaultAnimDuration.
        int startPosition = models.size();
        startAnimation(startPosition, 0, forwardAnimation, true, defaultAnimDuration, null);
    }

    /**
     * <p>Start animation</p>
     */
    private void startAnimation(int startPosition, int endPosition, boolean forwardAnimation, boolean decelerate, long duration, final OnValueAnimatorListener listener) {
        ValueAnimator animator;
        // Forward runs start to end; otherwise the same range runs end to start.
        if (forwardAnimation) {
            animator = ValueAnimator.ofObject(new IntEvaluator(), startPosition, endPosition);
        } else {
            animator = ValueAnimator.ofObject(new IntEvaluator(), endPosition, startPosition);
        }
        // animationMode starts at 1002, so the passed duration applies unless it is set to 1001.
        if (animationMode == 1001) {
            animator.setDuration(shortAnimDuration);
        } else {
            animator.setDuration(duration);
        }
        // Index animations pass false, giving equal time to each frame.
        if (decelerate)
            animator.setInterpolator(new DecelerateInterpolator());
        else
            animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (int) animation.getAnimatedValue();
                // IntEvaluator yields the same integer over several animation frames; only a
                // change of value redraws. lastPosition is shared by all animators, so a new run
                // whose first value equals the last value of an earlier run skips that frame.
                if (lastPosition == position) {
                    return;
                }
                lastPosition = position;
                // Values one past either end wrap: imageCount shows frame 0 and -1 shows the last
                // frame, which lets a run start at imageCount.
                if (position >= imageCount) {
                    position = 0;
                } else if (position < 0) {
                    position = imageCount - 1;
                }
                // Memory mode skips frames not yet cached; file mode decodes the frame
                // synchronously on this thread into the reused key-0 bitmap.
                if (allowAccelerate) {
                    setImageBitmapFromMemory(position);
                } else {
                    setImageBitmapFromFile(position);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Disabled for the whole run; onAnimationEnd re-enables it and is also where the
                // next leg or the rotate callback is started.
                setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setEnabled(true);
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * <p>Setup gesture listeners</p>
     */
    private void setupGestureListeners() {
        /* 根据拖动的绝对速度进行分级，以便进行丝滑的渐进加速功能 */
        setOnViewScroll(new PhotoViewAttacher.OnViewScrollListener() {
            // x of the event that last advanced a frame; 0 after stopScroll.
            private float lastX;
            private long currentTime;
            // Time of the previous step; the gap to it selects the speed tier.
            private long lastTime;
            // Tiers pair a minimum |distanceX| with a maximum gap since the last step: 1200 within
            // 80 ms, 2400 within 40 ms, 4800 within 20 ms.
            private int thresholdA = 1200;
            private int intervalA = 80;
            private int thresholdB = 2400;
            private int intervalB = 40;
            private int thresholdC = 4800;
            private int intervalC = 20;
            private int stepThreshold = 10;
            // Minimum horizontal travel between two frame steps, 10 dp converted to pixels.
            private int touchSlop = Utils.dp2px(getContext(), 10);

            @Override
            public void onViewScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags that are mostly vertical, measured from the gesture start, do not rotate.
                if (Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX())) {
                    return;
                }
                // Gives one frame per touchSlop of travel: a move within 10 dp of the x where the
                // last step happened is ignored and does not update lastX.
                if (Math.abs(e2.getX() - lastX) <= touchSlop) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                // Its sign picks the direction in updateIndexAndImage.
                scrollVelocityX = distanceX;
                // Cleared on every step, so only the tier of the latest step keeps auto-scroll
                // going.
                fastScroll = false;
                mediumScroll = false;
                float absVelocity = Math.abs(distanceX);
                // Every branch steps exactly one frame. A gap over 80 ms, a value under 1200, or a
                // value under 2400 or gap over 40 ms cancels pending auto-scroll; 2400 or more
                // within 40 ms sets fastScroll, and 4800 or more within 20 ms sets mediumScroll,
                // both posting autoScrollRunnable.
                if (currentTime - lastTime <= intervalA) {
                    if (!(absVelocity < thresholdA)) {
                        if (currentTime - lastTime <= intervalB && (!(absVelocity >= thresholdA) || !(absVelocity < thresholdB))) {
                            if (currentTime - lastTime <= intervalC && (!(absVelocity >= thresholdB) || !(absVelocity < thresholdC))) {
                                if (!(absVelocity - lastTime > stepThreshold) && !(absVelocity >= thresholdC)) {
                                    /* A normal situation ，the frame must be played */
                                    updateIndexAndImage();
                                } else {
                                    // 加速播放剩下的帧的效果
                                    updateIndexAndImage();
                                    mediumScroll = true;
                                    // With 36 frames the next automatic step follows 27 * 6 / 5 =
                                    // 32 ms later.
                                    mainHandler.postDelayed(autoScrollRunnable, frameIntervalMs * 6 / 5);
                                }
                            } else {
                                // 有较长的惯性，延时播放
                                updateIndexAndImage();
                                fastScroll = true;
                                // With 36 frames the next automatic step follows 27 * 3 / 2 = 40
                                // ms later.
                                mainHandler.postDelayed(autoScrollRunnable, frameIntervalMs * 3 / 2);
                            }
                        } else {
                            updateIndexAndImage();
                            // Slower steps stop any inertia left from earlier steps by clearing
                            // every pending callback on mainHandler.
                            mainHandler.removeCallbacksAndMessages(null);
                        }
                    } else {
                        updateIndexAndImage();
                        mainHandler.removeCallbacksAndMessages(null);
                    }
                } else {
                    updateIndexAndImage();
                    mainHandler.removeCallbacksAndMessages(null);
                }
                // Stored only after a step, so the next event's gap and travel are measured from
                // this one.
                lastTime = currentTime;
                lastX = e2.getX();
            }

            @Override
            public void stopScroll() {
                // The next drag's first event passes the slop check unless it is within 10 dp of x
                // = 0.
                lastX = 0;
                // Auto-scroll keeps running for 500 ms after release; onScrollStopped then clears
                // every pending callback and reports the resting index. A touch-down within that
                // window removes this call too, so no stop is reported.
                mainHandler.postDelayed(this::onScrollStopped, 500);
            }

            private void onScrollStopped() {
                mainHandler.removeCallbacksAndMessages(null);
                if (imageChangeListener != null) {
                    imageChangeListener.stopScroll(currentIndex);
                }
            }
        });
        /* Set touch listener which notifies callback listener */
        setOnViewTouch(new PhotoViewAttacher.OnViewTouchListener() {
            @Override
            public void onActionDown(View view, MotionEvent ev) {
                // A new touch halts inertia at once by clearing both flags and every pending
                // callback.
                fastScroll = false;
                mediumScroll = false;
                mainHandler.removeCallbacksAndMessages(null);
                if (viewTouchListener != null) {
                    viewTouchListener.onActionDown(view, ev);
                }
            }

            @Override
            public void onActionMove(View view, MotionEvent ev) {
                if (viewTouchListener != null) {
                    viewTouchListener.onActionMove(view, ev);
                }
            }

            @Override
            public void onActionUp(View view, MotionEvent ev) {
                if (viewTouchListener != null) {
                    viewTouchListener.onActionUp(view, ev);
                }
            }
        });

    }

    /**
     * Positive scrollVelocityX moves to the next index, zero or negative to the previous one, both
     * wrapping; the frame is then shown and reported to imageChangeListener.
     */
    private void updateIndexAndImage() {
        if (scrollVelocityX > 0) {
            stepForward(imageCount);
        } else {
            stepBackward(imageCount);
        }
        if (allowAccelerate) {
            showCurrentFromMemory();
        } else {
            showCurrentFromFile();
        }
        if (imageChangeListener != null) {
            imageChangeListener.onChange(currentIndex);
        }
    }

    /**
     * A frame still decoding leaves the previous one on screen.
     */
    public void setImageBitmapFromMemory(int index) {
        if (!bitmapCache.containsKey(index)) {
            return;
        }
        setImageBitmap(bitmapCache.get(index));
    }

    private void showCurrentFromMemory() {
        if (!bitmapCache.containsKey(currentIndex)) {
            return;
        }
        setImageBitmap(bitmapCache.get(currentIndex));
    }

    private void showCurrentFromFile() {
        setImageBitmapFromFile(currentIndex);
    }

    public void setImageBitmapFromFile(int index) {
        if (models == null || index >= models.size() || index < 0) {
            return;
        }
        File file = models.get(index).file;
        if (file == null || !file.exists() || TextUtils.isEmpty(file.getAbsolutePath())) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass reads the file's size without allocating pixels, so canReuseBitmap can
        // check the key-0 bitmap against it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // File mode keeps a single bitmap under key 0 and decodes each new frame into it when its
        // allocation is large enough.
        Bitmap inBitmap = bitmapCache.get(0);
        if (canReuseBitmap(inBitmap, options)) {
            // Reuse through inBitmap needs a mutable decode.
            options.inMutable = true;
            options.inBitmap = inBitmap;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The result replaces key 0, so the next frame can reuse it in turn.
        bitmapCache.put(0, bitmap);
        setImageBitmap(bitmapCache.get(0));
    }

    /**
     * <p>Animate to the position towards lower indexes, wrapping through 0 if needed</p>
     *
     * @param position the position of the bitmap
     */
    private void animateToIndex(int position) {
        // From frame 0 the run starts at value imageCount, shown as frame 0, and counts down: 36
        // frames to target 30 takes 750 / (36 / 6) = 125 ms.
        if (currentIndex == 0) {
            long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(imageCount - position)));
            startAnimation(imageCount, position, true, false, timeDuration, new OnValueAnimatorListener() {
                @Override
                public void onAnimationFinished() {
                    if (rotateListener != null) {
                        rotateListener.onRotate(currentIndex);
                    }
                }
            });
        } else if (currentIndex > position) {
            // Target below the current frame counts straight down, e.g. 10 to 4 of 36 takes 125
            // ms.
            long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(currentIndex - position)));
            /* 当前位置到结束位置 */
            startAnimation(currentIndex, position, true, false, timeDuration, new OnValueAnimatorListener() {
                @Override
                public void onAnimationFinished() {
                    if (rotateListener != null) {
                        rotateListener.onRotate(currentIndex);
                    }
                }
            });
        } else {
            // Target above a nonzero current frame takes two legs: down to 0, then from the last
            // frame down to the target. With 36 frames, 5 to 30 takes 750 / (36 / 5) = 104 ms,
            // then 35 to 30 timed on 36 - 30 = 6 frames, 125 ms.
            long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(currentIndex)));
            /* 当前位置到 0 */
            startAnimation(currentIndex, 0, true, false, timeDuration, new OnValueAnimatorListener() {
                @Override
                public void onAnimationFinished() {
                    int startPosition = imageCount - 1;
                    int endPosition = imageCount - position;
                    long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(endPosition)));
                    startAnimation(startPosition, position, true, false, timeDuration, new OnValueAnimatorListener() {
                        @Override
                        public void onAnimationFinished() {
                            if (rotateListener != null) {
                                rotateListener.onRotate(currentIndex);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * <p>Animate to the position towards higher indexes, wrapping through the last index if needed</p>
     *
     * @param position the position of the bitmap
     */
    private void animateToIndexWrap(int position) {
        // From frame 0 the run counts up to the target, e.g. 0 to 9 of 36 takes 187 ms.
        if (currentIndex == 0) {
            long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(position)));
            startAnimation(currentIndex, position, true, false, timeDuration, new OnValueAnimatorListener() {
                @Override
                public void onAnimationFinished() {
                    if (rotateListener != null) {
                        rotateListener.onRotate(currentIndex);
                    }
                }
            });
        } else if (currentIndex > position) {
            // Target below the current frame counts up to the last frame, then from 0 up to the
            // target: 30 to 3 of 36 takes 125 ms, then 750 / 12 = 62 ms. A target of 0 gives a
            // zero distance; the double division yields infinity, so that leg lasts 0 ms.
            long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(imageCount - currentIndex)));
            startAnimation(currentIndex, imageCount - 1, true, false, timeDuration, new OnValueAnimatorListener() {
                @Override
                public void onAnimationFinished() {
                    long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(position)));
                    /* 0 到结束位置 */
                    startAnimation(0, position, true, false, timeDuration, new OnValueAnimatorListener() {
                        @Override
                        public void onAnimationFinished() {
                            if (rotateListener != null) {
                                rotateListener.onRotate(currentIndex);
                            }
                        }
                    });
                }
            });
        } else {
            // Target above the current frame is one direct run, e.g. 10 to 16 of 36 takes 125 ms.
            long timeDuration = (long) (baseAnimDuration / (imageCount * 1.0 / Math.abs(position - currentIndex)));
            /* 当前位置到结束位置 */
            startAnimation(currentIndex, position, true, false, timeDuration, new OnValueAnimatorListener() {
                @Override
                public void onAnimationFinished() {
                    if (rotateListener != null) {
                        rotateListener.onRotate(currentIndex);
                    }
                }
            });
        }
    }

    private void scrollToIndex(int position, int animationMode) {
        // Rounded down: 36 frames give 18, 35 give 17.
        int halfImageCount = imageCount / 2;
        int differenceIndex = Math.abs(currentIndex - position);
        // At exactly half a turn the animationMode parameter, which shadows the field, chooses
        // higher indexes for 2 and lower ones otherwise.
        if (differenceIndex == halfImageCount) {
            if (animationMode == 2) {
                animateToIndexWrap(position);
            } else {
                animateToIndex(position);
            }
        } else if (differenceIndex < halfImageCount) {
            /* Less than half of the images apart: move directly */
            if (currentIndex < position) {
                animateToIndexWrap(position);
            } else if (currentIndex > position) {
                animateToIndex(position);
            }
        } else {
            /* More than half of the images apart: move the other way round */
            if (currentIndex < position) {
                // More than half apart goes the other way across the wrap point: 5 to 30 of 36 (25
                // apart) runs 5, 4, ..., 0, 35, ..., 30, crossing 11 frames.
                animateToIndex(position);
            } else if (currentIndex > position) {
                animateToIndexWrap(position);
            }
        }
    }

    /**
     * Wraps from the last index to 0; with a count of 0 any index becomes 0.
     */
    private void stepForward(int frameImageCount) {
        if (currentIndex >= frameImageCount - 1) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }
    }

    /**
     * Wraps from 0 to the last index; with a count of 0 the index becomes -1, which neither cache
     * nor file lookup matches.
     */
    private void stepBackward(int imageCount) {
        if (currentIndex <= 0) {
            currentIndex = imageCount - 1;
        } else {
            currentIndex--;
        }
    }

    /**
     * The index animations use this to start their second leg or report the final index.
     */
    public interface OnValueAnimatorListener {
        /**
         * <p>On animation finished</p>
         */
        void onAnimationFinished();
    }

    /**
     * Receives currentIndex when an index animation's last leg ends, or at once when
     * showPhotoWithAnimation rejects a target.
     */
    public interface OnRotateListener {
        /**
         * <p>On rotate to a new index</p>
         *
         * @param index the current index
         */
        void onRotate(int index);
    }


    /**
     * <p>Return if the target bitmap can be used for inBitmap</p>
     *
     * @param targetBitmap  Bitmap
     * @param loadedOptions Bitmap loaded Options
     * @return true if can be used for inBitmap
     */
    private boolean canReuseBitmap(Bitmap targetBitmap, BitmapFactory.Options loadedOptions) {
        if (loadedOptions == null || targetBitmap == null) {
            return false;
        }
        // An inSampleSize of 0 or below counts as 1.
        final int width = loadedOptions.outWidth / Math.max(loadedOptions.inSampleSize, 1);
        final int height = loadedOptions.outHeight / Math.max(loadedOptions.inSampleSize, 1);
        int pixelCount = getBytesPerPixel(loadedOptions);
        // Unknown configs disable reuse.
        if (pixelCount == 0) {
            return false;
        }
        // From KitKat a reused bitmap needs only enough allocated bytes, e.g. 2000 x 1000 at 4
        // bytes needs 8,000,000; earlier versions need an exact byte match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return width * height * pixelCount <= targetBitmap.getAllocationByteCount();
        }
        return width * height * pixelCount == targetBitmap.getByteCount();
    }

    /**
     * Return bytes per pixel in options
     *
     * @param options BitmapFactory.Options
     * @return bytes per pixel, 0 if unknown
     */
    private int getBytesPerPixel(BitmapFactory.Options options) {
        // Fresh Options default to ARGB_8888, giving 4.
        switch (options.inPreferredConfig) {
            case ARGB_8888:
                return 4;
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            case RGB_565:
                return 2;
            case ALPHA_8:
                return 1;
        }
        return 0;
    }

    public int getCurrentShowIndex() {
        return currentIndex;
    }

    public void release() {
        // Set first so any background decode finishing after this point recycles its bitmap
        // instead of caching it.
        this.released = true;
        try {
            // The view drops its frame before the cache bitmaps are recycled.
            setImageBitmap(null);
            recycleBitmaps();
            if (!CollectionUtil.isEmpty(models)) {
                // Empties the same list object that was passed to the caller's completed callback.
                models.clear();
            }
            // Only the auto-scroll runnable is removed; other work posted on mainHandler, such as
            // a pending onScrollStopped, can still run.
            mainHandler.removeCallbacks(autoScrollRunnable);
        } catch (Exception ignored) {
        }
    }

    private void recycleBitmaps() {
        try {
            if (!CollectionUtil.isEmpty(bitmapCache)) {
                // The walk does not hold the map's lock; a decode thread adding an entry meanwhile
                // raises ConcurrentModificationException, and the walk is retried 2000 ms later on
                // the main thread with whatever remains.
                Iterator<Map.Entry<Integer, Bitmap>> iterator = bitmapCache.entrySet().iterator();
                while (iterator.hasNext()) {
                    Bitmap next = iterator.next().getValue();
                    if (next != null) {
                        next.recycle();
                    }
                    // Each entry is removed right after recycling, so a retry never reaches the
                    // same bitmap twice.
                    iterator.remove();
                }
            }
        } catch (ConcurrentModificationException ignore) {
            mainHandler.postDelayed(this::retryRecycleAfterModification, 2000);
        } catch (Exception ignore) {
            mainHandler.postDelayed(this::retryRecycleAfterError, 2000);
        }
    }

    private void retryRecycleAfterModification() {
        recycleBitmaps();
    }

    private void retryRecycleAfterError() {
        recycleBitmaps();
    }

    /**
     * Reposts itself until mainHandler is cleared; fastScroll is checked first, and with neither
     * flag set it keeps polling every frameIntervalMs without moving.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            long delayTime = frameIntervalMs;
            if (fastScroll) {
                updateIndexAndImage();
                delayTime = frameIntervalMs * 3 / 2;
            } else if (mediumScroll) {
                updateIndexAndImage();
                delayTime = frameIntervalMs * 6 / 5;
            }
            // A frameIntervalMs of 0, from more than 1000 frames, reposts with no delay.
            mainHandler.postDelayed(this, delayTime);
        }
    };

}
