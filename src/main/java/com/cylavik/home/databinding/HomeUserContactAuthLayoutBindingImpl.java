/*
 * Binds a HomeUserContactAuthModel, an authorized flag and one click listener to a prompt layout.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * tests the bits against masks, so only the views that depend on what changed are touched. The
 * action label is chosen in two steps: the authorized flag sets a derived bit naming which model
 * label to read, and that label is then read and applied. Clicks on the close and action views go
 * through numbered callbacks that forward to the listener current at click time.
 */
package com.cylavik.home.databinding;

import android.view.View;

import com.cylavik.home.BR;

public class HomeUserContactAuthLayoutBindingImpl extends HomeUserContactAuthLayoutBinding implements com.cylavik.home.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Without includes or id lookups, all eight views are located through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback 1 is attached to the close view and callback 2 to the action view. Each is created
     * once and reused across rebinds.
     */
    private final android.view.View.OnClickListener mCallback1;

    public HomeUserContactAuthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeUserContactAuthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means changes made inside the model object are not seen;
        // setContactAuthModel must be called again to refresh the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find each view.
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        this.bgImageView.setTag(null);
        this.introView.setTag(null);
        this.intro2View.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.home.generated.callback.OnClickListener(this, 2);
        // The numbers passed here are the sourceId values switched on in _internalCallbackOnClick.
        // Both callbacks are created before invalidateAll, so they exist when the full pass
        // attaches them.
        mCallback1 = new com.cylavik.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so after this call the next pass
                // binds every view and attaches both listeners.
                mDirtyFlags = 0x8L;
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
        // An unknown id leaves variableSet false, which tells the caller this layout has no such
        // variable.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.contactAuthModel == variableId) {
            setContactAuthModel((com.oblalor.android.network.model.home.HomeUserContactAuthModel) variable);
        }
        else if (BR.authorized == variableId) {
            // The value is unboxed, so passing null for authorized throws a NullPointerException.
            setAuthorized((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x1 is in none of the masks in executeBindings. The callbacks read mClickListener at
        // click time, so a new listener works without any view being updated.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property, then schedules executeBindings.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setContactAuthModel(com.oblalor.android.network.model.home.HomeUserContactAuthModel ContactAuthModel) {
        this.mContactAuthModel = ContactAuthModel;
        synchronized(this) {
            // 0x2 feeds both the image-and-text block (mask 0xa) and the button label (mask 0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contactAuthModel);
        super.requestRebind();
    }
    @Override
    public void setAuthorized(boolean Authorized) {
        this.mAuthorized = Authorized;
        synchronized(this) {
            // 0x4 only affects the button label, through mask 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.authorized);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so the rest of the pass uses one value of it.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.oblalor.android.network.model.home.HomeUserContactAuthModel contactAuthModel = mContactAuthModel;
        java.lang.String introModelBtnText = null;
        java.lang.String introModelBtnTextOkAuthorizedJava = null;
        boolean authorized = mAuthorized;
        java.lang.String introModelIntro2 = null;
        java.lang.String introModelBgImage = null;
        java.lang.String introModelIntro = null;
        java.lang.String introModelBtnTextJava = null;
        java.lang.String introModelTitle = null;
        java.lang.String introModelSubTitle = null;

        // 0xa is the model bit 0x2 plus invalidate-all 0x8. When the model is null, all five
        // strings stay null and the views are set to null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (contactAuthModel != null) {
                    // read contactAuthModel.intro2
                    introModelIntro2 = contactAuthModel.intro2;
                    // read contactAuthModel.bgImage
                    introModelBgImage = contactAuthModel.bgImage;
                    // read contactAuthModel.intro
                    introModelIntro = contactAuthModel.intro;
                    // read contactAuthModel.title
                    introModelTitle = contactAuthModel.title;
                    // read contactAuthModel.subTitle
                    introModelSubTitle = contactAuthModel.subTitle;
                }
        }
        // Mask 0xe adds the authorized bit 0x4. For example, after only setAuthorized(true) the
        // flags are 0x4: the 0xa block is skipped and 0x20 is set here.
        if ((dirtyFlags & 0xeL) != 0) {
                // mark which button text has to be read
                if (authorized) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // 0x30 covers both derived bits; exactly one of them is set, because the branch above is
        // an if/else.
        if ((dirtyFlags & 0x30L) != 0) {

                if ((dirtyFlags & 0x20L) != 0) {
                    // If the model is null the label stays null, and the button text is set to
                    // null.
                    if (contactAuthModel != null) {
                        // read contactAuthModel.btnTextOk
                        introModelBtnTextOkAuthorizedJava = contactAuthModel.btnTextOk;
                    }
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if (contactAuthModel != null) {
                        // read contactAuthModel.btnText
                        introModelBtnText = contactAuthModel.btnText;
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // The authorized test is repeated to pick one of the two labels read above. In the
                // example, btnTextOk is chosen and only actionButton is updated.
                if (authorized) {
                    introModelBtnTextJava = introModelBtnTextOkAuthorizedJava;
                }
                else {
                    introModelBtnTextJava = introModelBtnText;
                }
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A change to either the model or the authorized flag updates the action label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, introModelBtnTextJava);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The image and four texts depend only on the model. introView goes through
            // com.cylavik.framework.core.views.TextViewBindingAdapter while the other three texts
            // use the androidx adapter.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.bgImageView, introModelBgImage, 2, (java.lang.String)null, (java.lang.String)null);
            com.cylavik.framework.core.views.TextViewBindingAdapter.setText(this.introView, introModelIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro2View, introModelIntro2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, introModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, introModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids forward to the same listener, which has to tell close from action by the View
        // it receives. An unknown sourceId does nothing.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): contactAuthModel
        flag 2 (0x4L): authorized
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): not authorized, read contactAuthModel.btnText
        flag 5 (0x20L): authorized, read contactAuthModel.btnTextOk
    flag mapping end*/
}
