/*
 * Switches one screen between loading, content and error states by changing the visibility of
 * three views that are looked up once from a root view. Each show method hides the other two
 * views, so whichever was called last decides what the user sees. The error state puts either the
 * given message or a default string into a text view inside the error view. It then either wires a
 * retry button to the command supplied by the caller or hides that button.
 */
package com.torsavex.awesome.permission.runtime.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.permission.R;

/**
 * @ClassName 布局加载error等通用逻辑封装
 */
public class LayoutLoadingHelper {

    private final View containerView;
    private final View loadingView;
    private final View errorView;
    private final Command retryCommand;

    /**
     * The three views are looked up only here, so their ids must exist under rootView when the
     * helper is built. The show methods use these fields without null checks.
     */
    public LayoutLoadingHelper(View rootView, int contentId, int errorId, int loadingId, Command retryCommand) {
        containerView = rootView.findViewById(contentId);
        errorView = rootView.findViewById(errorId);
        loadingView = rootView.findViewById(loadingId);
        this.retryCommand = retryCommand;
    }

    public void showLoading() {
        errorView.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        containerView.setVisibility(View.VISIBLE);
    }

    public String getDefaultErrorMessage() {
        return containerView.getContext().getString(R.string.permission_page_error);
    }

    /**
     * A null or empty message falls back to the default error text. The retry button is optional
     * in this layout. When it is present, each call sets a fresh click listener on it, and a null
     * command makes taps do nothing.
     */
    public void showError(String errorMessage) {
        errorView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getDefaultErrorMessage();
        }
        ((TextView) errorView.findViewById(R.id.tv_no_data_one)).setText(errorMessage);

        View retryView = errorView.findViewById(R.id.refresh_button);
        if (retryView != null) {
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryCommand != null) {
                        retryCommand.exe();
                    }
                }
            });
        }
    }

    /**
     * 显示不带重试按钮的error page
     */
    public void showErrorWithoutRetry(String errorMessage) {
        errorView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getDefaultErrorMessage();
        }
        ((TextView) errorView.findViewById(R.id.tv_no_data_one)).setText(errorMessage);

        // Unlike showError, this path uses the refresh button without a null check, so the error
        // layout must contain it.
        View retryView = errorView.findViewById(R.id.refresh_button);
        retryView.setVisibility(View.GONE);
    }

    /**
     * Callback that runs when the retry button is tapped; it takes no arguments.
     */
    public interface Command {
        void exe();
    }
}
