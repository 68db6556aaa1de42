/*
 * Binds one filter-group row: the title text and its color come from the filter group, and a click
 * on the row's root layout is passed to the listener together with that group. Each setter stores
 * its value, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose inputs changed. Clicks go through a single
 * callback object that reads the current listener and group at click time.
 */
package com.cylavik.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.MyCollectionModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.collection.ItemOrderClickListener;
import com.cylavik.mine.generated.callback.OnClickListener;

public class ItemCollectionOrderBindingImpl extends ItemCollectionOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array holds the divider; slot 0 is the root and slot 1 the title,
        // as the constructor's casts show.
        sViewsWithIds.put(R.id.iv_divider, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener itemClickCallback;

    public ItemCollectionOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private ItemCollectionOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the binding used to find these views.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        this.itemClickCallback = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the click listener, the title
        // and the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone already covers every view,
                // so earlier bits do not matter.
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
    public void setClickListener(@Nullable ItemOrderClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Nothing in executeBindings reads bit 0x1; the click callback picks up the new
            // listener the next time the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFilterGroup(@Nullable MyCollectionModel.FilterGroupBean FilterGroup) {
        this.mFilterGroup = FilterGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filterGroup);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((ItemOrderClickListener) variable);
        } else if (BR.filterGroup == variableId) {
            setFilterGroup((MyCollectionModel.FilterGroupBean) variable);
        } else {
            // False tells the caller this layout has no variable with that id; a value of the
            // wrong type for a known id throws ClassCastException at the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero observable fields, so no field change is ever reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleTitle = null;
        int titleTitleColor = 0;
        ItemOrderClickListener clickListener = mClickListener;
        MyCollectionModel.FilterGroupBean filterGroup = mFilterGroup;
        int filterGroupIsDefault0 = 0;
        boolean filterGroupIsDefaultEquals0 = false;

        // Mask 0x6 means the filter group changed or a full rebind is pending. A null group leaves
        // the title null and isDefault 0, so it is styled like a default group: isDefault 0 picks
        // color_252825, and any other value picks color_22ac38.
        if ((dirtyFlags & 0x6L) != 0) {



                if (filterGroup != null) {
                    // read filterGroup.title
                    titleTitle = filterGroup.title;
                    // read filterGroup.isDefault
                    filterGroupIsDefault0 = filterGroup.isDefault;
                }

                // read (filterGroup.isDefault) == (0)
                filterGroupIsDefaultEquals0 = (filterGroupIsDefault0) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(filterGroupIsDefaultEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (filterGroupIsDefaultEquals0) {
                    // read @color/color_252825
                    titleTitleColor = getColorFromResource(tvTitle, R.color.color_252825);
                } else {
                    // read @color/color_22ac38
                    titleTitleColor = getColorFromResource(tvTitle, R.color.color_22ac38);
                }
        }
        // Bit 0x4 is set only by invalidateAll, so the root's click listener is attached only on
        // full rebinds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(itemClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, titleTitle);
            this.tvTitle.setTextColor(titleTitleColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        ItemOrderClickListener clickListener = mClickListener;
        // filterGroup
        MyCollectionModel.FilterGroupBean filterGroup = mFilterGroup;



        // A null listener makes the click a no-op; the group passed may be null if none was set.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(filterGroup);
        }
    }
    // dirty flag bits: 0x1 clickListener, 0x2 filterGroup, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
