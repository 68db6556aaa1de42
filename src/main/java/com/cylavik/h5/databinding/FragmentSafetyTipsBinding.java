/*
 * Base binding for a safety tips screen. It holds final references to its title bar parts (back
 * row and image, right container, image and text, title text, the super title bar and its layout),
 * plus phone, URL, go-next and shadow views. It also holds a bindable click listener, title and
 * URL value. The setters are abstract, and only the title has a getter here.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;

public abstract class FragmentSafetyTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView goNext;
    @NonNull
    public final LinearLayout llTitleBack;
    @NonNull
    public final TextView phone;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final View shadow;
    @NonNull
    public final SuperTitleBar superTitleBar;
    @NonNull
    public final ImageView titleBackImg;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final ImageView titleRightImg;
    @NonNull
    public final TextView titleRightTxt;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView url;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected String title;
    @Bindable
    protected String urlValue;

    /**
     * The views are stored exactly as passed, in this parameter order.
     */
    protected FragmentSafetyTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView goNext, LinearLayout llTitleBack, TextView phone, LinearLayout rightContainer, View shadow, SuperTitleBar superTitleBar, ImageView titleBackImg, RelativeLayout titleBarLayout, ImageView titleRightImg, TextView titleRightTxt, TextView titleText, TextView url
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goNext = goNext;
        this.llTitleBack = llTitleBack;
        this.phone = phone;
        this.rightContainer = rightContainer;
        this.shadow = shadow;
        this.superTitleBar = superTitleBar;
        this.titleBackImg = titleBackImg;
        this.titleBarLayout = titleBarLayout;
        this.titleRightImg = titleRightImg;
        this.titleRightTxt = titleRightTxt;
        this.titleText = titleText;
        this.url = url;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    public abstract void setTitle(@Nullable String Title);

    /**
     * Returns the last title set, and null until a title has been set.
     */
    @Nullable
    public String getTitle() {
        return title;
    }
    public abstract void setUrl(@Nullable String Url);

}
