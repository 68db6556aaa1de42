/*
 * Fills a car list row from a CarModel. setCarModel and invalidateAll set bit 0x1 or 0x2 in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, derives display values from the model, and writes them to the views only when
 * either bit was set. Inside executeBindings the local dirtyFlags word gains extra bits recording
 * which branch each null or empty test took, and later steps read those bits to decide whether the
 * promotion tag's icon and text are fetched. The promotion container is shown only when the model
 * has a promotion tag whose text is non-empty.
 */
package com.cylavik.buy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.framework.core.views.TextViewBindingAdapter;

public class ItemNewBuyCarListBindingImpl extends ItemNewBuyCarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions take slots 8 to 10 of the binding array,
        // after the eight tagged views in slots 0 to 7; they become carItem, picLayout and
        // carBrand.
        sViewsWithIds.put(R.id.car_item, 8);
        sViewsWithIds.put(R.id.pic_rl, 9);
        sViewsWithIds.put(R.id.tv_car_brand, 10);
    }
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout promoteContainer;
    private final SimpleDraweeView promoteIcon;
    private final TextView promoteText;

    public ItemNewBuyCarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 11 slots. Slots 0 to 7 hold the
        // root, thumbnail, promotion container, promotion icon, promotion text, description, price
        // and loan price, followed by the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNewBuyCarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each tagged view has the tag that mapBindings located it by reset to null once it is
        // captured; the following lines repeat this for every tagged view.
        this.carThumb.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promoteContainer = (android.widget.FrameLayout) bindings[2];
        this.promoteContainer.setTag(null);
        this.promoteIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.promoteIcon.setTag(null);
        this.promoteText = (android.widget.TextView) bindings[4];
        this.promoteText.setTag(null);
        this.newCarDesc.setTag(null);
        this.price.setTag(null);
        this.loanPrice.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so the first bind happens only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which changes nothing
                // because executeBindings treats 0x1 and 0x2 alike through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the variable was not
        // accepted here.
        if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        // The field is written before the dirty bit, so a rebind triggered by that bit reads the
        // new model.
        this.carModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the carModel property; requestRebind then
        // schedules executeBindings.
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setCarModel arriving
            // during this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.CarModel CarModel = this.carModel;
        String newCarDes;
        String mPrice;
        String thumbImg;
        String firstPay;
        String clueId;
        boolean carModelNull;
        boolean carModelNotNull;
        boolean firstPayEmpty;
        // 0x3 combines the model-changed bit 0x1 and the invalidate-all bit 0x2; every value is
        // recomputed when either is present.
        if ((dirtyFlags & 0x3L) != 0) {

                if (CarModel != null) {
                    newCarDes = CarModel.newCarDes;
                    mPrice = CarModel.mPrice;
                    thumbImg = CarModel.getThumbImg();
                    firstPay = CarModel.mFirstPay;
                    clueId = CarModel.getClueId();
                }
                else {
                    newCarDes = null;
                    mPrice = null;
                    thumbImg = null;
                    firstPay = null;
                    clueId = null;
                }

                // Bits 0x100 or 0x200 record a non-null or null model, and 0x80 or 0x40 record the
                // same from the other side. The promotion step below is gated on 0x180, so it runs
                // only when the model exists.
                carModelNull = (CarModel == null);
                carModelNotNull = !(CarModel == null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(carModelNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(carModelNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Bit 0x10 marks a non-empty first payment and 0x20 an empty or null one; only
                // 0x10 leads to formatting the loan price below.
                firstPayEmpty = TextUtils.isEmpty(firstPay);
            if((dirtyFlags & 0x3L) != 0) {
                if(firstPayEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            newCarDes = null;
            mPrice = null;
            thumbImg = null;
            firstPay = null;
            clueId = null;
            carModelNull = false;
            carModelNotNull = false;
            firstPayEmpty = false;
        }

        com.torsavex.cylavik.bls.common.model.CarModel.PromoteTag promoteTag;
        boolean promoteTagNull;
        boolean promoteTagNotNull;
        // With a model present, promoteTagNull and promoteTagNotNull simply reflect whether its
        // promoteTag is null; with no model both stay false here and are corrected in the next
        // block.
        if ((dirtyFlags & 0x180L) != 0) {

                if (CarModel != null) {
                    promoteTag = CarModel.promoteTag;
                }
                else {
                    promoteTag = null;
                }

                promoteTagNull = (dirtyFlags & 0x100L) != 0 && promoteTag == null;
                promoteTagNotNull = (dirtyFlags & 0x80L) != 0 && promoteTag != null;
        }
        else {
            promoteTag = null;
            promoteTagNull = false;
            promoteTagNotNull = false;
        }

        // the promote container stays hidden unless a promote tag with text is present
        boolean promoteHidden = true;
        String loanPriceText;
        if ((dirtyFlags & 0x10L) != 0) {
            // Formats R.string.item_car_price_loan with the first payment, so firstPay "3" yields
            // that resource string with "3" substituted. An empty firstPay skips this and becomes
            // an empty string below.
            loanPriceText = this.loanPrice.getResources().getString(R.string.item_car_price_loan, firstPay);
        }
        else {
            loanPriceText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if(firstPayEmpty) {
                    loanPriceText = "";
            }
            // A null model forces the tag state to null, so the promotion area is treated as
            // absent.
            if(!carModelNotNull) {
                    promoteTagNotNull = false;
            }
            if(carModelNull) {
                    promoteTagNull = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A non-null tag sets 0x8 and 0x8000, which enable the icon and text reads below.
                if(promoteTagNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A null tag sets 0x2000 and a non-null one sets 0x1000; only 0x1000 lets the text
                // emptiness test run.
                if(promoteTagNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            loanPriceText = null;
            promoteTagNull = false;
            promoteTagNotNull = false;
        }

        String promoteIconUri;
        String promoteTagText;
        boolean promoteTagTextEmpty;
        // 0x9008 is 0x8000, 0x1000 and 0x8 combined, so the tag is re-read only when it was found
        // non-null; a null tag or null model leaves the icon and text null here.
        if ((dirtyFlags & 0x9008L) != 0) {

                if (CarModel != null) {
                    promoteTag = CarModel.promoteTag;
                }

                promoteIconUri = ((dirtyFlags & 0x8000L) != 0 && promoteTag != null) ? promoteTag.icon : null;

                if ((dirtyFlags & 0x1008L) != 0) {

                        promoteTagText = ((promoteTag == null) ? (null) : (promoteTag.text));

                        // The emptiness test also needs bit 0x1000, which is set only for a
                        // non-null tag, so a null tag is never dereferenced.
                        promoteTagTextEmpty = (dirtyFlags & 0x1000L) != 0 && TextUtils.isEmpty(promoteTagText);
                }
                else {
                    promoteTagText = null;
                    promoteTagTextEmpty = false;
                }
        }
        else {
            promoteIconUri = null;
            promoteTagText = null;
            promoteTagTextEmpty = false;
        }

        int promoteContainerVisibility;
        if ((dirtyFlags & 0x3L) != 0) {

            // When there is no tag, the text and icon URI become empty strings rather than null
            // before they are bound.
            if(!promoteTagNotNull) {
                    promoteTagText = "";
            }
            // promoteHidden keeps its default of true for a null tag and otherwise follows the
            // text. A tag with text "New" gives false and visibility 0, the same tag with empty
            // text gives 8, and no tag gives 8.
            if(!promoteTagNull) {
                    promoteHidden = promoteTagTextEmpty;
            }
            if(!promoteTagNotNull) {
                    promoteIconUri = "";
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(promoteHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if(promoteHidden) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    promoteContainerVisibility = 8;
            }
            else {
                    promoteContainerVisibility = 0;
            }
        }
        else {
            promoteIconUri = null;
            promoteTagText = null;
            promoteContainerVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // For a null model, the thumbnail load receives a null URI and clue id, and the
            // description and price are set to null.
            DraweeViewBindingAdapter.loadImage(this.carThumb, thumbImg, 0, (String) null, clueId);
            this.promoteContainer.setVisibility(promoteContainerVisibility);
            DraweeViewBindingAdapter.loadImage(this.promoteIcon, promoteIconUri, 0, (String) null, (String) null);
            TextViewBindingAdapter.bindText(this.promoteText, promoteTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCarDesc, newCarDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, mPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanPrice, loanPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
