/*
 * Binds a FavFilterInfoModel and a click listener to the filter dialog. The title text shows the
 * model's title. The content container is hidden when there is no model, and the filter
 * RecyclerView is hidden when there is no model or its btnList is judged empty. Setters OR in
 * dirty bits (model 0x1, listener 0x2) and request a rebind, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits, derives the visibilities, then applies them. Icon
 * clicks reach _internalCallbackOnClick and are forwarded to whichever listener is set at click
 * time.
 */
package com.cylavik.collect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.BR;
import com.cylavik.collect.R;
import com.cylavik.collect.model.FavFilterInfoModel;

public class CollectFilterDialogLayoutBindingImpl extends CollectFilterDialogLayoutBinding implements com.cylavik.collect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title row and one RecyclerView are found by id, at slots 4 and 5. The other
        // views come from their binding tags at slots 0 to 3.
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener iconClickCallback;

    public CollectFilterDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: content layout (root) 0, title text 1, icon 2, filter RecyclerView 3, plus
        // the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectFilterDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView is slot 5 and filterRecyclerView is slot 3; only filterRecyclerView has its
        // visibility bound in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.filterRecyclerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        iconClickCallback = new com.cylavik.collect.generated.callback.OnClickListener(this, 1);
        // Runs after the icon callback is created, because the pass it schedules is the one that
        // attaches that callback to the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone attaches the icon callback, and because it
                // is inside mask 0x5 it also recomputes the title and both visibilities.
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
        // The model is accepted under BR.model and the listener under BR.onClickListener; any
        // other id returns false.
        if (BR.model == variableId) {
            setFilterInfoModel((FavFilterInfoModel) variable);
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
    public void setFilterInfoModel(@Nullable FavFilterInfoModel FilterInfoModel) {
        this.mFilterInfoModel = FilterInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x2. The icon callback reads mOnClickListener when
            // clicked, so a new listener takes effect without a view update.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterInfoModelTitle = null;
        boolean filterInfoModelBtnListEmptyJavaLangObjectNull = false;
        int filterInfoModelBtnListEmptyViewGONEViewVISIBLE = 0;
        com.cylavik.collect.model.FavFilterInfoModel filterInfoModel = mFilterInfoModel;
        boolean filterInfoModelNull = false;
        int contentLayoutBtnListCountInt02 = 0;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x5 means the model changed or a full refresh is pending. A null model makes
        // filterInfoModelNull true, so the content layout gets 8 (View.GONE); a present model
        // gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x5L) != 0) {

                if (filterInfoModel != null) {
                    // read filterInfoModel.title
                    filterInfoModelTitle = filterInfoModel.title;
                }


                // read filterInfoModel == null
                filterInfoModelNull = (filterInfoModel) == (null);
            // These local bits record which branch the null check took, so later blocks know
            // whether btnList must be read: 0x8 and 0x80 when a model exists, 0x10 and 0x100 when
            // it does not.
            if((dirtyFlags & 0x5L) != 0) {
                if(filterInfoModelNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read filterInfoModel == null ? 8 : 0
                contentLayoutBtnListCountInt02 = ((filterInfoModelNull) ? (8) : (0));
        }
        // This block runs only after a present model set bit 0x8, so btnList is read from an
        // existing model.
        if ((dirtyFlags & 0x8L) != 0) {

                // read filterInfoModel.btnList
                filterInfoModelBtnListEmptyJavaLangObjectNull = com.torsavex.awesome.utils.EmptyUtil.isEmpty(filterInfoModel != null ? filterInfoModel.btnList : null);
        }
            // A missing model counts as empty. For example, a model whose btnList EmptyUtil judges
            // non-empty gives false and visibility 0, so the filter list shows; a missing model or
            // an empty list gives 8 and hides it.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read filterInfoModel == null ? true : EmptyUtil.isEmpty(filterInfoModel.btnList)
                    filterInfoModelBtnListEmptyJavaLangObjectNull = ((filterInfoModelNull) ? (true) : (filterInfoModelBtnListEmptyJavaLangObjectNull));
                if((dirtyFlags & 0x5L) != 0) {
                    if(filterInfoModelBtnListEmptyJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read filterInfoModel == null ? true : EmptyUtil.isEmpty(filterInfoModel.btnList) ? 8 : 0
                    filterInfoModelBtnListEmptyViewGONEViewVISIBLE = ((filterInfoModelBtnListEmptyJavaLangObjectNull) ? (8) : (0));
            }
        // The click callback is attached only when bit 0x4 is set, which happens after
        // invalidateAll; it then stays on the icon.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(iconClickCallback);
        }
        // The title and both visibilities are applied together from one snapshot, so they always
        // describe the same model.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterInfoModelTitle);
            this.filterRecyclerView.setVisibility(filterInfoModelBtnListEmptyViewGONEViewVISIBLE);
            this.contentLayout.setVisibility(contentLayoutBtnListCountInt02);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;


        // With no listener set, the click does nothing. sourceId is not examined because the
        // icon's callback is the only one created here.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
