/*
 * Base binding for a picker block that exposes its container ll and its recyclerView to callers
 * and holds the KeywordModel that a concrete binding renders.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.KeywordModel;

public abstract class ListPickLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected KeywordModel model;

    protected ListPickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.LinearLayout ll, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable KeywordModel model);
}
