package com.oblalor.android.view.new_guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen guide overlay: a dimmed layer with see-through cut-outs at the target views
 * (ViewInfo, in screen coordinates) and the hint views the LayoutStyles add. Either every
 * highlight is shown at once (showAll), or the styles are stepped through one per click when auto
 * next is on; a click past the last step, or any click otherwise, dismisses it.
 */
public class GuideView extends RelativeLayout implements View.OnClickListener {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private List<ViewInfo> viewInfos = new ArrayList<>();
    private List<LayoutStyle> layoutStyles;
    private LightType lightType = LightType.Rectangle;
    private int maskAlpha = 0xB2;
    private boolean autoNext;
    private boolean showAll;
    private int stepIndex;
    private OnDismissListener onDismissListener;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // PorterDuff CLEAR needs a software layer to punch through the mask.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(Color.BLACK);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(this);
    }

    public void setLightType(LightType lightType) {
        this.lightType = lightType;
        invalidate();
    }

    /**
     * Opacity of the dimmed layer, 0 (clear) to 255 (black).
     */
    public void setAlpha(int alpha) {
        maskAlpha = alpha;
        invalidate();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    public void setViewInfos(List<ViewInfo> viewInfos) {
        this.viewInfos = viewInfos == null ? new ArrayList<ViewInfo>() : viewInfos;
        invalidate();
    }

    /**
     * Step mode: the first style is already applied by the caller; later clicks apply the next.
     */
    public void setLayoutStyles(List<LayoutStyle> layoutStyles) {
        this.layoutStyles = layoutStyles;
        showAll = false;
        stepIndex = 0;
        invalidate();
    }

    public void showAll() {
        showAll = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPaint.setAlpha(maskAlpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (viewInfos.isEmpty()) {
            return;
        }
        if (showAll) {
            for (ViewInfo info : viewInfos) {
                drawLight(canvas, info);
            }
        } else if (stepIndex < viewInfos.size()) {
            drawLight(canvas, viewInfos.get(stepIndex));
        }
    }

    private void drawLight(Canvas canvas, ViewInfo info) {
        rect.set(info.x, info.y, info.x + info.width, info.y + info.height);
        switch (lightType) {
            case Circle:
                canvas.drawCircle(rect.centerX(), rect.centerY(), info.width / 2f, clearPaint);
                break;
            case Oval:
                canvas.drawOval(rect, clearPaint);
                break;
            case Rectangle:
            default:
                canvas.drawRect(rect, clearPaint);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (autoNext && !showAll && layoutStyles != null && stepIndex + 1 < layoutStyles.size()
                && stepIndex + 1 < viewInfos.size()) {
            stepIndex++;
            removeAllViews();
            layoutStyles.get(stepIndex).apply(viewInfos.get(stepIndex), this);
            invalidate();
            return;
        }
        dismiss();
    }

    /**
     * Removes the overlay from its parent and tells the listener; nothing happens when not shown.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
