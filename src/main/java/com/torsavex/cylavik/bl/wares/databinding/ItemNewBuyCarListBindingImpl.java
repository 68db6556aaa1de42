/*
 * Binds one CarModel to a car list row: thumbnail, description, price, a down-payment line, a tag
 * strip, and an optional promotion label made of a container, an icon and HTML text. setCarModel,
 * or setVariable with BR.carModel, stores the model and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock, then works in steps: it reads the
 * model, records each boolean outcome as a branch bit in its local copy of the flags, uses those
 * bits to decide which nested promote-tag fields to read, fills defaults for the untaken sides,
 * and finally writes every value to its view in one block.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class ItemNewBuyCarListBindingImpl extends ItemNewBuyCarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id and placed after the tagged
        // ones: car_item at 9, pic_rl at 10, tv_car_brand at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_item, 9);
        sViewsWithIds.put(R.id.pic_rl, 10);
        sViewsWithIds.put(R.id.tv_car_brand, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemNewBuyCarListBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Twelve slots: 0 to 8 come from binding tags (0 root, 1 thumbnail, 2 promote container, 3
        // promote icon, 4 promote text, 5 to 7 message and price texts, 8 tag strip) and 9 to 11
        // from sViewsWithIds.
        this(root, view, mapBindings(root, view, 12, sIncludes, sViewsWithIds));
    }

    private ItemNewBuyCarListBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (android.widget.LinearLayout) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Only views found by binding tag are cleared here; slots 9 to 11 were found by id.
        this.ivCarPic.setTag(null);
        this.layoutFunctionTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCarMsg.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvCarPriceSub.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.carModel is accepted; any other id leaves the state unchanged and returns false.
        if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarModel(@Nullable CarModel CarModel) {
        this.carModel = CarModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarModel CarModel = this.carModel;

        java.lang.String mFirstPayCarModel = null;
        java.lang.String carModelMPrice = null;
        java.lang.String carModelGetThumbImg = null;
        java.lang.String carModelNewCarDes = null;
        boolean carModelMFirstPayIsEmpty = false;
        int functionTagsLayoutViewVISIBLEViewGONE = 0;
        boolean carModelImageLeftTagsIsEmpty = false;
        java.lang.String carModelClueId = null;
        java.lang.String promoteTagText = null;
        java.lang.String carModelPromoteTagIcon = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.FunctionTagModel> carModelImageLeftTags = null;
        com.torsavex.cylavik.bls.common.model.CarModel.PromoteTag carModelPromoteTag = null;
        boolean carModelIsNull = false;
        boolean carModelNotNull = false;
        boolean isPromoteTagMissing = false;
        boolean isPromoteTagShown = false;
        boolean promoteTagTextIsEmpty = false;
        int promoteLabelVisibility = 0;
        java.lang.String carPriceSubText = null;

        // First pass, on any model change or full refresh: copy the flat fields, each left null
        // when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (CarModel != null) {
                // read carModel.mPrice
                carModelMPrice = CarModel.mPrice;
                // read carModel.mFirstPay
                mFirstPayCarModel = CarModel.mFirstPay;
                // read carModel.imageLeftTags
                carModelImageLeftTags = CarModel.imageLeftTags;
                // read carModel.getClueId()
                carModelClueId = CarModel.getClueId();
                // read carModel.newCarDes
                carModelNewCarDes = CarModel.newCarDes;
                // read carModel.getThumbImg()
                carModelGetThumbImg = CarModel.getThumbImg();
            }

            // read carModel == null
            carModelIsNull = CarModel == null;
            // read carModel != null
            carModelNotNull = CarModel != null;

            // Bits 0x1000/0x2000 and 0x800/0x400 encode model non-null/null; for a non-null model
            // both 0x1000 and 0x800 are set, and those are what the promote-tag reads below test
            // for.
            if ((dirtyFlags & 0x3L) != 0) {
                if (carModelIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (carModelNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read TextUtils.isEmpty(carModel.mFirstPay)
            carModelMFirstPayIsEmpty = TextUtils.isEmpty(mFirstPayCarModel);
            // read EmptyUtil.isEmpty(carModel.imageLeftTags)
            carModelImageLeftTagsIsEmpty = EmptyUtil.isEmpty(carModelImageLeftTags);

            if ((dirtyFlags & 0x3L) != 0) {
                if (carModelMFirstPayIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (carModelImageLeftTagsIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the tag layout is hidden when there are no image tags
            functionTagsLayoutViewVISIBLEViewGONE = carModelImageLeftTagsIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Only a non-empty down payment (bit 0x100) formats the loan string, passing the payment
        // as its format argument.
        if ((dirtyFlags & 0x100L) != 0) {
            // read @string/item_car_price_loan
            carPriceSubText = this.tvCarPriceSub.getResources().getString(R.string.item_car_price_loan, mFirstPayCarModel);
        }
        // Bit 0x1800 means the model is non-null, so promoteTag can be read; missing is tag ==
        // null and shown is tag != null, so exactly one of them ends up true.
        if ((dirtyFlags & 0x1800L) != 0) {

            if (CarModel != null) {
                // read carModel.promoteTag
                carModelPromoteTag = CarModel.promoteTag;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                isPromoteTagMissing = carModelPromoteTag == null;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                isPromoteTagShown = carModelPromoteTag != null;
            }
        }
        // Fills the sides not computed above: an empty payment gives an empty sub-price line, and
        // a null model forces shown to false and missing to true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (carModelMFirstPayIsEmpty) {
                carPriceSubText = "";
            }
            // carModel != null && carModel.promoteTag != null
            if (!carModelNotNull) {
                isPromoteTagShown = false;
            }
            // carModel == null || carModel.promoteTag == null
            if (carModelIsNull) {
                isPromoteTagMissing = true;
            }
            // Shown sets 0x8 and 0x80 (read the text and the icon); not missing sets 0x10000 (read
            // the text and test it for emptiness).
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPromoteTagShown) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPromoteTagMissing) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            // Without bit 0x1 or 0x2 nothing is written to the views below, so these assignments
            // only reset the locals.
            carPriceSubText = null;
            isPromoteTagMissing = false;
            isPromoteTagShown = false;
        }
        // Second read of promoteTag, reached through 0x8, 0x80 or 0x10000, which are set only when
        // the model and its tag are both non-null.
        if ((dirtyFlags & 0x10088L) != 0) {

            if (CarModel != null) {
                // read carModel.promoteTag
                carModelPromoteTag = CarModel.promoteTag;
            }
            // read carModel.promoteTag.icon
            carModelPromoteTagIcon = (dirtyFlags & 0x80L) != 0 && carModelPromoteTag != null ? carModelPromoteTag.icon : null;
            if ((dirtyFlags & 0x10008L) != 0) {
                if (carModelPromoteTag != null) {
                    // read carModel.promoteTag.text
                    promoteTagText = carModelPromoteTag.text;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    promoteTagTextIsEmpty = TextUtils.isEmpty(promoteTagText);
                }
            }
        }
        // Final defaults: with no shown tag, the text and the icon become empty strings, and a
        // missing tag counts as empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!isPromoteTagShown) {
                promoteTagText = "";
            }
            if (!isPromoteTagShown) {
                carModelPromoteTagIcon = "";
            }
            if (isPromoteTagMissing) {
                promoteTagTextIsEmpty = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (promoteTagTextIsEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // the promote label is hidden when it has no text
            promoteLabelVisibility = promoteTagTextIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            // Reset branch like the earlier one; 0 equals View.VISIBLE but is never applied,
            // because the write block also requires 0x3.
            carModelPromoteTagIcon = null;
            promoteTagText = null;
            promoteLabelVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The clue id goes to the image adapter together with the thumbnail; the promote icon
            // uses the same adapter without one.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carModelGetThumbImg, 0, null, carModelClueId);
            this.layoutFunctionTag.setVisibility(functionTagsLayoutViewVISIBLEViewGONE);
            // The promote container's visibility follows its text only, not whether an icon is
            // present.
            this.mboundView2.setVisibility(promoteLabelVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView3, carModelPromoteTagIcon, 0, null, null);
            TextViewBindingAdapter.setHtmlText(this.mboundView4, promoteTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarMsg, carModelNewCarDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carModelMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPriceSub, carPriceSubText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
