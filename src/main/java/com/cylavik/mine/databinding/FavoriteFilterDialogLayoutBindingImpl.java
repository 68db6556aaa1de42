/*
 * Concrete binding for the favorite filter dialog: it turns a filter model into title text,
 * options-list visibility and footer visibility, and routes close-icon taps to a replaceable
 * listener. Each setter stores a value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. The constructor requests a full rebind (bit 0x4) through invalidateAll, and that
 * is the only kind of pass that attaches the click callback to the close icon. Taps go through
 * _internalCallbackOnClick, which reads the current listener on each tap.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FavoriteFilterDialogLayoutBindingImpl extends FavoriteFilterDialogLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id rather than by the view tree's binding markers, keyed to
        // their slot in the bindings array: the title row goes to index 4 and the main recycler to
        // index 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private final android.widget.TextView titleText;
    /**
     * The one click callback, created once in the constructor with source id 1. It calls back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback0;
    // dirty bits: 0x1 filterInfo, 0x2 clickListener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FavoriteFilterDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 6 slots from the view tree, and slots 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavoriteFilterDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate each bound view, once the view has been
        // captured.
        this.closeIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.optionsRecyclerView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        mCallback0 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings pass sets the title, both visibilities
        // and the close-icon listener even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Any pending filterInfo bit is folded into the
                // full rebind, because executeBindings treats 0x4 as covering it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after any
            // setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The filter model is registered under BR.model, so callers must pass that id. Any
        // unmatched id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (BR.model == variableId) {
            setFilterInfo((com.oblalor.android.network.model.favorite.FavFilterInfoModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterInfo(com.oblalor.android.network.model.favorite.FavFilterInfoModel FilterInfo) {
        this.mFilterInfo = FilterInfo;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh the title and both visibilities. The lock pairs
            // with the snapshot in executeBindings, so a bit set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 triggers a rebind pass, but executeBindings tests only 0x5 and 0x4, so that
            // pass changes no views. The new listener still takes effect because taps read
            // mClickListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Copies and clears the flags in one locked step. Any setter that runs during the rest
            // of this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterInfoTitle = null;
        com.oblalor.android.network.model.favorite.FavFilterInfoModel filterInfo = mFilterInfo;
        boolean filterInfoJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        int filterInfoEmptyViewVISIBLEViewGONE = 0;
        int btnListVisibility = 0;
        java.util.List filterInfoBtnList = null;
        boolean JavaLangBooleanFalseElementsBoolean = false;

        // Mask 0x5 means the filter model changed or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {

                if (filterInfo != null) {
                    // read filterInfo.title
                    filterInfoTitle = filterInfo.title;
                }

            filterInfoJavaLangObjectNull = (filterInfo) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (filterInfoJavaLangObjectNull) {
                        // Branch bits go into the local copy only. 0x8 is set for a non-null model
                        // and gates the btnList read below.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // The footer is GONE only when there is no model at all. A model with an empty
                // button list still shows it.
                filterInfoEmptyViewVISIBLEViewGONE = ((filterInfoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x8 is set only when filterInfo is not null
        if ((dirtyFlags & 0x8L) != 0) {
                if (filterInfo != null) {
                    // read filterInfo.btnList
                    filterInfoBtnList = filterInfo.btnList;
                }


                // read EmptyUtil.isEmpty(filterInfo.btnList)
                JavaLangBooleanFalseElementsBoolean = com.torsavex.awesome.utils.EmptyUtil.isEmpty(filterInfoBtnList);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (filterInfoJavaLangObjectNull) {
                // With no model, the list counts as empty. The btnList block above was skipped,
                // and the flag would otherwise stay false and show the list.
                JavaLangBooleanFalseElementsBoolean = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (JavaLangBooleanFalseElementsBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: a null model, or a model whose btnList EmptyUtil.isEmpty reports empty,
                // gives GONE. A model with two buttons that EmptyUtil.isEmpty does not report
                // empty gives VISIBLE.
                btnListVisibility = ((JavaLangBooleanFalseElementsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. The callback object never changes, so later passes
            // need not reattach it.
            this.closeIcon.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model sets null text on the title. recyclerView and titleLayout are not bound
            // here and are left to the code that holds this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterInfoTitle);
            this.optionsRecyclerView.setVisibility(btnListVisibility);
            this.footerLayout.setVisibility(filterInfoEmptyViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = mClickListener;


        // sourceId is not consulted because this layout has a single callback. A null listener
        // turns the tap into a no-op.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {






            clickListener.onClick(callbackArg_0);
        }
    }
}
