/*
 * Fills the second channel tab item's views and keeps its bubble visibility in step with the icon
 * string. mapBindings walks the inflated tree once into a six-slot array, and the constructor
 * casts the slots into the parent's view fields. setBubbleIcon and invalidateAll set bits in
 * mDirtyFlags under this object's lock and request a rebind. executeBindings then takes and clears
 * those bits under the same lock and writes bubbleView's visibility only when bit 0x1 or 0x2 was
 * set.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewHomeChannelTabItem2BindingImpl extends ViewHomeChannelTabItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 5. Slots 0 (rlParent, the root) and 1 (bubbleView) are
        // not listed here, and the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivPic, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Only roots[0] becomes the binding root; 6 is the size of the bindings array that mapBindings
     * fills.
     */
    public ViewHomeChannelTabItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewHomeChannelTabItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is fixed by sViewsWithIds and the tags: 1 bubbleView, 3 contentContainer, 5
        // ivPic, 2 rlContent, 0 rlParent, 4 tvTitle. The 0 means no observable fields are tracked,
        // which is why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.bubbleView.setTag(null);
        this.rlParent.setTag(null);
        setRootTag(roots);
        // Forces a first pass even if setBubbleIcon is never called: mBubbleIcon is still null,
        // TextUtils.isEmpty(null) is true, and bubbleView starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "bubbleIcon changed";
                // executeBindings tests both through mask 0x3.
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
        // Only BR.bubbleIcon is accepted. A non-null value that is not a String throws
        // ClassCastException, and any other id returns false without changing state.
        if (BR.bubbleIcon == variableId) {
            setBubbleIcon((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBubbleIcon(@Nullable String BubbleIcon) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 also
        // sees the new value.
        this.mBubbleIcon = BubbleIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bubbleIcon);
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
            // Copying and clearing under the lock means a setBubbleIcon call made during this pass
            // sets a fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String bubbleIcon = mBubbleIcon;
        boolean androidTextUtilsIsEmptyBubbleIcon = false;
        int androidxDatabindingViewDataBindingSafeUnboxBubbleIconViewVISIBLEViewGONE = 0;

        androidTextUtilsIsEmptyBubbleIcon = android.text.TextUtils.isEmpty(bubbleIcon);
        // Bits 0x8 (empty) and 0x4 (non-empty) only mark the chosen branch in the local copy;
        // mDirtyFlags is not touched. For example, icon "" gives GONE and icon "a" gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if(androidTextUtilsIsEmptyBubbleIcon) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // the bubble is hidden when no icon is set
        androidxDatabindingViewDataBindingSafeUnboxBubbleIconViewVISIBLEViewGONE = ((androidTextUtilsIsEmptyBubbleIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // When neither bit 0x1 nor 0x2 was set, the visibility computed above is discarded and the
        // view keeps its current state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bubbleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBubbleIconViewVISIBLEViewGONE);
        }
    }
}
