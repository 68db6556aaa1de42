/*
 * Connects the compare-list layout to its three included layouts and routes clicks from four
 * controls to one shared listener. The constructor unpacks the mapped views, clears their tags,
 * creates numbered click stubs and requests a full bind. executeBindings attaches the stubs only
 * on a full rebind and then runs the included bindings on every pass. A whole-object change in any
 * included binding sets its own bit in mDirtyFlags, and _internalCallbackOnClick forwards each
 * click to whatever listener is set at that moment.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class ActivityCarCompareListLayoutBindingImpl extends ActivityCarCompareListLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    static {
        // The 15 slots match the bindings array size. Root slot 0 contains the bottom bar, the
        // error layout and the empty-list layout, at slots 6, 7 and 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0,
            new String[] {"car_comparison_list_bottom_layout", "error_layout", "no_compare_list_layout"},
            new int[] {6, 7, 8},
            new int[] {R.layout.car_comparison_list_bottom_layout,
                com.oblalor.android.haoche_c.R.layout.error_layout,
                R.layout.no_compare_list_layout});
        // Views without expressions are found by id into slots 5 and 9 through 14. Slots 1 to 4
        // hold the clickable views.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.loading_layout, 5);
        VIEWS.put(R.id.view_super_title_bar, 9);
        VIEWS.put(R.id.title_bar, 10);
        VIEWS.put(R.id.tv_title_name, 11);
        VIEWS.put(R.id.ll_btns, 12);
        VIEWS.put(R.id.title_line, 13);
        VIEWS.put(R.id.listview, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // click callbacks
    @Nullable
    private final View.OnClickListener editClick;
    @Nullable
    private final View.OnClickListener deleteClick;
    @Nullable
    private final View.OnClickListener addClick;
    @Nullable
    private final View.OnClickListener compareClick;

    public ActivityCarCompareListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 15-slot array, and the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS));
    }
    private ActivityCarCompareListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three local ids handled in onFieldChange. Slot 1 is
        // the compare text, 2 the delete icon, 3 the add icon and 4 the edit text.
        super(bindingComponent, root, 3
            , (CarComparisonListBottomLayoutBinding) bindings[6]
            , (TextView) bindings[1]
            , (ErrorLayoutBinding) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ListView) bindings[14]
            , (LinearLayout) bindings[12]
            , (View) bindings[5]
            , (NoCompareListLayoutBinding) bindings[8]
            , (RelativeLayout) bindings[10]
            , (View) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (SuperTitleBar) bindings[9]
            );
        // Tags are cleared on the four clickable views and on the root once they are captured, and
        // setRootTag ties this binding to the root.
        this.tvCompare.setTag(null);
        this.ivDelete.setTag(null);
        this.ivAdd.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // listeners
        editClick = new OnClickListener(this, 4);
        // The stub numbers are edit 4, delete 2, add 3 and compare 1. They are the sourceId values
        // that _internalCallbackOnClick switches on.
        deleteClick = new OnClickListener(this, 2);
        addClick = new OnClickListener(this, 3);
        compareClick = new OnClickListener(this, 1);
        // This runs last, so the first bind sees every field and stub in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it replaces any other pending bits. All three
                // included bindings are invalidated as well.
                mDirtyFlags = 0x10L;
        }
        carComparisonListBottom.invalidateAll();
        errorLayout.invalidateAll();
        noCompareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any included binding counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carComparisonListBottom.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (noCompareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is never tested in executeBindings, because the listener is read only when a click
     * arrives. Changing it therefore needs no view update.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the flag mapping: 0 for the error layout, 1 for the empty-list
        // layout and 2 for the bottom bar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNoCompareListLayout((NoCompareListLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCarComparisonListBottomLayout((CarComparisonListBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only BR._all marks the child dirty. The two handlers below follow the same rule with
        // bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoCompareListLayout(NoCompareListLayoutBinding NoCompareListLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarComparisonListBottomLayout(CarComparisonListBottomLayoutBinding CarComparisonListBottomLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind, so setClickListener alone never re-runs
        // this.
        if ((dirtyFlags & 0x10L) != 0) {

                this.ivDelete.setOnClickListener(deleteClick);
                this.ivAdd.setOnClickListener(addClick);
                this.tvCompare.setOnClickListener(compareClick);
                this.tvEdit.setOnClickListener(editClick);
        }
        // The included bindings run on every pass whether or not their bits were set, in the order
        // bottom bar, error, then empty list.
        executeBindingsOn(carComparisonListBottom);
        executeBindingsOn(errorLayout);
        executeBindingsOn(noCompareLayout);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All four ids call the same listener with the clicked View, so the receiver must tell
        // compare, delete, add and edit apart from that View. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): noCompareLayout
        flag 2 (0x4L): carComparisonListBottom
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is accepted, and every other id returns false. A value that is not
        // a View.OnClickListener throws a ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
