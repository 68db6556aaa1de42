// Stand-in for common.util.KeyboardUtil of the older base library, written from its caller NativeSaleFragment
// (com.oblalor.android.haoche_c.ui.sell): it implements KeyboardUtil.KeyboardWatcher.OnKeyboardChangeListener's
// onKeyboardChange(keyboardHeight, visibleRect) and hands it to the fragment's addKeyboardListener, which in the build's
// common.mvvm.view.ExpandFragment takes the newer library's common.utils.KeyboardUtils.KeyboardHelper.KeyboardListener
// (onKeyboardChanged(screenHeight, visibleFrame)); so the older listener is that listener under its older name.
package common.util;

import android.graphics.Rect;
import android.support.annotation.NonNull;

import common.utils.KeyboardUtils;

public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static final class KeyboardWatcher {
        private KeyboardWatcher() {
        }

        public interface OnKeyboardChangeListener extends KeyboardUtils.KeyboardHelper.KeyboardListener {
            void onKeyboardChange(int keyboardHeight, @NonNull Rect visibleRect);

            @Override
            default void onKeyboardChanged(int screenHeight, @NonNull Rect visibleFrame) {
                onKeyboardChange(screenHeight, visibleFrame);
            }
        }
    }
}
