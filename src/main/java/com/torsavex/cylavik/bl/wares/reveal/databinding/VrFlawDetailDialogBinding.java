/*
 * Declares the views and two bindable variables of a flaw detail dialog: an image, two description
 * texts, previous and next controls, an arrow and a close button. It also offers inflate
 * factories. The overload without a component fills in DataBindingUtil's default component. Both
 * inflate the dialog layout with no parent and without attaching, so the caller must place the
 * returned root in a window or container itself.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the variable for the {@link ViewDataBinding}
 */
public abstract class VrFlawDetailDialogBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final ImageView ivArrow;
    public final SimpleDraweeView ivImage;
    public final LinearLayout llPrev;
    public final LinearLayout llNext;
    public final RelativeLayout rlRoot;
    public final TextView tvCount;
    public final TextView tvDetailDesc;
    public final TextView tvFont;
    public final TextView tvNext;
    public final TextView tvDesc;
    public final View viewLine;
    /**
     * Supplies the image url and the two description texts. The implementation reads it only when
     * setPointImg or invalidateAll marks it dirty.
     */
    @Bindable
    protected PointImgModel mPointImg;
    /**
     * A single listener receives clicks from the image, arrow, close, previous and next views, and
     * tells them apart by the view it is given.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected VrFlawDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivArrow, SimpleDraweeView ivImage, LinearLayout llPrev, LinearLayout llNext, RelativeLayout rlRoot, TextView tvCount, TextView tvDetailDesc, TextView tvFont, TextView tvNext, TextView tvDesc, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivArrow = ivArrow;
        this.ivImage = ivImage;
        this.llPrev = llPrev;
        this.llNext = llNext;
        this.rlRoot = rlRoot;
        this.tvCount = tvCount;
        this.tvDetailDesc = tvDetailDesc;
        this.tvFont = tvFont;
        this.tvNext = tvNext;
        this.tvDesc = tvDesc;
        this.viewLine = viewLine;
    }

    public abstract void setPointImg(@Nullable PointImgModel pointImg);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static VrFlawDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VrFlawDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach false, the root's layout_ attributes are not resolved
        // against any parent, and the view is returned detached.
        return (VrFlawDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vr_flaw_detail_dialog, null, false, component);
    }
}
