/*
 * Shows an item's playText in a single text view and hides that view when the text is null or
 * empty. setItem records the change in a dirty bit and schedules a rebind; executeBindings then
 * reads the item once, decides visibility and writes the text and the visibility together.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;

public class LayoutLiveListNoticeBindingImpl extends LayoutLiveListNoticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both the root and the text view are found through their
        // layout tags, which the constructor then clears.
        sViewsWithIds = null;
    }
    // pending rebind bits; all set until the first invalidateAll()
    private long mDirtyFlags = -1L;

    public LayoutLiveListNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.tvPlayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the item changed; executeBindings
                // treats either one the same way through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false, and a value that is not a
        // LiveListItemModel fails with ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.oblalor.android.network.model.liveroom.LiveListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.oblalor.android.network.model.liveroom.LiveListItemModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified first, and the rebind is only scheduled, so
        // several setItem calls before the next pass end in one executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.liveroom.LiveListItemModel item = this.item;
        java.lang.String playText = null;
        boolean playTextEmpty = false;
        int playTextVisibility = 0;

        // Example: a null item or a playText of "" gives playTextEmpty true and View.GONE; a
        // playText of "Live" gives View.VISIBLE with that text.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read item.playText
                    playText = ((item) != null) ? item.playText : null;

                    // read TextUtils.isEmpty(item.playText)
                    playTextEmpty = android.text.TextUtils.isEmpty(playText);
                if((dirtyFlags & 0x3L) != 0) {
                    if(playTextEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read TextUtils.isEmpty(item.playText) ? View.GONE : View.VISIBLE
                    playTextVisibility = (playTextEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayText, playText);
            this.tvPlayText.setVisibility(playTextVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
