/*
 * Exposes a five-button bottom bar on a detail page: two image icons, five button layouts and four
 * labels. It declares bindable slots for a bottom model, two strings and a click listener. Views
 * are assigned once in the constructor. The abstract setters let a subclass apply the model, texts
 * and listener to the buttons.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailBottomModel;

/**
 * Four bindable values, none of them primitive, so each can be null until its setter is called.
 */
public abstract class LayoutNewDetailBottomFiveBtnBinding extends ViewDataBinding {
    @Bindable
    protected DetailBottomModel bottomModel;
    /**
     * Declared before firstText but independent of it; either string can be set without the other.
     */
    @Bindable
    protected String secondText;
    @Bindable
    protected String firstText;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Only two of the buttons have a SimpleDraweeView icon field here; the others expose just
     * their layout and, for four of them, a label.
     */
    @NonNull
    public final SimpleDraweeView iconOne;
    @NonNull
    public final SimpleDraweeView iconTwo;
    /**
     * The five button containers are LinearLayouts, the usual target for a shared click listener.
     */
    @NonNull
    public final LinearLayout buttonOne;
    @NonNull
    public final LinearLayout buttonTwo;
    @NonNull
    public final LinearLayout buttonThree;
    @NonNull
    public final LinearLayout buttonFour;
    @NonNull
    public final LinearLayout buttonFive;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;

    /**
     * spareImage, spareLayout and divider are accepted but not kept, so buttonFive comes from the
     * ninth argument. Callers must follow this order exactly.
     */
    protected LayoutNewDetailBottomFiveBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iconOne, SimpleDraweeView iconTwo, ImageView spareImage
        , LinearLayout buttonOne, LinearLayout buttonTwo, LinearLayout buttonThree
        , LinearLayout buttonFour, LinearLayout spareLayout, LinearLayout buttonFive
        , TextView labelOne, TextView labelTwo, TextView labelThree
        , TextView labelFour, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
    /**
     * Setter order differs from field order; each setter is matched to its property by name, not
     * position.
     */
    public abstract void setBottomModel(@Nullable DetailBottomModel bottomModel);
    public abstract void setSecondText(@Nullable String secondText);
    public abstract void setFirstText(@Nullable String firstText);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
