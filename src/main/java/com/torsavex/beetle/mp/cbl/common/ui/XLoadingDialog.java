/*
 * A LoadingDialog whose content is an XLoadingView, to which it forwards each showLoading call.
 * The view is created lazily and only once, so the constructor and createContentView share the
 * same instance.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;

public class XLoadingDialog extends LoadingDialog
{

    private XLoadingView loadingView;

    public XLoadingDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
        ensureLoadingView();
    }

    private void ensureLoadingView()
    {
        if (null == loadingView) {
            loadingView = new XLoadingView(getContext());
        }
    }

    @Override
    protected View createContentView()
    {
        // Ensures the view here as well, so this method always returns a non-null view whenever
        // the base dialog calls it.
        ensureLoadingView();
        return loadingView;
    }

    @Override
    public void showLoading(int cardType, String message)
    {
        super.showLoading(cardType, message);
        // Forwarded after the base call so that the view switches layouts and animation to match
        // cardType.
        if (loadingView != null) {
            loadingView.showMessage(cardType, message);
        }
    }

}
