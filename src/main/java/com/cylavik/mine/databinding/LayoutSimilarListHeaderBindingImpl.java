/*
 * Binds an OriginCarModel onto a car header. Title, description, two prices, tag text and image
 * come straight from the model. Visibility of the status icon, the clue layout and the tag's frame
 * is derived from status, clueId and topTagText. Setters set change bits (0x1 model, 0x2 listener)
 * and request a rebind, and invalidateAll sets 0x4. executeBindings reads values only under mask
 * 0x5, then uses bits 0x20 and 0x800 in its local copy to decide whether the clueId and
 * trimmed-tag checks are needed. Clicks on the clue layout go through a fixed callback that
 * forwards to the current clickListener.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.SimilarInfoModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutSimilarListHeaderBindingImpl extends LayoutSimilarListHeaderBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rl_img is looked up by id, filling slot 10; the other slots come from mapBindings'
        // lookup of bound views.
        sViewsWithIds.put(R.id.rl_img, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created once with source id 1 and attached to the clue layout on a full refresh; it reads
     * clickListener when a click arrives, so a new listener needs no re-attach.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final FrameLayout imageFrame;
    private long dirtyFlags = -1;

    public LayoutSimilarListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutSimilarListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot; the base constructor takes them in its own
        // parameter order, not slot order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[10], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (com.facebook.drawee.view.SimpleDraweeView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The frame at slot 3 is held only here; its visibility follows the trimmed tag text.
        this.imageFrame = (android.widget.FrameLayout) bindings[3];
        this.imageFrame.setTag(null);
        this.statusIcon.setTag(null);
        this.clueLayout.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        this.firstPriceView.setTag(null);
        this.priceView.setTag(null);
        this.topTagView.setTag(null);
        this.carImage.setTag(null);
        setRootTag(root);
        // Built after the views are mapped and before invalidateAll, so the first bind can attach
        // it.
        clickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone is enough, since it makes executeBindings refresh all views and
            // attach the click callback.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.originCar == variableId) {
            setOriginCar((com.oblalor.android.network.model.owner.SimilarInfoModel.OriginCarModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOriginCar(@Nullable SimilarInfoModel.OriginCarModel originCar) {
        // Bit 0x1 falls under mask 0x5, so the next pass re-reads every model field.
        this.originCar = originCar;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.originCar);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x2 is in neither mask 0x5 nor 0x4, so no view changes; the click callback picks up
        // the new listener on the next click.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Copies and clears the bits in one locked step, so setter calls made during the pass
            // trigger another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gNStringCommon0 = null;
        java.lang.String gNStringCommon1 = null;
        com.oblalor.android.network.model.owner.SimilarInfoModel.OriginCarModel originCar = this.originCar;
        java.lang.String originCarTopTagText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String originCarPrice = null;
        boolean originCarClueIdEmpty = false;
        int originCarStatus = 0;
        java.lang.String originCarImgUrl = null;
        java.lang.String originCarFirstPrice = null;
        java.lang.String originCarTitle = null;
        java.lang.String originCarCarDesc = null;
        boolean originCarTopTagTextTrimEmpty = false;
        boolean originCarTopTagTextEmpty = false;
        boolean originCarNull = false;
        int statusIconVisibility = 0;
        int clueLayoutVisibility = 0;
        int imageFrameVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model every field keeps its default: strings stay null and status stays
            // 0.
            if (originCar != null) {
                // read originCar.imgUrl
                originCarImgUrl = originCar.imgUrl;
                // read originCar.firstPrice
                originCarFirstPrice = originCar.firstPrice;
                // read originCar.status
                originCarStatus = originCar.status;
                // read originCar.price
                originCarPrice = originCar.price;
                // read originCar.title
                originCarTitle = originCar.title;
                // read originCar.topTagText
                originCarTopTagText = originCar.topTagText;
                // read originCar.carDesc
                originCarCarDesc = originCar.carDesc;
            }

            // read originCar == null
            originCarNull = originCar == null;
            // 0x20 is set only for a non-null model and gates the clueId read further down.
            if ((dirtyFlags & 0x5L) != 0) {
                if (originCarNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read TextUtils.isEmpty(originCar.topTagText)
            originCarTopTagTextEmpty = TextUtils.isEmpty(originCarTopTagText);
            if ((dirtyFlags & 0x5L) != 0) {
                // Status 0 hides the status icon and any other value, negative included, shows it;
                // a null model gives 0 and hides it.
                if (originCarStatus == 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // 0x800 is set only when the tag text has characters, so trim() below runs only for
            // non-empty text.
            if ((dirtyFlags & 0x5L) != 0) {
                if (originCarTopTagTextEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read originCar.status == 0 ? View.GONE : View.VISIBLE
            statusIconVisibility = (originCarStatus == 0) ? View.GONE : View.VISIBLE;
        }
        // Runs only when this pass set 0x20, that is when the model is non-null.
        if ((dirtyFlags & 0x20L) != 0) {

            // read TextUtils.isEmpty(originCar.clueId)
            originCarClueIdEmpty = TextUtils.isEmpty(originCar != null ? originCar.clueId : null);
        }
        // Catches whitespace-only text: "  " is not empty, but trimmed to "" it is, so the frame
        // is hidden.
        if ((dirtyFlags & 0x800L) != 0) {

            // read TextUtils.isEmpty(originCar.topTagText.trim())
            originCarTopTagTextTrimEmpty = TextUtils.isEmpty(originCarTopTagText != null ? originCarTopTagText.trim() : null);
        }
        // Example: topTagText null makes originCarTopTagTextEmpty true, so the frame is GONE
        // without a trim; topTagText " x " trims to "x" and the frame stays VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            // a missing model counts as an empty clue id
            originCarClueIdEmpty = (originCarNull) ? true : originCarClueIdEmpty;
            // an empty tag text counts as an empty trimmed one
            originCarTopTagTextTrimEmpty = (originCarTopTagTextEmpty) ? true : originCarTopTagTextTrimEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                if (originCarClueIdEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (originCarTopTagTextTrimEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // The clue layout shows only for a non-null model with a non-empty clueId.
            clueLayoutVisibility = (originCarClueIdEmpty) ? View.GONE : View.VISIBLE;
            imageFrameVisibility = (originCarTopTagTextTrimEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The tag text view still receives the untrimmed text even when its frame is hidden.
            this.imageFrame.setVisibility(imageFrameVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.clueLayout.setVisibility(clueLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleView, originCarTitle);
            TextViewBindingAdapter.setText(this.descView, originCarCarDesc);
            TextViewBindingAdapter.setText(this.firstPriceView, originCarFirstPrice);
            TextViewBindingAdapter.setText(this.priceView, originCarPrice);
            TextViewBindingAdapter.setText(this.topTagView, originCarTopTagText);
            DraweeViewBindingAdapter.loadImage(this.carImage, originCarImgUrl, 0, gNStringCommon0, gNStringCommon1);
        }
        // Only a full refresh attaches the callback; model changes alone leave the listener as it
        // is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clueLayout.setOnClickListener(this.clickCallback);
        }
    }

    /**
     * sourceId is not checked because only one callback, id 1, exists; with a null clickListener
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
}
