/*
 * Holds typed references to a tab area: a more button, a tab frame, a category layout, a move-tab
 * text view, a view pager and a radio group. No variables are bindable; the subclass looks the
 * views up and passes them in.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyViewPager;

public abstract class MinePageTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final FrameLayout tabFrame;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final TextView moveTab;
    @NonNull
    public final MyViewPager pager;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * The subclass passes slot entries in this parameter order, which is not slot order, so each
     * argument must be matched by type and name.
     */
    protected MinePageTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView moreButton, FrameLayout tabFrame, LinearLayout categoryLayout,
                                       TextView moveTab, MyViewPager pager, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.tabFrame = tabFrame;
        this.categoryLayout = categoryLayout;
        this.moveTab = moveTab;
        this.pager = pager;
        this.radioGroup = radioGroup;
    }
}
