/*
 * Shows short messages one at a time as a centred floating window. enqueueMessage appends to a
 * synchronised queue and calls showNext, which pops the oldest message only while nothing is
 * showing. Each toast is removed on the UI thread after 1000 ms, which clears the showing flag and
 * starts the next one. Enqueuing A then B shows A at once and B about a second later.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.ToastView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 悬浮窗 Toast：消息排队，逐条展示
 */

public class WindowToastUtil {

    private final List<String> pendingMessages = Collections.synchronizedList(new LinkedList<>());

    /**
     * True from the moment a message is popped until its toast is removed, which keeps two toasts
     * from overlapping.
     */
    private boolean showing = false;

    public static WindowToastUtil getInstance() {
        return Inner.getInstance();
    }

    private static class Inner {
        private static final WindowToastUtil instance = new WindowToastUtil();

        static WindowToastUtil getInstance() {
            return instance;
        }
    }

    private WindowToastUtil() {
    }

    private void showToast(String message) {
        ToastView toastView = new ToastView(Common.getInstance().getContext());

        toastView.setShowMsg(message);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is the
        // older type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY ;
        }else{
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Touches outside the toast reach the windows behind it, and the window may extend past
        // the screen bounds.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.TRANSPARENT;

        params.gravity = Gravity.CENTER;

        // Every toast uses the same tag, so the delayed removal targets whichever toast is
        // current.
        ToolkitFloatingManager.getInstance().showFloatingViewWithParams("tag_toolkit_floating_toast", toastView, params);
         ThreadManager.postOnUiDelayed(()->{
             onToastDismissed();
         },1000);
    }

    private void onToastDismissed(){
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_toast");
        showing = false;
        showNext();
    }

    /**
     * synchronized so that two concurrent enqueue calls cannot both pass the showing check and pop
     * two messages.
     */
    private synchronized void showNext() {
        if (showing) {
            return;
        }

        if (pendingMessages.isEmpty()) {
            return;
        }

        this.showing = true;

        int originCount = pendingMessages.size();

        String displayedMessage = pendingMessages.remove(0);

        Log.e("aaaaaa"," ==================== 【"+originCount+"】"+displayedMessage);

        showToast(displayedMessage);
    }

    public void enqueueMessage(String message) {

        pendingMessages.add(message);

        Log.w("aaaaaa"," ==================== "+pendingMessages.size());

        showNext();
    }
}
