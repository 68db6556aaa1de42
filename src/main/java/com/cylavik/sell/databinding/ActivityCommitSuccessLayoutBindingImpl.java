/*
 * Binds the commit-success screen. Six setters store a banner ad model, three strings, a click
 * listener and a material model; each marks its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views: visibility from empty-string checks, text for the title, subtitle and three material
 * fields, and an image load for the ad. Three view clicks pass through numbered callbacks into
 * _internalCallbackOnItemClick, which forwards them to whichever click listener is set at that
 * moment. The included title bar binding is invalidated, checked and executed together with this
 * one.
 */
package com.cylavik.sell.databinding;

import android.view.View;

import com.cylavik.framework.core.service.BannerService;
import com.cylavik.sell.BR;
import com.cylavik.sell.R;

public class ActivityCommitSuccessLayoutBindingImpl extends ActivityCommitSuccessLayoutBinding implements com.cylavik.sell.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the title bar layout is included under the root (index
     * 0), and its binding is stored in slot 11 of the 13-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; ll_document goes to slot 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"sell_buy_list_titlebar_layout"},
            new int[] {11},
            new int[] {R.layout.sell_buy_list_titlebar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_document, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root, an inner layout and three material text views that no public field exposes; the
     * constructor fills them from fixed slots of the bindings array.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView textView1;
    private final android.widget.TextView textView2;
    private final android.widget.TextView textView3;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Click callbacks; the number each is built with becomes the sourceId later seen in
     * _internalCallbackOnItemClick.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;

    /**
     * mapBindings walks root and fills a 13-slot array, which the private constructor then casts
     * into typed fields.
     */
    public ActivityCommitSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCommitSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields; slot 0 of those is the included title bar
        // binding, as onFieldChange shows. The order of the casts must match the parameter order
        // of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cylavik.sell.databinding.SellBuyListTitlebarLayoutBinding) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings finds bound views through their tags; clearing each tag here leaves it null
        // once the view has been recorded.
        this.messageView.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[6];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[7];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[8];
        this.textView3.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.cylavik.sell.generated.callback.OnClickListener(this, 2);
        // Mapping of callback numbers to views, as executeBindings attaches them: id 2 goes to
        // imageView, id 3 to messageView and id 1 to thirdTextView.
        mCallback9 = new com.cylavik.sell.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.cylavik.sell.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings pushes every value and attaches
        // the click callbacks; this overwrites the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every view mask in executeBindings includes
                // it, so every update runs. Assigning instead of OR-ing drops any single bits
                // already pending, which 0x80 covers anyway.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        titlebarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit of this binding is set or if the included title bar still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by BR id to the typed setter and returns false for an id this layout does not
        // declare, so the caller can tell. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.c == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.i == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.h == variableId) {
            setMaterial((com.oblalor.android.network.model.MaterialModel) variable);
        }
        else if (BR.o == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.r == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdModel(BannerService.AdModel AdModel) {
        this.adModel = AdModel;
        synchronized(this) {
            // Bit map of mDirtyFlags: 0x1 title bar change, 0x2 adModel, 0x4 titleText, 0x8
            // clickListener, 0x10 material, 0x20 buttonText, 0x40 subtitleText, 0x80 full refresh.
            mDirtyFlags |= 0x2L;
        }
        // Every setter keeps the same order: store the value, mark its bit under the lock, notify
        // observers of the property, then request a rebind. The rebind runs executeBindings later,
        // not inside the setter.
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    @Override
    public void setTitleText(java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // The click callbacks read this field at click time, so a new listener takes effect on
            // the next click even before a rebind. Bit 0x8 only feeds the title bar's listener
            // variable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setMaterial(com.oblalor.android.network.model.MaterialModel Material) {
        this.material = Material;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }
    @Override
    public void setButtonText(java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.o);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(java.lang.String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.r);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is handed down to the included title bar so that its bindings follow
        // the same owner.
        this.titlebarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarLayout((com.cylavik.sell.databinding.SellBuyListTitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarLayout(com.cylavik.sell.databinding.SellBuyListTitlebarLayoutBinding TitlebarLayout, int fieldId) {
        // Only fieldId BR.a marks bit 0x1 and returns true. No view update in executeBindings
        // checks 0x1, so the title bar's own executeBindingsOn call does that work.
        if (fieldId == BR.a) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass works from one consistent set of
        // values.
        com.cylavik.framework.core.service.BannerService.AdModel adModel = this.adModel;
        java.lang.String titleText = this.titleText;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String imgUrl = null;
        com.oblalor.android.network.model.MaterialModel material = this.material;
        boolean adModelDataBindingIsNull = false;
        java.lang.String buttonText = this.buttonText;
        java.lang.String subtitleText = this.subtitleText;

        boolean titleTextIsEmpty = false;
        int titleTextViewGONEViewInvisi = 0;
        // Runs when adModel changed or on a full refresh. A null adModel leaves imgUrl null, and
        // the XOR with false simply yields adModel == null.
        if ((dirtyFlags & 0x82L) != 0) {
            if (adModel != null) {
                // read adModel.imgUrl
                imgUrl = adModel.imgUrl;
            }


            // read adModel == null
            adModelDataBindingIsNull = (adModelDataBindingIsNull) ^ (adModel == null);
            if ((dirtyFlags & 0x82L) != 0) {
                if (adModelDataBindingIsNull) {
                        // Bits 0x100 and above record which side of each condition was taken.
                        // 0x1000 (adModel present) is read below to decide whether imgUrl needs
                        // checking.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read TextUtils.isEmpty(titleText)
                titleTextIsEmpty = android.text.TextUtils.isEmpty(titleText);
            if ((dirtyFlags & 0x84L) != 0) {
                if (titleTextIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read titleTextIsEmpty ? View.GONE : View.VISIBLE
            titleTextViewGONEViewInvisi = ((titleTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        java.lang.String materialCredentialsDesc = null;
        java.lang.String materialFriendlyReminders = null;
        java.lang.String materialCredentialsTitle = null;
        // All three material strings stay null when material is null, which clears the three text
        // views.
        if ((dirtyFlags & 0x90L) != 0) {



                if (material != null) {
                    // read material.credentialsDesc
                    materialCredentialsDesc = material.credentialsDesc;
                    // read material.friendlyReminders
                    materialFriendlyReminders = material.friendlyReminders;
                    // read material.credentialsTitle
                    materialCredentialsTitle = material.credentialsTitle;
                }
        }
        boolean buttonTextIsEmpty = false;
        int buttonTextViewGONEViewInvisi = 0;
        // buttonText only drives the visibility of thirdTextView: empty or null hides it.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read TextUtils.isEmpty(buttonText)
                buttonTextIsEmpty = android.text.TextUtils.isEmpty(buttonText);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (buttonTextIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // read buttonTextIsEmpty ? View.GONE : View.VISIBLE
            buttonTextViewGONEViewInvisi = ((buttonTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        boolean subtitleTextIsEmpty = false;
        int subtitleTextViewGONEViewInvisi = 0;
        // The subtitle follows the same rule: empty or null makes mboundView1 GONE.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read TextUtils.isEmpty(subtitleText)
                subtitleTextIsEmpty = android.text.TextUtils.isEmpty(subtitleText);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (subtitleTextIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read subtitleTextIsEmpty ? View.GONE : View.VISIBLE
            subtitleTextViewGONEViewInvisi = ((subtitleTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        boolean imgUrlIsEmpty = false;
        int adModelDataBindingViewVisiVi = 0;
        // 0x1000 is set above only when adModel is non-null in this pass, so imgUrl is checked
        // only then.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read TextUtils.isEmpty(imgUrl)
                imgUrlIsEmpty = android.text.TextUtils.isEmpty(imgUrl);
        }
        // Example: a null adModel gives true, so imageView is GONE; an adModel whose imgUrl is ""
        // is also GONE; a non-empty imgUrl makes it VISIBLE.
        if ((dirtyFlags & 0x82L) != 0) {




                // read adModelDataBindingIsNull ? true : TextUtils.isEmpty(imgUrl)
                imgUrlIsEmpty = ((adModelDataBindingIsNull) ? (true) : (imgUrlIsEmpty));
            if ((dirtyFlags & 0x82L) != 0) {
                if (imgUrlIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // read imgUrlIsEmpty ? View.GONE : View.VISIBLE
            adModelDataBindingViewVisiVi = ((imgUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Callbacks are attached only on a full refresh, which includes the first pass. They stay
        // the same objects afterwards because they delegate to the current clickListener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.messageView.setOnClickListener(mCallback9);
            this.imageView.setOnClickListener(mCallback7);
            this.thirdTextView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.imageView.setVisibility(adModelDataBindingViewVisiVi);
            // The image is reloaded whenever adModel changes, with imgUrl null if adModel is null.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, imgUrl, 2, "success@order", (String) null);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // An empty title hides the whole contentLayout, while the same value is still set on
            // firstTextView.
            this.contentLayout.setVisibility(titleTextViewGONEViewInvisi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, titleText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView1.setVisibility(subtitleTextViewGONEViewInvisi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, subtitleText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, materialCredentialsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, materialCredentialsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, materialFriendlyReminders);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The click listener is passed into the included title bar as a variable, so its
            // bindings receive the same listener.
            this.titlebarLayout.setVariable(BR.clickListener, clickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.thirdTextView.setVisibility(buttonTextViewGONEViewInvisi);
        }
        // Runs the included title bar's pending bindings in the same pass, after this binding's
        // own views are updated.
        executeBindingsOn(titlebarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when the callback was built: 1 is thirdTextView, 2 is
        // imageView and 3 is messageView. Each case forwards the clicked view to clickListener
        // only if it is non-null, so clicks made before a listener is set do nothing.
        switch(sourceId)  {
        case 1: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = this.clickListener;
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {


                clickListener.onClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = this.clickListener;
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {


                clickListener.onClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            // clickListener != null
            android.view.View.OnClickListener clickListener = this.clickListener;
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
