/*
 * Renders one active favorite market row from a FavoriteMarketModel: the name and description
 * text, the icon image, and the visibility of five views. Each visibility depends on which fields
 * are empty and whether downTime is positive. setMarket and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits, reads the model once, computes
 * every visibility from that one read and applies them together. A null model acts as if every
 * string were empty and downTime were 0, so every view whose visibility is set here ends up GONE.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class FavoriteMarketActiveItemBindingImpl extends FavoriteMarketActiveItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * headerLayout is slot 0 and is only untagged here. The two containers and nameText get their
     * visibility or text set in executeBindings.
     */
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout nameContainer;
    private final android.widget.TextView nameText;
    private final android.widget.LinearLayout descContainer;
    // dirty bits: 0x1 market, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FavoriteMarketActiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: header 0, name container 1, icon 2, name 3, description container 4,
        // description 5 and countdown 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FavoriteMarketActiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.countdownView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.nameContainer = (android.widget.LinearLayout) bindings[1];
        this.nameContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.descContainer = (android.widget.LinearLayout) bindings[4];
        this.descContainer.setTag(null);
        this.iconImage.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit. executeBindings tests mask 0x3, so it recomputes everything
                // just as a model change does.
                mDirtyFlags = 0x2L;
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
        // The market is registered as BR.model. Any other id returns false.
        if (BR.model == variableId) {
            setMarket((com.oblalor.android.network.model.favorite.FavoriteMarketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarket(com.oblalor.android.network.model.favorite.FavoriteMarketModel Market) {
        this.mMarket = Market;
        synchronized(this) {
            // Bit 0x1 is set under the lock, so it cannot be lost between executeBindings reading
            // the flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Snapshot and clear together. Setters running after this request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String marketIcon = null;
        long marketDownTime = 0L;
        com.oblalor.android.network.model.favorite.FavoriteMarketModel market = mMarket;
        boolean isIconEmpty = false;
        boolean isNameEmpty = false;
        boolean isDescEmpty = false;
        boolean marketDownTimeLongLong0 = false;
        boolean isIconAndNameEmpty = false;
        boolean isDescEmptyAndNoDownTime = false;
        int iconImageVisibility = 0;
        int countdownViewVisibility = 0;
        int nameTextVisibility = 0;
        int nameContainerVisibility = 0;
        int descContainerVisibility = 0;
        java.lang.String marketName = null;
        java.lang.String marketDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null market the strings stay null and downTime stays 0. TextUtils.isEmpty
                // and the > 0 test below then read these as empty and as no countdown.
                if (market != null) {
                    // read market.icon
                    marketIcon = market.icon;
                    // read market.name
                    marketName = market.name;
                    // read market.downTime
                    marketDownTime = market.downTime;
                    // read market.desc
                    marketDesc = market.desc;
                }


                // read TextUtils.isEmpty(marketIcon)
                isIconEmpty = android.text.TextUtils.isEmpty(marketIcon);
                // read TextUtils.isEmpty(marketName)
                isNameEmpty = android.text.TextUtils.isEmpty(marketName);


                // read (marketDownTime) > (0)
                marketDownTimeLongLong0 = (marketDownTime) > (0L);
                // read TextUtils.isEmpty(marketDesc)
                isDescEmpty = android.text.TextUtils.isEmpty(marketDesc);
                // Branch bits go only into the local copy. 0x80, set when the description is
                // empty, is read again just after this block.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isIconEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isNameEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (marketDownTimeLongLong0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isDescEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // Example: an empty icon with name Shop gives iconImage GONE and nameText VISIBLE.
                iconImageVisibility = ((isIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Only a strictly positive downTime shows the countdown. A value of 0 or a
                // negative value gives GONE.
                countdownViewVisibility = ((marketDownTimeLongLong0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                nameTextVisibility = ((isNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x80 is set only when the description is empty
        isDescEmptyAndNoDownTime = ((dirtyFlags & 0x80L) != 0) && marketDownTime == 0L;
        // The name container hides only when both the icon and the name are empty; the ternary
        // works as a short-circuit AND. Example: an empty icon with name Shop keeps the container
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(marketIcon) && TextUtils.isEmpty(marketName)
            isIconAndNameEmpty = isIconEmpty ? isNameEmpty : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isIconAndNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            nameContainerVisibility = ((isIconAndNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Combines the 0x80 result above with isDescEmpty again, so the description container
        // hides only when the description is empty and downTime is exactly 0. Example: an empty
        // description with downTime -5 keeps the container VISIBLE while the countdown is GONE,
        // and downTime 30 keeps both visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(marketDesc) && (marketDownTime) == (0)
            isDescEmptyAndNoDownTime = isDescEmpty ? isDescEmptyAndNoDownTime : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isDescEmptyAndNoDownTime) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            descContainerVisibility = ((isDescEmptyAndNoDownTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are updated in one block from the same model read, so after a pass no view
            // shows an older market's values.
            this.countdownView.setVisibility(countdownViewVisibility);
            this.nameContainer.setVisibility(nameContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, marketName);
            this.nameText.setVisibility(nameTextVisibility);
            this.descContainer.setVisibility(descContainerVisibility);
            this.iconImage.setVisibility(iconImageVisibility);
            // Passes the icon string to DraweeViewBindingAdapter.loadImage even when it is empty
            // and iconImage was just set GONE. The remaining parameters get 0 and two nulls.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconImage, marketIcon, 0, (java.lang.String) null, (java.lang.String) null);
            // The description text is written even when descContainer is hidden, so revealing the
            // container later shows the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, marketDesc);
        }
    }
}
