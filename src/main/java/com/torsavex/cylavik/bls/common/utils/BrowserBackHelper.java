/*
 * Holds, in one shared instance, the state behind a back-to-browser button: a BrowserBackModel,
 * whether going back is enabled, whether the button is showing, and whether the page was left
 * while it showed. showBackView and hideBackView change a TextView and keep backViewVisible in
 * step with it. Several methods simply delegate to these and to the getters and setters. openUrl
 * is static and uses none of this state.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;

/**
 * 浏览器的返回逻辑处理
 */
public class BrowserBackHelper {

    private boolean backViewVisible;
    /**
     * Starts as an empty model, but setModel accepts null, after which hasBackInfo returns false
     * even when going back is enabled.
     */
    private BrowserBackModel model = new BrowserBackModel();
    private boolean goBackEnabled;
    /**
     * Set when the user left the list page while the back-to-browser button was showing.
     */
    private boolean pageLeft;

    //region singleton
    private static final Singleton<BrowserBackHelper> instance = new Singleton<BrowserBackHelper>() {
        @Override
        protected BrowserBackHelper create() {
            return new BrowserBackHelper();
        }
    };

    public static BrowserBackHelper getInstance() {
        return instance.get();
    }
    //endregion

    private BrowserBackHelper() {
    }

    /**
     * 用其他程序打开链接
     */
    public static void openUrl(Context context, String packageName) {
        // Despite its name, the argument is parsed as a full URI and opened with ACTION_VIEW; an
        // empty value returns at once, and a failed launch is only printed.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Uri uri = Uri.parse(packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BrowserBackModel getModel() {
        return model;
    }

    public void setModel(BrowserBackModel model) {
        this.model = model;
    }

    public boolean isGoBackEnabled() {
        return goBackEnabled;
    }

    public void setGoBackEnabled(boolean goBackEnabled) {
        this.goBackEnabled = goBackEnabled;
    }

    public boolean isBackViewVisible() {
        return backViewVisible;
    }

    public void hideBackView(TextView backTv) {
        // A null view returns before the flag changes, so backViewVisible only follows views that
        // were actually hidden or shown.
        if (backTv == null) {
            return;
        }
        backTv.setVisibility(View.GONE);
        backViewVisible = false;
    }

    public void showBackView(TextView backTv, String label) {
        if (backTv == null) {
            return;
        }
        // An empty label keeps the text the view already has.
        if (!TextUtils.isEmpty(label)) {
            backTv.setText(label);
        }
        backTv.setVisibility(View.VISIBLE);
        backViewVisible = true;
    }

    public boolean isPageLeft() {
        return pageLeft;
    }

    /**
     * The same as getModel.
     */
    public BrowserBackModel getBackModel() {
        return getModel();
    }

    /**
     * The same as setModel.
     */
    public void setBackModel(BrowserBackModel model) {
        setModel(model);
    }

    /**
     * Marks the page as opened from a browser (or not); the same as setGoBackEnabled.
     */
    public void setFromBrowser(boolean fromBrowser) {
        setGoBackEnabled(fromBrowser);
    }

    /**
     * Whether the page was opened from a browser and the back model is kept.
     */
    public boolean hasBackInfo() {
        return goBackEnabled && model != null;
    }

    /**
     * The same as showBackView.
     */
    public void showBackButton(TextView backTv, String label) {
        showBackView(backTv, label);
    }

    /**
     * The same as hideBackView.
     */
    public void hideBackButton(TextView backTv) {
        hideBackView(backTv);
    }

    public void setPageLeft(boolean pageLeft) {
        this.pageLeft = pageLeft;
    }
}
