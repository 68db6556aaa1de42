/*
 * Declares the view fields and bindable values for a row with a leading image, a text and a
 * trailing arrow image. BorderImageTextViewLayoutBindingImpl fills the fields from the inflated
 * layout and implements the two abstract setters.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BorderImageTextViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView arrowSdv;
    @NonNull
    public final LinearLayout imageLl;
    @NonNull
    public final SimpleDraweeView sdv;
    @NonNull
    public final TextView tv;
    @Bindable
    protected String mIconUrl;
    @Bindable
    protected String mMsg;
    @Bindable
    protected int mIconW;
    /**
     * The implementation's setters store mIconW and mIconH, but no view update reads either value.
     */
    @Bindable
    protected int mIconH;
    @Bindable
    protected String mArrowIcon;

    protected BorderImageTextViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView arrowSdv
        , LinearLayout imageLl
        , SimpleDraweeView sdv
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowSdv = arrowSdv;
        this.imageLl = imageLl;
        this.sdv = sdv;
        this.tv = tv;
    }
    public abstract void setIconUrl(@Nullable String IconUrl);
    public abstract void setMsg(@Nullable String Msg);
}
