/*
 * A dialog anchored to the bottom of the screen that offers two ways to add cars to a comparison.
 * One option jumps to MainActivity with tab index 1. The other opens BrowseCarListActivity with
 * the puids stored through setViewedPuids. onCreate inflates the layout, sends clicks on all three
 * text views to onClick, and sizes the window to the full screen width. show and dismiss do
 * nothing when the owning activity is null, destroyed or finishing, so callers need not check the
 * activity's state themselves.
 */
package com.cylavik.detail.car_compare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.statistic.track.compare.AddFromAllClickTrack;
import com.oblalor.android.statistic.track.compare.AddFromBrowserClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;

import java.util.ArrayList;
import java.util.List;

public class AddSourceDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private View rootView;
    private TextView fromAllView;
    private TextView fromViewedView;
    private TextView cancelView;
    /**
     * Holds its own copy of the viewed puids, filled by setViewedPuids. Because it is always
     * created as an ArrayList, the cast in onClick holds.
     */
    private final List<String> viewedPuids = new ArrayList<>();

    public AddSourceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        if (activity == null) return;
        // Activity.isDestroyed exists only from API 17, so older devices rely on the isFinishing
        // check alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) return;
        // Skipping when not showing keeps super.dismiss from running for a dialog that is already
        // gone, for example after the root-view tap and an option tap both fire.
        if (!isShowing()) return;

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the id checks means every click closes the dialog, including the
        // cancel view, which matches neither branch.
        dismiss();
        if (v.getId() == R.id.tv_add_car_from_all) {
            new AddFromAllClickTrack(activity).asyncCommit();
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity and removes activities stacked above it,
            // and NEW_TASK allows the start from this context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_target_tab", 1);
            activity.startActivity(intent);
        } else if(v.getId() == R.id.tv_add_car_from_viewed) {
            new AddFromBrowserClickTrack(activity).asyncCommit();
            BrowseCarListActivity.start(activity, (ArrayList<String>) viewedPuids);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the sizing comes from the MATCH_PARENT params given to
        // setContentView.
        rootView = LayoutInflater.from(activity).inflate(R.layout.add_car_source_pop_layout, null);

        fromAllView = rootView.findViewById(R.id.tv_add_car_from_all);
        fromViewedView = rootView.findViewById(R.id.tv_add_car_from_viewed);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        fromAllView.setOnClickListener(this);
        fromViewedView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        // A tap on the root outside the option views also closes the dialog, alongside the
        // outside-touch cancel.
        rootView.setOnClickListener(v -> dismiss());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView, layoutParams);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.AnimBottom);  // 添加动画
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Full screen width with wrapped height, combined with bottom gravity, shows the dialog as
        // a strip along the bottom edge.
        lp.width = DisplayUtil.getScreenWidth(activity);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) return;
        // Refuses a second show while the dialog is already on screen.
        if (isShowing()) return;

        super.show();
    }

    public void setViewedPuids(List<String> puids) {
        // The list is cleared before copying, so each call replaces the previous puids. A null
        // argument would throw at addAll.
        viewedPuids.clear();
        viewedPuids.addAll(puids);
    }
}
