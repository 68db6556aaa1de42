/*
 * Binds an offer dialog layout to an offer model, a loading flag, a message string and one shared
 * click listener. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. The included loading layout is a child binding: invalidation, pending checks and the
 * binding pass are all forwarded to it. Both clickable views route through
 * _internalCallbackOnClick to the same listener, which is read at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.OfferPopModel;
import com.oblalor.android.view.ClearEditText;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogOfferBindingImpl extends DialogOfferBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven binding slots are used; the root in slot 0 includes the loading layout, which
        // lands in slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[] {"dialog_loading_layout"}, new int[] {9}, new int[] {R.layout.dialog_loading_layout});
        viewsWithIds = new SparseIntArray();
        // The price input has an id but no binding expression, so it is mapped by id into the last
        // slot, 10.
        viewsWithIds.put(R.id.price, 10);
    }

    /**
     * Bits: 0x1 loading layout changed, 0x2 loading, 0x4 offer model, 0x8 message, 0x10 click
     * listener, 0x20 full rebind. It starts all-ones, and the constructor's invalidateAll then
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView carTitleView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView recommendPriceView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public DialogOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array by binding tags and
        // ids; the private constructor then picks the views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private DialogOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count: one observed field, the included loading layout, which
        // onFieldChange handles as field 0.
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[3]
                , (ImageView) bindings[2]
                , (DialogLoadingLayoutBinding) bindings[9]
                , (ClearEditText) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.imageView.setTag(null);
        this.closeView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.carTitleView = (TextView) bindings[4];
        this.carTitleView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.recommendPriceView = (TextView) bindings[6];
        this.recommendPriceView.setTag(null);
        this.confirmView.setTag(null);
        this.cancelView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        // Forces the first pass to bind every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included loading layout has unbound changes.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR: 0x20 is in every mask executeBindings tests,
            // so it alone makes every view rebind.
            mDirtyFlags = 32L;
        }
        // The child is invalidated too, since its views are drawn as part of this dialog.
        loadingLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized (this) {
            // Only mask 0x28 contains 0x8, so a message change alone rewrites just the cancel
            // view's text.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // 0x2 is matched only by mask 0x22, which pushes the flag into the loading layout.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setOfferModel(@Nullable OfferPopModel offerModel) {
        this.offerModel = offerModel;
        synchronized (this) {
            // 0x4 is in mask 0x24, so a new model refreshes the image and all five model-driven
            // texts.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No mask in executeBindings tests 0x10, because clicks read this field at the moment
            // they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalAccessLocalRef, int variableId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included loading layout, registered through the local-field count
                // of 1.
                return onLoadingChanged((DialogLoadingLayoutBinding) _internalAccessLocalRef, variableId);
        }
        return false;
    }
    private boolean onLoadingChanged(DialogLoadingLayoutBinding Loading, int fieldId) {
        switch (fieldId) {
            // Any property change in the child marks bit 0x1, and returning true tells the
            // framework to schedule a rebind.
            case com.cylavik.detail.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses one consistent set of values.
        java.lang.Boolean loading = this.loading;
        OfferPopModel offerModel = this.offerModel;
        java.lang.String Message = this.message;
        java.lang.String offerModelCarTitle = null;
        java.lang.String offerModelTitle = null;
        java.lang.String offerModelPrice = null;
        java.lang.String offerModelBtnText = null;
        java.lang.String offerModelRecommendPrice = null;
        java.lang.String offerModelCarUrl = null;

        if ((dirtyFlags & 0x24L) != 0) {

            // With a null model every value stays null, so the image and texts are cleared rather
            // than left stale.
            if (offerModel != null) {
                // read offerModel.carTitle
                offerModelCarTitle = offerModel.carTitle;
                // read offerModel.title
                offerModelTitle = offerModel.title;
                // read offerModel.price
                offerModelPrice = offerModel.price;
                // read offerModel.btnText
                offerModelBtnText = offerModel.btnText;
                // read offerModel.recommendPrice
                offerModelRecommendPrice = offerModel.recommendPrice;
                // read offerModel.carUrl
                offerModelCarUrl = offerModel.carUrl;
            }
        }
        // Example: after setOfferModel the flags are 0x4, and 0x4 & 0x24 is nonzero, so this block
        // runs; after setMessage alone (0x8) it is skipped.
        if ((dirtyFlags & 0x24L) != 0) {

            DraweeViewBindingAdapter.setImageUrl(this.imageView, offerModelCarUrl, 0, "img@offer_dialog", null);
            TextViewBindingAdapter.setText(this.titleView, offerModelTitle);
            TextViewBindingAdapter.setText(this.carTitleView, offerModelCarTitle);
            TextViewBindingAdapter.setText(this.priceView, offerModelPrice);
            TextViewBindingAdapter.setText(this.recommendPriceView, offerModelRecommendPrice);
            TextViewBindingAdapter.setText(this.confirmView, offerModelBtnText);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind (0x20); they are fixed objects, so they
            // never need to be reset.
            this.closeView.setOnClickListener(firstClickListener);
            this.confirmView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.loadingLayout.setLoading(loading);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.cancelView, Message);
        }
        // Runs the child's pending bindings now, so the loading value set above shows in the same
        // pass.
        executeBindingsOn(loadingLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        // When no listener is set, clicks are dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // Source 2 is the confirm view and 1 the close view; both pass the clicked view to the
            // same listener, which is how a receiver tells them apart.
            switch (sourceId) {
                case 2: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 1: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller knows the
        // value was not applied.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.offerModel == variableId) {
            setOfferModel((OfferPopModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
