/*
 * Binds one quick comment item, made of a root LinearLayout, a TextView and two id-only side
 * views. setContent and setIsInputDialog mark dirty bits and request a rebind, while setPosition
 * and setOnClickListener only store their values. executeBindings uses isInputDialog to pick the
 * text colour, the background drawable and the root's bottom and start margins, and it pushes the
 * content string into the TextView. Each group is applied only when its own bit or the invalidate
 * bit is set.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;

public class RtcRoomQuickCommentItemBindingImpl extends RtcRoomQuickCommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_left, 2);
        sViewsWithIds.put(R.id.view_right, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public RtcRoomQuickCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is the text view, and 2 and 3 are the left and right views
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RtcRoomQuickCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment to the invalidate bit 0x10, which both masks in executeBindings
                // include.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((String) variable);
        }
        else if (BR.position == variableId) {
            // An Integer cast and then unboxed, so a null variable throws NullPointerException;
            // the isInputDialog branch below behaves the same.
            setPosition((Integer) variable);
        }
        else if (BR.isInputDialog == variableId) {
            setIsInputDialog((Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setIsInputDialog(boolean IsInputDialog) {
        this.mIsInputDialog = IsInputDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isInputDialog);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that changes made during the pass schedule a fresh
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        boolean isInputDialog = mIsInputDialog;
        int textViewTextColor = 0;
        Drawable roomBackgroundGradient1TextViewAndroidBackground = null;
        int dimMarginBottom = 0;
        int dimMarginStart = 0;

        // 0x14 is isInputDialog (0x4) or invalidate (0x10). After only setIsInputDialog(true),
        // dirty is 0x4: styling is recomputed, but 0x4 & 0x11 is 0, so the text is not set again.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(isInputDialog) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // Black text on the input dialog, white text otherwise.
                textViewTextColor = (isInputDialog) ? (ViewDataBinding.getColorFromResource(mboundView1, R.color.common_black)) : (ViewDataBinding.getColorFromResource(mboundView1, R.color.white));
                // The drawable is resolved through the TextView's context, with a separate
                // background for the input dialog.
                roomBackgroundGradient1TextViewAndroidBackground = AppCompatResources.getDrawable(mboundView1.getContext(), (isInputDialog) ? (R.drawable.rtc_quick_comment_input_item_bg) : (R.drawable.rtc_quick_comment_item_bg));
                // getDimension returns float pixels and the cast truncates toward zero, so 12.75
                // becomes 12.
                dimMarginBottom = (int) ((isInputDialog) ? (mboundView0.getResources().getDimension(R.dimen.ds20)) : (mboundView0.getResources().getDimension(R.dimen.ds12)));
                // The start margin comes from ds0 when the item is not in the input dialog.
                dimMarginStart = (int) ((isInputDialog) ? (mboundView0.getResources().getDimension(R.dimen.ds20)) : (mboundView0.getResources().getDimension(R.dimen.ds0)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Margins go on the root, while colour and background go on the inner TextView.
            MarginBindingAdapter.setMarginBottom(this.mboundView0, dimMarginBottom);
            MarginBindingAdapter.setMarginStart(this.mboundView0, dimMarginStart);
            this.mboundView1.setTextColor(textViewTextColor);
            ViewBindingAdapter.setBackground(this.mboundView1, roomBackgroundGradient1TextViewAndroidBackground);
        }
        // 0x11 is content (0x1) or invalidate (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 2 (0x4L): isInputDialog
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
