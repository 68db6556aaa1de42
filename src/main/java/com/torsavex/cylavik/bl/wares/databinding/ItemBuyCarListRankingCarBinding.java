/*
 * Declares the binding contract for a ranking-car list item that wraps a flex-box recycler view
 * and exposes three bindable slots: a top flag, a click listener and a car model. The concrete
 * subclass implements the setters and turns these values into visibility, images, text and a click
 * handler.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView;

public abstract class ItemBuyCarListRankingCarBinding extends ViewDataBinding {

    @NonNull
    public final GZFlexBoxRecyclerView recyclerView;

    /**
     * A boxed Boolean, so it can be null; the implementation unboxes it with safeUnbox, which
     * treats null as false.
     */
    @Bindable
    protected Boolean mIsTop;

    /**
     * Read at click time by the implementation's callback, not copied into the view, so replacing
     * it takes effect on the next click.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    @Bindable
    protected CarModel mCarModel;

    protected ItemBuyCarListRankingCarBinding(Object bindingComponent, View root, int localFieldCount
            , GZFlexBoxRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIsTop(@Nullable Boolean isTop);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setCarModel(@Nullable CarModel carModel);
}
