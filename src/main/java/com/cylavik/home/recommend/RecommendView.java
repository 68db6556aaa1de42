/*
 * A floating recommendation window on the home page. It fills a data-bound layout from
 * FloatWindowData, shows it at once or after a delay, records a seen event, and hides itself after
 * a timeout or when tapped. showFloatWindow rejects the call when the window is disabled, when the
 * data is null or when the root is already visible. displayFloatWindow then requires an image and
 * a title, checks the one-time shown flag and makes the root visible. Hiding through
 * hideFloatWindow tells the registered FloatWindowListener whether the user tapped; the close
 * button only hides the root and does not notify the listener.
 */
package com.cylavik.home.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.network.model.home.FloatWindowData;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.HomeBannerUiController;
import com.cylavik.home.HomePageFragment;
import com.cylavik.home.R;
import com.cylavik.home.databinding.LayoutRecommendWindowBinding;

public class RecommendView extends LinearLayout {
    private Context context;

    public RecommendView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private LayoutRecommendWindowBinding binding;
    private FloatWindowListener listener;
    /**
     * Set to true on the first successful display and never reset here, so each instance displays
     * at most once; later attempts only call onFloatWindowAlreadyShown.
     */
    private boolean shown = false;

    public void setOnFloatWindowClickListener(FloatWindowListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        // The layout is inflated into this view, and both click targets in it are routed to
        // handleClick through one listener.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recommend_window, this, true);
        binding.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                handleClick(v);
            }
        });
    }

    private void handleClick(View v) {
        int i = v.getId();
        // Close hides the root directly without calling the listener, unlike a tap on the body,
        // which goes through hideFloatWindow(true).
        if (i == R.id.iv_close) { //close
            new CommonClickTrack(PageType.INDEX, HomePageFragment.class).setEventId("901545642407").asyncCommit();
            binding.getRoot().setVisibility(GONE);
        } else if (i == R.id.ll_recommend) {
            new CommonClickTrack(PageType.INDEX, HomePageFragment.class).setEventId("901545642293").asyncCommit();
            hideFloatWindow(true);
        }
    }

    /**
     * 是否悬浮窗已经显示
     *
     * @return true-已显示,false-未显示
     */
    private boolean isFloatWindowShown() {
        // isShown is true only when the root and every ancestor are visible and attached to a
        // window, so this is false while the page itself is hidden, even if the root is VISIBLE.
        return binding.getRoot().isShown();
    }

    /**
     * 悬浮窗是否需要显示
     */
    public void showFloatWindow(FloatWindowData windowData, int delay) {
        if (HomeBannerUiController.getInstance().floatWindowDisabled) return;

        if (windowData == null) return;
        if (isFloatWindowShown()) return; //悬浮窗已经显示，不应再次显示

        if (delay == 0) {//立即显示
            displayFloatWindow(windowData);
        } else {
            // The visibility check above is not repeated when the delayed runnable runs, so by
            // then only the shown flag in displayFloatWindow prevents a second display.
            ThreadManager.postDelayed(() -> showDelayed(windowData), delay);
        }
    }

    private void showDelayed(FloatWindowData windowData) {
        displayFloatWindow(windowData);
    }

    private void displayFloatWindow(FloatWindowData windowData) {
        // Data without an image or title is dropped silently, and the listener is not told.
        if (windowData == null || TextUtils.isEmpty(windowData.mImg) || TextUtils.isEmpty(windowData.mTitle))
            return;
        if (shown) {
            if (listener != null) {
                listener.onFloatWindowAlreadyShown();
            }
            return;
        }
        new CommonClickTrack(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, HomePageFragment.class).setEventId("901545642293").asyncCommit();
        binding.getRoot().setVisibility(VISIBLE);
        binding.setWindowData(windowData);
        shown = true;
        // mTime is multiplied by 1000 before posting, so mTime 5 gives 5000, while 0 or a negative
        // value falls back to 20 * 1000 = 20000.
        int delay = windowData.mTime > 0 ? windowData.mTime : 20;
        ThreadManager.postDelayed(RecommendView.this::autoHide, delay * 1000);
    }

    private void autoHide() {
        // A timeout reports isClick false, while a tap on the body reports true.
        hideFloatWindow(false);
    }

    /**
     * Returns the one-time flag rather than the current visibility, so it stays true after the
     * window hides.
     */
    public boolean isShowing() {
        return shown;
    }

    private void hideFloatWindow(boolean click) {
        binding.getRoot().setVisibility(GONE);
        if (listener != null) {
            listener.onFloatWindowHidden(click);
        }
    }

    public interface FloatWindowListener {
        void onFloatWindowHidden(boolean isClick);

        /**
         * 悬浮窗已经显示，提示业务层新的悬浮窗不应再次显示
         */
        void onFloatWindowAlreadyShown();
    }
}
