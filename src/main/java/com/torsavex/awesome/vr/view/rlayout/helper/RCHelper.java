/*
 * Draws an optional coloured ring around a view, cuts the view's pixels to a rounded-rectangle or
 * circular outline, and picks the ring colour from the view's current state. loadAttributes reads
 * the styled attributes and allocates the bounds, path, region and paint, so it must run before
 * any other method here. updateBounds then records the size and rebuilds the path and clip region,
 * and draw uses that path on a canvas. All state lives in public fields that the owning view can
 * also read. updateStrokeColor passes a state-dependent colour back through the view's RCAttrs
 * setter.
 */
package com.torsavex.awesome.vr.view.rlayout.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.torsavex.awesome.vr.R;

import java.util.ArrayList;
import java.util.List;

public class RCHelper {

    /*
     * 用于检测选中状态改变.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }

    /**
     * Ring colour used by draw. updateStrokeColor does not write it here; it only hands colours to
     * the view's setStrokeColor.
     */
    public int strokeColor;
    public int defaultStrokeColor;
    public int strokeWidth;
    /**
     * Eight radii in the (x, y) pair order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] cornerRadii = new float[8];
    public boolean clipBackground;
    public RectF bounds;
    public Path path;
    public boolean changePending;
    public Region clipRegion;
    public Paint paint;
    public OnCheckedChangeListener checkedChangeListener;
    public boolean roundAsCircle = false;

    public ColorStateList strokeColorStateList;

    public void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColorStateList = a.getColorStateList(R.styleable.RCAttrs_stroke_color);
        // With no stroke_color attribute, both the current and the fallback colour become white.
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = a.getBoolean(R.styleable.RCAttrs_clip_background, false);

        int radius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);

        // Each corner falls back to round_corner, which itself defaults to 0. For example,
        // round_corner 8px with only top_left set to 0 gives radii {0,0,8,8,8,8,8,8}.
        int topLeftRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, radius);
        int topRightRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, radius);
        int bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, radius);
        int bottomRightRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, radius);

        // Recycled only after every attribute is read, because the TypedArray must not be used
        // afterward.
        a.recycle();
        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        // These objects are reused by every later updatePath and draw call, which is why
        // loadAttributes has to come first.
        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void updateBounds(View view, int width, int height) {
        bounds.set(0, 0, width, height);
        updatePath(view);
    }

    /**
     * Builds the outline inside the padding from the size stored in bounds, so bounds must be set
     * first. The clip region is the path limited to the padded rectangle.
     */
    public void updatePath(View view) {
        int w = (int) bounds.width();
        int h = (int) bounds.height();
        RectF rectF = new RectF();
        rectF.left = view.getPaddingLeft();
        rectF.top = view.getPaddingTop();
        rectF.right = w - view.getPaddingRight();
        rectF.bottom = h - view.getPaddingBottom();

        path.reset();
        if (roundAsCircle) {
            // The radius is half the shorter padded side: a padded area of 200 by 100 gives 50.
            // The centre is taken from the full unpadded size using integer halves.
            float radius = rectF.width() >= rectF.height() ? rectF.height()/2 : rectF.width()/2;

            //圆心坐标
            PointF center = new PointF(w/2, h/2);

            // On API 27 and below the circle is added and the path then gets moves to both bound
            // corners. Later versions first move to the padded left edge at the circle's top.
            // Because startY plus radius equals center.y, both branches draw the same circle.
            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0,0);
                path.moveTo(w, h);
            } else {
                float startY = center.y - radius;

                path.moveTo(rectF.left, startY);
                path.addCircle(center.x, startY + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        }
        // The region is made from truncated padded coordinates, so the clip region never extends
        // into the padding.
        Region mRegion = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        this.clipRegion.setPath(path, mRegion);
    }

    /**
     * 绘制描边并裁剪出圆角/圆形区域
     * @param canvas Canvas
     */
    public void draw(Canvas canvas) {
        // The stroke is twice strokeWidth because a stroke straddles the path, leaving strokeWidth
        // of it inside the outline. That band is first erased with DST_OUT and then repainted in
        // strokeColor, so the ring replaces the content beneath instead of blending with it.
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // The paint is shared across calls and stages, so colour, style and xfermode are all set
        // again before the clip pass.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // API 27及以下用 DST_IN 直接保留路径内区域, 更高版本用差集路径配合 DST_OUT 擦除路径外区域
        if (Build.VERSION.SDK_INT <= 27) {
            // DST_IN with a filled path keeps only the pixels inside the outline.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path path = new Path();
            path.addRect(0, 0, (int)bounds.width(), (int)bounds.height(), Path.Direction.CW);
            // DIFFERENCE leaves the full bounds minus the outline, so the DST_OUT fill erases only
            // what lies outside the outline.
            path.op(this.path, Path.Op.DIFFERENCE);
            canvas.drawPath(path, paint);
        }
    }

    /*选中状态下, 更新圆环颜色: 静态多色原理优化*/
    public void updateStrokeColor(View mView) {
        // Views that can't take a colour through RCAttrs are ignored.
        if(!(mView instanceof RCAttrs)) {
            return;
        }
        // Only states that are currently true are collected. For example, an enabled, pressed,
        // unchecked Checkable gives {state_checkable, state_enabled, state_pressed}.
        List<Integer> states_list = new ArrayList<>();
        if(mView instanceof Checkable) {
            states_list.add(android.R.attr.state_checkable);
            if (((Checkable)mView).isChecked()) {
                states_list.add(android.R.attr.state_checked);
            }
        }
        if(mView.isEnabled()) {
            states_list.add(android.R.attr.state_enabled);
        }
        if(mView.isFocused()) {
            states_list.add(android.R.attr.state_focused);
        }
        if(mView.isPressed()) {
            states_list.add(android.R.attr.state_pressed);
        }
        if(mView.isHovered()) {
            states_list.add(android.R.attr.state_hovered);
        }
        if(mView.isSelected()) {
            states_list.add(android.R.attr.state_selected);
        }
        if(mView.isActivated()) {
            states_list.add(android.R.attr.state_activated);
        }
        if(mView.hasWindowFocus()) {
            states_list.add(android.R.attr.state_window_focused);
        }
        // A missing or non-stateful colour list leaves the colour unchanged. Otherwise, a state
        // set that matches no entry yields defaultStrokeColor.
        if(strokeColorStateList != null && strokeColorStateList.isStateful()) {
            int [] states = new int[states_list.size()];
            for(int i = 0; i < states_list.size(); i++) {
                states [i] = states_list.get(i);
            }
            int color = strokeColorStateList.getColorForState(states, defaultStrokeColor);
            ((RCAttrs)mView).setStrokeColor(color);
        }
    }
}
