/*
 * Loading dialog whose content is a GzLoadingView; each showLoading call is first handled by the
 * base dialog, then passed with its type and message to that view. ensureLoadingView creates the
 * view at most once, so the constructor and createContentView share one instance whichever of them
 * runs first.
 */
package com.torsavex.cylavik.bls.common.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;

public class GzLoadingDialog extends LoadingDialog {

    private GzLoadingView loadingView;

    public GzLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        ensureLoadingView();
    }

    private void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = new GzLoadingView(getContext());
        }
    }

    @Override
    protected View createContentView() {
        ensureLoadingView();
        return this.loadingView;
    }

    @Override
    public void showLoading(int loadingType, String message) {
        super.showLoading(loadingType, message);

        if (loadingView != null) {
            loadingView.showMessage(loadingType, message);
        }
    }

}
