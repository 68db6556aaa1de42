/*
 * Rotates question items through a TextSwitcher, showing each item's title in a styled label with
 * a trailing icon and advancing every three seconds. setData only copies the items and sets
 * visibility, so the caller must call startRotation afterwards to begin cycling. rotateTask then
 * advances the index, sets the title and reposts itself on a main-thread handler until
 * stopRotation removes it. A tap passes the current index and item to OnQusClickListener.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusItemModel;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class RtcSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public static final int DEFAULT_INTERVAL = 3000;

    private Context context;
    private OnQusClickListener clickListener;

    /**
     * Stays -1 until the first tick, so getCurrentData returns null and taps are ignored before
     * any title is shown.
     */
    private int currentIndex = -1;
    private final List<RtcQusItemModel> items = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public RtcSwitchView(Context context) {
        super(context);
        this.initView(context);
    }

    public RtcSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        this.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                fireClick();
            }
        });

        this.setFactory(this);
        this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.rtc_tv_in_animation));
        this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.rtc_tv_out_animation));
    }

    private void fireClick() {
        RtcQusItemModel data = this.getCurrentData();
        if (data == null) {
            return;
        }

        if (this.clickListener != null) {
            this.clickListener.onQusClick(this.currentIndex, data);
        }

    }

    /**
     * Each tick shows the next title and schedules the following one after DEFAULT_INTERVAL, so
     * items change every 3000 ms until stopRotation.
     */
    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            //计算下一个索引
            currentIndex = computeNextIndex();
            //展示文本
            displayItem(items, currentIndex);
            handler.postDelayed(this, DEFAULT_INTERVAL);
        }
    };

    /**
     * Wraps to the start by subtracting the size. For example, with four items index 3 steps to 4,
     * which is over 3, giving 0.
     */
    private int computeNextIndex() {
        int nextIndex = currentIndex + 1;

        // 如果超出范围，从头开始
        if (nextIndex > items.size() - 1) {
            nextIndex = nextIndex - items.size();
        }

        return nextIndex;
    }

    /**
     * Skips the update for an empty list, an out-of-range index or a null item, leaving the
     * previous title on screen; a null title is still passed to setText.
     */
    private void displayItem(List<RtcQusItemModel> items, int currentIndex) {
        if (EmptyUtil.isEmpty(items)) {
            return;
        }

        if (currentIndex < 0) {
            return;
        }

        if (currentIndex >= items.size()) {
            return;
        }

        RtcQusItemModel item = items.get(currentIndex);
        if (item == null) {
            return;
        }

        this.setText(item.title);
    }

    public RtcQusItemModel getCurrentData() {
        if (!EmptyUtil.isEmpty(items) && currentIndex >= 0 && currentIndex < items.size()) {
            return items.get(currentIndex);
        }
        return null;
    }

    public void stopRotation() {
        handler.removeCallbacks(rotateTask);
    }

    /**
     * 开始轮播
     */
    public void startRotation() {
        if (handler == null) {
            return;
        }

        // Clears any pending tick so repeated calls do not start a second rotation, then resets
        // the index so the immediate post shows item 0.
        handler.removeCallbacks(rotateTask);
        currentIndex = -1;
        if (EmptyUtil.isEmpty(items)) {
            return;
        }

        handler.post(rotateTask);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(this.context);
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-2, -1);
        params.setMargins(0, ScreenUtil.dip2px(4.0F), 0, 0);
        textView.setLayoutParams(params);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setTextColor(this.context.getResources().getColor(R.color.white));
        textView.setTextSize(12.0F);
        textView.setPadding(ScreenUtil.dip2px(8.0F), ScreenUtil.dip2px(4.0F), 
        ScreenUtil.dip2px(8.0F), ScreenUtil.dip2px(4.0F));
        textView.setBackground(AppCompatResources.getDrawable(this.context,
        R.drawable.rtc_room_qus_switch_bg));
        Drawable jumpIcon = AppCompatResources.getDrawable(this.context, R.drawable.rtc_room_jump_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to 4 by
        // 8 dp.
        jumpIcon.setBounds(0, 0, ScreenUtil.dip2px(4.0F), ScreenUtil.dip2px(8.0F));
        textView.setCompoundDrawablePadding(ScreenUtil.dip2px(4.0F));
        textView.setIncludeFontPadding(false);
        textView.setCompoundDrawables(null, null, jumpIcon, null);
        return textView;
    }


    /**
     * Does not touch currentIndex or the handler. A running rotation continues over the new items,
     * and an empty list hides the view while ticks keep running without changing the text.
     */
    public void setData(List<RtcQusItemModel> list) {
        this.items.clear();
        if (!EmptyUtil.isEmpty(list)) {
            this.items.addAll(list);
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
    }


    public void setListener(OnQusClickListener onQusClickListener) {
        this.clickListener = onQusClickListener;
    }

    public interface OnQusClickListener {
        void onQusClick(int index, RtcQusItemModel data);
    }


}
