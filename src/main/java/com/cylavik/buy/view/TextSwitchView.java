/*
 * Rotates a list of hot search keywords through a TextSwitcher, one every three seconds, on the
 * main thread. setResources copies the keywords into an owned list; startSwitch resets the
 * position and posts switchRunnable, which shows the next keyword and reposts itself until
 * stopSwitch removes it. getShowText returns the keyword currently shown, and showDefaultText
 * stops rotation before showing a fixed placeholder.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.cylavik.buy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 热搜关键词轮播View
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory{
    private final List<SearchSuggestionModel.HotKeyWordTag> hotKeyWords = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Position of the keyword on screen; -1 means nothing from the list has been shown since the
     * last startSwitch.
     */
    private int index = -1;
    private Context context;
    private Timer timer;

    public TextSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Shows the next keyword and schedules itself again after 3000 ms, so rotation continues until
     * its callbacks are removed.
     */
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            index = nextIndex();
            showTextAt(hotKeyWords, index);
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Called by the switcher to build each child TextView it alternates between; each is a single
     * line, ellipsized at the end.
     */
    @Override
    public View makeView() {
        TextView tv = new TextView(context);
        tv.getLayoutParams();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setMaxLines(1);
        tv.setTextColor(context.getResources().getColor(R.color.rgb_8f96a0));
        tv.setTextSize(14);
        return tv;
    }

    private void initView(Context context) {
        this.context = context;
        if (timer == null) {
            timer = new Timer();
        }
        // The factory must be set before any setText, since the switcher needs its child views to
        // exist.
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.search_tv_in_animation);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.search_tv_out_animation);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the list contents without resetting the index; call startSwitch to restart from the
     * first new keyword.
     */
    public void setResources(List<SearchSuggestionModel.HotKeyWordTag> hotKeyWords) {
        this.hotKeyWords.clear();
        if (!EmptyUtil.isEmpty(hotKeyWords)) {
            this.hotKeyWords.addAll(hotKeyWords);
        }
    }

    public void startSwitch() {
        // Removes any pending tick first so repeated calls never run two rotations at once.
        handler.removeCallbacks(switchRunnable);
        // Reset to -1 so the first tick, posted without delay, shows the first keyword.
        index = -1;
        if (EmptyUtil.isEmpty(hotKeyWords)) {
            return;
        }
        handler.post(switchRunnable);
    }

    public SearchSuggestionModel.HotKeyWordTag getShowText() {
        // Returns null before the first tick and when the index is past the end of the list.
        if (EmptyUtil.isEmpty(hotKeyWords) || hotKeyWords.size() <= index || index < 0) {
            return null;
        }
        return hotKeyWords.get(index);
    }

    private int nextIndex() {
        int nextPos = index + 1;
        // Wraps past the last item to the start: with 3 keywords, index 2 gives 3 - 3 = 0, and -1
        // gives 0.
        return (nextPos > hotKeyWords.size() - 1) ?
                (nextPos - hotKeyWords.size()) :
                nextPos;
    }

    private void showTextAt(List<SearchSuggestionModel.HotKeyWordTag> hotKeyWords, int index) {
        if (EmptyUtil.isEmpty(hotKeyWords) || hotKeyWords.size() <= index) {
            return;
        }
        setText(hotKeyWords.get(index).mDisplayName);
    }

    public void showDefaultText(){
        // Stopped first so a pending tick cannot overwrite the placeholder.
        stopSwitch();
        setText(getResources().getString(R.string.default_search_text));
    }

    public void stopSwitch() {
        handler.removeCallbacks(switchRunnable);
    }
}
