/*
 * Renders a CarOrderModel into a selling-order card. setCarOrder marks bit 0x1 and requests a
 * rebind, and invalidateAll marks bit 0x4. When either bit is in its snapshot, executeBindings
 * reads the order's fields once and derives three emptiness tests. It then writes text, the cover
 * image, two visibilities and a top margin to the views.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeSellingOrderBindingImpl extends LayoutHomeSellingOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card, title and option-button containers are looked up by view id at indices 9, 10
        // and 11; the other bound views fill indices 0 to 8.
        sViewsWithIds.put(R.id.ll_card, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
        sViewsWithIds.put(R.id.layout_option_btn, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView8;

    public LayoutHomeSellingOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSellingOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[4]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.descLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.optionLayout.setTag(null);
        this.carTitleView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Setting bit 0x4 makes the first pass write every view before any order is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses 0x4 rather than 0x2 because bit 0x2 belongs to clickListener in this
                // class.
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
        // Returns true for BR.carOrder and BR.clickListener and false for any other id. Each cast
        // throws if the value has the wrong type, while null is accepted.
        if (BR.carOrder == variableId) {
            setCarOrder((com.oblalor.android.network.model.owner.CarOrderModel) variable);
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
    public void setCarOrder(com.oblalor.android.network.model.owner.CarOrderModel CarOrder) {

        this.carOrder = CarOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carOrder);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {

        // Only the field is updated; no dirty bit is set and no rebind is requested.
        this.clickListener = ClickListener;
    }

    /**
     * 执行 View 赋值的地方
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered, so nothing marks this binding dirty
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The order is read once into a local, so every field used in this pass comes from the
        // same object even if setCarOrder runs meanwhile.
        com.oblalor.android.network.model.owner.CarOrderModel carOrder = this.carOrder;
        java.lang.String carOrderTime = null;
        boolean carOrderTimeIsEmpty = false;
        int carOrderTimeIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String carOrderImageUrl = null;
        java.lang.String carOrderPhone400Text = null;
        java.lang.String carOrderCarTitle = null;
        java.lang.String carOrderTitle = null;
        int carOrderTitleIsEmptyDimenDs32DimenDs0 = 0;
        java.util.List<com.oblalor.android.network.model.owner.CarOrderModel.DescModel> carOrderDescList = null;
        boolean carOrderTitleIsEmpty = false;
        boolean carOrderDescListIsEmpty = false;
        int carOrderDescListIsEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x5 combines the carOrder bit and the invalidation bit. With a null carOrder all
        // strings and the list stay null, so TextUtils reports both the time and the title as
        // empty.
        if ((dirtyFlags & 0x5L) != 0) {
                if (carOrder != null) {
                    // read carOrder.time
                    carOrderTime = carOrder.time;
                    // read carOrder.imageUrl
                    carOrderImageUrl = carOrder.imageUrl;
                    // read carOrder.phone400Text
                    carOrderPhone400Text = carOrder.phone400Text;
                    // read carOrder.carTitle
                    carOrderCarTitle = carOrder.carTitle;
                    // read carOrder.title
                    carOrderTitle = carOrder.title;
                    // read carOrder.descList
                    carOrderDescList = carOrder.descList;
                }
            // read TextUtils.isEmpty(carOrder.time)
            carOrderTimeIsEmpty = android.text.TextUtils.isEmpty(carOrderTime);
            carOrderTitleIsEmpty = android.text.TextUtils.isEmpty(carOrderTitle);
            // The description list is tested with EmptyUtil rather than TextUtils, and its result
            // alone decides whether the description flow layout is shown.
            carOrderDescListIsEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(carOrderDescList);
            if((dirtyFlags & 0x5L) != 0) {
                if(carOrderTimeIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(carOrderTitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(carOrderDescListIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Time and description visibility are the inverse of emptiness. For example, a time of
            // "" gives GONE for the icon view at index 2, while a non-empty list gives VISIBLE for
            // the description layout.
            carOrderTimeIsEmptyViewGONEViewVISIBLE = carOrderTimeIsEmpty ? View.GONE : View.VISIBLE;
            // An empty title moves the option layout down by the ds32 dimension, and a non-empty
            // one uses ds0. getDimension returns pixels as a float and the cast drops any
            // fraction, so 31.5 becomes 31.
            if (carOrderTitleIsEmpty) {
                carOrderTitleIsEmptyDimenDs32DimenDs0 = (int) optionLayout.getResources().getDimension(R.dimen.ds32);
            } else {
                carOrderTitleIsEmptyDimenDs32DimenDs0 = (int) optionLayout.getResources().getDimension(R.dimen.ds0);
            }
            carOrderDescListIsEmptyViewGONEViewVISIBLE = carOrderDescListIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The writes use the same mask as the reads, so views are written only in passes that also
        // recomputed their values. The phone text goes to the text view at index 8, and the time
        // text goes to timeView.
        if ((dirtyFlags & 0x5L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.coverImage, carOrderImageUrl,
                    0, (java.lang.String) null, (java.lang.String) null);
            this.descLayout.setVisibility(carOrderDescListIsEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(carOrderTimeIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, carOrderPhone400Text);
            com.oblalor.android.base.MarginBindingAdapter.setMarginTop(this.optionLayout, carOrderTitleIsEmptyDimenDs32DimenDs0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTitleView, carOrderCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, carOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carOrderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): carOrder
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): carOrderDescListIsEmpty
        flag 4 (0x10L): carOrderDescListIsEmpty
        flag 5 (0x20L): carOrderTimeIsEmpty
        flag 6 (0x40L): carOrderTimeIsEmpty
        flag 7 (0x80L): carOrderTitleIsEmpty
        flag 8 (0x100L): carOrderTitleIsEmpty
    flag mapping end*/
}
