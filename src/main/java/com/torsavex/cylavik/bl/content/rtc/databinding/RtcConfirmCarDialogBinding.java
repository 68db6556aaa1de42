/*
 * Declares the view handles and bindable state for a car-confirmation dialog: a close icon, a
 * divider, a button row with cancel and confirm texts, a title and a height-capped list. The model
 * and click listener have abstract setters that a concrete subclass implements to push values into
 * these views. inflate builds the layout through the data binding library with no parent.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmPopModel;
import com.torsavex.cylavik.bls.common.ui.MaxHeightRecyclerView;

public abstract class RtcConfirmCarDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llButtons;

    /**
     * List with a capped height; this class sets no adapter on it.
     */
    @NonNull
    public final MaxHeightRecyclerView recyclerContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected RtcConfirmPopModel mModel;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Message text, bound separately from the model.
     */
    @Bindable
    protected String mMessage;

    protected RtcConfirmCarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
        View line, LinearLayout llButtons, MaxHeightRecyclerView recyclerContent, TextView tvCancel,
        TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.line = line;
        this.llButtons = llButtons;
        this.recyclerContent = recyclerContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable RtcConfirmPopModel model);

    /**
     * Declared abstract here, so holders of this base type can set the listener without knowing
     * the concrete class.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static RtcConfirmCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcConfirmCarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller adds the root view.
        return ViewDataBinding.<RtcConfirmCarDialogBinding>inflateInternal(inflater, R.layout.rtc_confirm_car_dialog, null, false, component);
    }
}
