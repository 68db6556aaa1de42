/*
 * Binds a date string and a list position onto one TextView that is the whole layout. Each setter
 * stores its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * then takes and clears the bits and updates only what they cover: text and visibility follow the
 * date, and top padding follows the position. invalidateAll marks everything, so the first pass
 * sets all three.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.customer.history.BR;
import com.torsavex.cylavik.bl.customer.history.R;

public class BrowseRecordDateLayoutBindingImpl extends BrowseRecordDateLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings gets one slot because the layout has only its root view and no includes or
     * id-only views, so slot 0 is the TextView.
     */
    public BrowseRecordDateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BrowseRecordDateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag used to find the view during mapping; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-bits flag: the 0x5 and 0x6 masks in executeBindings both include
                // it, so a full invalidate rebinds every property.
                mDirtyFlags = 0x4L;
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
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.pos == variableId) {
            // The cast unboxes to int, so a null pos throws NullPointerException; any id other
            // than date or pos returns false and changes nothing.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a setter running
        // during this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String date = mDate;
        int pos = mPosition;
        boolean dateIsEmptyJavaLangStringDate = false;
        boolean posEq0 = false;
        int dateIsEmptyViewGONEViewVISIBLE = 0;
        float posEq0Ds40Ds10 = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // TextUtils.isEmpty treats null and "" alike and both give GONE, while any other text,
            // such as "Today", gives VISIBLE.
            dateIsEmptyJavaLangStringDate = TextUtils.isEmpty(date);
            if ((dirtyFlags & 0x5L) != 0) {
                if (dateIsEmptyJavaLangStringDate) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            dateIsEmptyViewGONEViewVISIBLE = dateIsEmptyJavaLangStringDate ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: pos 0 loads R.dimen.ds40 and pos 3 loads R.dimen.ds10; getDimension returns
            // pixels as a float for the padding adapter.
            posEq0 = pos == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (posEq0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the first item gets a larger top padding
            posEq0Ds40Ds10 = this.tvDate.getResources().getDimension(posEq0 ? R.dimen.ds40 : R.dimen.ds10);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.tvDate, posEq0Ds40Ds10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, date);
            this.tvDate.setVisibility(dateIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): pos
        flag 2 (0x4L): null
      flag mapping end*/
}
