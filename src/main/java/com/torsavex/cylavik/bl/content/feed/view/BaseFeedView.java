/*
 * Abstract base for feed item views. Each constructor calls initView right after super, so a
 * subclass inflates its layout there before its own constructor body and field initializers run. A
 * field initializer in a subclass would therefore overwrite whatever initView assigned to that
 * field. setData and setDetailData then bind the item and detail models.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.feed.BaseFeedFragment;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;

/**
 * 自定义view 基类
 */
public abstract class BaseFeedView extends LinearLayout {

    /**
     * Public and set through setListener; subclasses read it directly and null-check it before
     * each call.
     */
    public BaseFeedFragment.FeedItemViewListener feedItemViewListener;

    /**
     * Only stored here; the live card reads it to decide whether a stream keeps playing after it
     * renders.
     */
    private boolean visibleToUser;

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public void setListener(BaseFeedFragment.FeedItemViewListener feedItemViewListener) {
        this.feedItemViewListener = feedItemViewListener;
    }

    public BaseFeedView(Context context) {
        super(context);
        initView(context);
    }

    public BaseFeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseFeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs inside the superclass constructor, so an implementation cannot rely on its own class's
     * field initializers having run.
     */
    abstract void initView(Context context);

    /**
     * set data of feed item
     * @param model feed model
     */
    public abstract void setData(FeedItemModel model);

    /**
     * set data of feed detail
     * @param model feed model
     */
    public abstract void setDetailData(FeedDetailModel model);

}
