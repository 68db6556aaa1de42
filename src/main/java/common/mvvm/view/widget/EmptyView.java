/*
 * A FrameLayout for an empty or error state. The show and error methods make it VISIBLE and pass a
 * message on to showEmptyMessage, while hide, dismiss and hideEmpty all set it GONE. The
 * no-argument helpers supply a fixed default message with resource id 0, and the shorter
 * constructors chain down to the three-argument form.
 */
package common.mvvm.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getMainTitle() {
        return null;
    }

    public TextView getSubTitle() {
        return null;
    }

    public ImageView getIcon() {
        return null;
    }

    public TextView getRetryButton() {
        return null;
    }

    public void setRetryListener(View.OnClickListener listener) {

    }

    public void showEmpty(int resId) {
        showEmptyMessage(0, "暂无数据");
    }

    public void showDefaultEmpty() {
        showEmpty(0);
    }

    public void showEmptyMessage(int resId, String msg) {

    }

    /**
     * GONE means the view takes no layout space while hidden; dismiss and hideEmpty both come
     * here.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Shows the view with the message for the given state; the state picks no icon here.
     */
    public void show(int state, String message) {
        setVisibility(VISIBLE);
        showEmptyMessage(0, message);
    }

    public void showError(int state, String message) {
        show(state, message);
    }

    /**
     * Uses state 0 and a fixed failure message, and makes the view VISIBLE through show.
     */
    public void showError() {
        show(0, "加载失败，请重试");
    }

    public void dismiss() {
        hide();
    }

    public void hideEmpty() {
        hide();
    }
}
