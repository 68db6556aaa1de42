/*
 * Binds a SubscribeCard model and a canSubscribe flag to a card that shows a title, a description,
 * filter text and a subscribe button. The mask uses 0x1 for a new card, 0x2 for a new flag and 0x4
 * for a full refresh. executeBindings groups its writes by what they depend on: card text is
 * written under 0x5, the button background, which depends only on the flag, under 0x6, and the
 * button label, which needs both, under 0x7. Helper bits above 0x7 pick which button label is read
 * during a pass.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListSubscribeCardBindingImpl extends ListSubscribeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // These four views carry ids but no expressions and take indexes 5 to 8, after the bound
        // views at 0 to 4, for a total of 9.
        viewIds.put(R.id.top_view, 5);
        viewIds.put(R.id.ll, 6);
        viewIds.put(R.id.filter_ll, 7);
        viewIds.put(R.id.bottom_view, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public ListSubscribeCardBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                includes, viewIds));
    }

    private ListSubscribeCardBindingImpl(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // Indexes 8, 3, 7, 2, 6, 4 and 5 are passed in the base constructor's parameter order,
        // which fills desTv, filterTv and subscribeTv, used below, among others.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.desTv.setTag(null);
        this.filterTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subscribeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone covers every group below, because each group mask of 0x5, 0x6 and 0x7
            // includes it.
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
        if (BR.subscribeCard == variableId) {
            setSubscribeCard((com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard) variable);
        } else if (BR.canSubscribe == variableId) {
            // The value is cast to Boolean and then unboxed for the primitive setter, so passing
            // null for BR.canSubscribe throws NullPointerException.
            setCanSubscribe((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscribeCard(@Nullable com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard SubscribeCard) {
        this.subscribeCard = SubscribeCard;
        synchronized (this) {
            // Bit 0x1 makes the card-text group and the button-label group run on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subscribeCard);
        super.requestRebind();
    }

    @Override
    public void setCanSubscribe(boolean CanSubscribe) {
        this.canSubscribe = CanSubscribe;
        synchronized (this) {
            // Bit 0x2 makes only the background and label groups run, which leaves the title,
            // description and filter visibility untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canSubscribe);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subscribeCardSelectBtn = null;
        java.lang.String subscribeCardUnSelectBtn = null;
        java.lang.String subscribeCardDesTitle = null;
        boolean androidTextTextUtilsIsEmptySubscribeCardFilterTitle = false;
        com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard subscribeCard = this.subscribeCard;
        boolean canSubscribe = this.canSubscribe;
        int androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptySubscribeCardFilterTitleViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable subscribeTvCanSubscribeFilterCountButtonBgDefaultCornerButtonDisable = null;
        java.lang.String subscribeCardFilterTitle = null;
        java.lang.String subscribeCardTitle = null;
        java.lang.String canSubscribeSelectBtnUnSelectBtn = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null card the three strings stay null, so the filter text is hidden and the
            // title and description are set to null.
            if (subscribeCard != null) {
                // read subscribeCard.desTitle
                subscribeCardDesTitle = subscribeCard.desTitle;
                // read subscribeCard.filterTitle
                subscribeCardFilterTitle = subscribeCard.filterTitle;
                // read subscribeCard.title
                subscribeCardTitle = subscribeCard.title;
            }


            // read TextUtils.isEmpty(subscribeCard.filterTitle)
            androidTextTextUtilsIsEmptySubscribeCardFilterTitle = android.text.TextUtils.isEmpty(subscribeCardFilterTitle);
            if ((dirtyFlags & 0x5L) != 0) {
                // Bits 0x40 and 0x20 only record the filter-title test, and nothing below reads
                // them.
                if (androidTextTextUtilsIsEmptySubscribeCardFilterTitle) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(subscribeCard.filterTitle) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptySubscribeCardFilterTitleViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptySubscribeCardFilterTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10 or 0x8 selects which label is read below. For example, a true flag sets
                // 0x10, so selectBtn is read, and a false flag sets 0x8, so unSelectBtn is read.
                if (canSubscribe) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Bits 0x100 and 0x80 are set for the flag but are not read later in this pass.
                if (canSubscribe) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The drawable is resolved from the context of the button itself and is loaded only
            // when the flag or a full refresh is pending.
            if ((dirtyFlags & 0x6L) != 0) {
                // read canSubscribe ? @drawable/filter_count_button_bg : @drawable/default_corner_button_disable
                subscribeTvCanSubscribeFilterCountButtonBgDefaultCornerButtonDisable = androidx.appcompat.content.res.AppCompatResources.getDrawable(subscribeTv.getContext(), canSubscribe ? R.drawable.filter_count_button_bg : R.drawable.default_corner_button_disable);
            }
        }

        // Only the label picked by the flag is read, and the other one stays null, which the
        // ternary below never uses.
        if ((dirtyFlags & 0x18L) != 0) {


            if ((dirtyFlags & 0x10L) != 0) {
                if (subscribeCard != null) {
                    // read subscribeCard.selectBtn
                    subscribeCardSelectBtn = subscribeCard.selectBtn;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (subscribeCard != null) {
                    // read subscribeCard.unSelectBtn
                    subscribeCardUnSelectBtn = subscribeCard.unSelectBtn;
                }
            }
        }
        // This runs on any of the three base bits, because a new card or a new flag can each
        // change the label.
        if ((dirtyFlags & 0x7L) != 0) {
            // read canSubscribe ? subscribeCard.selectBtn : subscribeCard.unSelectBtn
            canSubscribeSelectBtnUnSelectBtn = ((canSubscribe) ? (subscribeCardSelectBtn) : (subscribeCardUnSelectBtn));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desTv, subscribeCardDesTitle);
            // filterTv is GONE whenever filterTitle is null or empty, and its text is not written
            // here.
            this.filterTv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptySubscribeCardFilterTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subscribeCardTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The background group is skipped when only the card changed, so the drawable local
            // stays null without being applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subscribeTv, subscribeTvCanSubscribeFilterCountButtonBgDefaultCornerButtonDisable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, when the flag is true and the card is null, the label resolves to null
            // and the button text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeTv, canSubscribeSelectBtnUnSelectBtn);
        }
    }
}
