/*
 * Maps the popup layout into nine slots and tracks five dirty bits. 0x1 means the nested title
 * layout changed, 0x2 the title text, 0x4 the content flag, 0x8 the title layout flag, and 0x10 a
 * full rebind. Setters set their bit and request a rebind. executeBindings clears the bits and
 * applies listContainer visibility, title root visibility and tvCity text wherever the matching
 * mask hits, then runs the nested binding.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.SideBar;

public class PopCityBindingImpl extends PopCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 includes title_layout, whose binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"title_layout"},
            new int[] {3},
            new int[] {R.layout.title_layout});
        // Views found by id fill slots 4 through 8: contentLayout, confirm, expandListView,
        // sidebar and tvDialog.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.confirm, 5);
        sViewsWithIds.put(R.id.expandListView, 6);
        sViewsWithIds.put(R.id.sidebar, 7);
        sViewsWithIds.put(R.id.tv_dialog, 8);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, stands for titleLayout. Slot 1 becomes listContainer and
        // slot 2 becomes tvCity.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ExpandableListView) bindings[6]
            , (SideBar) bindings[7]
            , (TitleLayoutBinding) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Bound views lose their tags and the root is tagged with this binding. invalidateAll runs
        // last because it uses titleLayout.
        this.listContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x14, 0x18, 0x12), so a full
                // rebind applies all three outputs.
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            // Bit 0x2 is read through mask 0x12 and writes tvCity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setContentVisible(@Nullable Boolean contentVisible) {
        this.mContentVisible = contentVisible;
        synchronized(this) {
            // Bit 0x4 is read through mask 0x14 and sets the visibility of listContainer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentVisible);
        super.requestRebind();
    }
    @Override
    public void setTitleLayoutVisible(@Nullable Boolean titleLayoutVisible) {
        this.mTitleLayoutVisible = titleLayoutVisible;
        synchronized(this) {
            // Bit 0x8 is read through mask 0x18 and sets the visibility of the title layout root.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleLayoutVisible);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeTitleLayout((TitleLayoutBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets 0x1. No mask in executeBindings contains 0x1, so it only keeps
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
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
        // The flags are snapshotted and zeroed under the lock, so a setter running during binding
        // sets its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.Boolean contentVisible = mContentVisible;
        java.lang.Boolean titleLayoutVisible = mTitleLayoutVisible;
        int contentVisibility = 0;
        int titleLayoutVisibility = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setContentVisible(null) sets 0x4; 0x4 & 0x14 is nonzero, safeUnbox gives
            // false, and listContainer becomes GONE.
            boolean contentShown = ViewDataBinding.safeUnbox(contentVisible);
            if ((dirtyFlags & 0x14L) != 0) {
                if (contentShown) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            contentVisibility = contentShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            boolean titleLayoutShown = ViewDataBinding.safeUnbox(titleLayoutVisible);
            if ((dirtyFlags & 0x18L) != 0) {
                if (titleLayoutShown) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The default of 0 equals View.VISIBLE, so only a false or null flag produces GONE.
            if (!titleLayoutShown) {
                titleLayoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.listContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.getRoot().setVisibility(titleLayoutVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, titleText);
        }
        // The nested binding applies its own changes after this binding's views.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than the three declared ones. A value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.contentVisible == variableId) {
            setContentVisible((Boolean) variable);
        }
        else if (BR.titleLayoutVisible == variableId) {
            setTitleLayoutVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
