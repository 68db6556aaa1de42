/*
 * Abstract data-binding base for a layout made of a container and a title text view, carrying two
 * bindable strings, title and subtitle. The constructor only keeps the view references a subclass
 * hands in. The subclass implements setTitle and setSubtitle to record each change and turn the
 * strings into view text.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CollectInvalidCarTitleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    protected CollectInvalidCarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
}
