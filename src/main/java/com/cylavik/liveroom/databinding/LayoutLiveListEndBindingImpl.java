/*
 * Shows an item's online user count and play text in two text views. Each text view is hidden when
 * its text is null or empty, and a plain View is hidden when either one is. setItem stores the
 * model, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, and applies all five view updates when either bit is set. The
 * model's fields are read directly and not observed, so a change inside an existing item shows
 * only after setItem or invalidateAll.
 */
package com.cylavik.liveroom.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.cylavik.liveroom.BR;

public class LayoutLiveListEndBindingImpl extends LayoutLiveListEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so all four views in the array of size 4 are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public LayoutLiveListEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags that mapBindings read stops these views from being treated as bound
        // views again.
        this.container.setTag(null);
        this.mboundView1 = (android.view.View) bindings[2];
        this.mboundView1.setTag(null);
        this.onlineCountText.setTag(null);
        this.playTextView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first executeBindings apply a null item: both texts are null and all
        // three bound views are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is known here. Any other id returns false, which tells the caller the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((LiveListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveListItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll if no rebind has run since.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A setItem on another thread after this
            // point sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOnlineUserCount = null;
        boolean itemOnlineUserCountIsEmpty = false;
        // These ints start at 0, which is View.VISIBLE, so a non-empty text leaves its view shown
        // with no explicit assignment.
        int itemOnlineUserCountIsEmptyViewGONEViewVISIBLE = 0;
        com.oblalor.android.network.model.liveroom.LiveListItemModel item = mItem;
        boolean itemPlayTextIsEmpty = false;
        java.lang.String itemPlayText = null;
        int itemPlayTextIsEmptyViewGONEViewVISIBLE = 0;
        boolean itemOnlineUserCountIsEmptyItemPlayTextIsEmpty = false;
        int itemOnlineUserCountIsEmptyItemPlayTextIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null. TextUtils.isEmpty counts null as empty, so
                // every bound view ends up GONE.
                if (item != null) {
                    // read item.onlineUserCount
                    itemOnlineUserCount = item.onlineUserCount;
                    // read item.playText
                    itemPlayText = item.playText;
                }


                // read TextUtils.isEmpty(item.onlineUserCount)
                itemOnlineUserCountIsEmpty = TextUtils.isEmpty(itemOnlineUserCount);
                // read TextUtils.isEmpty(item.playText)
                itemPlayTextIsEmpty = TextUtils.isEmpty(itemPlayText);
            // The higher bits only record which branch was taken, and only on the local copy; they
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOnlineUserCountIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPlayTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                if(itemOnlineUserCountIsEmpty) {
                    itemOnlineUserCountIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(itemPlayTextIsEmpty) {
                    itemPlayTextIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the middle view hides as soon as either text is empty
                itemOnlineUserCountIsEmptyItemPlayTextIsEmpty = itemOnlineUserCountIsEmpty || itemPlayTextIsEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOnlineUserCountIsEmptyItemPlayTextIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: onlineUserCount "" and playText "Replay" give an OR of true. So
                // mboundView1 is GONE, onlineCountText is GONE, and playTextView stays VISIBLE
                // showing "Replay".
                if(itemOnlineUserCountIsEmptyItemPlayTextIsEmpty) {
                    itemOnlineUserCountIsEmptyItemPlayTextIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(itemOnlineUserCountIsEmptyItemPlayTextIsEmptyViewGONEViewVISIBLE);
            // Text is set even on a view that is being hidden, so the view holds the current value
            // if it is shown again later.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineCountText, itemOnlineUserCount);
            this.onlineCountText.setVisibility(itemOnlineUserCountIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playTextView, itemPlayText);
            this.playTextView.setVisibility(itemPlayTextIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
