/*
 * Shows a CellItem either as a title and subtitle block or, when the subtitle is empty, as an ad
 * placeholder held in a ViewStub. setItem sets bit 0x1 and invalidateAll sets 0x2; executeBindings
 * reads the title and other.subtitle and gives the info views and the stub opposite visibility.
 * Once the stub has been inflated with its own binding, that child binding is also run on each
 * pass.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;

public class LayoutHomeAdForFinanceBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Gives the stub slot 5 and the image slot 6 so mapBindings can find them, though no
        // expression binds them.
        viewsWithIds.put(R.id.ad_big, 5);
        viewsWithIds.put(R.id.hot_car_img, 6);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView hotCarImage;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final ViewStubProxy adStub;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    // variables
    @Nullable
    private com.oblalor.android.network.model.home.CellItem item;
    private long dirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeAdForFinanceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        // ViewStubProxy keeps the stub so the binding of the layout it inflates can be reached
        // later through getBinding; setContainingBinding links that child back to this binding.
        this.adStub = new ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.adStub.setContainingBinding(this);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.hotCarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.infoLayout = (android.widget.LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    public void setItem(@Nullable com.oblalor.android.network.model.home.CellItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.oblalor.android.network.model.home.CellItem item = this.item;
        java.lang.String itemTitle = null;
        com.oblalor.android.network.model.home.CellItem.OtherData itemOther = null;
        java.lang.String itemOtherSubtitle = null;
        boolean itemOtherSubtitleEmpty = false;
        boolean itemOtherSubtitleNotEmpty = false;
        int infoVisibility = 0;
        int adStubVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                        // read item.other
                        itemOther = item.other;
                    }
                    // read item.other.subtitle
                    itemOtherSubtitle = itemOther != null ? itemOther.subtitle : null;

                // read TextUtils.isEmpty(item.other.subtitle)
                itemOtherSubtitleEmpty = android.text.TextUtils.isEmpty(itemOtherSubtitle);
            if((dirtyFlags & 0x3L) != 0) {

                    if(itemOtherSubtitleEmpty) {
                            // These bits are set only in the local copy of the flags and record
                            // which way the empty check went.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


                itemOtherSubtitleNotEmpty = !itemOtherSubtitleEmpty;
                // read TextUtils.isEmpty(item.other.subtitle) ? View.GONE : View.VISIBLE
                infoVisibility = itemOtherSubtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {

                    if(itemOtherSubtitleNotEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
                // read !TextUtils.isEmpty(item.other.subtitle) ? View.GONE : View.VISIBLE
                adStubVisibility = itemOtherSubtitleNotEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting a stub that is not yet inflated to VISIBLE inflates it, so an empty subtitle
            // brings in the ad layout; after inflation the inflated view's visibility is no longer
            // touched here.
            if (!adStub.isInflated()) {
                adStub.getViewStub().setVisibility(adStubVisibility);
            }

            this.container.setVisibility(infoVisibility);
            this.infoLayout.setVisibility(infoVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemOtherSubtitle);
        }
        // Runs on every pass whatever the flags are, so an inflated child binding applies its
        // pending changes together with this one.
        if (adStub.getBinding() != null) {
                executeBindingsOn(adStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than item.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((com.oblalor.android.network.model.home.CellItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
