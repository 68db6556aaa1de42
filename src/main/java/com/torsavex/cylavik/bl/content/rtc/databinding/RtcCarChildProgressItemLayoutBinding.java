/*
 * Declares the views and bindable inputs for one progress item row. Subclasses receive the row
 * container, a divider view, an image and a text view through the constructor and keep them as
 * public final fields. They must implement setters for the position and for the progress model.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcCarChildProgressItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout carProgressItem;
    @NonNull
    public final View lineView;
    @NonNull
    public final SimpleDraweeView sdv;
    @NonNull
    public final TextView tv;
    /**
     * The progress model read during binding. It may be null.
     */
    @Bindable
    protected CheckCarProgressModel.ProgressModel mProgressItemModel;
    @Bindable
    protected int mPos;

    /**
     * The views arrive already resolved, so callers can reach them through the fields without
     * looking them up.
     */
    protected RtcCarChildProgressItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   LinearLayout carProgressItem, View lineView, SimpleDraweeView sdv, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carProgressItem = carProgressItem;
        this.lineView = lineView;
        this.sdv = sdv;
        this.tv = tv;
    }

    public abstract void setPos(int pos);

    public abstract void setProgressItemModel(@Nullable CheckCarProgressModel.ProgressModel progressItemModel);
}
