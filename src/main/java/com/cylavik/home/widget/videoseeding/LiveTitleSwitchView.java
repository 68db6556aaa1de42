/*
 * Cycles a single-line white title through a list of strings with animations and reports clicks on
 * the item shown. setData copies the list and calls startSwitching, which posts switchRunnable on
 * the main-thread handler. Each tick advances currentIndex with wrap-around, sets the text and
 * re-posts after DEFAULT_INTERVAL milliseconds. The running flag lets onAttachedToWindow resume
 * cycling after onDetachedFromWindow removed the pending tick, and a click passes currentIndex and
 * its text to the OnQusClickListener.
 */
package com.cylavik.home.widget.videoseeding;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.cylavik.home.R;

import java.util.ArrayList;
import java.util.List;

public class LiveTitleSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Tick delay in milliseconds, read on every re-post, so a change applies from the next tick.
     */
    public int DEFAULT_INTERVAL = 5000;
    private int currentIndex = -1;

    private final List<String> items = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true when switching starts and false when the data is cleared; read on re-attach.
     */
    private boolean running =false;
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            currentIndex = computeNextIndex();
            showItem(items, currentIndex);
            handler.postDelayed(this, DEFAULT_INTERVAL);
        }
    };
    private OnQusClickListener listener;
    private Context context;

    /**
     * Takes seconds: 3 becomes 3000 ms.
     */
    public void setSwitchTime(int interval) {
        DEFAULT_INTERVAL = interval * 1000;
    }

    public LiveTitleSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public LiveTitleSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Nothing is reported before the first tick, when currentIndex is -1 and getCurrentData
     * returns null.
     */
    private void notifyListener() {
        String currentData = getCurrentData();
        if (currentData == null) {
            return;
        }
        if (listener != null) {
            listener.onQusClick(currentIndex, currentData);
        }
    }

    private void initView(Context context) {
        this.context = context;
        setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                notifyListener();
            }
        });
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.live_title_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.live_title_out_animation));
    }

    /**
     * Wraps to the start: with 4 items and currentIndex 3, 4 - 4 gives 0; from -1 it gives 0.
     */
    private int computeNextIndex() {
        int next = currentIndex + 1;
        if (next > items.size() - 1) {
            next -= items.size();
        }
        return next;
    }

    /**
     * Ignores a negative or out-of-range index and a null element, leaving the previous text
     * shown.
     */
    private void showItem(List<String> items, int index) {
        if (EmptyUtil.isEmpty(items) || index<0 || index >= items.size()) {
            return;
        }
        String text = items.get(index);
        if (text == null) {
            return;
        }
        setText(text);
    }


    public String getCurrentData() {
        if (!EmptyUtil.isEmpty(items)) {
            if (currentIndex >= 0 && currentIndex < items.size()) {
                return items.get(currentIndex);
            }
        }
        return null;
    }

    /**
     * Cancels the pending tick and resets currentIndex to -1 so the immediate post shows the first
     * item; a single item is still re-posted every interval.
     */
    public void startSwitching() {
        if(handler == null){
            return;
        }
        handler.removeCallbacks(switchRunnable);
        currentIndex = -1;
        if (!EmptyUtil.isEmpty(items)) {
            running =true;
            handler.post(switchRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && !EmptyUtil.isEmpty(items)) {
            handler.removeCallbacks(switchRunnable);
            // Posts with no delay, so re-attaching advances to the next item at once.
            handler.post(switchRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }


    @Override
    public View makeView() {
        // Built from the constructor's context: white 10sp text on one line, ellipsized at the end
        // and vertically centered.
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        textView.setLayoutParams(params);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(10);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /**
     * Non-empty data restarts cycling from the first item. Empty data hides the view and cancels
     * any already-posted runnable.
     */
    public void setData(List<String> qus) {
        // Cleared first, so both branches leave only the new data held.
        items.clear();
        if (!EmptyUtil.isEmpty(qus)) {
            items.addAll(qus);
            setVisibility(View.VISIBLE);
            startSwitching();
        }else{
            handler.removeCallbacks(switchRunnable);
            running =false;
            setVisibility(View.GONE);
        }

    }

    public void setListener(OnQusClickListener listener) {
        this.listener = listener;
    }

    public interface OnQusClickListener {
        /**
         * index is currentIndex at click time and text is its item.
         */
        void onQusClick(int index, String text);
    }
}
