/*
 * Keeps one process-wide registry of views added directly to the WindowManager as floating
 * windows, each under a string tag. showFloatingView or showFloatingViewWithParams decides whether
 * to ask for overlay permission first through FloatPermissionRequestActivity. The add itself goes
 * through addFloatingView, which swaps out any view already under the same tag. removeFloatingView
 * and getFloatingView look views up by the same tag, so the map and the window manager stay in
 * step only when views are added and removed through this class.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.wvcache.tools.float_extension.listener.PermissionListener;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.beetle.mp.etl.toolkit.core.ToolkitEnv;
import com.torsavex.beetle.mp.etl.toolkit.core.activity.FloatPermissionRequestActivity;
import com.torsavex.beetle.mp.etl.toolkit.core.lifecycle.LifecycleListenerUtil;

import java.util.HashMap;

/**
 * 构建悬浮View的管理类
 *
 */

public class ToolkitFloatingManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile ToolkitFloatingManager instance = null;
    private final HashMap<String, View> floatingViews;
    private final WindowManager windowManager;

    /**
     * Reads ToolkitEnv.context, so that context must be set before the first getInstance call.
     */
    private ToolkitFloatingManager() {
        this.floatingViews = new HashMap<>();
        this.windowManager = (WindowManager) ToolkitEnv.context.getSystemService(Context.WINDOW_SERVICE);
        addListener();
    }

    /**
     * Static bridge into the private addFloatingView, used by the permission callback in
     * requestPermissionAndShow.
     */
    static void dispatchAddView(ToolkitFloatingManager manager, String tag, View view, WindowManager.LayoutParams params) {
        manager.addFloatingView(tag, view, params);
    }

    public static ToolkitFloatingManager getInstance() {
        if (instance == null) {
            synchronized (ToolkitFloatingManager.class) {
                if (instance == null) {
                    instance = new ToolkitFloatingManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint("ShowToast")
    private void addFloatingView(String tag, View view, WindowManager.LayoutParams params) {
        try {
            // One window per tag: an existing view under this tag is taken off the window manager
            // before the new one is added.
            if (floatingViews.containsKey(tag)) {
                removeFloatingView(tag);
            }
            // With no params given, builds an overlay window at the top left corner,
            // TYPE_APPLICATION_OVERLAY from Android O and TYPE_SYSTEM_ALERT before;
            // FLAG_NOT_TOUCH_MODAL lets touches outside the view reach windows behind it.
            if (params == null) {
                params = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
                params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                params.format = PixelFormat.TRANSPARENT;
                params.gravity = Gravity.START | Gravity.TOP;
            }
            getWindowManager().addView(view, params);
            // Recorded only after addView succeeds, so a failed add leaves no entry, and an older
            // view already removed above is not restored.
            floatingViews.put(tag, view);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(view.getContext(), "添加悬浮窗到Window出错", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestPermissionAndShow(String tag, View view, WindowManager.LayoutParams params) {
        FloatPermissionRequestActivity.request(view.getContext(), new PermissionListener() {
            @Override
            public void onSuccess() {
                dispatchAddView(ToolkitFloatingManager.this, tag, view, params);
            }

            @Override
            public void onFail() {
                Toast.makeText(view.getContext(), "请允许悬浮窗权限后重试!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showFloatingView(String tag, View view) {
        showFloatingViewWithParams(tag, view, null);
    }

    public void showFloatingViewWithParams(String tag, View view, WindowManager.LayoutParams params) {
        // From API 25 up every show goes through the permission request; below that only MIUI
        // does, and other devices add the view at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            requestPermissionAndShow(tag, view, params);
        } else {
            if (NotchScreenUtil.isMiui()) {// MIUI上先申请悬浮窗权限
                requestPermissionAndShow(tag, view, params);
            } else {
                addFloatingView(tag, view, params);
            }
        }
    }

    /**
     * 移除系统悬浮窗
     *
     * @param tag 窗口标识
     */
    public void removeFloatingView(String tag) {
        try {
            View view = floatingViews.get(tag);
            // Unknown tags are ignored; the entry is dropped only after removeView returns, so if
            // it throws the view stays in the map.
            if (view != null) {
                getWindowManager().removeView(view);
                floatingViews.remove(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取悬浮窗的View
     *
     * @param tag 窗口标识
     */
    public View getFloatingView(String tag) {
        return floatingViews.get(tag);
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    private void addListener() {
        LifecycleListenerUtil.addListener(new LifecycleListenerUtil.LifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onForeground() {

            }

            @Override
            public void onBackground() {

            }

            @Override
            public void onFragmentAttached(Fragment fragment) {

            }

            @Override
            public void onFragmentDetached(Fragment fragment) {

            }
        });
    }

}
