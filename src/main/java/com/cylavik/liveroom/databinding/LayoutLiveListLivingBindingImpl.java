/*
 * Shows an item's online user count and play text. onlineCountText hides when the count is null or
 * empty, and an inner LinearLayout hides when the play text is null or empty. playTextView only
 * receives its text. setItem sets bit 0x1 and invalidateAll sets bit 0x2, and mask 0x3 gates every
 * step, so any rebind recomputes and applies everything. Model fields are read directly, so a
 * change inside the same item appears only after setItem or invalidateAll.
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
import com.cylavik.liveroom.R;

public class LayoutLiveListLivingBindingImpl extends LayoutLiveListLivingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id in slot 4; it has no binding tag to clear and takes no
        // bound value.
        sViewsWithIds.put(R.id.drawee_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutLiveListLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root at 0, the tagged LinearLayout at 1, the text views at 2 and 3,
        // and the image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags read by mapBindings stops these views from being treated as bound
        // views again.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.onlineCountText.setTag(null);
        this.playTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first executeBindings apply a null item, which hides both
                // onlineCountText and mboundView1.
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
        boolean variableSet = true;
        // Only BR.item is accepted here; any other id returns false.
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
            // Taking and clearing the flags under the lock means a setItem on another thread after
            // this point schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOnlineUserCount = null;
        boolean itemOnlineUserCountIsEmpty = false;
        boolean itemPlayTextIsEmpty = false;
        java.lang.String itemPlayText = null;
        // 0 is View.VISIBLE, so each view stays shown unless its text is empty.
        int itemOnlineUserCountIsEmptyViewGONEViewVISIBLE = 0;
        int itemPlayTextIsEmptyViewGONEViewVISIBLE = 0;
        com.oblalor.android.network.model.liveroom.LiveListItemModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // The inner checks repeat the outer mask 0x3, so both reads always run together.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.onlineUserCount
                        itemOnlineUserCount = item.onlineUserCount;
                    }


                    // read TextUtils.isEmpty(item.onlineUserCount)
                    itemOnlineUserCountIsEmpty = TextUtils.isEmpty(itemOnlineUserCount);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemOnlineUserCountIsEmpty) {
                            // These bits only record the branch on the local copy and never reach
                            // mDirtyFlags.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.playText
                        itemPlayText = item.playText;
                    }


                    // read TextUtils.isEmpty(item.playText)
                    itemPlayTextIsEmpty = TextUtils.isEmpty(itemPlayText);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemPlayTextIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
                // Example: onlineUserCount "12" with a null playText leaves onlineCountText
                // visible with "12", and hides mboundView1.
                if(itemOnlineUserCountIsEmpty) {
                    itemOnlineUserCountIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(itemPlayTextIsEmpty) {
                    itemPlayTextIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1's visibility follows the emptiness of playText, not that of the count.
            this.mboundView1.setVisibility(itemPlayTextIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineCountText, itemOnlineUserCount);
            this.onlineCountText.setVisibility(itemOnlineUserCountIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playTextView, itemPlayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
