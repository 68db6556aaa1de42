/*
 * Declares the new-energy card row binding: the root LinearLayout ll holding a left and a right
 * NewEnergyCardView plus a NewEnergyBrandZoneCardView, all passed in by the subclass constructor,
 * and a bindable int position that implementations rebind through setPosition.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNewEnergyCardBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected int mPosition;

    // views
    @NonNull
    public final com.torsavex.cylavik.bl.wares.view.NewEnergyBrandZoneCardView brandZoneCardView;
    @NonNull
    public final com.torsavex.cylavik.bl.wares.view.NewEnergyCardView leftCard;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final com.torsavex.cylavik.bl.wares.view.NewEnergyCardView rightCard;

    protected ItemNewEnergyCardBinding(Object bindingComponent, View root, int localFieldCount
            , com.torsavex.cylavik.bl.wares.view.NewEnergyBrandZoneCardView brandZoneCardView
            , com.torsavex.cylavik.bl.wares.view.NewEnergyCardView leftCard
            , android.widget.LinearLayout ll
            , com.torsavex.cylavik.bl.wares.view.NewEnergyCardView rightCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandZoneCardView = brandZoneCardView;
        this.leftCard = leftCard;
        this.ll = ll;
        this.rightCard = rightCard;
    }

    /**
     * The position is a primitive int, so it reads 0 until set.
     */
    public abstract void setPosition(int Position);
}
