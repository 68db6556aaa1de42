/*
 * Binds the system permissions screen: seven item rows with texts, three ImageViews, an
 * auth-option row driven by a UserContactAuthOptionModel, and an included title layout.
 * setAuthOption and setClickListener store their value, set a dirty bit and request a rebind.
 * executeBindings takes the bits, derives the auth row's visibility and texts, attaches listeners
 * on a full refresh, and finally runs the title layout's bindings. All seventeen clickable views
 * get wrappers that funnel into _internalCallbackOnClick, which forwards to the current click
 * listener if one is set.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;

/**
 * Acts as the target of the OnClickListener wrappers, receiving each click along with the
 * wrapper's source id.
 */
public class ActivitySystemPermissionsBindingImpl extends ActivitySystemPermissionsBinding  implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 to 21 for tagged views, 22 for the included mine_title_layout binding on the
        // root, and 23 to 26 for the four views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"mine_title_layout"},
            new int[] {22},
            new int[] {R.layout.mine_title_layout});
        // These four views have no bound expression and are located by id. The constructor passes
        // them to the parent but neither clears nor binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_recommend_cars, 23);
        sViewsWithIds.put(R.id.layout_share_info, 24);
        sViewsWithIds.put(R.id.divider_logout_account, 25);
        sViewsWithIds.put(R.id.layout_logout_account, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 18 and 19 are the TextViews that show the auth option's title and subtitle;
     * mboundView0 above is the root.
     */
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    // listeners, each forwarding its source id to _internalCallbackOnClick
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;

    /**
     * mapBindings fills the 27-slot array once from the root; the private constructor then hands
     * each typed slot to the parent.
     */
    public ActivitySystemPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySystemPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observed-field slot for the title layout binding, seen as
        // localFieldId 0 in onFieldChange. The argument order must match the parent constructor's
        // parameters.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cylavik.mine.databinding.MineTitleLayoutBinding) bindings[22]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags mapBindings found these views by; views located by id keep their
        // state.
        this.authOptionSwitch.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.authOptionLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.fifthItemText.setTag(null);
        this.fourthItemText.setTag(null);
        this.secondItemText.setTag(null);
        this.seventhItemText.setTag(null);
        this.sixthItemText.setTag(null);
        this.thirdItemText.setTag(null);
        this.firstItemText.setTag(null);
        this.fifthItemLayout.setTag(null);
        this.fourthItemLayout.setTag(null);
        this.secondItemLayout.setTag(null);
        this.sixthItemLayout.setTag(null);
        this.thirdItemLayout.setTag(null);
        this.firstItemLayout.setTag(null);
        this.seventhItemLayout.setTag(null);
        this.authOptionDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 9);
        mCallback17 = new OnClickListener(this, 17);
        mCallback5 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 13);
        mCallback11 = new OnClickListener(this, 11);
        mCallback6 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 14);
        mCallback12 = new OnClickListener(this, 12);
        mCallback7 = new OnClickListener(this, 7);
        mCallback15 = new OnClickListener(this, 15);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 16);
        // Runs last so the first pass finds every wrapper field already set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which is contained in both masks executeBindings tests (0xa and 0x8), so
     * the next pass redoes the auth row and the listeners. It also invalidates the title layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included title layout still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown variable ids return false and change nothing; a value of the wrong class fails its
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.authOption == variableId) {
            setAuthOption((com.oblalor.android.network.model.home.UserContactAuthOptionModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the auth option; requestRebind defers the view work to executeBindings.
     */
    public void setAuthOption(@Nullable com.oblalor.android.network.model.home.UserContactAuthOptionModel AuthOption) {
        this.mAuthOption = AuthOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.authOption);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is not part of any mask in executeBindings. The views keep their fixed wrappers,
     * which read mClickListener at click time.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the title layout so both bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.cylavik.mine.databinding.MineTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the title layout sets bit 0x1 and returns true;
     * other field ids return false.
     */
    private boolean onChangeTitleLayout(com.cylavik.mine.databinding.MineTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Decides whether the auth row is hidden in two steps. Inside the first 0xa block it records
     * whether the model is null and, for a non-null model, sets local bit 0x10. The expression
     * after the block reads isShow only when that bit is set, and the second 0xa block then treats
     * the null case as hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.UserContactAuthOptionModel authOption = mAuthOption;
        boolean authOptionNull = false;
        boolean authOptionHidden = false;
        java.lang.String authOptionTitle = null;
        int authOptionHiddenViewGONEViewVISIBLE = 0;
        java.lang.String authOptionSubTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xa combines the auth option bit 0x2 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // Title and subtitle stay null when there is no model, so both TextViews are
                // cleared.
                if (authOption != null) {
                    // read authOption.subTitle
                    authOptionSubTitle = authOption.subTitle;
                    // read authOption.title
                    authOptionTitle = authOption.title;
                }


                    // read authOption == null
                    authOptionNull = (authOption) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(authOptionNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // read authOption.isShow != 1
        authOptionHidden = ((dirtyFlags & 0x10L) != 0) && (((authOption != null) ? (authOption.isShow) : (0))) != (1);

        // A null model counts as hidden whatever the expression above gave.
        if ((dirtyFlags & 0xaL) != 0) {

                // read authOption == null ? true : authOption.isShow != 1
                authOptionHidden = ((authOptionNull) ? (true) : (authOptionHidden));
            if((dirtyFlags & 0xaL) != 0) {
                if(authOptionHidden) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read authOptionHidden ? View.GONE : View.VISIBLE
                authOptionHiddenViewGONEViewVISIBLE = ((authOptionHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full refresh, and each view keeps a fixed wrapper id,
        // for example authOptionSwitch 16 and seventhItemText 17.
        if ((dirtyFlags & 0x8L) != 0) {

            this.authOptionSwitch.setOnClickListener(mCallback16);
            this.firstSwitch.setOnClickListener(mCallback14);
            this.secondSwitch.setOnClickListener(mCallback15);
            this.fifthItemText.setOnClickListener(mCallback9);
            this.fourthItemText.setOnClickListener(mCallback7);
            this.secondItemText.setOnClickListener(mCallback3);
            this.seventhItemText.setOnClickListener(mCallback17);
            this.sixthItemText.setOnClickListener(mCallback11);
            this.thirdItemText.setOnClickListener(mCallback5);
            this.firstItemText.setOnClickListener(mCallback1);
            this.fifthItemLayout.setOnClickListener(mCallback10);
            this.fourthItemLayout.setOnClickListener(mCallback8);
            this.secondItemLayout.setOnClickListener(mCallback4);
            this.sixthItemLayout.setOnClickListener(mCallback12);
            this.thirdItemLayout.setOnClickListener(mCallback6);
            this.firstItemLayout.setOnClickListener(mCallback2);
            this.seventhItemLayout.setOnClickListener(mCallback13);
        }
        // The auth row and its divider share one visibility value, so they appear and disappear
        // together. Their texts are updated in the same pass.
        if ((dirtyFlags & 0xaL) != 0) {

            this.authOptionLayout.setVisibility(authOptionHiddenViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, authOptionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, authOptionSubTitle);
            this.authOptionDivider.setVisibility(authOptionHiddenViewGONEViewVISIBLE);
        }
        // The title layout's pending bindings run after this layout's on every pass.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 17 share one case, so every wrapped view reports to the same listener; any
        // other id is ignored.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // A missing listener drops the click. Testing the copied local keeps the check and
                // the call on the same object.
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
