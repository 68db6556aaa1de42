/*
 * Declares the binding for a single-text subtitle item: it exposes the one TextView as
 * subTitleView and holds the subtitle string that a subclass writes into that view through
 * setSubTitle.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemAppointmentSubTitleBinding extends ViewDataBinding {

    @Bindable
    protected String mSubTitle;
    @NonNull
    public final TextView subTitleView;

    /**
     * The TextView arrives already located by the subclass, which also chooses the local field
     * count.
     */
    protected ItemAppointmentSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView SubTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.subTitleView = SubTitleView;
    }

    public abstract void setSubTitle(@Nullable String SubTitle);
}
