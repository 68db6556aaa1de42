/*
 * Collects views into one CustomViewContent per instance. The add methods return this for
 * chaining, null lists are skipped, and the loading view is replaced on each call. The content is
 * only handed to the subclass's doAdd when add is called.
 */
package com.veldevia.proxy.yjyz.customview;

import android.view.View;

import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

import java.util.List;

/**
 * Gathers the custom views for the auth page; add() hands them over, with an optional click
 * listener, to doAdd.
 */
public abstract class CustomViewImpl {
    /**
     * Views accumulate across calls. Calling add twice passes doAdd the same, still-filled
     * content.
     */
    private final CustomViewContent content = new CustomViewContent();

    public CustomViewImpl addBodyViews(List<View> views) {
        // A null list is ignored; duplicate views are kept.
        if (views != null) {
            content.getBodyViewList().addAll(views);
        }
        return this;
    }

    public CustomViewImpl addTitleViews(List<View> views) {
        if (views != null) {
            content.getTitleViewList().addAll(views);
        }
        return this;
    }

    public CustomViewImpl addLoadingViews(View loadingView) {
        // Only one loading view is held. A later call replaces it, and null clears it.
        content.setLoadingView(loadingView);
        return this;
    }

    public void add() {
        // doAdd receives a null listener here and must allow for it.
        add(null);
    }

    public void add(CustomViewClickListener listener) {
        doAdd(content, listener);
    }

    protected abstract void doAdd(CustomViewContent content, CustomViewClickListener listener);
}
