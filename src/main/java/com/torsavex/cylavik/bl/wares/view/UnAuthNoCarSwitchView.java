/*
 * Rotates car scroll labels through a TextSwitcher, showing each label's name for DEFAULT_INTERVAL
 * ms. setData replaces the labels and hides the view when there are none. startSwitch resets the
 * position, records in switching whether there is anything to rotate, and posts switchRunnable on
 * the main looper. Detaching from the window cancels the pending run, and attaching again reposts
 * it while switching is set, so the rotation pauses off screen and continues from the next label.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.content.res.AppCompatResources;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的轮播图
 */
public class UnAuthNoCarSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private int currentIndex = -1;

    /**
     * 轮播内容
     */
    private final List<CarModel.ScrollLabel> labels = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_INTERVAL = 3000;

    /**
     * Shows one label and reposts itself every DEFAULT_INTERVAL ms; startSwitch and detaching
     * from the window remove it, and attaching again resumes it.
     */
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            currentIndex = computeNextIndex();
            showLabelAt(labels, currentIndex);
            handler.postDelayed(this, DEFAULT_INTERVAL);
        }
    };

    private Context context;

    /**
     * Set only by startSwitch, true when labels were non-empty at that call; detaching does not
     * clear it, which is what lets onAttachedToWindow resume.
     */
    private boolean switching;

    public UnAuthNoCarSwitchView(Context context) {
        super(context);
        init(context);
    }

    public UnAuthNoCarSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Stored before setFactory because makeView reads this field while setFactory builds the
        // two child views.
        this.context = context;
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context,
                R.anim.unauth_tv_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context,
                R.anim.unauth_tv_out_animation));
    }

    private int computeNextIndex() {
        // With four labels and currentIndex 3 the result is 4 - 4 = 0; the starting value -1 gives
        // 0 on the first run.
        int nextIndex = currentIndex + 1;
        return nextIndex > labels.size() - 1 ? nextIndex - labels.size() : nextIndex;
    }

    private void showLabelAt(List<CarModel.ScrollLabel> labels, int index) {
        if (EmptyUtil.isEmpty(labels)) {
            return;
        }
        if (index < 0 || index >= labels.size()) {
            return;
        }
        CarModel.ScrollLabel label = labels.get(index);
        // A null entry is skipped, but the index has already moved on, so the previous text stays
        // up for one more interval.
        if (label == null) {
            return;
        }
        String displayName = label.name;
        setText(displayName);
    }

    /**
     * 开始滚动
     */
    public void startSwitch() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(switchRunnable);
        // The next run then shows the first label.
        currentIndex = -1;
        switching = !EmptyUtil.isEmpty(labels);
        if (EmptyUtil.isEmpty(labels)) {
            return;
        }
        handler.post(switchRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (switching) {
            handler.removeCallbacks(switchRunnable);
            // currentIndex is kept, so the rotation continues with the label after the one last
            // shown.
            handler.post(switchRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops reposting while off screen; switching stays set for the next attach.
        handler.removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView view = new TextView(context);
        // Width wraps the text and height fills the switcher, with a 4 dp top margin; the padding
        // and background make each label look like a small tag, and font padding is off so the
        // text sits tightly inside it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, ScreenUtil.dpToPx(4), 0, 0);
        view.setLayoutParams(params);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMaxLines(1);
        view.setTextColor(context.getResources().getColor(R.color.argb_ff907760));
        view.setTextSize(11);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(ScreenUtil.dpToPx(6), ScreenUtil.dpToPx(2), ScreenUtil.dpToPx(6), ScreenUtil.dpToPx(2));
        view.setBackground(AppCompatResources.getDrawable(context, R.drawable.unauth_text_switch_bg));
        view.setIncludeFontPadding(false);

        return view;
    }

    public void setData(List<CarModel.ScrollLabel> list) {
        labels.clear();
        if (!EmptyUtil.isEmpty(list)) {
            labels.addAll(list);
            // Visibility follows the data, but the rotation is not restarted here; startSwitch
            // must be called after new data.
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}
