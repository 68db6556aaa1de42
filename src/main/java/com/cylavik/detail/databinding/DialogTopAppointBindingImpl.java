/*
 * Concrete binding for the appointment dialog: it shows an avatar, a content text and two button
 * labels taken from a TopClueModel, and forwards clicks on both buttons to one listener. Dirty
 * bits are 0x1 for the model, 0x2 for the listener and 0x4 for a full refresh. Each setter sets
 * its bit and requests a rebind, and executeBindings applies the sections those bits select.
 * Button clicks enter through callbacks tagged 1 (cancel) and 2 (positive), which read the
 * listener when the click occurs.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.TopClueModel;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogTopAppointBindingImpl extends DialogTopAppointBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_whole_group, 5);
    }
    /**
     * The content text at slot 2, which the base class does not expose.
     */
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    private long mDirtyFlags = -1L;

    public DialogTopAppointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 title bar, 1 avatar, 2 content text, 3 cancel button, 4 positive button, 5
        // whole group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogTopAppointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (SuperTitleBar) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
        );
        this.avatarImage.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        this.cancelButton.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // In executeBindings, callback id 1 goes on the cancel button and id 2 on the positive
        // button.
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setTopClue(@Nullable TopClueModel TopClue) {
        this.mTopClue = TopClue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topClue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopClueModel mTopClue = this.mTopClue;
        String mTopClueMAvatarUrl = null;
        String mTopCluePositiveBtn = null;
        String mTopClueCancelBtn = null;
        String mTopClueMCotent = null;
        // True for 0x1 or 0x4 (mask 0x5). A change to the listener alone (0x2) skips both model
        // sections.
        boolean mTopClueJavaLangObjectNull = (dirtyFlags & 0x5L) != 0;

        if (mTopClueJavaLangObjectNull) {
            // With a null model the four strings stay null, and the views are still updated with
            // those nulls.
            if (mTopClue != null) {
                mTopClueMAvatarUrl = mTopClue.mAvatarUrl;
                mTopCluePositiveBtn = mTopClue.positiveBtn;
                mTopClueCancelBtn = mTopClue.cancelBtn;
                mTopClueMCotent = mTopClue.mCotent;
            }
        }

        // Runs on a full refresh only. After setTopClue alone, 0x1 & 0x4 = 0, so the listeners are
        // not reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(mCallback11);
            this.positiveButton.setOnClickListener(mCallback12);
        }
        if (mTopClueJavaLangObjectNull) {
            // The avatar passes a fixed string as the fourth argument of setImageUri, unchanged on
            // every rebind.
            DraweeViewBindingAdapter.setImageUri(this.avatarImage, mTopClueMAvatarUrl, 0, "top_service@detail", null);
            TextViewBindingAdapter.setText(this.mboundView2, mTopClueMCotent);
            TextViewBindingAdapter.setText(this.cancelButton, mTopClueCancelBtn);
            TextViewBindingAdapter.setText(this.positiveButton, mTopCluePositiveBtn);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Never applied to a view: the callbacks read this field at click time, so the rebind
        // requested for bit 0x2 updates nothing.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which already covers every section.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both ids pass the clicked view to the same listener, which must use that view to tell
        // cancel from positive. A null listener ignores the click.
        switch (sourceId) {
            case 1: {
                View.OnClickListener mClickListener = this.mClickListener;
                boolean mClickListenerJavaLangObjectNull = false;

                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {
                    mClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener mClickListener = this.mClickListener;
                boolean mClickListenerJavaLangObjectNull = false;

                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {
                    mClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (BR.topClue == variableId) {
            setTopClue((TopClueModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
