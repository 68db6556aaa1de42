/*
 * Base binding for a debug screen with an included title, two buttons and a ClearEditText,
 * exposing each as a final field, plus a protected click listener for subclasses.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.ClearEditText;

public abstract class ActivityVrInteriorDebugBinding extends ViewDataBinding {
    @NonNull
    public final DebugPageTitleLayoutBinding title;
    @NonNull
    public final Button openUrl;
    @NonNull
    public final Button openUrlWithX5;
    @NonNull
    public final ClearEditText webUrl;
    /**
     * This class never assigns it, so only a subclass can set it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Stores views already resolved by the caller. The parameter order, with title third, differs
     * from the field order.
     */
    protected ActivityVrInteriorDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             Button openUrl,
                                             Button openUrlWithX5,
                                             DebugPageTitleLayoutBinding title,
                                             ClearEditText webUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openUrl = openUrl;
        this.openUrlWithX5 = openUrlWithX5;
        this.title = title;
        this.webUrl = webUrl;
    }
}
