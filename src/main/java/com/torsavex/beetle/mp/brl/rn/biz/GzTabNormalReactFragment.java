/*
 * React Native fragment shown inside a bottom-tab container that reports loading success or
 * failure to the nearest ancestor fragment implementing IPageLoadCallback. readArguments starts a
 * 5000 ms timer on the main looper; if onGRNLoadReady runs first it sets loadReady, cancels the
 * timer and sends onPageLoaded, otherwise the timer sends onPageLoadFailed. releaseResources also
 * cancels the timer so it cannot fire after teardown.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.listener.IPageLoadCallback;

/**
 * 底tab容器中的rn视图
 */
@Route(path = "/reactNative/tabPage")
public class GzTabNormalReactFragment extends NormalReactFragment {

    /**
     * Set only by onGRNLoadReady; the timeout task checks it so a page that has already loaded is
     * never reported as failed.
     */
    private boolean loadReady = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 加载超时检查
    private final Runnable timeoutTask = this::onRefresh2;

    @Nullable
    private IPageLoadCallback findPageLoadCallback() {
        // Walks up the parent chain one level at a time and stops at the first match, so an outer
        // callback is ignored when an inner one exists; with no match, nothing is notified.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof IPageLoadCallback) {
                return (IPageLoadCallback) parent;
            } else {
                parent = parent.getParentFragment();
            }
        }
        return null;
    }

    private void notifyPageLoaded() {
        final IPageLoadCallback callback = findPageLoadCallback();
        if (callback != null) {
            callback.onPageLoaded();
        }
    }

    private void notifyPageTimeout() {
        final IPageLoadCallback callback = findPageLoadCallback();
        if (callback != null) {
            callback.onPageLoadFailed();
        }
    }

    private void onRefresh2() {
        if (!loadReady) {
            notifyPageTimeout();
        }
    }

    @Override
    public void readArguments(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle bundle = arguments.getBundle("arg_launch_options");
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("isTab", true);
        }
        // 这行代码跟在bundle.putBoolean下面，否则rn下会获取不到isTab
        super.readArguments(savedInstanceState);
        handler.postDelayed(timeoutTask, 5000);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public void onGRNLoadReady(String containerId, String viewName, String launcherOptionsStr, int requestCode) {
        super.onGRNLoadReady(containerId, viewName, launcherOptionsStr, requestCode);
        loadReady = true;
        handler.removeCallbacks(timeoutTask);
        notifyPageLoaded();
    }
}
