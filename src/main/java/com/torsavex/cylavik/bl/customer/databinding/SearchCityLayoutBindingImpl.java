/*
 * Binds search_city_layout, which has eight views with ids and one included title bar, and
 * declares no variables of its own. Construction maps the view tree into a ten-slot array, casts
 * each slot into the base class fields and links the included SearchCityResultTitleLayoutBinding
 * as a child. After that, invalidation, pending checks, the lifecycle owner and each binding pass
 * are forwarded to that child. The child's listener is the only value that reaches a view through
 * this binding.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torsavex.cylavik.bl.customer.R;

/**
 * Keeps the variables of search_city_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchCityLayoutBindingImpl extends SearchCityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // The array has ten slots. Slot 0 is the root, and slots 1 to 7 and 9 are the views listed
        // in sViewsWithIds. setIncludes on the root (index 0) puts the binding of the
        // search_city_result_title_layout include into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"search_city_result_title_layout"},
            new int[] {8},
            new int[] {R.layout.search_city_result_title_layout});

        // Keys are view ids and values are slot indexes; 8 is left out because the include holds
        // that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.iv_load_failed, 2);
        sViewsWithIds.put(R.id.layout_no_data, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.scroll_sug, 5);
        sViewsWithIds.put(R.id.search_city_fl, 6);
        sViewsWithIds.put(R.id.search_city_ll, 7);
        sViewsWithIds.put(R.id.tv_no_data_view, 9);
    }

    public SearchCityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a ten-element array from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchCityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id gets above. If an id moves in sViewsWithIds without
        // its cast here, the cast throws ClassCastException or the wrong view is bound.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (NestedScrollView) bindings[5]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (SearchCityResultTitleLayoutBinding) bindings[8]
            , (TextView) bindings[9]
            );

        // Registers this binding as the container of the title bar binding, so the child takes
        // part in this binding's passes.
        setContainedBinding(this.searchCityTitleBar);

        setRootTag(root);
        // Runs after setRootTag, so the first scheduled pass covers both this binding and the
        // title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, because no variables exist to need bits of their own.
            mDirtyFlags = 0x1L;
        }
        // The child gets its own full invalidation, so its onClickListener is pushed again on the
        // next pass.
        searchCityTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending when only the title bar has work queued.
        if (searchCityTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every id is refused with false, whether known
        // or not.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding as well.
        searchCityTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(searchCityTitleBar);
    }

    /**
     * All bits are set before the constructor body runs; its invalidateAll then sets the field to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
