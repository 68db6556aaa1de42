/*
 * Base class for a page indicator item: it holds the single indicatorView and three bindable
 * fields, a PageTag, a click listener and an indicatorSelected flag. It declares setters for the
 * tag and the flag, which a subclass implements.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIndicatorLayoutBinding extends ViewDataBinding {

    @Bindable
    protected com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PageTag pageTag;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected boolean indicatorSelected;
    public abstract void setPageTag(com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PageTag PageTag);
    public abstract void setIndicatorSelected(boolean IndicatorSelected);

    public final View indicatorView;

    protected ItemIndicatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View indicatorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
    }

}
