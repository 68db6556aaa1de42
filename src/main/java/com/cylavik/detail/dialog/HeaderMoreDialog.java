/*
 * Shows a small header menu at the top right, just below an anchor view, and forwards the four
 * menu actions to a HeaderMoreListener. The activity is held weakly. onCreate, show and dismiss
 * return early once it has been collected, and show and dismiss also return early once it is
 * destroyed or finishing. updateTitle works before or after creation: the value is stored and,
 * when the binding already exists, pushed into it. A dot view is shown while a stored price-notice
 * preference is true.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogHeaderMoreBinding;

import java.lang.ref.WeakReference;

/**
 * 标题栏更多
 */
public class HeaderMoreDialog extends Dialog implements View.OnClickListener {

    /**
     * A weak reference keeps the dialog from holding the activity in memory; every use checks for
     * null first.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Null before onCreate, and still null when the activity was gone at creation.
     */
    public DialogHeaderMoreBinding binding;

    private View rootView;

    private View anchorView;

    private HeaderMoreListener listener;

    /**
     * Kept so a title set before onCreate is applied when the layout is inflated.
     */
    private String moreTitle;

    public HeaderMoreDialog(@NonNull Activity activity, View view) {
        super(activity, R.style.loading_dialog);
        activityRef = new WeakReference<>(activity);
        this.anchorView = view;
    }

    /**
     * Safe to call at any time: without a binding the value waits in moreTitle for onCreate.
     */
    public void updateTitle(String title) {
        moreTitle = title;

        if (binding != null) {
            binding.setCount(title);
        }
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses before dispatching, so the menu closes even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }

        // An id that matches none of the four items only closes the menu.
        if (R.id.ll_contrast == id) {
            listener.onContrast();
        } else if (R.id.ll_reduce == id) {
            listener.onReduce();
        } else if (R.id.ll_share == id) {
            listener.onShare();
        } else if (R.id.ll_message == id) {
            listener.onMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning here leaves the dialog without content, since setContentView is never reached.
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }

        binding = DialogHeaderMoreBinding.inflate(LayoutInflater.from(activity));
        binding.setClickHandler(this);
        binding.setCount(moreTitle);

        // Defaults to true, so the dot is visible until the preference is stored as false.
        if (SharePreferenceManager.getInstance(activity).getBoolean("car_detail_reduce_price_notice", true)) {
            binding.pointView.setVisibility(View.VISIBLE);
        } else {
            binding.pointView.setVisibility(View.INVISIBLE);
        }

        rootView = binding.getRoot();

        LinearLayout.LayoutParams mDlgLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(this.rootView, mDlgLayoutParams);
        this.setCanceledOnTouchOutside(true);

        Window mWindow = getWindow();

        // With TOP | RIGHT gravity, x is measured from the right edge and y from the top.
        mWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layout = mWindow.getAttributes();

        layout.x = 22;
        // With the anchor's bottom at 168 pixels, the menu's top edge sits 168 pixels down and 22
        // pixels in from the right. Math.abs turns a negative bottom into a positive offset.
        layout.y = Math.abs(anchorView.getBottom());
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layout);
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        super.show();
    }

    /**
     * A null listener leaves menu taps able only to close the menu.
     */
    public void setListener(HeaderMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback runs after dismiss has been attempted, and at most one runs per tap.
     */
    public interface HeaderMoreListener {

        void onContrast();

        void onMessage();

        void onShare();

        void onReduce();
    }
}
