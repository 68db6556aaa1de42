/*
 * Soft keyboard helpers. hideKeyboard closes the keyboard for the focused view. KeyboardHelper
 * watches the decor view's layout passes to tell when the keyboard opens or closes. On each pass
 * it works out the screen height, adding the navigation bar in Xiaomi gesture mode and a top
 * cutout. It resizes the content FrameLayout when that height changes and compares the height with
 * the visible frame's bottom. On an open or close it calls each live, weakly held listener; the
 * internal one either scrolls the focused view inside a ScrollView or shrinks the content. Callers
 * call start, then destroy when done.
 */
package common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import common.base.LogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class KeyboardUtils {

    public static final void hideKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, since the input method manager needs the focused
        // view's window token.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static final class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

        private final Window window;
        private final FrameLayout contentView;
        private final ViewGroup.LayoutParams contentLayoutParams;
        /**
         * Weak references let a registered listener be collected without being removed; the
         * internal listener survives because the field below also holds it.
         */
        private final List<WeakReference<KeyboardListener>> listeners = new ArrayList<>();
        // 默认模式是adjustPan
        public int mode = 0;
        public View focusView;
        private final WindowManager windowManager;
        private final Activity activity;
        /**
         * Filled over successive layout passes: one pass stores the root insets, the next reads
         * the cutout from them, and only later passes add the cutout height.
         */
        private WindowInsets lastInsets;
        private DisplayCutout cutout;
        private final KeyboardListener internalListener = new KeyboardListener() {
            @Override
            public void onKeyboardChanged(int screenHeight, @NonNull Rect visibleFrame) {
                // Mode values other than the two Builder constants do nothing.
                switch (mode) {
                    case Builder.MODE_ADJUST_PAN:
                        // 不在ScrollView内时退回到调整内容高度
                        if (!scrollIfNeeded(visibleFrame)) {
                            resizeContent(visibleFrame);
                        }
                        break;
                    case Builder.MODE_ADJUST_RESIZE:
                        resizeContent(visibleFrame);
                        break;
                }
            }

            // In fullscreen the content starts at the top of the screen, so the height is the
            // visible bottom. Otherwise the status bar area above top is left out; for example,
            // top 72 and bottom 1200 give 1128.
            private void resizeContent(Rect visibleFrame) {
                if (isFullscreen()) {
                    contentLayoutParams.height = visibleFrame.bottom;
                } else {
                    contentLayoutParams.height = visibleFrame.bottom - visibleFrame.top;
                }
                contentView.requestLayout();
            }
        };

        private boolean isFullscreen() {
            final WindowManager.LayoutParams attrs = window.getAttributes();
            final int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN
                    || (systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN
                    || (systemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        private int lastDiff = 0;// 软键盘可见性。0为不可见，大于0可见
        private int screenHeight;
        private final Rect visibleFrame = new Rect();
        private final Point screenSize = new Point();

        public KeyboardHelper(@NonNull Activity activity) {
            this(new Builder(activity));
        }

        /**
         * Runs one pass right away so that the screen height and content height are set before the
         * first layout change.
         */
        public final void start() {
            registerLayoutListener();
            onGlobalLayout();
        }

        @Override
        public void onGlobalLayout() {
            if (window == null || window.getDecorView() == null) {
                return;
            }

            // The constructor adds the internal listener, so this stops work only once every
            // listener has been removed.
            if (listeners.isEmpty()) {
                return;
            }

            window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            windowManager.getDefaultDisplay().getSize(screenSize);

            int height = screenSize.y;

            // 小米全面屏手势操作问题
            if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && isGlobalGestureMode()) {
                height += SystemBarUtils.getNavigationBarHeight(activity);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) { // 刘海屏
                if (cutout != null) {
                    final List<Rect> boundingRects = cutout.getBoundingRects();
                    if (boundingRects != null) {
                        for (Rect boundingRect : boundingRects) {
                            // Only the first cutout that touches the top edge counts, and its
                            // bottom is added once.
                            if (boundingRect.top == 0) {
                                height += boundingRect.bottom;
                                break;
                            }
                        }
                        LogHelper.log("KeyboardUtils " + boundingRects, new Object[0]);
                    }
                } else if (lastInsets != null) {
                    cutout = lastInsets.getDisplayCutout();
                } else {
                    lastInsets = window.getDecorView().getRootWindowInsets();
                }
            }

            // A changed height, from rotation or a newly found cutout, resets the content to full
            // height, less the visible top when not in fullscreen.
            if (screenHeight != height) {
                screenHeight = height;

                if (isFullscreen()) {
                    contentLayoutParams.height = screenHeight;
                } else {
                    contentLayoutParams.height = screenHeight - visibleFrame.top;
                }
                contentView.requestLayout();
            }

            // Roughly the keyboard height: for example, a screen height of 2000 and a visible
            // bottom of 1200 give 800, which is read as open.
            int diff = screenHeight - visibleFrame.bottom;

            // Listeners hear only transitions. Closing is sent when diff drops to 0 or below after
            // being positive; opening is sent when diff turns positive from exactly 0. A height
            // change while the keyboard stays open sends nothing.
            if (diff <= 0 && lastDiff > 0) {
                for (WeakReference<KeyboardListener> listener : listeners) {
                    // Cleared references are skipped here and are pruned only by addListener or
                    // removeListener.
                    if (listener == null || listener.get() == null) {
                        continue;
                    }
                    listener.get().onKeyboardChanged(screenHeight, visibleFrame);
                }
            }

            if (diff > 0 && lastDiff == 0) {
                for (WeakReference<KeyboardListener> listener : listeners) {
                    if (listener == null || listener.get() == null) {
                        continue;
                    }
                    listener.get().onKeyboardChanged(screenHeight, visibleFrame);
                }
            }

            lastDiff = diff;

            LogHelper.log("KeyboardUtils screenHeight=" + screenHeight
                    + "," + visibleFrame.toString()
                    + "," + SystemBarUtils.getStatusBarHeight()
                    + ",heightDifference=" + diff
                    + ",mLastDiff=" + lastDiff, new Object[0]);
        }

        /**
         * Keeps the content view's own LayoutParams object, which later code changes in place
         * before calling requestLayout. It also registers the internal listener, so the helper
         * starts with one listener.
         */
        KeyboardHelper(@NonNull Builder builder) {
            activity = builder.activity;
            windowManager = (WindowManager) builder.activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(screenSize);
            screenHeight = screenSize.y;
            window = builder.activity.getWindow();
            contentView = builder.activity.findViewById(Window.ID_ANDROID_CONTENT);
            contentLayoutParams = contentView.getLayoutParams();
            mode = builder.mode;
            addListener(internalListener);
        }


        private boolean isGlobalGestureMode() {
            int defValue = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // A setting value of 1 counts as gesture mode; before API 17 the Global table is
                // not read and the result is false.
                return 1 == Settings.Global.getInt(this.window.getContext().getContentResolver(), "force_fsg_nav_bar", defValue);
            } else {
                return false;
            }
        }

        /**
         * Returns true whenever the focused view sits inside a ScrollView, even if no scroll was
         * needed, so the caller resizes the content only when the view is outside one.
         */
        private boolean scrollIfNeeded(Rect visibleFrame) {
            View focus = focusView;
            if (focus == null) {
                focus = window.getCurrentFocus();
            }
            if (focus == null) {
                return false;
            }
            boolean inScroll = false;
            ViewParent parent = focus.getParent();
            while (parent != null) {
                if (parent instanceof ScrollView) {
                    inScroll = true;
                    break;
                }
                parent = parent.getParent();
            }
            // 没有在ScrollView滑动容器内
            if (!inScroll) {
                return false;
            }
            // Scrolls the nearest ScrollView ancestor by the overlap; for example, a focus bottom
            // of 1500 against a visible bottom of 1200 scrolls by 300.
            int focusViewBottom = getViewBottom(focus);
            if (focusViewBottom > visibleFrame.bottom) {
                // 滚动偏移等于focusViewBottom-visibleFrame.bottom
                ((ScrollView) parent).scrollBy(0, focusViewBottom - visibleFrame.bottom);
            }
            return true;
        }

        private int getViewBottom(View view) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            loc[1] += view.getHeight();
            return loc[1];
        }

        public final void unregisterLayoutListener() {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public final void destroy() {
            unregisterLayoutListener();
        }

        public final void registerLayoutListener() {
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public final synchronized void removeListener(KeyboardListener listener) {
            // Walks backwards so that removing an entry does not skip the next one; passing null
            // removes references whose target has been collected.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i) != null && listeners.get(i).get() == listener) {
                    listeners.remove(i);
                }
            }
        }

        /**
         * Skips a listener that is already present, compared by identity, and prunes cleared
         * references after each add.
         */
        public final synchronized void addListener(KeyboardListener listener) {
            WeakReference<KeyboardListener> weakReference;
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null && listeners.get(i).get() == listener) {
                    return;
                }
            }
            weakReference = new WeakReference<>(listener);
            listeners.add(weakReference);
            removeListener(null);
        }

        /**
         * On a mode change, puts the content back to full height: the screen height in fullscreen,
         * or the current visible frame height otherwise. It requests layout only when the height
         * differs.
         */
        @MainThread
        public final void setMode(int mode) {
            int oldMode = this.mode;
            this.mode = mode;
            if (oldMode != this.mode) {
                if (isFullscreen()) {
                    if (contentLayoutParams.height != screenHeight) {
                        contentLayoutParams.height = screenHeight;
                        contentView.requestLayout();
                    }
                } else {
                    window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                    int height = visibleFrame.bottom - visibleFrame.top;
                    if (contentLayoutParams.height != height) {
                        contentLayoutParams.height = height;
                        contentView.requestLayout();
                    }
                }
            }
        }

        /**
         * The mode must be set on the builder before construction; KeyboardHelper(Activity) uses
         * the default MODE_ADJUST_PAN.
         */
        public static class Builder {
            public final static int MODE_ADJUST_PAN = 0;
            public final static int MODE_ADJUST_RESIZE = 1;
            private final Activity activity;

            public int mode = MODE_ADJUST_PAN;

            public Builder(@NonNull Activity activity) {
                this.activity = activity;
            }
        }

        public interface KeyboardListener {

            /**
             * visibleFrame is the helper's own Rect and is overwritten on every layout pass, so a
             * listener that keeps it must copy it.
             */
            void onKeyboardChanged(int screenHeight, @NonNull Rect visibleFrame);
        }


    }

}
