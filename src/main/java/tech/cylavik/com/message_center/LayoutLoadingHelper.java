/*
 * Switches a screen between three areas, content, error and loading, which are found once by id
 * under a root view. Each show method makes one of them visible, hides the other two and starts a
 * frame animation. showError and showErrorMsg also fill in the error text and bind the retry
 * button to the Command given through setLoadCommand. The command is read at click time, so it may
 * be set before or after the error view is shown. The show methods use the three views directly,
 * so every id must exist under the root.
 */
package tech.cylavik.com.message_center;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.base.http.util.NetworkUtil;

/**
 * 全屏占位工具
 */
public class LayoutLoadingHelper {
    private View rootView;
    private View contentView;
    private View errorView;
    private View loadingView;
    /**
     * This is the retry action; while it is null, clicking the retry button does nothing.
     */
    private Command command;

    /**
     * 资源文件
     * @param rootView       布局根目录
     * @param contentId      主内容layout的id
     * @param errorId        错误layout的id
     * @param loadingId      加载layout的id
     */
    public LayoutLoadingHelper(View rootView, int contentId, int errorId, int loadingId) {
        this.rootView = rootView;
        contentView = this.rootView.findViewById(contentId);
        errorView = this.rootView.findViewById(errorId);
        loadingView = this.rootView.findViewById(loadingId);
    }

    /**
     * 错误提示语，无网络时返回无网络连接
     */
    public String getErrorInfo() {
        // The text starts as the resource message and is replaced by the fixed no-network text
        // whenever NetworkUtil reports no connection, so being offline takes priority over any
        // load error.
        String error = rootView.getContext().getString(R.string.data_load_error);
        if (!NetworkUtil.isNetworkConnected(rootView.getContext())) {
            error = "无网络连接";
        }

        return error;
    }

    public void hideRefreshButton() {
        // Returns quietly when the error view is absent, and does nothing further when it has no
        // retry button.
        if (errorView == null) {
            return;
        }
        View button = errorView.findViewById(R.id.refresh_button);
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义
     * @param command method
     */
    public void setLoadCommand(Command command) {
        this.command = command;
    }

    /**
     * 内容展示
     */
    public void showContent() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 错误界面展示
     */
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // 设置错误提示语
        TextView textView = (TextView) errorView.findViewById(R.id.tv_no_data_one);
        if (textView != null) {
            textView.setText(getErrorInfo());
        }

        View view = loadingView.findViewById(R.id.iv_load_failed);
        if (view != null && view instanceof ImageView) {
            // The background resource is set first and then read back, so the cast requires
            // load_failed_animation to be an AnimationDrawable.
            view.setBackgroundResource(R.drawable.load_failed_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable)
                    view.getBackground();
            animationDrawable.start();
        }

        // 设置重试按钮点击事件
        View button = errorView.findViewById(R.id.refresh_button);
        if (button != null) {
            // Setting the listener replaces any earlier one, so repeated calls do not stack
            // handlers.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (command != null) {
                        command.exe();
                    }
                }
            });
        }
    }

    public void showErrorMsg(String msg) {
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        View view = loadingView.findViewById(R.id.iv_load_failed);
        if (view != null && view instanceof ImageView) {
            view.setBackgroundResource(R.drawable.load_failed_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable)
                    view.getBackground();
            animationDrawable.start();
        }
        // 设置错误提示语
        TextView textView = (TextView) errorView.findViewById(R.id.tv_no_data_one);
        // Null and "" both count as empty and fall back to the default text from getErrorInfo.
        if (TextUtils.isEmpty(msg)) {
            textView.setText(getErrorInfo());
        } else {
            textView.setText(msg);
        }
        // 设置重试按钮点击事件
        View button = errorView.findViewById(R.id.refresh_button);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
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
     * 加载中展示
     */
    public void showLoading() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // The frame animation is set as the background and restarted on every showLoading call.
        View view = loadingView.findViewById(R.id.iv_loading);
        if (view != null && view instanceof ImageView) {
            view.setBackgroundResource(R.drawable.loading_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable)
                    view.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * 点击重试按钮时执行
     */
    public interface Command {
        /**
         * Called from the retry button's click listener on the main thread.
         */
        void exe();
    }
}
