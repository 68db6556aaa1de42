/*
 * Keeps floating overlay windows in the static WINDOWS map by tag. A caller chains with(context),
 * the B setters and build, which checks for a view and a free tag and then stores an Impl.
 * get(tag).show() then adds the view to the WindowManager. Impl keeps the window's position in its
 * layout params, which updateX, updateY and the drag listener change, each applying it through
 * relayout. destroy(tag) drops the map entry and removes the view.
 */
package com.torsavex.awesome.growing.partner.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torsavex.awesome.growing.partner.listener.PermissionListener;
import com.torsavex.awesome.growing.partner.listener.ViewStateListener;
import com.torsavex.awesome.growing.partner.util.FloatViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows over other apps, kept by tag. with(context) builds one; get(tag) returns it;
 * destroy(tag) removes it. Windows are added to the WindowManager on first show and can be
 * dragged unless their move type is fixed (1); slide (3) snaps back to the nearer screen side.
 */
public class FloatWindow {

    private static final String DEFAULT_TAG = "default_float_window_tag";

    /**
     * No drag listener is attached, so the window stays where it was placed.
     */
    public static final int MOVE_INACTIVE = 1;

    /**
     * Dragged windows stay where they are dropped.
     */
    public static final int MOVE_ACTIVE = 2;

    /**
     * After a drag, the window snaps to the left or right edge, inset by the slide margins.
     */
    public static final int MOVE_SLIDE = 3;

    /**
     * After a drag, the window returns to the x and y set on the builder.
     */
    public static final int MOVE_BACK = 4;

    /**
     * Static, so windows outlive the screen that built them until destroy is called; each tag
     * holds at most one window.
     */
    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        IFloatWindow window = WINDOWS.remove(tag);
        // An unknown or already destroyed tag does nothing.
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * Collects the settings that an Impl reads at build time and while dragging; the defaults are
     * a wrap-content size at 0,0, slide movement and the default tag.
     */
    public static class B {
        Context context;
        View view;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        int moveType = MOVE_SLIDE;
        int slideLeftMargin;
        int slideRightMargin;
        boolean desktopShow;
        boolean focusable;
        String tag = DEFAULT_TAG;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        B(Context context) {
            // Uses the application context when there is one, so the stored builder does not hold
            // on to an activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setView(int layoutId) {
            this.view = FloatViewUtil.inflateView(context, layoutId);
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * screenType 0 takes ratio of the screen width, 1 of the screen height.
         */
        public B setWidth(int screenType, float ratio) {
            // The cast truncates: ratio 0.33 of a 1080 px screen width gives 356. Any screenType
            // other than 0 uses the screen height.
            this.width = (int) (size(screenType) * ratio);
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            this.height = (int) (size(screenType) * ratio);
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setX(int screenType, float ratio) {
            this.x = (int) (size(screenType) * ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            this.y = (int) (size(screenType) * ratio);
            return this;
        }

        public B setMoveType(int moveType) {
            // Slide margins default to 0, so a sliding window snaps flush to the screen edge.
            return setMoveType(moveType, 0, 0);
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        /**
         * A focusable window takes key input (an edit box in it can be typed into).
         */
        public B setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        private int size(int screenType) {
            return screenType == 0 ? FloatViewUtil.getScreenWidth(context) : FloatViewUtil.getScreenHeight(context);
        }

        /**
         * Does not show the window; call get(tag).show() afterwards. Both checks run before the
         * put, so a failed build leaves the map unchanged.
         */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            if (WINDOWS.containsKey(tag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            WINDOWS.put(tag, new Impl(this));
        }
    }

    static final class Impl extends IFloatWindow {
        private final B b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean added;
        private boolean showing;

        Impl(B b) {
            this.b = b;
            this.windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            // API 26 and up need the application overlay type for windows that draw over other
            // apps.
            params.type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // Top-left gravity makes x and y offsets from the screen's top-left corner.
            params.gravity = Gravity.START | Gravity.TOP;
            // Not focusable keeps key input with the app underneath; not touch modal lets touches
            // outside the window pass through.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            if (b.focusable) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
            // The listener is attached now, before the window is added, so it is already in place
            // at the first show.
            if (b.moveType != MOVE_INACTIVE) {
                b.view.setOnTouchListener(new DragListener());
            }
            if (b.viewStateListener != null) {
                // Fired at build time, before the view is in any window.
                b.viewStateListener.onViewCreated();
            }
        }

        @Override
        public void show() {
            try {
                // The view is added once; later calls after hide only make it visible again.
                if (!added) {
                    windowManager.addView(b.view, params);
                    added = true;
                }
                b.view.setVisibility(View.VISIBLE);
                showing = true;
                if (b.permissionListener != null) {
                    // Reported on every successful show, not just the first.
                    b.permissionListener.onPermissionGranted();
                }
                if (b.viewStateListener != null) {
                    b.viewStateListener.onViewShown();
                }
            } catch (RuntimeException e) {
                // No overlay permission: the window stays hidden.
                showing = false;
                if (b.permissionListener != null) {
                    b.permissionListener.onPermissionDenied();
                }
            }
        }

        @Override
        public void hide() {
            // INVISIBLE keeps the view added to the WindowManager, so show can bring it back
            // without adding it again.
            b.view.setVisibility(View.INVISIBLE);
            showing = false;
            if (b.viewStateListener != null) {
                b.viewStateListener.onViewHidden();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public int getX() {
            return params.x;
        }

        @Override
        public int getY() {
            return params.y;
        }

        @Override
        public void updateX(int x) {
            params.x = x;
            relayout();
        }

        @Override
        public void updateY(int y) {
            params.y = y;
            relayout();
        }

        @Override
        public View getView() {
            return b.view;
        }

        @Override
        void dismiss() {
            // A window that was never shown skips the removal, but onViewDestroyed still fires.
            if (added) {
                try {
                    windowManager.removeView(b.view);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                added = false;
            }
            showing = false;
            if (b.viewStateListener != null) {
                b.viewStateListener.onViewDestroyed();
            }
        }

        /**
         * Before the first show, only params change, and addView applies them when the window is
         * shown; the listener hears every change either way.
         */
        private void relayout() {
            if (added) {
                windowManager.updateViewLayout(b.view, params);
            }
            if (b.viewStateListener != null) {
                b.viewStateListener.onPositionChanged(params.x, params.y);
            }
        }

        /**
         * Moves the window by the finger's raw screen travel once the finger is 10 px or more from
         * the touch-down point; shorter touches count as clicks.
         */
        private final class DragListener implements View.OnTouchListener {
            private float downX;
            private float downY;
            private float lastX;
            private float lastY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // lastX and lastY start at the down point, so the first move past the
                        // threshold applies the whole travel since touch-down.
                        downX = lastX = event.getRawX();
                        downY = lastY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        // Example: with touch-down at x 100, a move to 105 is ignored, while a
                        // move to 112 sets moved and shifts the window by 12.
                        if (!moved && Math.abs(event.getRawX() - downX) < 10 && Math.abs(event.getRawY() - downY) < 10) {
                            break;
                        }
                        moved = true;
                        params.x += (int) dx;
                        params.y += (int) dy;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        relayout();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Snaps by the view's center. On a 1080 px screen with a 200 px view at x
                        // 300, center 400 is left of 540, so x becomes slideLeftMargin. At x 500,
                        // center 600 gives x as 880 minus slideRightMargin.
                        if (moved && b.moveType == MOVE_SLIDE) {
                            int screenWidth = FloatViewUtil.getScreenWidth(b.context);
                            int center = params.x + v.getWidth() / 2;
                            params.x = center < screenWidth / 2
                                    ? b.slideLeftMargin
                                    : screenWidth - v.getWidth() - b.slideRightMargin;
                            relayout();
                        } else if (moved && b.moveType == MOVE_BACK) {
                            params.x = b.x;
                            params.y = b.y;
                            relayout();
                        }
                        // Both UP and CANCEL without a drag report a click.
                        if (!moved && b.viewStateListener != null) {
                            b.viewStateListener.onViewClicked();
                        }
                        // Returning true after a drag consumes the event; otherwise the view's own
                        // touch handling also runs.
                        return moved;
                    default:
                        break;
                }
                return moved;
            }
        }
    }
}
