/*
 * Binds the new owner order card. A CarOrderModel fills the car image, the car and order titles, a
 * phone text, the visibility of the tag flow and the top margin of the order layout. Two
 * OptionButtonModel variables fill the option texts. Dirty bits are 0x1 for the model, 0x4 and 0x8
 * for the first and second option buttons, and 0x10 for a full rebind. executeBindings tests the
 * masks 0x11, 0x14 and 0x18, so only the views tied to what changed are updated, and no setter
 * uses bit 0x2.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeNewOwnerOrderBindingImpl extends LayoutHomeNewOwnerOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 9 and 10 go to the card and title layouts found by id. The highest slot, 10, is
        // why mapBindings is asked for 11 entries.
        sViewsWithIds.put(R.id.ll_card, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;
    public LayoutHomeNewOwnerOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutHomeNewOwnerOrderBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slot order follows the base constructor's parameters, so the TextViews in slots 5, 7, 6
        // and 1 become carTitleText, secondOptionText, firstOptionText and orderTitleText.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (FlowLayoutWithFixdCellHeight) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]

                );
        this.carImage.setTag(null);
        this.flowTags.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView5 holds slot 8, the TextView that shows phone400Text. Slot 5 is carTitleText.
        this.mboundView5 = (android.widget.TextView) bindings[8];
        this.mboundView5.setTag(null);
        this.orderLayout.setTag(null);
        this.carTitleText.setTag(null);
        this.secondOptionText.setTag(null);
        this.firstOptionText.setTag(null);
        this.orderTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It lies inside all three masks 0x11, 0x14 and 0x18,
                // so every bound view is refreshed.
                mDirtyFlags = 0x10L;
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
        // The order model is registered under the layout variable name model, so BR.model, not an
        // orderModel id, selects setOrderModel.
        if (BR.model == variableId) {
            setOrderModel((CarOrderModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.firstOptionButton == variableId) {
            setFirstOptionButton((CarOrderModel.OptionButtonModel) variable);
        }
        else if (BR.secondOptionButton == variableId) {
            setSecondOptionButton((CarOrderModel.OptionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderModel(@Nullable CarOrderModel OrderModel) {
        this.orderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener: it sets no dirty bit, requests no rebind, and executeBindings
        // binds no view to it.
        this.clickListener = ClickListener;
    }

    @Override
    public void setFirstOptionButton(@Nullable CarOrderModel.OptionButtonModel FirstOptionButton) {
        this.firstOptionButton = FirstOptionButton;
        synchronized(this) {
            // Bit 0x4 refreshes only firstOptionText, through mask 0x14. Setting the second button
            // uses 0x8 and mask 0x18 the same way.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstOptionButton);
        super.requestRebind();
    }
    @Override
    public void setSecondOptionButton(@Nullable CarOrderModel.OptionButtonModel SecondOptionButton) {
        this.secondOptionButton = SecondOptionButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondOptionButton);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps any bit added by a setter during
            // the pass for the next pass.
            mDirtyFlags = 0;
        }

        CarOrderModel.OptionButtonModel firstOptionButton = this.firstOptionButton;
        CarOrderModel.OptionButtonModel secondOptionButton = this.secondOptionButton;
        int model1DescListVisibility = 0;
        java.util.List<CarOrderModel.DescModel> model1DescList = null;
        boolean model1DescListEmpty = false;
        boolean model1TitleEmpty = false;
        java.lang.String firstOptionButtonTitle = null;
        java.lang.String model1Phone400Text = null;
        java.lang.String secondOptionButtonTitle = null;
        java.lang.String model1Title = null;
        java.lang.String model1ImageUrl = null;
        java.lang.String model1CarTitle = null;
        CarOrderModel model1 = this.orderModel;
        int model1TitleMarginTop = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // With a null model every string and the list stay null. The car, order and phone
                // texts then receive null, and the title counts as empty.
                if (model1 != null) {
                    // read model.image_url
                    model1ImageUrl = model1.imageUrl;
                    // read model.phone400Text
                    model1Phone400Text = model1.phone400Text;
                    // read model.carTitle
                    model1CarTitle = model1.carTitle;
                    // read model.title
                    model1Title = model1.title;
                    // read model.descList
                    model1DescList = model1.descList;
                }


                // For example, a model whose title is null or empty gets a top margin of ds32 on
                // orderLayout, while any non-empty title gets ds0.
                model1TitleEmpty = android.text.TextUtils.isEmpty(model1Title);
                model1DescListEmpty = EmptyUtil.isEmpty(model1DescList);


            if((dirtyFlags & 0x11L) != 0) {
                if(model1TitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(model1DescListEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the order layout gets a larger margin when there is no title
            model1TitleMarginTop = (int) (model1TitleEmpty ? this.orderLayout.getResources().getDimension(R.dimen.ds32) : this.orderLayout.getResources().getDimension(R.dimen.ds0));
            // flowTags is hidden when EmptyUtil reports the description list empty, and shown
            // otherwise. Only its visibility is bound here, not its contents.
            model1DescListVisibility = model1DescListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each option button is read only when its own bit or the full bit is set. A null button
        // gives a null option text.
        if ((dirtyFlags & 0x14L) != 0) {



                if (firstOptionButton != null) {
                    // read firstOptionButton.title
                    firstOptionButtonTitle = firstOptionButton.title;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (secondOptionButton != null) {
                    // read secondOptionButton.title
                    secondOptionButtonTitle = secondOptionButton.title;
                }
        }
        // All model-derived values are pushed together whenever mask 0x11 matches, even if only
        // one of them changed.
        if ((dirtyFlags & 0x11L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImage, model1ImageUrl, 0, (java.lang.String) null, (java.lang.String) null);
            this.flowTags.setVisibility(model1DescListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, model1Phone400Text);
            com.oblalor.android.base.MarginBindingAdapter.setMarginTop(this.orderLayout, model1TitleMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTitleText, model1CarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitleText, model1Title);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOptionText, secondOptionButtonTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstOptionText, firstOptionButtonTitle);
        }
    }

    /**
     * The local field count is 0, so nothing is observed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
