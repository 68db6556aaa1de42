/*
 * Image view whose corner drawing and stroke are handed to an RCHelper: its bounds follow size
 * changes, each draw renders the image into a layer on the helper's bounds and then calls the
 * helper's draw, and the setters change the helper's fields and redraw.
 */
package com.torsavex.cylavik.bls.common.ui.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torsavex.awesome.vr.view.rlayout.helper.RCAttrs;
import com.torsavex.awesome.vr.view.rlayout.helper.RCHelper;

/**
 * 圆角ImageView: 按 RCAttrs 属性(round_corner/stroke_*)裁剪圆角并绘制描边
 */
public class RCImageView extends AppCompatImageView implements RCAttrs {

    private final RCHelper mRCHelper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRCHelper = new RCHelper();
        mRCHelper.loadAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRCHelper.updateBounds(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The image and the helper's drawing go into one saved layer, and restore composites it
        // back onto the canvas.
        canvas.saveLayer(mRCHelper.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        mRCHelper.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // mRCHelper is assigned only after the super constructor returns, so any call that arrives
        // earlier finds it null and is skipped.
        if (mRCHelper != null) {
            mRCHelper.updateStrokeColor(this);
        }
    }

    /**
     * 四个角统一设置圆角半径(px)
     */
    public void setRadius(int radius) {
        for (int i = 0; i < mRCHelper.cornerRadii.length; i++) {
            mRCHelper.cornerRadii[i] = radius;
        }
        refreshPath();
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        mRCHelper.roundAsCircle = roundAsCircle;
        refreshPath();
    }

    public void setStrokeWidth(int strokeWidth) {
        mRCHelper.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        mRCHelper.strokeColor = strokeColor;
        invalidate();
    }

    private void refreshPath() {
        // Before the first layout the size is zero; onSizeChanged then updates the bounds with the
        // new values.
        if (getWidth() > 0 && getHeight() > 0) {
            mRCHelper.updateBounds(this, getWidth(), getHeight());
        }
        invalidate();
    }
}
