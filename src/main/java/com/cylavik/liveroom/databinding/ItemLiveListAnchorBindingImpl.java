/*
 * Binds an anchor entry: the anchor's head image and name fill the avatar and a private name view,
 * and the label fills the subtitle. setAnchor and setLabel set bits 0x1 and 0x2 and request a
 * rebind. executeBindings takes the bits and runs each group only when its own bit or the
 * initial-bind bit 0x4 is set. Every avatar load passes the same fixed code string along with the
 * image URL.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.R;

public class ItemLiveListAnchorBindingImpl extends ItemLiveListAnchorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 and 5 are found by id. Slots 0 to 3 come from binding tags on the root, avatar,
        // subtitle and name views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_avatar, 4);
        sViewsWithIds.put(R.id.iv_sort, 5);
    }

    // views
    @NonNull
    private final TextView mAnchorNameText;

    public ItemLiveListAnchorBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLiveListAnchorBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from field order: root is slot 0 and avatarView slot 1, while
        // avatarLayout is slot 4. Each cast must match its slot.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.mAnchorNameText = (android.widget.TextView) bindings[3];
        this.mAnchorNameText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 remains. It lies inside both the 0x5 and 0x6 masks, so the first pass
            // binds the avatar, the name and the subtitle.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than anchor and label.
        boolean variableSet = true;
        if (com.cylavik.liveroom.BR.anchor == variableId) {
            setAnchor((com.oblalor.android.network.model.liveroom.LiveAnchorModel) variable);
        } else if (com.cylavik.liveroom.BR.label == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnchor(@Nullable com.oblalor.android.network.model.liveroom.LiveAnchorModel Anchor) {
        this.mAnchor = Anchor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.liveroom.BR.anchor);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylavik.liveroom.BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.liveroom.LiveAnchorModel anchor = mAnchor;
        java.lang.String avatarCode = null;
        java.lang.String anchorMHeadImg = null;
        java.lang.String label = mLabel;
        java.lang.String anchorMAnchorName = null;

        // Mask 0x5 covers the anchor bit and the initial bind. Example: after only setLabel the
        // flags are 0x2, so this block and the avatar block are skipped and only the subtitle is
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null anchor leaves the head image and name null, which clears the name text.
            if (anchor != null) {
                // read anchor.mHeadImg
                anchorMHeadImg = anchor.mHeadImg;
                // read anchor.mAnchorName
                anchorMAnchorName = anchor.mAnchorName;
            }


            // Assigned only in this branch and read only under the same 0x5 mask, so it is set
            // whenever it is used.
            avatarCode = "icon_anchor@livelist";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
            // The label passes through the standard setText and then through the framework
            // bindText adapter, in that order.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.subtitleView, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.avatarView, anchorMHeadImg, 0, avatarCode, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAnchorNameText, anchorMAnchorName);
        }
    }

    // dirty flag
    // bit 0: anchor, bit 1: label, bit 2: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
