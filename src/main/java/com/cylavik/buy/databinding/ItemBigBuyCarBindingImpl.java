/*
 * Implements the car item binding by keeping changes as bits in one dirty-flag word and applying
 * them in executeBindings. Each setter stores its variable, sets its bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, forwards only the changed variables
 * to the big-mode item binding, and sets the recommendation text on full invalidation. It then
 * runs pending work on all five included layouts. Bits: 0x1 to 0x10 for included bindings, 0x20
 * listener, 0x40 position, 0x80 car model, 0x100 tag, 0x400 everything.
 */
package com.cylavik.buy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.preference.SPKey;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemSubsHeaderLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding;
import com.oblalor.android.haoche_c.databinding.LayoutBigModeItemBinding;
import com.oblalor.android.haoche_c.databinding.LayoutNearCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.buy.BR;

public class ItemBigBuyCarBindingImpl extends ItemBigBuyCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Eight view slots in total; the root at slot 0 includes five layouts in slots 2 to 6,
        // listed by layout name, slot and resource id in matching order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0,
                new String[]{"layout_near_car", "layout_big_mode_item", "layout_ad_container",
                        "item_subs_header_layout", "layout_quick_subscribe"},
                new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_near_car, R.layout.layout_big_mode_item,
                R.layout.layout_ad_container, R.layout.item_subs_header_layout, R.layout.layout_quick_subscribe});
        VIEW_ID_MAP = new SparseIntArray();
        // recommendView is located by its view id and stored in slot 7.
        VIEW_ID_MAP.put(com.cylavik.buy.R.id.recommendView, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x400
     * alone.
     */
    private long mDirtyFlags = -1;

    public ItemBigBuyCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the eight-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setListener(@Nullable CarItemClickListener clickListener) {
        this.clickListener = clickListener;
        // Bits are set under this object's lock because executeBindings copies and clears them
        // under the same lock, so a bit set here is either seen by the current pass or kept for
        // the next one.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the property, then requestRebind asks for executeBindings to run
        // instead of running it inline.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any own dirty bit counts as pending; otherwise each included binding is asked in
            // turn, stopping at the first that has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nearCar.hasPendingBindings()) {
            return true;
        }
        if (bigModeItem.hasPendingBindings()) {
            return true;
        }
        if (adContainer.hasPendingBindings()) {
            return true;
        }
        if (subsHeader.hasPendingBindings()) {
            return true;
        }
        return quickSubscribe.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because the single 0x400 bit stands for every variable:
            // each mask in executeBindings includes it.
            mDirtyFlags = 0x400L;
        }
        // Included bindings are invalidated as well, so a full rebind also refreshes their own
        // views.
        nearCar.invalidateAll();
        bigModeItem.invalidateAll();
        adContainer.invalidateAll();
        subsHeader.invalidateAll();
        quickSubscribe.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCarModel(@Nullable CarModel carModel) {
        this.carModel = carModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable CarModel.Tag tag) {
        this.carTag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot an object was registered under; ids 0 to 4 map to the
        // five included bindings in an order unlike their include slots, and any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeNearCar((LayoutNearCarBinding) object, fieldId);
            case 1:
                return onChangeBigModeItem((LayoutBigModeItemBinding) object, fieldId);
            case 2:
                return onChangeSubsHeader((ItemSubsHeaderLayoutBinding) object, fieldId);
            case 3:
                return onChangeQuickSubscribe((LayoutQuickSubscribeBinding) object, fieldId);
            case 4:
                return onChangeAdContainer((LayoutAdContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNearCar(LayoutNearCarBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks this included binding dirty; a change to one
        // of its single properties returns false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBigModeItem(LayoutBigModeItemBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubsHeader(ItemSubsHeaderLayoutBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuickSubscribe(LayoutQuickSubscribeBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdContainer(LayoutAdContainerBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a setter called during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Variables are read once into locals so this pass works on one set of values even if a
        // setter runs meanwhile.
        CarItemClickListener clickListener = this.clickListener;
        int position = this.position;
        CarModel carModel = this.carModel;
        CarModel.Tag carTag = this.carTag;

        // On full invalidation the preference result is recorded in the local copy, 0x1000 when
        // enabled and 0x800 otherwise.
        if ((dirtyFlags & 0x400L) != 0) {

            if (SPKey.isRecommendDescEnabled())
                dirtyFlags = dirtyFlags | 0x1000L;
            else
                dirtyFlags = dirtyFlags | 0x800L;

        }

        // Each mask is one variable's bit plus 0x400. For example, after only setPosition the
        // flags are 0x40, only 0x440 matches, and just bigModeItem.setPosition runs.
        if ((dirtyFlags & 0x480L) != 0) {
            bigModeItem.setCarModel(carModel);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            bigModeItem.setListener(clickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            bigModeItem.setPosition(position);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            bigModeItem.setTag(carTag);
        }
        // The description text is chosen only on full invalidation, so a later change in the
        // preference shows only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setText(this.recommendDesc, SPKey.isRecommendDescEnabled() ? recommendDesc.getResources().getString(com.cylavik.buy.R.string.buy_list_recommend_des)
                    : recommendDesc.getResources().getString(com.cylavik.buy.R.string.buy_list_recommend_des_similar));
        }
        // Included bindings run their own pending work last, after the variables above have been
        // forwarded to bigModeItem.
        ViewDataBinding.executeBindingsOn(nearCar);
        ViewDataBinding.executeBindingsOn(bigModeItem);
        ViewDataBinding.executeBindingsOn(adContainer);
        ViewDataBinding.executeBindingsOn(subsHeader);
        ViewDataBinding.executeBindingsOn(quickSubscribe);
    }

    private ItemBigBuyCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observer slots, matching the onFieldChange ids 0 to 4; the casts follow the
        // slot layout declared in INCLUDES and VIEW_ID_MAP.
        super(bindingComponent, root, 5
                , (LayoutAdContainerBinding) bindings[4]
                , (LayoutBigModeItemBinding) bindings[3]
                , (LayoutNearCarBinding) bindings[2]
                , (LayoutQuickSubscribeBinding) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[7]
                , (ItemSubsHeaderLayoutBinding) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings read to locate these views.
        this.recommendDesc.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id and returns false for ids this layout does not declare; position is
        // unboxed from Integer, so passing null for it throws NullPointerException.
        if (BR.listener == variableId) {
            setListener((CarItemClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        }
        else if (BR.tag == variableId) {
            setTag((CarModel.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
