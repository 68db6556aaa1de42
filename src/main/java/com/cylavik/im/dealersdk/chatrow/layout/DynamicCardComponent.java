/*
 * Serves as the base view for dynamic card parts. Subclasses call updateComponent to hook up
 * clicks, and a ViewEvent delegate set from outside receives the event when the view is tapped.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.CollectionUtil;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

public class DynamicCardComponent extends LinearLayout {

    /**
     * Read at click time, so it may be set before or after updateComponent; while it is null,
     * clicks do nothing.
     */
    protected ViewEvent delegate;

    public DynamicCardComponent(Context context) {
        super(context);
    }

    public DynamicCardComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicCardComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicCardComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ViewEvent getDelegate() {
        return delegate;
    }

    public void setDelegate(ViewEvent delegate) {
        this.delegate = delegate;
    }

    public View getEventView(){
        return this;
    }

    /**
     * Adds a click listener only when the component has events. A click always reports index 0 and
     * the first event, which is read again from item at click time. When there are no events, any
     * listener set by an earlier call stays in place.
     */
    public void updateComponent(DynamicCardMessage.Component item) {
        if (!CollectionUtil.isEmpty(item.getEvents())){
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null){
                        delegate.onEvent(0, item.getEvents().get(0));
                    }
                }
            });
        }
    }

    public interface ViewEvent {
        void onEvent(int selectIndex, DynamicCardMessage.Event event);
    }
}
