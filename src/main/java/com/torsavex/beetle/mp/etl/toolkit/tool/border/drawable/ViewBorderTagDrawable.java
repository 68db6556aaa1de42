/*
 * Marks a view in one of two ways, chosen by useIcon. One is an icon pinned to its top-right
 * corner. The other is a blue dashed border crossed by both diagonals. The constructor captures
 * the view's size, prepares the dashed paint and loads the icon resource, so draw only positions
 * and paints. The tag text is stored for callers to read back and is not drawn.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.drawable;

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
import androidx.core.content.ContextCompat;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ViewBorderTagDrawable extends Drawable {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect borderRect;
    private final String tagText;

    public ViewBorderTagDrawable(final View view, int tagRes, boolean useIcon, final String tagText) {
        super();
        this.useIcon = useIcon;
        this.tagText = tagText;

        borderRect = new Rect(0, 0, view.getWidth(), view.getHeight());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLUE);
        borderPaint.setStrokeWidth(4);

        // 设置虚线路径效果：实线4px，空白4px
        float[] intervals = {4, 4};
        float phase = 0;
        borderPaint.setPathEffect(new DashPathEffect(intervals, phase));

        // A tagRes of 0 or below leaves iconDrawable null, and icon mode then draws nothing at
        // all.
        if (tagRes > 0) {
            iconDrawable = ContextCompat.getDrawable(view.getContext(), tagRes);
        }
        // The icon edge is 45dp converted to pixels; with iconOffset at 0 the icon sits flush
        // inside the top-right corner.
        iconSize = ScreenUtil.dp2px(45.0F);
        iconOffset = 0;
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * These fields are declared after the constructor but still assigned in it; being final, each
     * is set exactly once there.
     */
    private final int iconSize;
    private final int iconOffset;
    private final boolean useIcon;
    private Drawable iconDrawable;

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (useIcon) {
            if (iconDrawable != null) {
                // Example: for a 300px-wide view and a 135px icon with offset 0, the bounds come
                // out as left 165, top 0, right 300, bottom 135.
                int left = borderRect.width() - iconSize + iconOffset;
                int top = -iconOffset;
                int right = borderRect.width() - iconSize + iconOffset + iconSize;
                int bottom = -iconOffset + iconSize;
                iconDrawable.setBounds(left, top, right, bottom);
                iconDrawable.draw(canvas);
                canvas.save();
            }
        } else {

            canvas.drawRect(borderRect, borderPaint);

            // The two lines join opposite corners, drawing an X across the whole view with the
            // same dashed blue paint.
            canvas.drawLine(0, 0, borderRect.width(), borderRect.height(), borderPaint);
            canvas.drawLine(borderRect.width(), 0, 0, borderRect.height(), borderPaint);
            canvas.save();
        }
    }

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
        return PixelFormat.TRANSLUCENT;
    }

}
