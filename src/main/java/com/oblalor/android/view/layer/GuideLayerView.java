/*
 * Builder gathers the settings and build() copies them into a new layer. show() attaches the layer
 * to the activity's decor view, then layoutChildrenToTarget measures the target's rectangle in the
 * layer's own coordinates and places the tip and skip views from it. onDraw cuts the mask from
 * that same rectangle and onTouchEvent tests taps against it, so the rectangle is the state these
 * steps share. dismiss() and a cancelable outside tap both detach the layer, and show() may then
 * attach it again.
 */
package com.oblalor.android.view.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Full-screen guide layer over an activity: a dimmed background with a see-through cut-out at the
 * target view, a tip view placed above (TOP) or below (BOTTOM) the cut-out and an optional skip
 * view in the top-right corner. A tap inside the cut-out goes to the target click listener; a tap
 * elsewhere dismisses the layer only when it is cancelable.
 */
public class GuideLayerView extends FrameLayout {

    /** Where the tip view sits relative to the target. */
    public enum Direction {
        TOP, BOTTOM
    }

    /** Shape of the cut-out around the target. */
    public enum ViewShape {
        RECTANGULAR, CIRCULAR
    }

    /**
     * Called when a tap is released inside the cut-out; the layer stays shown, so the listener has
     * to dismiss it if it should go.
     */
    public interface OnTargetClickListener {
        void onTargetClick();
    }

    /**
     * Paints the mask in black; onDraw sets its alpha from backgroundAlpha before each fill.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * CLEAR mode erases the mask pixels it covers, which leaves the cut-out see-through.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Target bounds relative to this layer. It stays empty when there is no target, which disables
     * the cut-out and makes every tap count as outside.
     */
    private final RectF targetRect = new RectF();
    private final int[] location = new int[2];

    private Activity activity;
    private View targetView;
    private View skipView;
    private View tipView;
    /**
     * Tip size in px; zero or less means the tip wraps its content.
     */
    private int tipWidth;
    private int tipHeight;
    private Direction direction = Direction.BOTTOM;
    private ViewShape shape = ViewShape.RECTANGULAR;
    private float cornerRadius;
    private boolean cancelable = true;
    /**
     * Mask opacity from 0 to 255; 0x99 is 153, which dims to about 60 percent.
     */
    private int backgroundAlpha = 0x99;
    private OnTargetClickListener onTargetClickListener;

    public GuideLayerView(Context context) {
        super(context);
        // FrameLayout skips onDraw unless this flag is cleared, and the mask is drawn there.
        setWillNotDraw(false);
        // PorterDuff CLEAR needs a software layer to punch through the mask.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(Color.BLACK);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
    }

    /**
     * Adds the layer to the activity's window once the target is laid out; does nothing when the
     * activity is finishing or the layer is already shown.
     */
    public void show() {
        // A layer made with the public constructor has no activity, so it is never shown; having a
        // parent means it is already attached.
        if (activity == null || activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A width of 0 means the target is not laid out yet and its position would be wrong, so
        // posting to it defers the layout to a later pass of the main thread.
        if (targetView != null && targetView.getWidth() == 0) {
            targetView.post(this::layoutChildrenToTarget);
        } else {
            layoutChildrenToTarget();
        }
    }

    /**
     * Removes the layer from the window; nothing happens when it is not shown.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    private void layoutChildrenToTarget() {
        // Clearing the children first lets repeated calls replace the tip and skip views rather
        // than add them twice.
        removeAllViews();
        targetRect.setEmpty();
        if (targetView != null) {
            int[] self = new int[2];
            getLocationOnScreen(self);
            targetView.getLocationOnScreen(location);
            // Subtracting the layer's own screen position turns the target's screen position into
            // layer coordinates, the same frame that onDraw and touch events use.
            float left = location[0] - self[0];
            float top = location[1] - self[1];
            targetRect.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        }
        if (tipView != null) {
            // A view can only be added while it has no parent, so it is first removed from
            // wherever it sits.
            detach(tipView);
            LayoutParams lp = new LayoutParams(tipWidth > 0 ? tipWidth : LayoutParams.WRAP_CONTENT,
                    tipHeight > 0 ? tipHeight : LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            // The tip is left-aligned with the target. For example, a target left of 900 and a
            // tipWidth of 300 on a 1080-px-wide screen gives 1200 > 1080, so the tip moves to the
            // left edge instead.
            lp.leftMargin = (int) Math.max(0, targetRect.left);
            if (tipWidth > 0 && lp.leftMargin + tipWidth > getResources().getDisplayMetrics().widthPixels) {
                lp.leftMargin = 0;
            }
            if (direction == Direction.TOP) {
                // The tip ends at the target's top: a target top of 500 and a tipHeight of 200
                // give a margin of 300. With a wrap-content tip (tipHeight 0) the margin is the
                // target's top, so the tip starts there.
                lp.topMargin = (int) Math.max(0, targetRect.top - Math.max(tipHeight, 0));
            } else {
                // BOTTOM puts the tip's top edge on the target's bottom edge.
                lp.topMargin = (int) targetRect.bottom;
            }
            addView(tipView, lp);
        }
        if (skipView != null) {
            detach(skipView);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.END;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            // The skip view sits 48 dp below the top and 16 dp from the right edge.
            lp.topMargin = margin * 3;
            lp.rightMargin = margin;
            addView(skipView, lp);
        }
        invalidate();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPaint.setAlpha(backgroundAlpha);
        // The whole layer is dimmed first, and the clear paint then erases the target area from
        // it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (targetRect.isEmpty()) {
            return;
        }
        if (shape == ViewShape.CIRCULAR) {
            // The radius is half the larger side: a 100 by 60 target gets a circle of radius 50
            // centred on it.
            float radius = Math.max(targetRect.width(), targetRect.height()) / 2f;
            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, clearPaint);
        } else {
            canvas.drawRoundRect(targetRect, cornerRadius, cornerRadius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release decides; down and move events are consumed without any action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch coordinates are relative to this layer, matching targetRect.
            if (!targetRect.isEmpty() && targetRect.contains(event.getX(), event.getY())) {
                if (onTargetClickListener != null) {
                    onTargetClickListener.onTargetClick();
                }
            } else if (cancelable) {
                dismiss();
            }
        }
        // The layer swallows every touch so the page below it cannot be used while it shows.
        return true;
    }

    /**
     * Holds the settings until build(); each setter returns the builder for chaining, and nothing
     * is checked before build().
     */
    public static class Builder {
        private final Activity activity;
        private View targetView;
        private View skipView;
        private View tipView;
        private int tipWidth;
        private int tipHeight;
        private Direction direction = Direction.BOTTOM;
        private ViewShape shape = ViewShape.RECTANGULAR;
        private int cornerRadius;
        private boolean cancelable = true;
        private int backgroundAlpha = 0x99;
        private OnTargetClickListener onTargetClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setSkipView(View skipView) {
            this.skipView = skipView;
            return this;
        }

        /**
         * The tip view with its size in px.
         */
        public Builder setTipView(View tipView, int width, int height) {
            this.tipView = tipView;
            this.tipWidth = width;
            this.tipHeight = height;
            return this;
        }

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setShape(ViewShape shape) {
            this.shape = shape;
            return this;
        }

        /**
         * Corner radius of a rectangular cut-out, in dp.
         */
        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Opacity of the dimmed background, 0 (clear) to 255 (black).
         */
        public Builder setBackgroundAlpha(int backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setOnTargetClickListener(OnTargetClickListener listener) {
            this.onTargetClickListener = listener;
            return this;
        }

        public GuideLayerView build() {
            GuideLayerView view = new GuideLayerView(activity);
            view.activity = activity;
            view.targetView = targetView;
            view.skipView = skipView;
            view.tipView = tipView;
            view.tipWidth = tipWidth;
            view.tipHeight = tipHeight;
            // A null direction or shape falls back to the default instead of leaving the layer
            // without one.
            view.direction = direction == null ? Direction.BOTTOM : direction;
            view.shape = shape == null ? ViewShape.RECTANGULAR : shape;
            // For example, 8 dp on a density-2 screen becomes a 16 px radius.
            view.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                    activity.getResources().getDisplayMetrics());
            view.cancelable = cancelable;
            // Out-of-range alpha is clamped: 300 becomes 255 and -5 becomes 0.
            view.backgroundAlpha = Math.max(0, Math.min(255, backgroundAlpha));
            view.onTargetClickListener = onTargetClickListener;
            return view;
        }
    }
}
