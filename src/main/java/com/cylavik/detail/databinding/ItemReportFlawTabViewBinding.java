package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for one tab of the flaw report tab bar (R.layout.item_report_flaw_tab_view): the tab
 * title plus the selected flag and tab text it shows.
 */
public abstract class ItemReportFlawTabViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    protected boolean mSelected;
    @Bindable
    protected String mTabText;

    protected ItemReportFlawTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    public abstract void setTabText(@Nullable String tabText);

    @Nullable
    public String getTabText() {
        return mTabText;
    }
}
