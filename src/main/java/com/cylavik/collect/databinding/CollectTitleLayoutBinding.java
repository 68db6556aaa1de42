/*
 * Declares the page title bar binding: five views (back, share and collect icons, an edit label
 * and the title text) and four inputs. hideBackIcon and text are plain values, expanded is an
 * ObservableBoolean whose later changes the implementing class follows, and one clickListener
 * serves every clickable view. The abstract setters are how callers supply these inputs.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CollectTitleLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView collectIcon;
    @NonNull
    public final android.widget.TextView editText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    protected boolean hideBackIcon;
    @Bindable
    protected String text;
    /**
     * Observable, so flipping its value updates the bar without another call to setExpanded.
     */
    @Bindable
    protected androidx.databinding.ObservableBoolean expanded;
    /**
     * A single listener shared by the back, share, collect and edit views; the view passed to
     * onClick tells them apart.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected CollectTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.ImageView shareIcon
        , android.widget.ImageView collectIcon
        , android.widget.TextView editText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.collectIcon = collectIcon;
        this.editText = editText;
        this.titleText = titleText;
    }
    public abstract void setHideBackIcon(boolean HideBackIcon);

    public abstract void setText(@Nullable String Text);

    public abstract void setExpanded(@Nullable androidx.databinding.ObservableBoolean Expanded);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
