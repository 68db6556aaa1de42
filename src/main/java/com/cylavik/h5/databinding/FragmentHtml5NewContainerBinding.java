/*
 * Base binding for the HTML5 container fragment. It holds final references to its views: a system
 * web view and an X5 web view, the title bar, a loading view, a bottom sheet, a login row, a
 * back-to-browser button, a custom view and the included error layout binding. It also holds four
 * bindable values, whose setters are left abstract for an implementation.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.hybrid.webivewx5.WebViewX5;
import com.torsavex.awesome.hybrid.webview.WebViewSystem;
import com.torsavex.awesome.hybrid.webview.expend.TitleBar;
import com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.cylavik.h5.view.CustomView;

public abstract class FragmentHtml5NewContainerBinding extends ViewDataBinding {    @NonNull
    public final TextView backToBrowserBtn;
    @NonNull
    public final CustomView customView;
    @NonNull
    public final CustomWebViewBottomSheetView customWebViewBottomSheetView;
    /**
     * The error layout is a nested binding, not a view, so its own views are reached through it.
     */
    @NonNull
    public final SalePageErrorBinding errorLayout;
    @NonNull
    public final LinearLayout loginLl;
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final GzLoadingView viewLoading;
    /**
     * Both web views always exist; which one is visible is decided by isUseX5 in the
     * implementation.
     */
    @NonNull
    public final WebViewSystem webview;
    @NonNull
    public final WebViewX5 webviewx5;
    @Bindable
    protected boolean isDebug;
    @Bindable
    protected String loadCostTime;
    @Bindable
    protected String tag;
    @Bindable
    protected boolean isUseX5;

    /**
     * The views are stored exactly as passed, in this parameter order.
     */
    protected FragmentHtml5NewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView backToBrowserBtn, CustomView customView, CustomWebViewBottomSheetView customWebViewBottomSheetView, SalePageErrorBinding errorLayout, LinearLayout loginLl, TitleBar titlebar, GzLoadingView viewLoading, WebViewSystem webview, WebViewX5 webviewx5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToBrowserBtn = backToBrowserBtn;
        this.customView = customView;
        this.customWebViewBottomSheetView = customWebViewBottomSheetView;
        this.errorLayout = errorLayout;
        this.loginLl = loginLl;
        this.titlebar = titlebar;
        this.viewLoading = viewLoading;
        this.webview = webview;
        this.webviewx5 = webviewx5;
    }
    public abstract void setIsDebug(boolean IsDebug);
    public abstract void setIsUseX5(boolean IsUseX5);
    public abstract void setLoadCostTime(@Nullable String LoadCostTime);
    public abstract void setTag(@Nullable String Tag);

    /**
     * Returns the last value set, and false until a value has been set.
     */
    public boolean getIsUseX5() {
        return isUseX5;
    }

}
