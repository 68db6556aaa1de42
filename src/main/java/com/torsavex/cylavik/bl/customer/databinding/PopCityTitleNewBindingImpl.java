/*
 * Binds the title row to the isRecommend flag. setRecommend stores the flag and sets bit 0x1.
 * executeBindings then picks a height dimension and a text color from the flag and applies both.
 * With no id table, mapBindings finds both views by their tags: llTitle, the root, in slot 0 and
 * title in slot 1.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.BR;
import com.torsavex.cylavik.bl.customer.R;

public class PopCityTitleNewBindingImpl extends PopCityTitleNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopCityTitleNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopCityTitleNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 masks in executeBindings accept either it
                // or the setter's 0x1.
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
        if (BR.isRecommend == variableId) {
            // The Boolean cast is auto-unboxed into setRecommend(boolean), so a null variable
            // throws NullPointerException.
            setRecommend((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRecommend);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRecommend = this.isRecommend;
        int cars2rgbs = 0;
        float titleHeight = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isRecommend) {
                        // Bits 0x4 to 0x20 only record the branch taken and are not read
                        // afterward.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read isRecommend ? @dimen/ds36 : @dimen/ds56
                titleHeight = this.llTitle.getResources().getDimension(isRecommend ? R.dimen.ds36 : R.dimen.ds56);

                cars2rgbs = isRecommend ? ViewDataBinding.getColorFromResource(title, R.color.rgb_8f96a0) : ViewDataBinding.getColorFromResource(title, R.color.rgb_303741);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The height is applied through a static helper on NewSelectCityAdapter, and the color
            // goes straight to the TextView.
            com.torsavex.cylavik.bl.customer.city.NewSelectCityAdapter.setLayoutHeight(this.llTitle, titleHeight);
            this.title.setTextColor(cars2rgbs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
