/*
 * Binds the header item for one browsed car. It keeps three inputs (a position, a label text held
 * in picUrl, and a car model) and records which of them changed in a bit mask. On the next rebind
 * it pushes only the affected values into the picture, title, price and label views. Each setter
 * stores its value, sets its bit and schedules a rebind. executeBindings then takes and clears the
 * mask under the object lock and runs only the blocks whose bits are set. The included bottom
 * banner binding is invalidated, checked, given the lifecycle owner and executed together with
 * this one.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.history.BR;
import com.torsavex.cylavik.bl.customer.history.R;

public class BrowseHeaderCarItemBindingImpl extends BrowseHeaderCarItemBinding {

    /**
     * Describes the one included layout: the view at slot 1 of the 7-slot binding array hosts the
     * banner layout, whose own binding is stored at slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"browse_bottom_item_car_banner"},
            new int[] {6},
            new int[] {R.layout.browse_bottom_item_car_banner});
        // No id-to-slot entries are needed for this layout.
        sViewsWithIds = null;
    }
    /**
     * Slot 1 is the frame that hosts the included banner; it is held here only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.FrameLayout container;

    public BrowseHeaderCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array from the root's view tree, one slot per bound view
        // or include, before the private constructor takes the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BrowseHeaderCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used as local field 0 for the banner binding;
        // each cast fixes which array slot a view comes from.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.gridItem.setTag(null);
        this.ivCarPic.setTag(null);
        this.labelCarLt.setTag(null);
        // Registers the banner as a child binding so its whole-binding changes reach onFieldChange
        // as local field 0.
        setContainedBinding(this.layoutBottomBanner);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x10 lies inside every mask
                // tested in executeBindings (0x14, 0x16, 0x18).
                mDirtyFlags = 0x10L;
        }
        // The banner's views are bound by its own executeBindings, so it needs its own
        // invalidation.
        layoutBottomBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either this binding's mask or the banner's is non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottomBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the banner observing with the same lifecycle owner as this item.
        layoutBottomBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not use returns false and changes nothing; a value of the wrong
        // type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.strTimes == variableId) {
            // The strTimes id feeds setPicUrl, and the carModel id feeds setModel.
            setPicUrl((String) variable);
        }
        else if (BR.carModel == variableId) {
            setModel((com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit, notifies property observers and then schedules a
     * rebind, so the next pass sees both the value and its bit.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPicUrl(@Nullable String PicUrl) {
        this.picUrl = PicUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.strTimes);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the banner, is observed; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomBanner((com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomBanner(com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBinding LayoutBottomBanner, int fieldId) {
        // Only a whole-binding change marks bit 0x1. No block below tests that bit, so such a
        // change only leads to the banner being executed at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass sets its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String picUrl = this.picUrl;
        java.lang.String modelCarImg = null;
        java.lang.String modelTitle = null;
        java.lang.String modelClueId = null;
        java.lang.String modelPrice = null;
        int positionInt2Visibility = 0;
        boolean picUrlIsEmpty = false;
        com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel model = this.model;
        int labelCarLtVISIBLEModelCarTag = 0;

        // Mask 0x16 covers position, picUrl and invalidateAll. The emptiness check picks branch
        // bit 0x40 for a null or empty text and 0x20 otherwise.
        if ((dirtyFlags & 0x16L) != 0) {

                // read TextUtils.isEmpty(picUrl)
                picUrlIsEmpty = android.text.TextUtils.isEmpty(picUrl);
            if((dirtyFlags & 0x16L) != 0) {
                if(picUrlIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null model, the image, title, clue id and price stay null and are passed
                // to the views as null.
                if (model != null) {
                    // read model.carImg
                    modelCarImg = model.carImg;
                    // read model.title
                    modelTitle = model.title;
                    // read model.clueId
                    modelClueId = model.clueId;
                    // read model.price
                    modelPrice = model.price;
                }
        }

        // Position is compared only when the text is non-empty; safeUnbox turns a null position
        // into 0, so a null position alone never hides the label.
        if ((dirtyFlags & 0x20L) != 0) {

                // read (position) > (2)
                positionInt2Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(position)) > (2)) ? 1 : 0;
        }

        // Example: text "A" with position 3 gives 1, so the label is GONE (8); position 2 gives 0,
        // so it is VISIBLE (0); an empty text forces 1 and GONE whatever the position.
        if ((dirtyFlags & 0x16L) != 0) {

                // an empty text hides the label as well
                if (picUrlIsEmpty) {
                    positionInt2Visibility = 1;
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(positionInt2Visibility != 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read TextUtils.isEmpty(picUrl) ? View.GONE : (position > 2 ? View.GONE : View.VISIBLE)
                labelCarLtVISIBLEModelCarTag = (positionInt2Visibility != 0) ? (8) : (0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The picture, price and title follow only model changes; the image adapter receives
            // the car image, 2, "small@list" and the clue id.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, modelCarImg, 2, "small@list", modelClueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // The label's text follows picUrl (0x4) or a full invalidate (0x10), but not position.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCarLt, picUrl);
        }
        // Visibility uses the wider mask because both the text and the position decide it.
        if ((dirtyFlags & 0x16L) != 0) {

            this.labelCarLt.setVisibility(labelCarLtVISIBLEModelCarTag);
        }
        // The banner is executed on every pass, even one where none of this binding's bits were
        // set.
        executeBindingsOn(layoutBottomBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: layoutBottomBanner
        0x2L: position
        0x4L: picUrl
        0x8L: carModel
        0x10L: invalidateAll
        0x20L / 0x40L: TextUtils.isEmpty(picUrl) false / true
        0x80L / 0x100L: labelCarLt shown / hidden
    flag mapping end*/
}
