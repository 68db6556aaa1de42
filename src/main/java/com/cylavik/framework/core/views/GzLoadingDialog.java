/*
 * Loading dialog whose content is a GzLoadingView, created lazily by ensureLoadingView from both
 * the constructor and createContentView so only one instance is used. showLoading forwards the
 * state and tip to that view after the base class handles them.
 */
package com.cylavik.framework.core.views;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;

/**
 * 通用加载动画
 */
public class GzLoadingDialog extends LoadingDialog {

    private GzLoadingView loadingView;

    public GzLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        ensureLoadingView();
    }

    @Override
    protected View createContentView() {
        ensureLoadingView();
        return loadingView;
    }

    private void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = new GzLoadingView(getContext());
        }
    }

    @Override
    public void showLoading(int state, String tip) {
        super.showLoading(state, tip);
        if (loadingView != null) {
            loadingView.showLoadingMessage(state, tip);
        }
    }

}
