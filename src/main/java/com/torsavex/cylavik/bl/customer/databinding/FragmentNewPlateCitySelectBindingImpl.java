/*
 * Wires the plate city selection layout to its three inputs. Each setter stores its value, sets
 * its own dirty bit and asks for a rebind. executeBindings then takes and clears all bits at once
 * and updates only the views whose masks match: header visibility, title bar visibility and title
 * text. It then runs the two nested bindings. invalidateAll sets a bit that every mask covers and
 * also invalidates the nested bindings, and the constructor calls it so the first pass applies all
 * inputs.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.customer.BR;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bls.common.ui.SideBar;

public class FragmentNewPlateCitySelectBindingImpl extends FragmentNewPlateCitySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 11 slots; the two included layouts sit under the view in slot 1 and
        // take slots 4 and 5, the title bar first.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"city_search_title_bar_layout", "search_plate_city_hint_layout"},
            new int[] {4, 5},
            new int[] {R.layout.city_search_title_bar_layout,
                R.layout.search_plate_city_hint_layout});
        // Views found by id fill slots 6 to 10; slots 0 to 3 hold the root, the inner layout, the
        // header and the title text, as the constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.confirm, 7);
        sViewsWithIds.put(R.id.expandListView, 8);
        sViewsWithIds.put(R.id.sidebar, 9);
        sViewsWithIds.put(R.id.tv_dialog, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    public FragmentNewPlateCitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewPlateCitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches ids 0 and 1, which onFieldChange maps to the two
        // nested bindings.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (CitySearchTitleBarLayoutBinding) bindings[4]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (ExpandableListView) bindings[8]
            , (SearchPlateCityHintLayoutBinding) bindings[5]
            , (SideBar) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // Clears the tags used to locate these four views while the tree was mapped.
        this.headerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit and replaces them with 0x20, so the
        // first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is matched by all three masks used in executeBindings: 0x24, 0x30 and
                // 0x28.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        searchHintLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either nested binding still has bits waiting for a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (searchHintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleBarVisible == variableId) {
            setTitleBarVisible((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.headerVisible == variableId) {
            setHeaderVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBarVisible(@Nullable Boolean titleBarVisible) {
        this.titleBarVisible = titleBarVisible;
        synchronized(this) {
            // Bit 0x4 is checked together with the invalidate bit 0x20 through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarVisible);
        super.requestRebind();
    }
    /**
     * Declared only here, so code that holds the base type reaches it through setVariable with
     * BR.title; it sets bit 0x8.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setHeaderVisible(@Nullable Boolean headerVisible) {
        this.headerVisible = headerVisible;
        synchronized(this) {
            // Bit 0x10 is matched by mask 0x30 along with the invalidate bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.headerVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both nested bindings so their own bound data follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        searchHintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarFieldChanged((CitySearchTitleBarLayoutBinding) object, fieldId);
            case 1 :
                return onHintFieldChanged((SearchPlateCityHintLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for all properties (BR._all) sets bit 0x1 and counts as handled. That
     * bit keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onTitleBarFieldChanged(CitySearchTitleBarLayoutBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintFieldChanged(SearchPlateCityHintLayoutBinding Hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing the field under the lock means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean titleBarVisible = this.titleBarVisible;
        String title = this.title;
        boolean titleBarShown = false;
        int titleBarVisibility = 0;
        boolean headerShown = false;
        Boolean headerVisible = this.headerVisible;

        // For example, after only setTitle the bits are 0x8: 0x8 & 0x24 and 0x8 & 0x30 are both 0,
        // so the visibility views keep their state and only the title text is written.
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns null into false, so an unset input yields View.GONE.
            titleBarShown = ViewDataBinding.safeUnbox(titleBarVisible);


            if((dirtyFlags & 0x24L) != 0) {
                if(titleBarShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                titleBarVisibility = ((titleBarShown) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x30L) != 0) {
            headerShown = ViewDataBinding.safeUnbox(headerVisible);


            if((dirtyFlags & 0x30L) != 0) {
                if(headerShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // GONE also removes the header from layout space, unlike INVISIBLE.
            this.headerLayout.setVisibility(headerShown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.titleBar.getRoot().setVisibility(titleBarVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The nested bindings are run on every pass, whichever of this binding's bits were set.
        executeBindingsOn(titleBar);
        executeBindingsOn(searchHintLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
