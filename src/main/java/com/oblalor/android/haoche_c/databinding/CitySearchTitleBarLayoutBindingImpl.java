/*
 * Concrete binding for the city search title bar. It wires six views found by mapBindings into the
 * parent and turns searchVisible into the close icon image. setSearchVisible and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then picks and applies a drawable only when bit 0x1 or 0x2 was set.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class CitySearchTitleBarLayoutBindingImpl extends CitySearchTitleBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only four views are mapped by id. Slot 1 (the close icon) and slot 0 (the root
        // SuperTitleBar) have no entry and are found through their tags, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.buy_car_native_title_bar_layout, 2);
        sViewsWithIds.put(R.id.search_city_ll, 3);
        sViewsWithIds.put(R.id.hint_icon, 4);
        sViewsWithIds.put(R.id.hint_text, 5);
    }
    // views
    @NonNull
    private final com.oblalor.android.view.SuperTitleBar mboundView0;

    public CitySearchTitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CitySearchTitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.closeIcon.setTag(null);
        this.mboundView0 = (com.oblalor.android.view.SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 marks a searchVisible change.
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
    public void setSearchVisible(@Nullable Boolean SearchVisible) {
        this.searchVisible = SearchVisible;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a setter that runs during binding sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean SearchVisible = searchVisible;
        android.graphics.drawable.Drawable closeIconDrawable = null;
        boolean javaLangBooleanFalseJavaLangBooleanTrue = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // safeUnbox turns a null searchVisible into false. Example: setSearchVisible(true)
                // leaves bit 0x1, the mask 0x3 matches, the value is true, 0x8 is added and the
                // white close icon is chosen. With false or null, 0x4 is added and the plain icon
                // is used.
                javaLangBooleanFalseJavaLangBooleanTrue = ViewDataBinding.safeUnbox(SearchVisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanFalseJavaLangBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read SearchVisible ? @drawable/search_city_close_white : @drawable/search_city_close
                closeIconDrawable = javaLangBooleanFalseJavaLangBooleanTrue ? getDrawableFromResource(this.closeIcon, R.drawable.search_city_close_white) : getDrawableFromResource(this.closeIcon, R.drawable.search_city_close);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.searchVisible returns false and leaves the binding unchanged.
        if (BR.searchVisible == variableId) {
            setSearchVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
