/*
 * Declares the views and bindable variables of a four-button detail bottom bar and leaves the
 * setters to a subclass. The views arrive once through the constructor and are exposed as final
 * fields. The four variables are protected so that the subclass's setters can write them and its
 * binding pass can read them.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailBottomModel;

public abstract class LayoutNewDetailBottomFourBtnBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleDraweeView iconOne;
    @NonNull
    public final SimpleDraweeView iconTwo;
    @NonNull
    public final LinearLayout layoutSeeCar;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutCollect;
    @NonNull
    public final LinearLayout layoutCustomService;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView layoutAppoint;
    @NonNull
    public final TextView labelFour;
    // variables
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * In the subclass, bottomModel supplies labelFour's text, while customServiceUrl and
     * collectUrl feed the two icons.
     */
    @Bindable
    protected DetailBottomModel bottomModel;
    @Bindable
    protected String customServiceUrl;
    @Bindable
    protected String collectUrl;

    /**
     * Takes the views in the order the subclass casts them from its bindings array and stores each
     * one in its final field.
     */
    protected LayoutNewDetailBottomFourBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView argIconOne
            , SimpleDraweeView argIconTwo
            , LinearLayout argLayoutSeeCar
            , LinearLayout argLayoutRoot
            , LinearLayout argLayoutCollect
            , LinearLayout argLayoutCustomService
            , TextView argTvCollect
            , TextView argLayoutAppoint
            , TextView argLabelFour
            , View argBottomShadow) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = argIconOne;
        this.iconTwo = argIconTwo;
        this.layoutSeeCar = argLayoutSeeCar;
        this.layoutRoot = argLayoutRoot;
        this.layoutCollect = argLayoutCollect;
        this.layoutCustomService = argLayoutCustomService;
        this.tvCollect = argTvCollect;
        this.layoutAppoint = argLayoutAppoint;
        this.labelFour = argLabelFour;
    }

    /**
     * Each setter is implemented in the subclass, which stores the value, marks it dirty and
     * schedules a rebind that touches only the views depending on it.
     */
    public abstract void setBottomModel(@Nullable DetailBottomModel bottomModel);

    public abstract void setCollectUrl(@Nullable String collectUrl);

    public abstract void setCustomServiceUrl(@Nullable String customServiceUrl);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
