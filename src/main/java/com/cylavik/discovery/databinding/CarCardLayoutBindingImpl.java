/*
 * Fills a car card from a CarSources record and routes clicks on its source row to the
 * CarCardViewType. Each setter stores a variable, ORs a bit into dirtyFlags (0x1 car sources, 0x2
 * view type, 0x4 full invalidate) and requests a rebind. executeBindings later takes and clears
 * the flags and updates only the views those bits cover. The view type is never drawn: it is read
 * only in onCallbackClick, which passes the source's puid to it when both variables are set.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.discovery.BR;
import com.cylavik.discovery.R;

public class CarCardLayoutBindingImpl extends CarCardLayoutBinding implements com.cylavik.discovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by id; this places the view with
        // R.id.layout_tag in slot 7 of the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tag, 7);
    }

    /**
     * Starts with every bit set, so the state is dirty until the constructor's invalidateAll
     * narrows it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout sourceView;
    @NonNull
    private final android.widget.TextView mBindingView1;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView tag;
    @NonNull
    private final TextView price;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public CarCardLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots mapBindings fills: 0 to 6 for bound views and 7 for the tag
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CarCardLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[0]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[7]
        );
        // Each bound view's tag is cleared once its slot is taken, so the layout's binding tags do
        // not stay on the views.
        this.cardView.setTag(null);
        this.cardImage.setTag(null);
        this.sourceView = (android.widget.LinearLayout) bindings[1];
        this.sourceView.setTag(null);
        this.mBindingView1 = (android.widget.TextView) bindings[3];
        this.mBindingView1.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        this.tag = (android.widget.TextView) bindings[5];
        this.tag.setTag(null);
        this.price = (android.widget.TextView) bindings[6];
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.discovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidate bit remains; executeBindings
            // treats that bit as covering both the card content and the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCarSources(@Nullable com.oblalor.android.network.model.ArticleDetailModel.Article.CarSources CarSources) {
        this.carSources = CarSources;
        synchronized (this) {
            // Marks car-source content dirty; executeBindings tests this bit through the 0x5 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carSources);
        super.requestRebind();
    }

    /**
     * @return true if the field data is invalidated. False if not.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of these variables is observable, so no field change ever invalidates this binding.
        return false;
    }

    @Override
    public void setCardViewType(@Nullable com.cylavik.discovery.detail.itemtype.CarCardViewType CardViewType) {
        this.cardViewType = CardViewType;
        synchronized (this) {
            // This bit is in no mask in executeBindings, so setting only the view type changes no
            // view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardViewType);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String carSourcesPrice = null;
        String carSourcesLocation = null;
        String carSourcesFirstPay = null;
        com.oblalor.android.network.model.ArticleDetailModel.Article.CarSources carSources = this.carSources;
        String carSourcesImg = null;
        String carSourcesTitle = null;
        String carSourcesDisTag = null;

        // 0x5 is car sources (0x1) or full invalidate (0x4). The location text is built as
        // license/roadHaul/city: license "L", roadHaul "R" and city "C" give "L/R/C". With
        // carSources null, each part is concatenated as "null".
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String carSourcesTitleLicense = null;

                if (carSources != null) {
                    // read carSources.img
                    carSourcesImg = carSources.img;
                    // read carSources.roadHaul
                    carSourcesLocation = carSources.roadHaul;
                    // read carSources.price
                    carSourcesPrice = carSources.price;
                    // read carSources.license
                    carSourcesDisTag = carSources.license;
                    // read carSources.firstPay
                    carSourcesFirstPay = carSources.firstPay;
                    // read carSources.title
                    carSourcesTitle = carSources.title;
                    // read carSources.city
                    carSourcesTitleLicense = carSources.city;
                }

                // read (carSources.license + "/")
                java.lang.String carSourcesLicenseTmp = (carSourcesDisTag + "/");
                // read ((carSources.license + "/") + carSources.roadHaul)
                java.lang.String carSourcesDisTableTmp = (carSourcesLicenseTmp + carSourcesLocation);
                // read ((carSources.license + "/") + carSources.roadHaul + "/")
                java.lang.String carSourcesLicenseTmp1 = (carSourcesDisTableTmp + "/");
                // read (((carSources.license + "/") + carSources.roadHaul + "/") + carSources.city)
                carSourcesLocation = (carSourcesLicenseTmp1 + carSourcesTitleLicense);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is loaded through the DraweeView adapter, with the 0 and the
            // "content@article" string passed through unchanged.
            DraweeViewBindingAdapter.setImageUrl(this.cardImage, carSourcesImg, 0, "content@article", null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mBindingView1, carSourcesTitle);
            // The field names do not match what the views show: title receives the combined
            // location text, tag the price, and price the first payment, while mBindingView1 gets
            // the car title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, carSourcesLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tag, carSourcesPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, carSourcesFirstPay);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidate, which the constructor performs,
            // so it is set once per binding and not on every data change.
            this.sourceView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // carSources
        com.oblalor.android.network.model.ArticleDetailModel.Article.CarSources carSources = this.carSources;
        // cardViewType
        com.cylavik.discovery.detail.itemtype.CarCardViewType cardViewType = this.cardViewType;
        // cardViewType != null
        boolean cardViewTypeJavaLangObjectNull = false;
        // carSources != null
        boolean carSourcesJavaLangObjectNull = false;


        cardViewTypeJavaLangObjectNull = (cardViewType) != (null);
        carSourcesJavaLangObjectNull = (carSources) != (null);
        // A click before both variables are set does nothing.
        if ((cardViewTypeJavaLangObjectNull) && (carSourcesJavaLangObjectNull)) {


            cardViewType.onCardClick(carSources.puid);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (com.cylavik.discovery.BR.carSources == variableId) {
            setCarSources((com.oblalor.android.network.model.ArticleDetailModel.Article.CarSources) variable);
        }
        else if (com.cylavik.discovery.BR.cardViewType == variableId) {
            setCardViewType((com.cylavik.discovery.detail.itemtype.CarCardViewType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
