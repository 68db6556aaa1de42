/*
 * Declares the web debug screen's binding: public final references to its views and to the
 * included title bar's binding, plus one bindable click listener. A subclass supplies the views
 * through the constructor and implements setOnClickListener.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpActivityWebDebugBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton ivSwitch;
    @NonNull
    public final Button openUrl;
    @NonNull
    public final Button qrcode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final MpDebugPageTitleLayoutBinding title;
    @NonNull
    public final com.torsavex.beetle.mp.cbl.common.ui.ClearEditText webUrl;
    // variables
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Takes the views in a fixed order that the subclass must match. _localFieldCount tells the
     * base class how many observable fields, such as the title binding, it tracks.
     */
    protected MpActivityWebDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ivSwitch
        , Button openUrl
        , Button qrcode
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , MpDebugPageTitleLayoutBinding title
        , com.torsavex.beetle.mp.cbl.common.ui.ClearEditText webUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSwitch = ivSwitch;
        this.openUrl = openUrl;
        this.qrcode = qrcode;
        this.recyclerView = recyclerView;
        this.title = title;
        this.webUrl = webUrl;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
