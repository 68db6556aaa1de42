package com.torsavex.cylavik.bl.customer.uc.mine.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal scroll indicator under a horizontally scrolling RecyclerView of the mine page: a
 * grey track with a darker thumb whose width and position follow the list's scroll extent and
 * offset.
 */
public class HorIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Share of the track the thumb covers (visible width / content width).
     */
    private float thumbRatio = 1f;
    /**
     * Scroll progress from 0 (start) to 1 (end).
     */
    private float progress = 0f;

    public HorIndicator(Context context) {
        this(context, null);
    }

    public HorIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#FF5A37"));
    }

    /**
     * Follows the scrolling of the given list; the thumb is updated on every scroll.
     */
    public void bindRecyclerView(@Nullable final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                update(recyclerView);
            }
        });
    }

    /**
     * Moves the thumb to the given scroll progress, from 0 (start) to 1 (end).
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        if (range <= 0 || range <= extent) {
            thumbRatio = 1f;
            progress = 0f;
        } else {
            thumbRatio = (float) extent / range;
            progress = (float) offset / (range - extent);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = Math.max(height, width * thumbRatio);
        float left = (width - thumbWidth) * Math.max(0f, Math.min(1f, progress));
        rect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
