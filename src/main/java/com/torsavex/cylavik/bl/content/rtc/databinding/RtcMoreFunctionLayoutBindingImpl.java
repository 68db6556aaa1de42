/*
 * Fills the more-function panel's title from the top-part model and routes clicks on the title and
 * the close button to one bound listener. Setters store their value, and all but setSingleLine set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and
 * updates only the views whose mask matches, with 0x8 forcing every update. Both click callbacks
 * read mOnClickListener at click time.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;

public class RtcMoreFunctionLayoutBindingImpl extends RtcMoreFunctionLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is placed by id into slot 3 of the
        // four-slot array; slot 1 holds the title and slot 2 the close button.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTitleCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    public RtcMoreFunctionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RtcMoreFunctionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.torsavex.cylavik.bls.common.ui.MaxHeightRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.close.setTag(null);
        // Slot 0 is the root LinearLayout, and each view's tag is cleared once it has been found.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mTitleCallback = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        mCloseCallback = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8; every mask in executeBindings includes it, so
                // both listeners and the title text are reapplied.
                mDirtyFlags = 0x8L;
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
        if (BR.topPartItemModel == variableId) {
            setTopPartItemModel((com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel) variable);
        }
        else if (BR.singleLine == variableId) {
            // The cast unboxes, so a null value for singleLine throws NullPointerException.
            setSingleLine((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopPartItemModel(@Nullable RtcOptionTopPartItemModel TopPartItemModel) {
        this.mTopPartItemModel = TopPartItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topPartItemModel);
        super.requestRebind();
    }
    public void setSingleLine(boolean SingleLine) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mSingleLine = SingleLine;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x4 is never tested in executeBindings; the callbacks read mOnClickListener on each
            // click, so the new listener applies at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
            // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topPartItemModelTopPartTitle = null;
        com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel topPartItemModel = mTopPartItemModel;

        // 0x9 means topPartItemModel or a full refresh. After setTopPartItemModel alone the flags
        // are 0x1: 0x1 & 0x9 is nonzero, so the title is reset, while 0x1 & 0x8 is zero, so the
        // listeners are not reattached. A null model leaves the title null and clears the text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (topPartItemModel != null) {
                    topPartItemModelTopPartTitle = topPartItemModel.topPartTitle;
                }
        }
        // The callbacks are final objects, so attaching them on a full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(mCloseCallback);
            this.tvTitle.setOnClickListener(mTitleCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, topPartItemModelTopPartTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // the title (1) and the close button (2) forward to the bound listener
        if (sourceId == 1 || sourceId == 2) {
            // onClickListener != null
            boolean hasClickListener = false;
            // Read once into a local so the null check and the call use the same listener; with no
            // listener the click is ignored.
            android.view.View.OnClickListener onClickListener = mOnClickListener;


            hasClickListener = (onClickListener) != (null);
            if (hasClickListener) {


                onClickListener.onClick(view);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topPartItemModel
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
        flag mapping end*/
}
