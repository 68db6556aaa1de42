/*
 * Abstract binding for the cross-mark dialog layout, holding its six check boxes, a tag box and a
 * border box for each of Flutter, RN and Web, and inflating the layout without a parent.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

public abstract class ToolkitDialogCrossMarkBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbBorderFlutter;

    @NonNull
    public final CheckBox cbBorderRn;

    @NonNull
    public final CheckBox cbBorderWeb;

    @NonNull
    public final CheckBox cbTagFlutter;

    @NonNull
    public final CheckBox cbTagRn;

    @NonNull
    public final CheckBox cbTagWeb;

    /**
     * Parameters arrive in alphabetical field order, not layout order; the Impl constructor
     * reorders its slots to match.
     */
    protected ToolkitDialogCrossMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbBorderFlutter, CheckBox cbBorderRn, CheckBox cbBorderWeb, CheckBox cbTagFlutter,
            CheckBox cbTagRn, CheckBox cbTagWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBorderFlutter = cbBorderFlutter;
        this.cbBorderRn = cbBorderRn;
        this.cbBorderWeb = cbBorderWeb;
        this.cbTagFlutter = cbTagFlutter;
        this.cbTagRn = cbTagRn;
        this.cbTagWeb = cbTagWeb;
    }

    @NonNull
    public static ToolkitDialogCrossMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return ToolkitDialogCrossMarkBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolkitDialogCrossMarkBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view itself, for example to a dialog; the cast fails if the layout is bound to
        // another class.
        return (ToolkitDialogCrossMarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_dialog_cross_mark, null, false, component);
    }
}
