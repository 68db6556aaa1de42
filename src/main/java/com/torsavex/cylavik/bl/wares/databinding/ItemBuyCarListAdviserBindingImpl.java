/*
 * Binds a CarModel to an adviser list item. setData stores the model, sets bit 0x1 and requests a
 * rebind; executeBindings then passes the model's title to the app's setHtmlText adapter for
 * tvTitle. The RecyclerView is only located and exposed, never bound here, and no observable
 * fields are registered.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class ItemBuyCarListAdviserBindingImpl extends ItemBuyCarListAdviserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // adviser_list is not bound by any expression, so it is located by its view id and placed
        // in slot 2. Slots 0 and 1 are the root and tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adviser_list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBuyCarListAdviserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListAdviserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which is why the switch in onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings accepts it or the
                // data bit, so the first pass writes the title, null if setData has not been
                // called yet.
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
        if (BR.data == variableId) {
            setData((CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setData(@Nullable CarModel Data) {
        // This is a plain field, not an observed one, so changes inside the same CarModel do not
        // rebind until setData is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarModel data = null;
        // read data.title
        String dataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            data = mData;
            if ((dirtyFlags & 0x3L) != 0) {
                    // A null model leaves dataTitle null, and that null is still passed to
                    // setHtmlText.
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setHtmlText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
