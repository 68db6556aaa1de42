/*
 * Shows a list of hot keyword tags one at a time in a TextSwitcher, moving to the next tag every
 * 3000 ms on the main thread. setResources fills the tag list. startSwitch resets the position and
 * posts switchRunnable; each run picks the next index, shows that tag, passes its name to the
 * listener and reposts itself. stopSwitch and showDefaultText cancel the pending run, while
 * showDefaultTextWithoutReset only replaces the text, so a running cycle overwrites it on its next
 * tick. The runnable reads the tag list live, so changing the list does not restart the cycle.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.api.SearchService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 垂直滚动的轮播图
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * 监听器
     */
    private TextSwitchListener listener;

    /**
     * 当前位置
     */
    private int currentIndex = -1;

    /**
     * 轮播内容
     */
    private final List<SearchService.SearchSuggestionModel.HotKeyWordTag> tags = new ArrayList<>();

    /**
     * Posting to the main looper keeps every tick on the UI thread, where the switcher may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            // Advance before showing, so a cycle started from -1 shows index 0 on its first run.
            currentIndex = computeNextIndex();
            showTagAt(tags, currentIndex);
            // Reposting the same instance keeps a single chain alive; removeCallbacks in
            // stopSwitch or startSwitch ends it.
            handler.postDelayed(this, 3000);
        }
    };

    private Context context;

    public TextSwitchView(Context context) {
        super(context);
        init(context);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private Timer timer;

    /**
     * 初始化计时器、视图工厂和切换动画
     *
     * @param context 上下文
     */
    private void init(Context context) {
        // The context must be stored before setFactory, because setFactory calls makeView, which
        // builds its TextView from this field.
        this.context = context;
        if (timer == null) {
            timer = new Timer();
        }
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context,
                R.anim.search_tv_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context,
                R.anim.search_tv_out_animation));
    }

    /**
     * 计算下一个坐标
     *
     * @return 返回下一个坐标
     */
    private int computeNextIndex() {
        // Wraps to the start: with three tags and currentIndex 2, nextIndex 3 exceeds 2 and
        // becomes 3 - 3 = 0. With no tags the result is 0, which showTagAt then ignores.
        int nextIndex = currentIndex + 1;
        return nextIndex > tags.size() - 1 ? nextIndex - tags.size() : nextIndex;
    }

    /**
     * 显示当前坐标下标的 tag
     *
     * @param tags 集合
     * @param index 下标
     */
    private void showTagAt(List<SearchService.SearchSuggestionModel.HotKeyWordTag> tags, int index) {
        // Leaves the text and listener untouched when the index is past the end, for example after
        // the list was replaced with a shorter one.
        if (EmptyUtil.isEmpty(tags) || tags.size() <= index) {
            return;
        }
        String displayName = tags.get(index).mDisplayName;
        // The default search text is drawn in the gray color and any other keyword in black.
        boolean showDefaultText = this.getResources().getString(R.string.default_search_text)
                .equals(displayName);
        View v = getCurrentView();
        if (v instanceof TextView) {
            int color = showDefaultText ? context.getResources().getColor(R.color.rgb_8f96a0) :
                    context.getResources().getColor(R.color.common_black);
            ((TextView) v).setTextColor(color);
        }
        this.setText(displayName);
        if (listener != null) {
            listener.onTextSwitched(tags.get(index).mDisplayName);
        }
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(TextSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前展示的是哪个 tag
     *
     * @return tag
     */
    public SearchService.SearchSuggestionModel.HotKeyWordTag getShowText() {
        // Returns null before the first switch (index -1), after the list is emptied, or when the
        // list has shrunk below the current index.
        return (EmptyUtil.isEmpty(tags) || tags.size() <= currentIndex || currentIndex < 0) ? null :
                tags.get(currentIndex);
    }

    /**
     * 切换回默认热词
     */
    public void showDefaultText() {
        // Cancels the cycle before showing the placeholder so a pending tick cannot replace it.
        stopSwitch();
        setText(this.getResources().getString(R.string.default_search_text));
        View v = getCurrentView();
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.rgb_8f96a0));
        }
    }

    /**
     * 停止滚动
     */
    public void stopSwitch() {
        handler.removeCallbacks(switchRunnable);
    }

    /**
     * 展示默认热词
     */
    public void showDefaultTextWithoutReset() {
        setText(this.getResources().getString(R.string.default_search_text));
        View v = getCurrentView();
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(ResourcesCompat.getColor(context.getResources(),
                    R.color.rgb_8f96a0, context.getTheme()));
        }
    }


    /**
     * 开始滚动
     */
    public void startSwitch() {
        // Removing first keeps repeated calls from running two chains at once, which would switch
        // twice per interval.
        handler.removeCallbacks(switchRunnable);
        currentIndex = -1;
        if (EmptyUtil.isEmpty(tags)) {
            return;
        }
        handler.post(switchRunnable);
    }

    /**
     * 建立 view
     *
     * @return textView
     */
    @Override
    public View makeView() {
        // setFactory calls this for both children of the switcher; text starts gray at 14 sp, on
        // one line cut with an ellipsis.
        TextView view = new TextView(context);
        view.getLayoutParams();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMaxLines(1);
        view.setTextColor(context.getResources().getColor(R.color.rgb_8f96a0));
        view.setTextSize(14);
        return view;
    }

    /**
     * 设置集合
     *
     * @param list tag
     */
    public void setResources(List<SearchService.SearchSuggestionModel.HotKeyWordTag> list) {
        // Only replaces the data; the cycle is not restarted, so call startSwitch to begin again
        // from the first tag.
        tags.clear();
        if (!EmptyUtil.isEmpty(list)) {
            tags.addAll(list);
        }
    }

    public interface TextSwitchListener {

        /**
         * 回调
         * @param text 切换的文本
         */
        void onTextSwitched(String text);

    }

}
