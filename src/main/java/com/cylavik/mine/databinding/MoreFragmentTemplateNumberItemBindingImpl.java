/*
 * Renders a number tile: the title comes from the item's title, and the value comes from the
 * display string. The value text uses the smaller ds36 size when the display string equals "--",
 * and ds52 otherwise. executeBindings copies and clears the flags, then updates the title under
 * mask 0xa and the value under mask 0x9; the full-invalidate bit 0x8 is in both. onFieldChange
 * maps local field 0 to the display string and sets bit 0x1 when its whole value changes.
 */
package com.cylavik.mine.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class MoreFragmentTemplateNumberItemBindingImpl extends MoreFragmentTemplateNumberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MoreFragmentTemplateNumberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreFragmentTemplateNumberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the display string; view slots are 0 for the root, 1
        // for the value and 2 for the title.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both 0x9 and 0xa, so a full pass rebinds the value and the
                // title.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplayText(ObservableField<java.lang.String> DisplayText, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true asks the binding to
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean displayTextGetEqualsValueView = false;
        java.lang.String itemJavaLangObjectNullItemTitleItemBindingAdapterGetTextCanBindingStringBindingSetTextAndCacheStringSupplierStringCallbackNullBindingSetTextAndCacheStringSupplierStringCallbackNull = null;
        float valueViewFromValueViewDimensRDimenDs36FromRawResource36ValueViewDimensRDimenDs52FromRawResource52 = 0f;
        com.oblalor.android.network.model.CoopListModel.ListBean item = mItem;
        java.lang.String displayTextGet = null;
        android.databinding.ObservableField<java.lang.String> displayText = mDisplayText;

        if ((dirtyFlags & 0xaL) != 0) {


                // A null item leaves the title null, which clears the title view.
                if (item != null) {
                    // read item.title
                    itemJavaLangObjectNullItemTitleItemBindingAdapterGetTextCanBindingStringBindingSetTextAndCacheStringSupplierStringCallbackNullBindingSetTextAndCacheStringSupplierStringCallbackNull = item.title;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                if (displayText != null) {
                    // read displayText.get()
                    displayTextGet = displayText.get();
                }


                // read displayText.get().equals("--")
                displayTextGetEqualsValueView = (displayTextGet != null) ? displayTextGet.equals("--") : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(displayTextGetEqualsValueView) {
                        // These branch bits stay in the local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read displayText.get().equals("--") ? @dimen/ds36 : @dimen/ds52
                valueViewFromValueViewDimensRDimenDs36FromRawResource36ValueViewDimensRDimenDs52FromRawResource52 = ((displayTextGetEqualsValueView) ? (this.valueView.getResources().getDimension(R.dimen.ds36)) : (this.valueView.getResources().getDimension(R.dimen.ds52)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The size, text and number typeface are all applied from the same display string,
            // together under mask 0x9.
            TextViewBindingAdapter.setTextSize(this.valueView, valueViewFromValueViewDimensRDimenDs36FromRawResource36ValueViewDimensRDimenDs52FromRawResource52);
            TextViewBindingAdapter.setText(this.valueView, displayTextGet);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setNumberTypeface(this.valueView, displayTextGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title is refreshed only under mask 0xa, so changes to the display string alone
            // leave it untouched.
            TextViewBindingAdapter.setText(this.titleView, itemJavaLangObjectNullItemTitleItemBindingAdapterGetTextCanBindingStringBindingSetTextAndCacheStringSupplierStringCallbackNullBindingSetTextAndCacheStringSupplierStringCallbackNull);
        }
    }
}
