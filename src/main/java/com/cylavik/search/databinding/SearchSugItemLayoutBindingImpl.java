/*
 * Binds one suggestion item to a CarEntity. setCarEntity stores the entity and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads and clears both under the object's lock. A
 * pass puts mLightText into lightTextView and hides the whole root row when the entity is null or
 * its text is empty. combinationLayout is only looked up by id and gets no data from this class.
 */
package com.cylavik.search.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.search.BR;
import com.cylavik.search.R;

public class SearchSugItemLayoutBindingImpl extends SearchSugItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id layout_combination is put in slot 2, which becomes combinationLayout.
        // The root fills slot 0 and lightTextView fills slot 1 of the three slots that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_combination, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchSugItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchSugItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlowLayoutWithFixdCellHeight) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lightTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the bits to 0x2, so the first pass runs before any entity is set and
                // hides the row because the entity is still null.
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
        // Only BR.carEntity is handled. Any other id returns false and leaves the state as it was.
        if (BR.carEntity == variableId) {
            setCarEntity((CarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarEntity(@Nullable CarEntity CarEntity) {
        this.mCarEntity = CarEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a setCarEntity that arrives
        // during this pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String carEntityLightText = null;
        int carEntityVISIBLEViewGONE = 0;
        boolean carEntityIsNull = false;
        CarEntity carEntity = mCarEntity;
        boolean javaLangBooleanTrue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (carEntity != null) {
                    // read carEntity.mLightText
                    carEntityLightText = carEntity.mLightText;
                }
                // read carEntity == null
                carEntityIsNull = (carEntity) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(carEntityIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read carEntity == null ? true : TextUtils.isEmpty(carEntity.mLightText)
                javaLangBooleanTrue = ((carEntityIsNull) ? (true) : (TextUtils.isEmpty(carEntityLightText)));

            // For example, a null entity gives true and GONE, an mLightText of "" or null also
            // gives GONE, and "abc" gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read carEntity == null ? true : TextUtils.isEmpty(carEntity.mLightText) ? View.GONE : View.VISIBLE
                carEntityVISIBLEViewGONE = ((javaLangBooleanTrue) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The row visibility and the text change together. With a null entity the text is set
            // to null while the row is GONE. The text goes through the framework's own
            // TextViewBindingAdapter, not the androidx one.
            this.mboundView0.setVisibility(carEntityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.lightTextView, carEntityLightText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
