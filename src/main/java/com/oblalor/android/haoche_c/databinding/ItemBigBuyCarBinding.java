/*
 * Binds one big-picture car list item whose root hosts four nested layouts: the big item, an ad
 * container, a quick subscribe block and a nearby car block. Four variables (view holder, car
 * model, position and tag) are stored by setters that set a bit in mDirtyFlags and request a
 * rebind. executeBindings reads and clears the bits, forwards each changed variable to bigModeItem
 * only, and then runs all four nested bindings. Changes reported by nested bindings arrive through
 * onFieldChange and set their own bits.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.BigPicViewHolder;
import com.oblalor.android.network.model.CarModel;

public class ItemBigBuyCarBinding extends ViewDataBinding {

    /**
     * All four includes sit under the root at index 0, in slots 1 to 4. No view ids are mapped, so
     * the root and the includes are the only slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final LayoutAdContainerBinding adContainer;
    @Nullable
    public final LayoutBigModeItemBinding bigModeItem;
    @Nullable
    public final LayoutNearCarBinding nearCar;
    @Nullable
    public final LayoutQuickSubscribeBinding quickSubscribe;
    /**
     * Bits 0x1 to 0x8 mark changed nested bindings, 0x10 the view holder, 0x20 the car model, 0x80
     * the position, 0x100 the tag and 0x200 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BigPicViewHolder viewHolder;
    @Nullable
    private CarModel carModel;
    @Nullable
    private int position;
    @Nullable
    private CarModel.Tag tag;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"layout_big_mode_item", "layout_ad_container", "layout_quick_subscribe", "layout_near_car"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.layout_big_mode_item, R.layout.layout_ad_container, R.layout.layout_quick_subscribe, R.layout.layout_near_car});
        viewsWithIds = null;
    }

    public ItemBigBuyCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observed local fields, the nested bindings handled as localFieldIds 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Five slots: the root in 0 and the includes in 1 to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.adContainer = (LayoutAdContainerBinding) bindings[2];
        this.setContainedBinding(this.adContainer);
        this.bigModeItem = (LayoutBigModeItemBinding) bindings[1];
        this.setContainedBinding(this.bigModeItem);
        this.nearCar = (LayoutNearCarBinding) bindings[4];
        this.setContainedBinding(this.nearCar);
        this.quickSubscribe = (LayoutQuickSubscribeBinding) bindings[3];
        this.setContainedBinding(this.quickSubscribe);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // A full rebind, so every variable is forwarded once even while it is still null or 0.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x200, which every forwarding mask in executeBindings
            // includes.
            mDirtyFlags = 0x200L;
        }
        bigModeItem.invalidateAll();
        adContainer.invalidateAll();
        quickSubscribe.invalidateAll();
        nearCar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each nested binding in order.
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if (bigModeItem.hasPendingBindings()) {
            return true;
        }
        if (adContainer.hasPendingBindings()) {
            return true;
        }
        if (quickSubscribe.hasPendingBindings()) {
            return true;
        }
        if (nearCar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Each setter stores the value before marking its bit, so the next executeBindings reads the
     * new value.
     */
    public void setViewHolder(@Nullable BigPicViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setCarModel(@Nullable CarModel carModel) {
        this.carModel = carModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Unlike the other setters this takes a primitive, so setVariable must unbox its argument.
     */
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setTag(@Nullable CarModel.Tag tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNearCar((LayoutNearCarBinding) object, fieldId);
            case 1 :
                return onChangeQuickSubscribe((LayoutQuickSubscribeBinding) object, fieldId);
            case 2 :
                return onChangeBigModeItem((LayoutBigModeItemBinding) object, fieldId);
            case 3 :
                return onChangeAdContainer((LayoutAdContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and reports a rebind; any other id returns false. The three handlers
     * below use 0x2, 0x4 and 0x8 the same way.
     */
    private boolean onChangeNearCar(LayoutNearCarBinding NearCar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickSubscribe(LayoutQuickSubscribeBinding QuickSubscribe, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBigModeItem(LayoutBigModeItemBinding BigModeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdContainer(LayoutAdContainerBinding AdContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter called during binding keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigPicViewHolder viewHolder = this.viewHolder;
        CarModel carModel = this.carModel;
        int position = this.position;
        CarModel.Tag tag = this.tag;

            // Each mask pairs one variable bit with the full-rebind bit 0x200. Example: after only
            // setTag, flags are 0x100, so only the 0x300 mask matches and only the tag is
            // forwarded.
            long dirtyFlags_0x210L = dirtyFlags & 0x210L;
            long dirtyFlags_0x280L = dirtyFlags & 0x280L;
            long dirtyFlags_0x300L = dirtyFlags & 0x300L;
        // 0x220 is the car model bit plus the full-rebind bit. The variables go only to
        // bigModeItem; the other three includes receive nothing from this binding.
        if ((dirtyFlags & 0x220L) != 0) {
            this.bigModeItem.setCarModel(carModel);
        }
        if (dirtyFlags_0x210L != 0) {
            this.bigModeItem.setViewHolder(viewHolder);
        }
        if (dirtyFlags_0x280L != 0) {
            this.bigModeItem.setPosition(position);
        }
        if (dirtyFlags_0x300L != 0) {
            this.bigModeItem.setTag(tag);
        }
        // Children run after the forwarding above, so values just passed in are in place when
        // bigModeItem binds.
        executeBindingsOn(bigModeItem);
        executeBindingsOn(adContainer);
        executeBindingsOn(quickSubscribe);
        executeBindingsOn(nearCar);
    }
    @NonNull
    public static ItemBigBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBigBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return (ItemBigBuyCarBinding)DataBindingUtil.inflate(inflater, R.layout.item_big_buy_car, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.viewHolder == variableId) {
            setViewHolder((BigPicViewHolder) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.tag == variableId) {
            setTag((CarModel.Tag) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.position == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
