/*
 * Keeps one of three views under a root visible at a time: content, error or loading, each found
 * by id once in the constructor. showLoading starts either a GzLoadingView or a looping frame
 * animation on iv_loading. Every other show method stops a GzLoadingView. The two error methods
 * fill the message and failure image and wire refresh_button to the Command from setCommand. That
 * command is read at click time, so it may be set after the error view is already showing.
 */
package com.torsavex.cylavik.bls.common.view;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.cylavik.bls.common.R;
import com.cylavik.framework.core.views.GzLoadingView;

public class LayoutLoadingHelper {

    private View rootView;

    private View contentView;

    private View errorView;

    private View loadingView;

    /**
     * Null until setCommand is called. While it is null, the retry button does nothing.
     */
    private Command command;

    /**
     * The three ids must resolve inside rootView, because the show methods use these views without
     * null checks.
     */
    public LayoutLoadingHelper(View rootView, int contentViewID, int errorViewID, int loadingViewID) {
        this.rootView = rootView;
        contentView = this.rootView.findViewById(contentViewID);
        errorView = this.rootView.findViewById(errorViewID);
        loadingView = this.rootView.findViewById(loadingViewID);
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void showLoading() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).startLoading();
        } else {
            // Used when the loading view is not a GzLoadingView. The background is cast to
            // AnimationDrawable, and setOneShot(false) makes it loop.
            ImageView loadingView1 = loadingView.findViewById(R.id.iv_loading);
            if (loadingView1 != null) {
                loadingView1.setBackgroundResource(R.drawable.anim_loading_animation);
                AnimationDrawable loading = (AnimationDrawable) loadingView1.getBackground();
                loading.setOneShot(false);
                loading.start();
            }
        }
    }

    /**
     * 展示content页面
     */
    public void showContent() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示加载错误页面
     */
    public void showError() {
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }
        errorView.setVisibility(View.VISIBLE);
        // The message, image and retry button are each optional here, and any that is absent is
        // skipped.
        TextView errorMessageView = errorView.findViewById(R.id.tv_no_data_one);
        if (errorMessageView != null) {
            errorMessageView.setText(getErrorMessage());
        }
        View loadErrorImage = errorView.findViewById(R.id.iv_load_failed);
        if (loadErrorImage != null && loadErrorImage instanceof ImageView) {
            loadErrorImage.setBackgroundResource(R.drawable.loading_wifi_failed);
        }
        final View retryButton = errorView.findViewById(R.id.refresh_button);
        if (retryButton != null) {
            // Each call sets a new listener that replaces the previous one, so repeated calls do
            // not stack retries.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (command != null) {
                        command.exe();
                    }
                }
            });
        }
    }

    /**
     * 获取错误信息
     *
     * @return 返回网络异常string
     */
    public String getErrorMessage() {
        // Uses the data_load_error resource by default. When NetworkUtil reports no network, it
        // uses the fixed no-network text instead.
        String error = rootView.getContext().getString(R.string.data_load_error);

        if (!NetworkUtil.isNetworkAvailable()) {
            error = "无网络连接";
        }

        return error;
    }

    public interface Command {
        void exe();
    }

    /**
     * 显示指定的错误信息
     *
     * @param error 错误信息
     */
    public void showErrorMessage(String error) {
        // Like showError but with caller text. Null or empty text falls back to getErrorMessage.
        // Here tv_no_data_one is used without a null check, so the error layout must contain it.
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }
        View loadErrorImage = errorView.findViewById(R.id.iv_load_failed);
        if (loadErrorImage != null && loadErrorImage instanceof ImageView) {
            loadErrorImage.setBackgroundResource(R.drawable.loading_wifi_failed);
        }
        TextView errorMessageView = errorView.findViewById(R.id.tv_no_data_one);
        if (TextUtils.isEmpty(error)) {
            errorMessageView.setText(getErrorMessage());
        } else {
            errorMessageView.setText(error);
        }
        final View retryButton = errorView.findViewById(R.id.refresh_button);
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (command != null) {
                        command.exe();
                    }
                }
            });
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout. Later calls to the show methods re-set its
     * listener but never make it visible again.
     */
    public void hideRetryButton() {
        if (errorView == null) {
            return;
        }
        final View retryButton = errorView.findViewById(R.id.refresh_button);
        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }
    }
}
