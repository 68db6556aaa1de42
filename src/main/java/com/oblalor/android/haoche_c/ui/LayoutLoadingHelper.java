/*
 * Switches a root view between three child panels (content, empty/error and loading) so that each
 * show method leaves exactly one of them visible. It also fills the empty panel with a message, an
 * image and a retry button. The panels are looked up once in the constructor, so their ids must
 * exist under rootView. A Command set beforehand runs when the retry button, wired by showEmpty()
 * or showError(), is clicked; showNoData hides that button instead.
 */
package com.oblalor.android.haoche_c.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.oblalor.android.haoche_c.R;
import com.cylavik.framework.core.views.GzLoadingView;

public class LayoutLoadingHelper {

    private View rootView;
    private View contentView;
    private View emptyView;
    private View loadingView;

    /**
     * Read when the button is clicked, not when the listener is attached, so a command set after
     * showError still runs on the next click.
     */
    private Command command;

    public LayoutLoadingHelper(View rootView, int resContentView, int resEmpyView, int resLoadingView) {
        this.rootView = rootView;
        contentView = this.rootView.findViewById(resContentView);
        emptyView = this.rootView.findViewById(resEmpyView);
        loadingView = this.rootView.findViewById(resLoadingView);
    }

    public void setCommand(Command cmd) {
        command = cmd;
    }

    /**
     * Same as setCommand: the command runs when the refresh button is clicked.
     */
    public void setRetryCommand(Command cmd) {
        setCommand(cmd);
    }

    /**
     * 正在加载
     */
    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // GzLoadingView animates itself. Any other loading layout may hold an iv_loading image,
        // whose background is restarted as a looping frame animation.
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).startLoading();
        } else {
            ImageView loadingImg = loadingView.findViewById(R.id.iv_loading);
            if (loadingImg != null) {
                loadingImg.setBackgroundResource(R.drawable.anim_loading_animation);
                // The cast holds only if anim_loading_animation resolves to a frame-animation
                // drawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        }
    }

    /**
     * 正在加载，有进度的
     *
     * @param progress 进度
     */
    public void showLoadingProgress(int progress) {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Progress is drawn only by GzLoadingView; any other loading view just becomes visible.
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).showLoadingState(progress);
        }
    }

    /**
     * 有数据了
     */
    public void showContent() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // The loading view is stopped here and in every other non-loading state, pairing with
        // startLoading in showLoading.
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 空数据
     */
    public void showEmpty() {
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }
        emptyView.setVisibility(View.VISIBLE);

        // The empty state reuses the network-aware text from getErrorMessage.
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_no_data_one);
        if (textView != null) {
            textView.setText(getErrorMessage());
        }
        View imgFailed = emptyView.findViewById(R.id.iv_load_failed);
        if (imgFailed != null && imgFailed instanceof ImageView) {
            imgFailed.setBackgroundResource(R.drawable.loading_wifi_failed);
        }
        View err = emptyView.findViewById(R.id.refresh_button);
        if (err != null) {
            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // handlers.
            err.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (command != null) {
                        command.exe();
                    }
                }
            });
        }
    }

    /**
     * Returns the data_load_error string, unless NetworkUtil reports no network, in which case the
     * hard-coded offline text is returned.
     */
    public String getErrorMessage() {
        Context context = rootView.getContext();
        String defaultMessage = context.getString(R.string.data_load_error);

        boolean networkConnected = NetworkUtil.isNetworkAvailable();
        if (!networkConnected) {
            defaultMessage = "无网络连接";
        }
        return defaultMessage;
    }

    /**
     * 显示默认错误信息
     */
    public void showError() {
        showError(null);
    }

    /**
     * 显示错误信息
     * 传入信息为空时用默认错误
     */
    public void showError(String errorMessage) {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }

        View imgFailed = emptyView.findViewById(R.id.iv_load_failed);
        if (imgFailed != null && imgFailed instanceof ImageView) {
            imgFailed.setBackgroundResource(R.drawable.loading_wifi_failed);
        }

        TextView textView = emptyView.findViewById(R.id.tv_no_data_one);
        String TextMessage = errorMessage;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to getErrorMessage.
        if (TextUtils.isEmpty(TextMessage)) {
            TextMessage = getErrorMessage();
            textView.setText(TextMessage);
        } else {
            textView.setText(TextMessage);
        }

        View err = emptyView.findViewById(R.id.refresh_button);
        if (err != null) {
            err.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (command != null) {
                        command.exe();
                    }
                }
            });
        }

    }

    /**
     * 空数据，显示给定的提示；same as showNoData
     */
    public void showEmpty(String message) {
        showNoData(message);
    }

    /**
     * 显示无数据提示，并隐藏刷新按钮
     */
    public void showNoData(String errorMessage) {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).stopLoading();
        }
        TextView err = emptyView.findViewById(R.id.tv_no_data_one);
        View imgFailed = emptyView.findViewById(R.id.iv_load_failed);
        // Unlike showError, this shows the no-data picture rather than the load-failed one.
        imgFailed.setBackgroundResource(R.drawable.load_no_data_msg);

        String TextMessage = errorMessage;
        if (TextUtils.isEmpty(TextMessage)) {
            TextMessage = getErrorMessage();
            err.setText(TextMessage);
        } else {
            err.setText(TextMessage);
        }

        View refreshButton = emptyView.findViewById(R.id.refresh_button);
        // Set to GONE; no method in this class sets the button back to VISIBLE.
        refreshButton.setVisibility(View.GONE);
    }


    /**
     * Uses INVISIBLE, so the button keeps its layout space, unlike the GONE set by showNoData. It
     * does nothing if the empty view or the button is missing.
     */
    public void hideRefreshButton() {
        if (emptyView == null) {
            return;
        }
        View text = emptyView.findViewById(R.id.refresh_button);
        if (text != null) {
            text.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 回调接口
     */
    public interface Command {
        /**
         * Invoked from the retry button's click listener.
         */
        void exe();
    }
}
