/*
 * Holds the six views of a search bar layout: back and delete icons, a container, the root content
 * layout, a keyword text view and a divider. The references are set once in the constructor and
 * have no bindable variables attached.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnlineBuycarPageSearchBarViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvKeyword;
    @NonNull
    public final View viewDivider;
    /**
     * The views must be passed in this parameter order, because the subclass casts its binding
     * slots to match it.
     */
    protected OnlineBuycarPageSearchBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivDelete
        , LinearLayout llContainer
        , LinearLayout llContent
        , TextView tvKeyword
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.llContainer = llContainer;
        this.llContent = llContent;
        this.tvKeyword = tvKeyword;
        this.viewDivider = viewDivider;
    }

}
