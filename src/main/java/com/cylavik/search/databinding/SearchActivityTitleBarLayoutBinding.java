/*
 * Declares the search title bar's binding: an edit text, back button, search container, title bar
 * container and cancel text, plus a bindable View.OnClickListener that the implementation calls
 * for clicks on the search container and the cancel text.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.views.ClearEditText;

public abstract class SearchActivityTitleBarLayoutBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final LinearLayout titleBarContainer;

    @NonNull
    public final TextView cancelText;

    /**
     * Only view references are stored here; the click listener is applied by the subclass.
     */
    protected SearchActivityTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ClearEditText editText, ImageView backButton, LinearLayout searchContainer, LinearLayout titleBarContainer, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.editText = editText;
        this.backButton = backButton;
        this.searchContainer = searchContainer;
        this.titleBarContainer = titleBarContainer;
        this.cancelText = cancelText;
    }

    /**
     * May be null, in which case clicks do nothing.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener OnClickListener);
}
