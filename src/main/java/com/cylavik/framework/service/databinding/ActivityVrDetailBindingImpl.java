/*
 * Binds the VR detail layout to its button model, flaw tab model and click listener. The
 * constructor pulls the views out of a 23-slot array built from the root layout and wires six
 * numbered click callbacks that all forward to one listener. Each setter ORs a dirty bit and
 * requests a rebind; executeBindings then takes those bits under the lock and updates only the
 * parts they cover. The button model decides whether the consult text is visible, and the flaw tab
 * title sets its text and visibility. The nested error layout is invalidated, given the lifecycle
 * owner and bound alongside this binding.
 */
package com.cylavik.framework.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.framework.service.BR;

/**
 * Implements the callback Listener so each numbered click callback calls back into onViewClick
 * with its id.
 */
public class ActivityVrDetailBindingImpl extends ActivityVrDetailBinding implements com.cylavik.framework.service.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the bindings array; slot 1 hosts the included error_layout, whose
        // binding goes to slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout"},
            new int[] {8},
            new int[] {com.oblalor.android.haoche_c.R.layout.error_layout});
        // Views that have ids but no bound expressions, mapped to array slots 9 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.framework.service.R.id.layout_vr_flaw, 9);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.view_safe_left, 10);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.view_safe_right, 11);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.fl_area, 12);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.super_title_bar, 13);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.tv_title, 14);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.ll_tab, 15);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.ll_out_tab, 16);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.recycler_view_tab, 17);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.tv_inner, 18);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.loading_layout, 19);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.group_ll, 20);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.iv_loading, 21);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.tv_loading, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityVrDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVrDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed field, errorLayout, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (com.torsavex.awesome.vr.VrPhotoFlawLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tags the layout used to locate these views, now that they are held in fields.
        this.imageButton.setTag(null);
        this.actionText.setTag(null);
        this.consultText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionImage.setTag(null);
        this.actionLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.flawTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 6);
        // Marks a full rebind so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but the 0x12 and 0x18 tests also match it (0x10 & 0x12 =
                // 0x10), so a full rebind also recomputes visibility and the title.
                mDirtyFlags = 0x10L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonModel == variableId) {
            setButtonModel((com.oblalor.android.network.model.vr.VrImButtonModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.flawTabModel == variableId) {
            setFlawTabModel((com.oblalor.android.network.model.vr.ItemFlawTabModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonModel(@Nullable com.oblalor.android.network.model.vr.VrImButtonModel ButtonModel) {
        this.mButtonModel = ButtonModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the consult text visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is tested by no branch in executeBindings. The callbacks read mClickListener
            // at click time, so a new listener takes effect without touching the views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFlawTabModel(@Nullable com.oblalor.android.network.model.vr.ItemFlawTabModel FlawTabModel) {
        this.mFlawTabModel = FlawTabModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reset the flaw title text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flawTabModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested error layout gets the same lifecycle owner as this binding.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a change to all of the error layout's properties marks 0x1. That triggers a pass,
        // and executeBindingsOn then rebinds the nested layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a setter called mid-pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.vr.VrImButtonModel buttonModel = this.mButtonModel;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        com.oblalor.android.network.model.vr.ItemFlawTabModel flawTabModel = this.mFlawTabModel;
        java.lang.String flawTabModelTitle = null;
        int buttonModelIsNullVIEWGONEVIEWVISIBLE = 0;
        boolean flawTabModelTitleIsNullOrEmpty = false;
        int flawTabModelTitleIsNullOrEmptyVIEWGONEVIEWVISIBLE = 0;
        boolean buttonModelIsNull = false;

        // 0x12 covers a new button model (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // read buttonModel == null
                buttonModelIsNull = (buttonModel) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(buttonModelIsNull) {
                        // 0x40 and 0x20 only record which branch of the ternary applied; nothing
                        // later in this method reads them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read buttonModel == null ? View.GONE : View.VISIBLE
                buttonModelIsNullVIEWGONEVIEWVISIBLE = ((buttonModelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x18 covers a new flaw tab model (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {


            if (flawTabModel != null) {
                // read flawTabModel.title
                flawTabModelTitle = flawTabModel.title;
            }


                // read TextUtils.isEmpty(flawTabModel.title)
                flawTabModelTitleIsNullOrEmpty = android.text.TextUtils.isEmpty(flawTabModelTitle);
            if((dirtyFlags & 0x18L) != 0) {
                if(flawTabModelTitleIsNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(flawTabModel.title) ? View.GONE : View.VISIBLE
                flawTabModelTitleIsNullOrEmptyVIEWGONEVIEWVISIBLE = ((flawTabModelTitleIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners and the fixed consult label are applied only on a full rebind, not when a
        // single model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageButton.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consultText, "在线咨询");
            this.consultText.setOnClickListener(mCallback3);
            this.actionImage.setOnClickListener(mCallback4);
            this.actionLayout.setOnClickListener(mCallback6);
            this.flawTitleText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.consultText.setVisibility(buttonModelIsNullVIEWGONEVIEWVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flawTitleText, flawTabModelTitle);
            this.flawTitleText.setVisibility(flawTabModelTitleIsNullOrEmptyVIEWGONEVIEWVISIBLE);
        }
        // The nested error layout is bound on every pass, whichever bits were set.
        executeBindingsOn(errorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int from, android.view.View __internalCallbackArg0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // clickListener != null
        boolean clickListenerNotNull = (clickListener) != (null);
        switch(from) {
            case 1: {
                if(clickListenerNotNull) {
                    clickListener.onClick(__internalCallbackArg0);
                }
                break;
            }
            case 2: {
                if(clickListenerNotNull) {
                    clickListener.onClick(__internalCallbackArg0);
                }
                break;
            }
            case 3: {
                if(clickListenerNotNull) {
                    clickListener.onClick(__internalCallbackArg0);
                }
                break;
            }
            case 4: {
                if(clickListenerNotNull) {
                    clickListener.onClick(__internalCallbackArg0);
                }
                break;
            }
            case 5: {
                if(clickListenerNotNull) {
                    clickListener.onClick(__internalCallbackArg0);
                }
                break;
            }
            case 6: {
                if(clickListenerNotNull) {
                    clickListener.onClick(__internalCallbackArg0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): buttonModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): flawTabModel
        flag 4 (0x10L): null
        flag 5 (0x20L): buttonModel == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): buttonModel == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(flawTabModel.title) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(flawTabModel.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
