/*
 * Binds the feed assortment page layout: it resolves four views into a fixed slot array, hands
 * them to the superclass, and applies a nullable Integer margin to both horizontal sides of the
 * recycler view. Setters and invalidateAll record pending work as bits in mDirtyFlags under the
 * instance lock, then request a rebind. executeBindings later takes and clears those bits and
 * pushes the margin through MarginBindingAdapter. The constructor has to end with invalidateAll so
 * the first pass applies a margin even if setMargin is never called.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.widget.GzLoadingFrameView;
import com.cylavik.home.widget.nested.GZNestedChildRecyclerView;

public class FragmentFeedAssortmentPageBindingImpl extends FragmentFeedAssortmentPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are listed with their slot: the loading frame
        // takes slot 2 and the error container slot 3, while slots 0 and 1 (root and recycler
        // view) are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingFrame, 2);
        sViewsWithIds.put(R.id.feedPageErrorContainer, 3);
    }

    public FragmentFeedAssortmentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array that mapBindings fills, so indexes 0 to 3 must match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedAssortmentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (GzLoadingFrameView) bindings[2]
            , (GZNestedChildRecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.feedPageContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone means everything is dirty, and the
                // 0x3 mask in executeBindings treats it like a margin change.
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
            if (BR.margin == variableId) {
                // A value that is not an Integer makes this cast throw ClassCastException; any
                // other id leaves state alone and returns false.
                setMargin((Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMargin(@Nullable Integer Margin) {
        this.mMargin = Margin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.margin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step, so a setMargin that races with this pass either
            // is seen now or sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer margin = mMargin;
        int safeUnboxMargin = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to 0, so setMargin(null) sets both side margins to 0, while
                // setMargin(16) gives flags 0x1, 0x1 & 0x3 is nonzero, and each side becomes 16.
                safeUnboxMargin = ViewDataBinding.safeUnbox(margin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MarginBindingAdapter.setMarginLeft(this.recyclerView, safeUnboxMargin);
            MarginBindingAdapter.setMarginRight(this.recyclerView, safeUnboxMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Margin
        flag 1 (0x2L): null
    flag mapping end*/
}
