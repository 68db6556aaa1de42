/*
 * Draws a red, dashed, 4px-wide rectangle over a view's bounds, sized once from the view's width
 * and height when the drawable is built. It paints only while the LayoutBorderConfig singleton
 * reports enabled, so the drawable can stay attached to the view and be switched on or off from
 * one place.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;

/**
 * @Description：查看视图边界的边框绘制
 */
public class ViewBorderDrawable extends Drawable {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect borderRect;
    private final Context viewContext;

    public ViewBorderDrawable(final View view) {
        super();
        // The size is taken now and never updated: a view that has not been laid out yet reports 0
        // by 0, giving an empty rectangle, and later resizes are not followed.
        borderRect = new Rect(0, 0, view.getWidth(), view.getHeight());
        viewContext = view.getContext();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);
        borderPaint.setStrokeWidth(4);

        // 设置虚线路径效果：实线4px，空白4px
        float[] intervals = {4, 4};
        float phase = 0;
        borderPaint.setPathEffect(new DashPathEffect(intervals, phase));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The flag is read on every draw call, so a change shows up at the view's next redraw.
        if(LayoutBorderConfig.getInstance().isEnabled()){
            canvas.drawRect(borderRect, borderPaint);
        }
    }

    /**
     * Alpha and color filter requests are ignored, so the stroke keeps its fixed red color
     * whatever the host asks for.
     */
    @Override
    public void setAlpha(int alpha) {
        // drawable 透明度
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // drawable 着色
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the thin stroked outline covers pixels; everything
        // inside it stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

}
