/*
 * Binds a HorizontalCar and its list position onto a rank car card. The car image, tag name,
 * description, price and function tags' visibility come from the car; the root's right margin
 * comes from the position. Setters OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and refreshes only the groups whose mask matches: 0x5
 * for car values and 0x6 for the margin.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class ListHorRankCarInfoItemBindingImpl extends ListHorRankCarInfoItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is the deal card container, found by id. Slots 0 to 5 are the root, car image,
        // tag name, description, price and tags layout, matching the casts below.
        sViewsWithIds.put(R.id.deal_car_card, 6);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView tagNameView;
    private final android.widget.TextView descView;
    private final android.widget.TextView priceView;

    public ListHorRankCarInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListHorRankCarInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[5]
            );
        // Clears tags on views with bound expressions; the deal card container, found by id, is
        // not touched.
        this.carImage.setTag(null);
        this.tagsLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagNameView = (android.widget.TextView) bindings[2];
        this.tagNameView.setTag(null);
        this.descView = (android.widget.TextView) bindings[3];
        this.descView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, so the first pass can reach them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so a full invalidate refreshes the car views and the
                // margin together.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.car == variableId) {
            setCar((com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCar) variable);
        }
        else if (BR.position == variableId) {
            // Casting Object to int unboxes an Integer; passing null throws NullPointerException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCar(com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCar Car) {
        this.mCar = Car;
        synchronized(this) {
            // Bit 0x1 triggers only the car block; the margin is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the lock, so a setter running during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carPrice = null;
        int carFunctionTagsViewGONEViewVISIBLE = 0;
        java.util.List<com.torsavex.cylavik.bls.common.model.FunctionTagModel> carFunctionTags = null;
        java.lang.String carTagContent = null;
        com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCar car = mCar;
        boolean carFunctionTagsEmpty = false;
        java.lang.String carDesc = null;
        java.lang.String carImageUrl = null;
        int position = mPosition;
        boolean positionInt0 = false;

        // A null car leaves every value null, and the tags' emptiness is then whatever
        // EmptyUtil.isEmpty returns for null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (car != null) {
                    // read car.price
                    carPrice = car.price;
                    // read car.tagName
                    carTagContent = car.tagName;
                    // read car.desc
                    carDesc = car.desc;
                    // read car.imageUrl
                    carImageUrl = car.imageUrl;
                    // read car.functionTags
                    carFunctionTags = car.functionTags;
                }
                // read EmptyUtil.isEmpty(car.functionTags)
                carFunctionTagsEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(carFunctionTags);
            if((dirtyFlags & 0x5L) != 0) {
                if(carFunctionTagsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read EmptyUtil.isEmpty(car.functionTags) ? View.GONE : View.VISIBLE
                carFunctionTagsViewGONEViewVISIBLE = ((carFunctionTagsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        float positionInt016F8F = 0;
        int positionMargin = 0;

        // For example, position 0 picks 16f and any other position, such as 2, picks 8f; the dp
        // value goes through ScreenUtil.dpToPx before use.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (position) == (0)
                positionInt0 = (position) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(positionInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (positionInt0) ? (16f) : (8f)
                positionInt016F8F = ((positionInt0) ? (16f) : (8f));

                // read ScreenUtil.dpToPx(positionInt0 ? 16f : 8f)
                positionMargin = com.torsavex.awesome.utils.android.ScreenUtil.dpToPx(positionInt016F8F);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The car image URL is null when the car is null and is handed to the project's image
            // adapter with fixed arguments.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.carImage, carImageUrl, 0, (java.lang.String)null, (java.lang.String)null);
            this.tagsLayout.setVisibility(carFunctionTagsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameView, carTagContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, carDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, carPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied to the root FrameLayout rather than the deal card container; a car-only
            // update (0x1) skips it.
            com.oblalor.android.base.MarginBindingAdapter.setMarginRight(this.rootLayout, positionMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
