/*
 * Declares the two views of a question text row and its two bindable values, a click listener and
 * a string, leaving the setters to a subclass that turns them into view updates.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemImQaTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView textView;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected String text;

    protected ItemImQaTextBinding(Object bindingHandle, View root, int localFieldCount,
     android.widget.LinearLayout container,
     android.widget.TextView textView) {
        super(bindingHandle, root, localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    /** Variable Setter */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener mClickListener);
    /**
     * The implementing subclass stores this value in the text field.
     */
    public abstract void setContent(@Nullable String mText);

}
