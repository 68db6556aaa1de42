/*
 * Maps the store information layout into eight view slots and turns a StoreInformationData into
 * text, an image and two visibility choices. setData stores the object, sets dirty bit 0x2,
 * notifies BR.data and requests a rebind, while invalidateAll sets bit 0x8. executeBindings copies
 * and clears the flags under the lock; when either bit is set (mask 0xa), it reads each data field
 * once and pushes the values into five views. The close icon and click listener setters only store
 * their values.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.entry.StoreInformationData;

public class ViewHomeStoreInformationBindingImpl extends ViewHomeStoreInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 and 7 are found by view id, while slots 0 to 5 come from tagged views, with
        // rlContent in slot 0.
        sViewsWithIds.put(R.id.llStoreName, 6);
        sViewsWithIds.put(R.id.tvMore, 7);
    }

    public ViewHomeStoreInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHomeStoreInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // Clears the tags of the six tagged views; llStoreName and tvMore were found by id and are
        // left alone.
        this.draweeIcon.setTag(null);
        this.ivClose.setTag(null);
        this.llMore.setTag(null);
        this.rlContent.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes the 0xa test in executeBindings, so this call refreshes all five
                // bound views even when no data is set.
                mDirtyFlags = 0x8L;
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
        // Dispatches on BR ids, and an unknown id returns false so that a generic caller can tell
        // the value was not applied; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((StoreInformationData) variable);
        }
        else if (BR.closeIcon == variableId) {
            setCloseIcon((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloseIcon(@Nullable String Closeicon) {
        this.mCloseIcon = Closeicon;
    }
    @Override
    public void setData(@Nullable StoreInformationData Data) {
        this.mData = Data;
        // The bit is set under the same lock that executeBindings uses, so a pass already running
        // either sees it or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step, so a setData that arrives mid-pass
        // dirties the binding again instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataStoreAddress = null;
        String dataStoreImage = null;
        StoreInformationData data = mData;
        String dataStoreTitle = null;
        int llMoreViewVISIBLEViewGONE = 0;
        Boolean dataIsNewStore = null;
        boolean safeUnboxDataIsNewStore = false;
        String dataAllStoreJumpLink = null;
        int ivCloseViewVISIBLEViewGONE = 0;
        boolean dataAllStoreJumpLinkIsEmpty = false;

        // For example, after setData alone the flags are 0x2, and 0x2 & 0xa = 0x2, so this branch
        // runs; after invalidateAll, 0x8 & 0xa = 0x8 and it runs as well.
        if ((dirtyFlags & 0xaL) != 0) {



                // With null data every value stays null, so safeUnbox yields false and isEmpty
                // yields true; the close icon and the more row both become GONE, and both texts
                // are set to null.
                if (data != null) {
                    // read data.storeAddress
                    dataStoreAddress = data.getStoreAddress();
                    // read data.isNewStore
                    dataIsNewStore = data.isNewStore();
                    // read data.storeTitle
                    dataStoreTitle = data.getStoreTitle();
                    // read data.allStoreJumpLink
                    dataAllStoreJumpLink = data.getAllStoreJumpLink();
                    // read data.storeImage
                    dataStoreImage = data.getStoreImage();
                }


                // read ViewDataBinding.safeUnbox(data.isNewStore)
                safeUnboxDataIsNewStore = ViewDataBinding.safeUnbox(dataIsNewStore);
                // read TextUtils.isEmpty(data.allStoreJumpLink)
                dataAllStoreJumpLinkIsEmpty = TextUtils.isEmpty(dataAllStoreJumpLink);
            // Bits 0x10 to 0x80 record which side of each condition was taken, and they are set
            // only on the local copy, never on mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxDataIsNewStore) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataAllStoreJumpLinkIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(data.isNewStore) ? View.VISIBLE : View.GONE
                ivCloseViewVISIBLEViewGONE = ((safeUnboxDataIsNewStore) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(data.allStoreJumpLink) ? View.GONE : View.VISIBLE
                llMoreViewVISIBLEViewGONE = ((dataAllStoreJumpLinkIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, a new store with a non-empty jump link shows both ivClose and llMore, while
        // an old store with an empty or null link hides both.
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the store image URL, possibly null, to the drawee adapter along with a fixed
            // 0 and two nulls.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeIcon, dataStoreImage, 0, null, null);
            this.ivClose.setVisibility(ivCloseViewVISIBLEViewGONE);
            this.llMore.setVisibility(llMoreViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvAddress, dataStoreAddress);
            TextViewBindingAdapter.setText(this.tvName, dataStoreTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
