/*
 * Switches a root view between three children (content, error and loading) and drives the loading
 * animation and the error text along the way. The constructor looks up all three views once by id.
 * Each show method hides the other two views before revealing its own. Retry taps on the error
 * view call the helper's Command if one is set.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

public class LayoutLoadingHelper {

    private View contentView;
    private View errorView;
    private View loadingView;
    private View rootView;
    private Command command;

    /**
     * All three ids must resolve inside rootView, because the show methods use the views without
     * null checks.
     */
    public LayoutLoadingHelper(View rootView, int resIdContentView, int resIdErrorView,
                               int resIdLoadingView) {
        this.rootView = rootView;
        contentView = this.rootView.findViewById(resIdContentView);
        errorView = this.rootView.findViewById(resIdErrorView);
        loadingView = this.rootView.findViewById(resIdLoadingView);
    }

    /**
     * Static accessor so the separate click listener class in this package can reach the private
     * command.
     */
    static Command getCommand(LayoutLoadingHelper helper) {
        return helper.command;
    }

    /**
     * The network check takes precedence over the string resource: when offline, a fixed
     * no-network message is returned instead of the generic load-error text.
     */
    public String getErrorMessage() {
        String message = rootView.getContext().getString(R.string.data_load_error);
        if (!NetworkUtil.isNetworkAvailable()) {
            return "无网络连接";
        }
        return message;
    }

    public void showContent() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // GzLoadingView gets its own hide call besides the visibility change, matching the show
        // call in showLoading.
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).hide();
        }
        contentView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).hide();
        }
        errorView.setVisibility(View.VISIBLE);

        // The tip, the icon and the retry button are optional children, and each one is updated
        // only if the error layout contains it.
        TextView errorTip = errorView.findViewById(R.id.tv_no_data_one);
        if (errorTip != null) {
            String message = getErrorMessage();
            errorTip.setText(message);
        }

        View wifiIcon = errorView.findViewById(R.id.iv_load_failed);
        if (wifiIcon != null && wifiIcon instanceof ImageView) {
            wifiIcon.setBackgroundResource(R.drawable.loading_wifi_failed);
        }

        View refreshButton = errorView.findViewById(R.id.refresh_button);
        if (refreshButton != null) {
            // A new listener is set on every showError call; it reads command when tapped, so a
            // command assigned after showError still runs.
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (command != null) {
                        command.onRetry();
                    }
                }
            });
        }
    }

    public void showLoading() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Any other loading layout is animated through a frame animation set as the background of
        // its iv_loading child, looped by turning one-shot off.
        if (loadingView instanceof GzLoadingView) {
            ((GzLoadingView) loadingView).show();
        } else {
            ImageView iconView = loadingView.findViewById(R.id.iv_loading);
            if (iconView != null) {
                iconView.setBackgroundResource(R.drawable.anim_loading_animation);
                // The cast relies on anim_loading_animation being an animation-list drawable.
                AnimationDrawable drawable = (AnimationDrawable) iconView.getBackground();
                drawable.setOneShot(false);
                drawable.start();
            }
        }
    }

    /**
     * Callback run when the user taps retry on the error view.
     */
    public interface Command {
        void onRetry();
    }
}
