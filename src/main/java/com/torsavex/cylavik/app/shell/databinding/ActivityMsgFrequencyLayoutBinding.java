/*
 * Typed view holder for the message frequency page. It exposes the included bindings as final
 * fields that the subclass constructor fills once. Callers reach each row's views and variables
 * through these child bindings instead of looking views up.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding;

/**
 * Binding of R.layout.activity_msg_frequency_layout: the included title bar and the four
 * included choice rows.
 */
public abstract class ActivityMsgFrequencyLayoutBinding extends ViewDataBinding {
    /**
     * The row fields follow layout order: selectItem1 is the first row after the title bar, and
     * selectItem4 is the last.
     */
    @NonNull
    public final ItemSettingNotifyBinding selectItem1;
    @NonNull
    public final ItemSettingNotifyBinding selectItem2;
    @NonNull
    public final ItemSettingNotifyBinding selectItem3;
    @NonNull
    public final ItemSettingNotifyBinding selectItem4;
    @NonNull
    public final MpDebugPageTitleLayoutBinding title;

    /**
     * _localFieldCount is the number of observed local fields that the base class tracks. The
     * subclass passes 5, one for each included binding.
     */
    protected ActivityMsgFrequencyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemSettingNotifyBinding selectItem1
        , ItemSettingNotifyBinding selectItem2
        , ItemSettingNotifyBinding selectItem3
        , ItemSettingNotifyBinding selectItem4
        , MpDebugPageTitleLayoutBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectItem1 = selectItem1;
        this.selectItem2 = selectItem2;
        this.selectItem3 = selectItem3;
        this.selectItem4 = selectItem4;
        this.title = title;
    }
}
