/*
 * Cycles a list of strings through a TextSwitcher, animating each change with the search_tv in/out
 * animations. setResources loads the list and shows the first item. startRotation posts rotateTask
 * on the main looper, and that task advances currentIndex with wraparound every 3 seconds until
 * stopRotation or pauseRotation removes it. Lists with fewer than two items never rotate. Text
 * colour and size are kept in fields so that views made later by makeView match those already
 * shown.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SimpleTextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    private Timer timer;

    public SimpleTextSwitchView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * -1 means no item is chosen; startRotation resets it to -1 so the first tick shows item 0.
     */
    private int currentIndex = -1;

    private String textColorValue;

    /**
     * Default text size in sp, applied by makeView and changed by setTextSize.
     */
    private int textSizeSp = 10;


    private void initView(Context context) {
        this.context = context;
        if (timer == null) {
            timer = new Timer();
        }
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.search_tv_in_animation);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.search_tv_out_animation);
        setInAnimation(in);
        setOutAnimation(out);
    }

    private final List<String> items = new ArrayList<>();
    /**
     * Wraps around the end of the list: with 3 items, index 2 gives 3 - 3 = 0; from -1 it gives 0.
     */
    private int nextIndex() {
        int newIndex = currentIndex + 1;
        if (newIndex > items.size() - 1) {
            newIndex = newIndex - items.size();
        }

        return newIndex;
    }

    /**
     * An empty list or an out-of-range position leaves the current text as it is.
     */
    private void showItemAt(List<String> items, int position) {
        if (EmptyUtil.isEmpty(items) || items.size() <= position) {
            return;
        }
        setText(items.get(position));
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the next item and posts itself again after 3000 ms, so one removeCallbacks call ends
     * the loop.
     */
    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            currentIndex = nextIndex();
            showItemAt(items, currentIndex);
            handler.postDelayed(this, 3000L);
        }
    };

    public void pauseRotation() {
        stopRotation();
    }

    /**
     * Returns null before any item is chosen, or when currentIndex is past the end of a list that
     * has since shrunk.
     */
    public String getShowText() {
        if (!EmptyUtil.isEmpty(items) && items.size() > currentIndex && currentIndex >= 0) {
            return items.get(currentIndex);
        }
        return null;
    }

    public void stopRotation() {
        handler.removeCallbacks(rotateTask);
    }

    public void startRotation() {
        // Removing first keeps a second start from running two loops; the first post shows item 0
        // at once.
        handler.removeCallbacks(rotateTask);
        currentIndex = -1;
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        if (items.size() < 2) {
            return;
        }
        handler.post(rotateTask);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.getLayoutParams();
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        // Uses textColorValue when set, otherwise rgb_8f96a0; an invalid stored colour makes
        // parseColor throw here.
        t.setTextColor(!TextUtils.isEmpty(textColorValue) ? Color.parseColor(textColorValue) : context.getResources().getColor(R.color.rgb_8f96a0));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        t.setTypeface(Typeface.SERIF, Typeface.BOLD);
        return t;
    }


    /**
     * Replaces the list and shows its first item, but neither starts nor stops rotation.
     * currentIndex becomes 0 only for a non-empty list.
     */
    public void setResources(List<String> resourceIds) {
        items.clear();
        if (!EmptyUtil.isEmpty(resourceIds)) {
            items.addAll(resourceIds);
        }
        if (items.isEmpty()) {
            setText("");
        } else {
            currentIndex = 0;
            setText(items.get(0));
        }
    }

    /**
     * The value is always stored for later views, but an empty one leaves the existing children's
     * colour unchanged.
     */
    public void setTextColor(String textColorValue) {
        this.textColorValue = textColorValue;
        if (TextUtils.isEmpty(textColorValue)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextColor(Color.parseColor(this.textColorValue));
        }
    }

    /**
     * Stores the size for future views and applies it in sp to the children that already exist.
     */
    public void setTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSizeSp);
        }
    }

    public SimpleTextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
