/*
 * Binds the sale fragment layout. It wires one shared click listener to four views and an
 * observable Boolean that shows or hides the records layout. It also drives five included layout
 * bindings, which are invalidated, checked, given the lifecycle owner and executed alongside this
 * one. Setters and observed-field changes set bits in mDirtyFlags; executeBindings takes and
 * clears them and updates only the views those bits cover. Clicks on the four views enter
 * _internalCallbackOnItemClick by callback number and go to the listener current at click time.
 */
package com.cylavik.sell.databinding;

import android.view.View;

import com.cylavik.sell.BR;
import com.cylavik.sell.R;

public class FragmentSaleBindingImpl extends FragmentSaleBinding implements com.cylavik.sell.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots. The title bar layout is included under the root (index 0) into
        // slot 6, and four layouts are included under mboundView1 (index 1) into slots 7 to 10, in
        // the listed order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar_layout"},
            new int[] {6},
            new int[] {R.layout.base_title_bar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_sale_apply", "layout_sale_baomai_service", "sell_car_page_records_layout", "layout_sale_apply_bottom"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.layout_sale_apply, R.layout.layout_sale_baomai_service, R.layout.sell_car_page_records_layout, R.layout.layout_sale_apply_bottom});
        // Views found by id: scrollView, ll_apply, text_apply and imHookView fill slots 11 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.ll_apply, 12);
        sViewsWithIds.put(R.id.text_apply, 13);
        sViewsWithIds.put(R.id.imHookView, 14);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Click callbacks; the number each is built with is its sourceId: 1 headerImage, 2
     * rightButton, 3 leftButton, 4 applyText.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array from root, which the private constructor casts into
        // the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observed fields, matching cases 0 to 6 in onFieldChange: the five included
        // bindings plus the two observable fields.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.oblalor.android.view.imHook.ImHookView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.cylavik.sell.databinding.LayoutSaleApplyBottomBinding) bindings[10]
            , (com.cylavik.sell.databinding.SellCarPageRecordsLayoutBinding) bindings[9]
            , (com.cylavik.sell.databinding.LayoutSaleBaomaiServiceBinding) bindings[8]
            , (com.cylavik.sell.databinding.LayoutSaleApplyBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.oblalor.android.view.MyScrollView) bindings[11]
            , (com.oblalor.android.view.ScrollNumberTextView) bindings[13]
            , (com.cylavik.sell.databinding.BaseTitleBarLayoutBinding) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.applyText.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.headerImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.cylavik.sell.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.cylavik.sell.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.cylavik.sell.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.cylavik.sell.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, which replaces the all-ones initial value, so the first pass
        // attaches the callbacks and applies the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 baomai service layout, 0x2 textField, 0x4 records layout, 0x8 apply
                // bottom layout, 0x10 apply layout, 0x20 visibleFlag, 0x40 title bar, 0x80 click
                // listener, 0x100 full refresh. Bits 0x200 and 0x400 record which branch the
                // visibility took.
                mDirtyFlags = 0x100L;
        }
        // Every included binding is invalidated too, so a full refresh reaches their views.
        titleBarLayout.invalidateAll();
        applyLayout.invalidateAll();
        baomaiServiceLayout.invalidateAll();
        recordsLayout.invalidateAll();
        applyBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or any of the five included
        // bindings does. They are checked in order, stopping at the first that has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (applyLayout.hasPendingBindings()) {
            return true;
        }
        if (baomaiServiceLayout.hasPendingBindings()) {
            return true;
        }
        if (recordsLayout.hasPendingBindings()) {
            return true;
        }
        if (applyBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. The casts to ObservableField cannot check the element type, so
        // a wrong element type only surfaces later when the value is read.
        if (BR.m == variableId) {
            setTextField((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.k == variableId) {
            setVisibleFlag((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextField(androidx.databinding.ObservableField<java.lang.String> TextField) {
        this.mTextField = TextField;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings does nothing for 0x80 alone, because the callbacks read
            // mClickListener on each click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(androidx.databinding.ObservableField<java.lang.Boolean> VisibleFlag) {
        // updateRegistration observes the new field as local field 5 and stops observing the
        // previous one, so later set() calls on it reach onChangeVisibleFlag.
        updateRegistration(5, VisibleFlag);
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.k);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to all five included bindings as well.
        this.titleBarLayout.setLifecycleOwner(lifecycleOwner);
        this.applyLayout.setLifecycleOwner(lifecycleOwner);
        this.baomaiServiceLayout.setLifecycleOwner(lifecycleOwner);
        this.recordsLayout.setLifecycleOwner(lifecycleOwner);
        this.applyBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the field registered under that local id; an unknown
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaomaiServiceLayout((com.cylavik.sell.databinding.LayoutSaleBaomaiServiceBinding) object, fieldId);
            case 1 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRecordsLayout((com.cylavik.sell.databinding.SellCarPageRecordsLayoutBinding) object, fieldId);
            case 3 :
                return onChangeApplyBottomLayout((com.cylavik.sell.databinding.LayoutSaleApplyBottomBinding) object, fieldId);
            case 4 :
                return onChangeApplyLayout((com.cylavik.sell.databinding.LayoutSaleApplyBinding) object, fieldId);
            case 5 :
                return onChangeVisibleFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTitleBarLayout((com.cylavik.sell.databinding.BaseTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaomaiServiceLayout(com.cylavik.sell.databinding.LayoutSaleBaomaiServiceBinding BaomaiServiceLayout, int fieldId) {
        // Each handler reacts only to fieldId BR.a: it marks its own bit and returns true so that
        // a rebind is scheduled. Any other fieldId is ignored.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordsLayout(com.cylavik.sell.databinding.SellCarPageRecordsLayoutBinding RecordsLayout, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyBottomLayout(com.cylavik.sell.databinding.LayoutSaleApplyBottomBinding ApplyBottomLayout, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyLayout(com.cylavik.sell.databinding.LayoutSaleApplyBinding ApplyLayout, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
        // Bit 0x20 is the one executeBindings checks, through mask 0x120, to recompute the records
        // layout visibility.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.cylavik.sell.databinding.BaseTitleBarLayoutBinding TitleBarLayout, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during the pass
        // mark new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        int recordsLayoutRootViewVISIBLEViewG = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> visibleFlag = mVisibleFlag;
        boolean visibleFlagBooleanFalse = false;

        // Runs when visibleFlag was replaced or changed, or on a full refresh.
        if ((dirtyFlags & 0x120L) != 0) {


                // read safeUnbox(visibleFlag.get())
                visibleFlagBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox((visibleFlag != null) ? visibleFlag.get() : null);
            // Example: a field holding TRUE makes the records layout VISIBLE. A null field, a null
            // value or FALSE makes it GONE, since safeUnbox maps null to false.
            if ((dirtyFlags & 0x120L) != 0) {
                if (visibleFlagBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read safeUnbox(visibleFlag.get()) ? View.VISIBLE : View.GONE
            recordsLayoutRootViewVISIBLEViewG = ((visibleFlagBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Callbacks are attached on a full refresh only. All four share mClickListener and pass
        // the clicked view, so the listener tells them apart by the view.
        if ((dirtyFlags & 0x100L) != 0) {

            this.applyText.setOnClickListener(mCallback11);
            this.leftButton.setOnClickListener(mCallback10);
            this.rightButton.setOnClickListener(mCallback9);
            this.headerImage.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The visibility goes on the included records binding's root view, which hides the
            // whole included layout.
            this.recordsLayout.getRoot().setVisibility(recordsLayoutRootViewVISIBLEViewG);
        }
        // Each included binding then runs its own pending bindings in the same pass.
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(applyLayout);
        executeBindingsOn(baomaiServiceLayout);
        executeBindingsOn(recordsLayout);
        executeBindingsOn(applyBottomLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 to 4 are headerImage, rightButton, leftButton and applyText. Each forwards the
        // view only when a listener is set, so clicks made before setClickListener do nothing.
        switch(sourceId)  {
        case 1: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = mClickListener;
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {


                clickListener.onClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = mClickListener;
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {


                clickListener.onClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = mClickListener;
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {


                clickListener.onClick(callbackArg_0);
            }
            break;
        }
        case 4: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = mClickListener;
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {


                clickListener.onClick(callbackArg_0);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
