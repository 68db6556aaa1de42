/*
 * Plays a card-flip transition on a view whose content is being replaced. flipView captures the
 * view as a bitmap and lays it over a translucent white layer in a FrameLayout added to the same
 * parent. runFlipAnimators then turns the overlay from 0° to 180° while the real view turns from
 * -180° to 0°. The content callback runs once the overlay passes 40°. The overlay is removed near
 * 90°, and the view animator's end listener repeats removal and recycles the bitmap. The first
 * call in the process runs the callback up front and animates 100 ms later. Without a snapshot,
 * fallbackFlip rotates the view alone.
 */
package com.torsavex.cylavik.app.home.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 首页Tab切换翻转动画工具类
 */
public class FlipAnimationHelper {

    public static final String TAG = "FlipAnimationHelper";
    /**
     * Static, so it is shared by every view. It is set to false by the first flipView call that
     * gets as far as building an overlay, and it is never set back.
     */
    private static boolean isFirstSwitch = true; // 是否为第一次切换

    /**
     * 创建View的快照
     * 将View绘制到Bitmap中
     */
    private static Bitmap createSnapshot(View view) {
        try {
            Log.d(TAG, "开始创建视图快照...");

            // 确保View已经布局
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                Log.w(TAG, "视图尺寸为 0，无法创建快照");
                return null;
            }

            // 开启View的缓存
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);

            // 获取缓存的Bitmap
            Bitmap snapshot = Bitmap.createBitmap(view.getDrawingCache());

            // 清除缓存
            view.setDrawingCacheEnabled(false);

            Log.d(TAG, "快照创建成功");
            return snapshot;
        } catch (Exception e) {
            Log.e(TAG, "创建快照异常: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 延迟启动翻转动画
     */
    private static void startDelayedFlip(View view, FrameLayout decorFrameLayout, Bitmap snapshotBitmap, ViewGroup parent, long duration) {
        Log.d(TAG, "延迟 100ms 后，开始执行动画...");
        // The callback is passed as null because flipView already ran it before posting this call,
        // so it does not run a second time at 40°. The 100 ms delay comes from flipView's
        // postDelayed.
        runFlipAnimators(view, decorFrameLayout, snapshotBitmap, parent, duration, null);
    }

    /**
     * 处理半程回调
     */
    private static void handleHalfwayCallback(boolean[] halfwayCalled, Runnable onHalfwayCallback, ValueAnimator animator) {
        // The value is rotationY in degrees from fallbackFlip's 0–180 animator. The one-element
        // array keeps state across frames, so the callback fires once, on the first frame at or
        // past 40.
        float fraction = (float) animator.getAnimatedValue();
        if (fraction >= 40 && !halfwayCalled[0]) {
            halfwayCalled[0] = true;
            Log.d(TAG, "简单动画：旋转到 45°，执行回调");
            if (onHalfwayCallback != null) {
                onHalfwayCallback.run();
            }
        }
    }

    /**
     * 移除快照
     */
    private static void removeSnapshot(FrameLayout decorFrameLayout, ViewGroup parent, Bitmap snapshotBitmap) {
        // This method and the view animator's end listener both check parent and recycle state, so
        // whichever runs second does nothing.
        if (decorFrameLayout.getParent() != null) {
            parent.removeView(decorFrameLayout);
            Log.d(TAG, "快照已移除");
        }
        // 回收Bitmap
        if (!snapshotBitmap.isRecycled()) {
            snapshotBitmap.recycle();
            Log.d(TAG, "快照 Bitmap 已回收");
        }
        Log.d(TAG, "view 继续动画到 0°");
    }

    /**
     * 处理动画帧更新
     */
    private static void onFlipUpdate(
            Runnable onHalfwayCallback,
            boolean[] halfwayCalled,
            boolean[] configUpdated,
            View view,
            FrameLayout decorFrameLayout,
            ViewGroup parent,
            Bitmap snapshotBitmap,
            ValueAnimator animator) {

        float phase = (float) animator.getAnimatedValue();

        // 到达 45° 时执行回调
        if (onHalfwayCallback != null && phase >= 40 && !halfwayCalled[0]) {
            halfwayCalled[0] = true;
            Log.d(TAG, "旋转到 45°，执行回调更新配置...");
            long startTime = System.currentTimeMillis();
            onHalfwayCallback.run();
            long duration = System.currentTimeMillis() - startTime;
            Log.d(TAG, "配置更新完成，耗时: " + duration + "ms");
        }

        // 到达 90° 时移除快照
        if (phase >= 85 && phase <= 95 && !configUpdated[0]) {
            configUpdated[0] = true;
            Log.d(TAG, "旋转到 90°，移除快照...");

            // 在主线程移除快照
            view.post(() -> {
                removeSnapshot(decorFrameLayout, parent, snapshotBitmap);
            });
        }
    }

    /**
     * 翻转View动画
     * 1. 第一次切换：先执行回调更新配置，延迟 100ms 后再启动动画
     * 2. 后续切换：直接启动动画，旋转到约 45° 时执行回调
     * 3. 使用快照覆盖在原 View 上，随动画翻转后移除
     *
     * @param view           需要翻转的View
     * @param onHalfwayCallback 更新内容的回调
     */
    public static void flipView(final View view, final Runnable onHalfwayCallback) {
        final long duration = 650;

        Log.d(TAG, "=== 开始翻转动画 ===");
        Log.d(TAG, "view: " + (view != null ? view.getClass().getSimpleName() : "null"));
        Log.d(TAG, "duration: " + duration + "ms");
        Log.d(TAG, "isFirstSwitch: " + isFirstSwitch);

        // 检查view是否为null
        if (view == null) {
            Log.w(TAG, "view 为 null，直接执行回调");
            if (onHalfwayCallback != null) {
                onHalfwayCallback.run();
            }
            return;
        }

        // 检查view的父容器是否为ViewGroup
        if (!(view.getParent() instanceof ViewGroup)) {
            Log.w(TAG, "view 的父容器不是 ViewGroup，无法添加快照");
            if (onHalfwayCallback != null) {
                onHalfwayCallback.run();
            }
            return;
        }

        ViewGroup parent = (ViewGroup) view.getParent();

        Log.d(TAG, "父容器: " + parent.getClass().getSimpleName());

        // 步骤 1: 创建 view 的快照（静态图片）
        Log.d(TAG, "步骤 1: 创建视图快照...");
        Bitmap snapshotBitmap = createSnapshot(view);

        if (snapshotBitmap == null) {
            // 如果快照创建失败，降级方案：直接执行动画
            Log.e(TAG, "创建快照失败，降级为普通动画");
            fallbackFlip(view, duration, onHalfwayCallback);
            return;
        }

        Log.d(TAG, "快照创建成功，大小: " + snapshotBitmap.getWidth() + "x" + snapshotBitmap.getHeight());

        // 步骤 2: 创建白色背景层
        Log.d(TAG, "步骤 2: 创建白色背景层...");
        ImageView whiteBackgroundView = new ImageView(view.getContext());
        whiteBackgroundView.setBackgroundColor(Color.parseColor("#e6ffffff"));
        whiteBackgroundView.setScaleType(ImageView.ScaleType.FIT_XY);

        Log.d(TAG, "步骤 3: 创建快照 ImageView...");
        ImageView snapshotImageView = new ImageView(view.getContext());
        snapshotImageView.setImageBitmap(snapshotBitmap);
        snapshotImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Log.d(TAG, "步骤 4: 创建 FrameLayout 容器...");
        FrameLayout decorFrameLayout = new FrameLayout(view.getContext());
        // The overlay reuses the view's own LayoutParams object, so it gets the same size rules.
        // addView below appends it as the last child, which is drawn last by default.
        decorFrameLayout.setLayoutParams(view.getLayoutParams());
        decorFrameLayout.setClipChildren(false);
        decorFrameLayout.setClipToPadding(false);

        // 按z轴顺序添加视图层（后添加的在上层）
        decorFrameLayout.addView(whiteBackgroundView);
        decorFrameLayout.addView(snapshotImageView);

        // 添加到父容器
        parent.addView(decorFrameLayout);
        Log.d(TAG, "FrameLayout 已添加到父容器");

        // 设置初始状态
        Log.d(TAG, "步骤 5: 设置初始状态...");
        // Matches runFlipAnimators' start value, so the view is already in that pose while the
        // overlay covers it, including during the first switch's 100 ms wait.
        view.setRotationY(-180);

        // 设置相机距离
        final float scale = view.getResources().getDisplayMetrics().density;
        // Example: at density 3 the distance is 24000. A larger camera distance flattens the
        // perspective, so the turning layers are less distorted near 90°.
        float cameraDistance = 8000 * scale;
        decorFrameLayout.setCameraDistance(cameraDistance);
        view.setCameraDistance(cameraDistance);
        Log.d(TAG, "相机距离设置为: " + cameraDistance);

        // 首次切换：先更新配置
        if (isFirstSwitch) {
            Log.d(TAG, "步骤 6: 首次切换，先更新配置...");
            if (onHalfwayCallback != null) {
                long startTime = System.currentTimeMillis();
                onHalfwayCallback.run();
                long duration1 = System.currentTimeMillis() - startTime;
                Log.d(TAG, "配置更新完成，耗时: " + duration1 + "ms");
            }
            isFirstSwitch = false;

            // 延迟 100ms 后再启动动画
            view.postDelayed(() -> {
                startDelayedFlip(view, decorFrameLayout, snapshotBitmap, parent, duration);
            }, 100);
        }
        // 步骤 6: 启动动画（后续切换直接执行）
        else {
            Log.d(TAG, "步骤 6: 非首次切换，直接执行动画...");
            // Later switches pass the callback along, so the content changes mid-flip, at 40° of
            // overlay rotation, while the snapshot is still the visible face.
            runFlipAnimators(view, decorFrameLayout, snapshotBitmap, parent, duration, onHalfwayCallback);
        }
    }

    /**
     * 降级方案：简单翻转动画
     */
    private static void fallbackFlip(View view, long duration, Runnable onHalfwayCallback) {
        Log.d(TAG, "使用降级方案：简单翻转动画");

        // 保存原始LayerType
        int originalLayerType = view.getLayerType();

        // 启动硬件加速
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 禁用交互
        view.setEnabled(false);

        final float scale = view.getResources().getDisplayMetrics().density;
        view.setCameraDistance(8000 * scale);

        // 简单翻转动画（从0°到180°）
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 在约 45° 时调用回调
        final boolean[] halfwayCalled = {false};
        animator.addUpdateListener(animation -> {
            handleHalfwayCallback(halfwayCalled, onHalfwayCallback, animation);
        });

        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled flip still
        // re-enables the view and restores its layer type.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 恢复状态
                view.setRotationY(0f);
                view.setEnabled(true);

                // 恢复原始LayerType
                view.setLayerType(originalLayerType, null);

                Log.d(TAG, "简单翻转动画完成");
            }
        });

        animator.start();
    }

    /**
     * 启动翻转动画的核心逻辑
     */
    private static void runFlipAnimators(View view, FrameLayout decorFrameLayout, Bitmap snapshotBitmap, ViewGroup parent, long duration, Runnable onHalfwayCallback) {
        Log.d(TAG, "启动翻转动画...");

        // 创建decorFrameLayout的动画（从0°翻转到180°）
        ObjectAnimator decorFrameLayoutAnim = ObjectAnimator.ofFloat(decorFrameLayout, "rotationY", 0f, 180f);
        decorFrameLayoutAnim.setDuration(duration);
        decorFrameLayoutAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // 创建view的动画（从-180°旋转到0°）
        ObjectAnimator viewAnim = ObjectAnimator.ofFloat(view, "rotationY", -180f, 0f);
        viewAnim.setDuration(duration);
        viewAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // 在 45° 时调用回调（更新配置），在 90° 时移除快照
        final boolean[] halfwayCalled = {false};
        final boolean[] configUpdated = {false};

        // Only the overlay animator drives the callback and the early removal; cleanup is attached
        // to the view animator alone.
        decorFrameLayoutAnim.addUpdateListener(animation -> {
            onFlipUpdate(onHalfwayCallback, halfwayCalled, configUpdated, view, decorFrameLayout, parent, snapshotBitmap, animation);
        });

        // 添加监听器
        viewAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.d(TAG, "view 动画开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "view 动画结束...");

                // 恢复状态
                view.setRotationY(0f);
                view.setEnabled(true);

                // 移除快照（如果还没移除）
                if (decorFrameLayout.getParent() != null) {
                    parent.removeView(decorFrameLayout);
                }

                // 回收Bitmap
                if (!snapshotBitmap.isRecycled()) {
                    snapshotBitmap.recycle();
                }

                Log.d(TAG, "=== 翻转动画完成 ===");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.w(TAG, "view 动画被取消");

                // 即使取消也要恢复状态
                view.setRotationY(0f);
                view.setEnabled(true);
            }
        });

        // 禁用交互
        view.setEnabled(false);

        // 同时启动两个动画
        Log.d(TAG, "同时启动两个动画...");
        // Started back to back. The view was disabled just before, so it ignores input until an
        // end or cancel callback re-enables it.
        decorFrameLayoutAnim.start();
        viewAnim.start();
    }
}
