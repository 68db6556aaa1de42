/*
 * Hides the soft keyboard and, through KeyboardHelper, detects it opening and closing by comparing
 * the window's visible frame with the screen height on each global layout pass. The owning page
 * calls onResume to attach the helper to the decor view's tree observer, onPause to detach it, and
 * onDestroy to also drop all listeners. Listeners are held weakly and copied out under the lock
 * before being called, so a callback may add or remove listeners without disturbing the loop.
 */
package com.torsavex.awesome.utils.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * Hides the soft keyboard from the activity's focused view, or its window when nothing has
     * focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view still carries the window token, so the keyboard can be hidden even
            // when no view has focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Watches the window's global layout while the page is resumed and tells listeners when the
     * soft keyboard opens or closes.
     */
    public static final class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

        private final Activity activity;
        /**
         * Weak references, so a registered listener does not keep its owner alive.
         */
        private final List<WeakReference<KeyboardListener>> listeners = new ArrayList<>();
        private final Rect visibleFrame = new Rect();
        private final Point screenSize = new Point();
        /**
         * How far the visible frame ends above the screen bottom at the last layout; above 0
         * means the keyboard is open.
         */
        private int lastDiff = 0;
        private boolean registered = false;

        public KeyboardHelper(@NonNull Activity activity) {
            this.activity = activity;
        }

        public synchronized void addKeyboardListener(KeyboardListener listener) {
            if (listener == null) {
                return;
            }
            for (WeakReference<KeyboardListener> reference : listeners) {
                // Compared by identity, so registering the same object twice keeps only one entry.
                if (reference.get() == listener) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(listener));
        }

        public synchronized void removeKeyboardListener(KeyboardListener listener) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                KeyboardListener l = listeners.get(i).get();
                // Walks backwards so that removing index i does not shift the entries still to
                // visit; cleared references are pruned along the way.
                if (l == null || l == listener) {
                    listeners.remove(i);
                }
            }
        }

        public void setSoftInputMode(int softInputMode) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(softInputMode);
            }
        }

        public void onResume() {
            View decor = getDecorView();
            // The flag keeps repeated onResume calls from adding this listener twice.
            if (decor != null && !registered) {
                decor.getViewTreeObserver().addOnGlobalLayoutListener(this);
                registered = true;
            }
        }

        public void onPause() {
            View decor = getDecorView();
            if (decor != null && registered) {
                decor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // Reset even when the decor is gone, so the next onResume with a decor registers
            // again.
            registered = false;
        }

        public void onDestroy() {
            onPause();
            synchronized (this) {
                listeners.clear();
            }
        }

        private View getDecorView() {
            Window window = activity.getWindow();
            // peekDecorView does not create the decor, so before the window has one the helper
            // simply does nothing.
            return window == null ? null : window.peekDecorView();
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            View decor = getDecorView();
            if (decor == null) {
                return;
            }
            decor.getWindowVisibleDisplayFrame(visibleFrame);
            activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
            int screenHeight = screenSize.y;
            // Example: a screen height of 2340 and a visible bottom of 1400 give 940, so the
            // keyboard is open; a visible bottom of 2340 gives 0, so it is closed.
            int diff = screenHeight - visibleFrame.bottom;
            // Listeners hear only a change between open and closed, not every layout pass.
            boolean changed = (diff > 0 && lastDiff <= 0) || (diff <= 0 && lastDiff > 0);
            // Stored on every pass so the next comparison is made against the latest state.
            lastDiff = diff;
            if (!changed) {
                return;
            }
            List<KeyboardListener> targets = new ArrayList<>();
            synchronized (this) {
                for (WeakReference<KeyboardListener> reference : listeners) {
                    KeyboardListener listener = reference.get();
                    if (listener != null) {
                        targets.add(listener);
                    }
                }
            }
            for (KeyboardListener listener : targets) {
                // Every listener receives the same visibleFrame instance, which the next layout
                // pass overwrites.
                listener.onKeyboardChanged(screenHeight, visibleFrame);
            }
        }

        public interface KeyboardListener {

            /**
             * screenHeight comes from the default display's size; visibleFrame is the decor's
             * visible display frame.
             */
            void onKeyboardChanged(int screenHeight, @NonNull Rect visibleFrame);
        }
    }
}
