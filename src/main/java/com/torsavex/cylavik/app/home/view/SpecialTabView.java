/*
 * Shows the special image of one bar tab, described by a GrowthService TabButtonInfo, and reports
 * clicks with its position. bindTab stores the position and tab, sizes the icon from the model's
 * dp size and sets the tab's minimum size. It then starts a SpecialImgLoadTask to load the icon
 * and installs a click handler that forwards to the OnSpecialTabClickListener.
 */
package com.torsavex.cylavik.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.SpecialImgLoadTask;
import com.torsavex.cylavik.app.home.databinding.SpecialTabViewLayoutBinding;
import com.torsavex.cylavik.bls.api.GrowthService;

/**
 * 首页-BarTab
 */
public class SpecialTabView extends FrameLayout {
    private SpecialTabViewLayoutBinding binding;
    /**
     * Last tab passed to bindTab; the image load task also receives it.
     */
    private GrowthService.LaunchConfigModel.TabButtonInfo tabInfo;
    private OnSpecialTabClickListener clickListener;
    /**
     * Stored before bindTab's null checks, so getPosition reports it even when binding stops
     * early.
     */
    private int position;

    public SpecialTabView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SpecialTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpecialTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.special_tab_view_layout, this, true);
    }

    private void notifyClick(View view) {
        // Clicks are dropped while no listener is set.
        if (clickListener != null) {
            clickListener.onSpecialTabClick(position);
        }
    }

    public void bindTab(GrowthService.LaunchConfigModel.TabButtonInfo tabInfo, int maxWidth,
                        int maxHeight, int position) {
        this.position = position;
        this.tabInfo = tabInfo;
        if (this.binding == null || this.tabInfo == null) {
            return;
        }
        GrowthService.LaunchConfigModel.SpecialTypeModel model = tabInfo.specialType;
        if (model == null) {
            return;
        }

        // Non-positive sizes fall back to 52 dp; for example, width 0 and height 40 give 52 x 40
        // dp, converted to px below.
        int w = model.specialImgWidth <= 0 ? 52 : model.specialImgWidth;
        int h = model.specialImgHeight <= 0 ? 52 : model.specialImgHeight;
        int width = ScreenUtil.dp2px(w);
        int height = ScreenUtil.dp2px(h);
        // Margins are reset to zero, overriding any from the layout or an earlier bind.
        int leftMargin = 0;
        int topMargin = 0;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.binding.ivSpecialIcon.getLayoutParams();
        params.width = width;
        params.height = height;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        this.binding.ivSpecialIcon.setLayoutParams(params);
        // The tab is at least maxWidth by maxHeight px, whatever the icon size.
        this.binding.rlSpecialTab.setMinimumWidth(maxWidth);
        this.binding.rlSpecialTab.setMinimumHeight(maxHeight);

        // Every bind starts a new load task for this icon and tab.
        SpecialImgLoadTask loadTask = new SpecialImgLoadTask(binding.getRoot().getResources(),
                this.binding.ivSpecialIcon, this.tabInfo);
        loadTask.execute();
        this.binding.executePendingBindings();
        // The handler reads the position field at click time, so it reports the position from the
        // latest bind.
        this.binding.setOnClickListener(v -> {
            notifyClick(v);
        });
    }

    public int getPosition() {
        return position;
    }

    public void setOnSpecialTabClickListener(OnSpecialTabClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnSpecialTabClickListener {
        public void onSpecialTabClick(int position);
    }
}
