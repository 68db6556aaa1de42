/*
 * Binds one title row whose look depends on selected. Without includes or id lookups, mapBindings
 * fills two slots: the root LinearLayout and titleView. setSelected sets bit 0x1 and requests a
 * rebind. When 0x1 or the full-rebind bit 0x2 is set, executeBindings picks colors and a height
 * from resources and applies them to the root and title.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.TripleColsAndSingleLineCityPopAdapter;

public class PopCityTitleNewBindingImpl extends PopCityTitleNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopCityTitleNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopCityTitleNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so nothing can call back into onFieldChange with a real
        // change, and it returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Mask 0x3 covers both it and the selected bit.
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
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        float rootHeight = 0.0F;
        int rootBackgroundColor = 0;
        // The defaults matter only when the mask misses, and then nothing is applied below.
        int titleTextColor;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // background, height and text color of the title row follow the selected state
            int backgroundColorRes = selected ? R.color.transparent : R.color.color_home_view_interval;
            // getColorFromResource resolves the color id against the view's context. getDimension
            // returns pixels as a float, so rootHeight is ds36 or ds56 scaled for the screen.
            rootBackgroundColor = getColorFromResource(this.mboundView0, backgroundColorRes);
            int heightRes = selected ? R.dimen.ds36 : R.dimen.ds56;
            rootHeight = this.mboundView0.getResources().getDimension(heightRes);
            int textColorRes = selected ? R.color.filter_price_normal : R.color.common_sub_title;
            titleTextColor = getColorFromResource(this.titleView, textColorRes);
        } else {
            titleTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TripleColsAndSingleLineCityPopAdapter.setViewHeight(this.mboundView0, rootHeight);
            // A background needs a Drawable, so the color int is converted before it is set.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            this.titleView.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The Boolean cast is auto-unboxed for setSelected(boolean). A null value therefore throws
        // NullPointerException, and a non-Boolean value throws ClassCastException.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
