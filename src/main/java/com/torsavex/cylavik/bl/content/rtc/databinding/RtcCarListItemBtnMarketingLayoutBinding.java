/*
 * Declares the container and name text of a marketing button item plus a bindable text value, and
 * requires subclasses to implement setText.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RtcCarListItemBtnMarketingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView name;
    @Bindable
    protected String mText;

    /**
     * The views arrive already resolved and are kept as public final fields.
     */
    protected RtcCarListItemBtnMarketingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      LinearLayout ll, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.name = name;
    }

    public abstract void setText(@Nullable String text);
}
