package com.oblalor.android.haoche_c.ui.detail;

import android.app.ActionBar;
import android.os.Build;
import android.view.WindowManager;

import com.oblalor.android.haoche_c.R;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.views.GzLoadingDialog;

/**
 * Base of the full-screen VR and panorama detail pages: hides the status bar and keeps one
 * loading dialog for the page, which the pages make cancelable while images load.
 */
public abstract class BaseDetailsVrActivity extends BaseActivity {

    private GzLoadingDialog mLoadingDialog;

    /**
     * The page's loading dialog, created on first use; showProgressDialog shows this one.
     */
    public GzLoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new GzLoadingDialog(this, R.style.loading_dialog);
        }
        return mLoadingDialog;
    }

    @Override
    public void showProgressDialog(int resId, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        GzLoadingDialog dialog = getLoadingDialog();
        // A call while already showing keeps the current icon and text.
        if (dialog.isShowing()) {
            return;
        }
        dialog.showLoading(resId, message);
    }

    @Override
    public void dismissDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 隐藏状态栏：全屏显示，并隐藏标题栏
     */
    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
