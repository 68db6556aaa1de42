/*
 * Pans a view inside its container in response to scroll gestures, keeping the accumulated
 * translation within bounds that depend on the view's current scale. The first onDown captures the
 * view and container sizes and the starting bounds, so setScale and updateScale work from zero
 * sizes until a touch has happened. After a scale change, updateScale recomputes the bounds and
 * moves the offset back by half the size change when the view sits past an edge. onScroll then
 * moves the view through scrollHorizontal and scrollVertical, which clamp to those bounds.
 * onSingleTapUp forwards a click only when the tap lands inside the scaled view's visible
 * rectangle.
 */
package com.torsavex.cylavik.bl.content.rtc.view.gestureview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    private View targetView;
    /**
     * Last scale applied; updateScale compares the new value against it to tell zooming in from
     * zooming out.
     */
    private float scale = 1;
    // 大图手势偏移量 X
    private float offsetX = 0;
    // 大图手势偏移量 Y
    private float offsetY = 0;
    // 当前 scale 图片实际宽度
    private float scaledWidth = 0;
    // 当前 scale 图片实际高度
    private float scaledHeight = 0;
    // 上次 scale 图片实际宽度
    private float prevScaledWidth = 0;
    // 上次 scale 图片实际高度
    private float prevScaledHeight = 0;
    // 是否初始化完成
    private boolean initialized = false;
    // 图片原始宽度
    private int originalWidth = 0;
    // 图片原始高度
    private int originalHeight = 0;
    // 容器宽度
    private int containerWidth = 0;
    // 容器高度
    private int containerHeight = 0;
    // 图片左边到容器左边的距离
    private float maxOffsetX = 0;
    // 图片上边到容器上边的距离
    private float maxOffsetY = 0;
    // 图片右边到容器右边的距离
    private float minOffsetX = 0;
    // 图片下边到容器下边的距离
    private float minOffsetY = 0;
    // 缩放时是否恢复偏移量
    private boolean resetOnScale = false;
    // 是否可滚动
    private boolean scrollEnabled = true;

    /**
     * May be null; onSingleTapUp checks it before calling.
     */
    private GestureViewManager.PerformClickListener clickListener;
    /**
     * Its width and height are read live in updateScale and onSingleTapUp, while containerWidth
     * and containerHeight are a snapshot taken on the first onDown.
     */
    private ViewGroup container;

    /**
     * Nothing is measured here; sizes and bounds stay zero until the first onDown.
     */
    ScrollGestureListener(View targetView, ViewGroup container, GestureViewManager.PerformClickListener clickListener) {
        this.targetView = targetView;
        this.container = container;
        this.clickListener = clickListener;
    }

    /**
     * 水平滚动
     *
     * @param deltaX 滚动的偏移量
     */
    private void scrollHorizontal(float deltaX) {
        // Moves by deltaX only while the result stays strictly inside (-maxOffsetX, minOffsetX); a
        // step that would pass an edge snaps to that edge instead. Example: maxOffsetX 40, offsetX
        // -30, deltaX -20 gives -50 < -40, so offsetX becomes -40. A result landing exactly on an
        // edge, or a deltaX of 0, matches no branch and leaves offsetX unchanged.
        if ((deltaX < 0 && offsetX + deltaX > -maxOffsetX)
            || (deltaX > 0 && offsetX + deltaX < minOffsetX)) {
            offsetX += deltaX;
            targetView.setTranslationX(offsetX);
        } else if (deltaX < 0 && offsetX + deltaX < -maxOffsetX) {
            offsetX = -maxOffsetX;
            targetView.setTranslationX(-maxOffsetX);
        } else if (deltaX > 0 && offsetX + deltaX > minOffsetX) {
            offsetX = minOffsetX;
            targetView.setTranslationX(minOffsetX);
        }
    }

    /**
     * 垂直滚动
     *
     * @param deltaY 滚动的偏移量
     */
    private void scrollVertical(float deltaY) {
        // Same clamping as scrollHorizontal, using -maxOffsetY and minOffsetY as the limits.
        if ((deltaY < 0 && offsetY + deltaY > -maxOffsetY)
                || (deltaY > 0 && offsetY + deltaY < minOffsetY)) {
            offsetY += deltaY;
            targetView.setTranslationY(offsetY);
        } else if (deltaY < 0 && offsetY + deltaY < -maxOffsetY) {
            offsetY = -maxOffsetY;
            targetView.setTranslationY(-maxOffsetY);
        } else if (deltaY > 0 && offsetY + deltaY > minOffsetY) {
            offsetY = minOffsetY;
            targetView.setTranslationY(minOffsetY);
        }
    }

    /**
     * When true, updateScale zeroes the offset on any axis whose scaled size fits the container,
     * and onScroll applies the fits-the-container check even at scale 1.
     */
    void setResetOnScale(boolean resetOnScale) {
        this.resetOnScale = resetOnScale;
    }

    /**
     * 指定 scale
     *
     * @param scale scale
     */
    void setScale(float scale) {
        // Reads originalWidth and originalHeight, so it has no effect on size before the first
        // onDown. Unlike updateScale, it neither recomputes the bounds nor pulls the view back;
        // only a scale of exactly 1 clears the translation. Recording the sizes as previous makes
        // the next updateScale measure its pull-back from this size.
        scaledWidth = originalWidth * scale;
        scaledHeight = originalHeight * scale;
        if (scale == 1) {
            targetView.setTranslationX(0);
            targetView.setTranslationY(0);
            offsetX = 0;
            offsetY = 0;
        }
        prevScaledWidth = scaledWidth;
        prevScaledHeight = scaledHeight;
        this.scale = scale;
    }

    /**
     * 缩放后更新可滚动范围并回弹 view 边缘
     *
     * @param scale 新的 scale
     */
    void updateScale(float scale) {
        // 该 scale 图片实际宽度
        scaledWidth = originalWidth * scale;
        // 该 scale 图片实际高度
        scaledHeight = originalHeight * scale;
        // When the scaled width fits the container, the bounds are the gaps between the scaled
        // edges and the container edges, each reduced by half the growth. Example: left 100,
        // original width 200, scaled width 300 gives maxOffsetX = 100 - 50 = 50. In the else
        // branch, where the scaled width is wider, the bounds are how far the scaled view
        // overhangs each container edge.
        if (scaledWidth < containerWidth) {
            if (resetOnScale) {
                offsetX = 0;
                targetView.setTranslationX(0);
            }
            // offset 可最大值，即图片左侧到容器左侧的距离
            maxOffsetX = targetView.getLeft() - (scaledWidth - originalWidth) / 2;
            // offset 可最大值，即图片右侧到容器右侧的距离
            minOffsetX = container.getWidth() - targetView.getRight() - (scaledWidth - originalWidth) / 2;
            // 执行后图片大小增大了，按理应该回弹
            if (scale > this.scale
                    && offsetX < 0
                    && -offsetX > maxOffsetX) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaX = (scaledWidth - prevScaledWidth) / 2;
                // 要减去应回弹的距离
                targetView.setTranslationX(targetView.getTranslationX() + animDeltaX);
                // offsetX moves together with the translation, so the next scrollHorizontal clamps
                // from where the view now is.
                offsetX += animDeltaX;
            } else if (scale > this.scale
                    && offsetX > 0
                    && offsetX > minOffsetX) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaX = (scaledWidth - prevScaledWidth) / 2;
                // 要减去应回弹的距离
                targetView.setTranslationX(targetView.getTranslationX() - animDeltaX);
                offsetX -= animDeltaX;
            }
        } else {
            // offset 可最大值，即图片左侧到容器左侧的距离
            maxOffsetX = (scaledWidth - originalWidth) / 2 - (container.getWidth() - targetView.getRight());
            // offset 可最大值，即图片右侧到容器右侧的距离
            minOffsetX = (scaledWidth - originalWidth) / 2 - targetView.getLeft();
            // 执行后图片大小减小了，按理应该回弹
            if (scale < this.scale
                    && offsetX < 0
                    && -offsetX > maxOffsetX) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaX = (prevScaledWidth - scaledWidth) / 2;
                // 要加上应回弹的距离
                targetView.setTranslationX(targetView.getTranslationX() + animDeltaX);
                // Zoom-out case: the view shrank by prevScaledWidth - scaledWidth, so each edge
                // moved in by half of that, and the offset moves toward zero by the same amount.
                // Example: a width change from 400 to 360 raises a negative offset by 20.
                offsetX += animDeltaX;
            } else if (scale < this.scale
                    && offsetX > 0
                    && offsetX > minOffsetX) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaX = (prevScaledWidth - scaledWidth) / 2;
                // 要减去应回弹的距离
                targetView.setTranslationX(targetView.getTranslationX() - animDeltaX);
                offsetX -= animDeltaX;
            }
        }
        // Mirrors the horizontal block. The bounds are computed before the reset here, but since
        // they do not depend on offsetY, the order does not change the result.
        if (scaledHeight < containerHeight) {
            // offset 可最大值，即图片上侧到容器上侧的距离
            maxOffsetY = targetView.getTop() - (scaledHeight - originalHeight) / 2;
            // offset 可最大值，即图片下侧到容器下侧的距离
            minOffsetY = container.getHeight() - targetView.getBottom() - (scaledHeight - originalHeight) / 2;
            if (resetOnScale) {
                offsetY = 0;
                targetView.setTranslationY(0);
            }
            // 执行后图片大小增大了，按理应该回弹
            if (scale > this.scale
                    && offsetY < 0
                    && -offsetY > maxOffsetY) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaY = (scaledHeight - prevScaledHeight) / 2;
                // 要减去应回弹的距离
                targetView.setTranslationY(targetView.getTranslationY() + animDeltaY);
                offsetY += animDeltaY;
            } else if (scale > this.scale
                    && offsetY > 0
                    && offsetY > minOffsetY) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaY = (scaledHeight - prevScaledHeight) / 2;
                // 要减去应回弹的距离
                targetView.setTranslationY(targetView.getTranslationY() - animDeltaY);
                offsetY -= animDeltaY;
            }
        } else {
            // offset 可最大值，即图片上侧到容器上侧的距离
            maxOffsetY = (scaledHeight - originalHeight) / 2 - (container.getHeight() - targetView.getBottom());
            // offset 可最大值，即图片下侧到容器下侧的距离
            minOffsetY = (scaledHeight - originalHeight) / 2 - targetView.getTop();
            // 执行后图片大小减小了，按理应该回弹
            if (scale < this.scale
                    && offsetY < 0
                    && -offsetY > maxOffsetY) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaY = (prevScaledHeight - scaledHeight) / 2;
                // 要加上应回弹的距离
                targetView.setTranslationY(targetView.getTranslationY() + animDeltaY);
                offsetY += animDeltaY;
            } else if (scale < this.scale
                    && offsetY > 0
                    && offsetY > minOffsetY) {
                // 应回弹距离，不能超过两边可滚动的最大距离
                float animDeltaY = (prevScaledHeight - scaledHeight) / 2;
                // 要减去应回弹的距离
                targetView.setTranslationY(targetView.getTranslationY() - animDeltaY);
                offsetY -= animDeltaY;
            }
        }
        // Stored only after both axes are processed, because the zoom direction and pull-back
        // distances above compare against the previous values.
        prevScaledWidth = scaledWidth;
        prevScaledHeight = scaledHeight;
        this.scale = scale;
    }

    /**
     * When false, onScroll leaves the translation untouched.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Sizes and bounds are captured once, on the first down event, and never refreshed. A
        // later resize of the view or container is not reflected in the original or container
        // sizes stored here.
        if (!initialized) {
            initialized = true;
            // offset 可最大值，即图片左侧到容器左侧的距离
            maxOffsetX = targetView.getLeft();
            // offset 可最大值，即图片上侧到容器上侧的距离
            maxOffsetY = targetView.getTop();
            // offset 可最大值，即图片右侧到容器右侧的距离
            minOffsetX = container.getWidth() - targetView.getRight();
            // offset 可最大值，即图片下侧到容器下侧的距离
            minOffsetY = container.getHeight() - targetView.getBottom();
            originalWidth = targetView.getWidth();
            originalHeight = targetView.getHeight();
            prevScaledWidth = originalWidth;
            prevScaledHeight = originalHeight;
            scaledWidth = originalWidth;
            scaledHeight = originalHeight;
            containerWidth = container.getWidth();
            containerHeight = container.getHeight();
        }
        return true;
    }

    /**
     * 根据手势方向平移 view
     *
     * @param e1        ACTION_DOWN 的事件
     * @param e2        可能为 ACTION_DOWN/ACTION_MOVE/ACTION_UP 之一
     * @param distanceX 相邻位置X的差值
     * @param distanceY 相邻位置Y的差值
     * @return boolean
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!scrollEnabled) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        // 取反得到 view 的位移方向
        distanceX = -distanceX;
        distanceY = -distanceY;
        // When zoomed in, or when resetOnScale is set, an axis scrolls only if its scaled size
        // exceeds the container size captured on the first touch. At a scale of 1 or less without
        // reset, both axes scroll within the gap bounds.
        if (resetOnScale
                || scale > 1) {
            // 宽度超出容器时才可水平滚动
            if (scaledWidth > containerWidth) {
                scrollHorizontal(distanceX);
            }
            // 高度超出容器时才可垂直滚动
            if (scaledHeight > containerHeight) {
                scrollVertical(distanceY);
            }
        } else {
            scrollHorizontal(distanceX);
            scrollVertical(distanceY);
        }
        // The super call gets the negated distances; SimpleOnGestureListener returns false for
        // onScroll regardless.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 点击区域为 view 缩放后的实际范围，超出容器时以容器为界
        float left;
        float top;
        float right;
        float bottom;
        // The rectangle comes from the untranslated layout position, so it ignores offsetX and
        // offsetY. right simplifies to getRight() + (scaledWidth - originalWidth) / 2. Example:
        // left 100, right 300, width 200 at scaled width 300 gives a range of 50 to 350.
        if (scaledWidth > containerWidth) {
            left = 0;
            right = containerWidth;
        } else {
            left = targetView.getLeft() - (scaledWidth - originalWidth) / 2;
            right = container.getWidth() - (container.getWidth() - targetView.getRight() - (scaledWidth - originalWidth) / 2);
        }
        if (scaledHeight > containerHeight) {
            top = 0;
            bottom = containerHeight;
        } else {
            top = targetView.getTop() - (scaledHeight - originalHeight) / 2;
            bottom = container.getHeight() - (container.getHeight() - targetView.getBottom() - (scaledHeight - originalHeight) / 2);
        }
        RectF targetRectF = new RectF(left, top, right, bottom);
        // A tap outside the rectangle does nothing here but still returns the super result.
        if (targetRectF.contains(e.getX(), e.getY())) {
            if (clickListener != null) {
                clickListener.performClick();
            }
        }
        return super.onSingleTapUp(e);
    }
}
