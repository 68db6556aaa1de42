/*
 * Binds the login screen to a LoginObservableModel, a click handler and two booleans, and keeps
 * the phone and code inputs in two-way sync with the model. Setters and observable-field callbacks
 * set bits in mDirtyFlags under the instance lock. executeBindings snapshots and clears those bits
 * and reads only the model paths whose masks match. It re-registers each observable it reads under
 * a fixed slot id, so later changes reach onFieldChange, and then pushes the values into the
 * views. Text typed into phoneEdit and codeEdit flows back through the two InverseBindingListener
 * fields, and clicks on protocolText and loginButton both end in the one clickHandler.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel;

public class LoginLayoutBindingImpl extends LoginLayoutBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 8 of the bindings array holds the included back-title-bar binding, placed under the
        // root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_title_bar"},
            new int[]{8},
            new int[] { com.oblalor.android.haoche_c.R.layout.layout_back_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 9 to 13; the other bound views fill slots 1 to 7, after the
        // root in slot 0.
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.inner, 10);
        sViewsWithIds.put(R.id.login_title, 11);
        sViewsWithIds.put(R.id.login_desc, 12);
        sViewsWithIds.put(R.id.layout_phone, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener protocolClickCallback;
    @Nullable
    private final android.view.View.OnClickListener loginClickCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when phoneEdit's text changes and copies it into model.phone; if mModel or its
        // phone field is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of model.phone.get()
            //         is model.phone.set((java.lang.String) value)
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // model != null
            boolean modelNotNull = false;
            // model.phone
            ObservableField<java.lang.String> modelPhone = null;
            // model
            LoginObservableModel model = mModel;
            // model.phone != null
            boolean modelPhoneNotNull = false;

            modelNotNull = (model) != (null);
            if (modelNotNull) {
                modelPhone = model.phone;

                modelPhoneNotNull = (modelPhone) != (null);
                if (modelPhoneNotNull) {
                    // The set notifies slot 7, which sets bit 0x80 and rebinds phoneEdit with the
                    // same text; TextViewBindingAdapter.setText returns early on unchanged text,
                    // so the round trip does not loop.
                    modelPhone.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Same path for codeEdit into model.code, which is watched on slot 2, so a set comes back as
     * bit 0x4 and a setText with the same text.
     */
    private InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code.get()
            //         is model.code.set((java.lang.String) value)
            String text = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // model != null
            boolean modelNotNull = false;
            // model.code
            ObservableField<java.lang.String> modelCode = null;
            // model
            LoginObservableModel model = mModel;
            // model.code != null
            boolean modelCodeNotNull = false;

            modelNotNull = (model) != (null);
            if (modelNotNull) {
                modelCode = model.code;

                modelCodeNotNull = (modelCode) != (null);
                if (modelCodeNotNull) {
                    modelCode.set(((java.lang.String) (text)));
                }
            }
        }
    };

    public LoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, seven bound views in 1 to 7, the title bar in 8 and five id-only
        // views in 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots, matching the ids 0 to 8 that onFieldChange dispatches.
        super(bindingComponent, root, 9
            , (com.oblalor.android.view.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.oblalor.android.view.ClearEditText) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.oblalor.android.haoche_c.databinding.LayoutBackTitleBarBinding) bindings[8]
            );
        this.phoneEdit.setTag(null);
        this.phoneError.setTag(null);
        this.eyeIcon.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeEdit.setTag(null);
        this.protocolText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        protocolClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        loginClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-bind bit and every mask tested in executeBindings includes
                // it, so the next pass recomputes every view and reattaches watchers and
                // callbacks.
                mDirtyFlags = 0x2000L;
        }
        // The title bar has its own flags, so it must be invalidated as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because executeBindings also runs
        // the title bar's bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAgreeChecked(boolean AgreeChecked) {
        this.mAgreeChecked = AgreeChecked;
        synchronized(this) {
            // Bit 0x200 is in only the 0x2200 mask, so only the eyeIcon background is recomputed.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.U);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x400; the new handler is used because
            // _internalCallbackOnClick reads mClickHandler at click time.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable LoginObservableModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x800 is in every model mask, so a new model rereads all its fields and moves
            // each slot registration to the new model's observables.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.I);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            // Bit 0x1000 is in only the 0x3000 mask, which switches footerText between VISIBLE and
            // GONE.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.an);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the first arguments of the updateRegistration calls in executeBindings.
        // Each handler turns a matching notification into that observable's dirty bit and returns
        // true, so a rebind is scheduled; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleAttrsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhoneError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTitleAttrs((androidx.databinding.ObservableField<com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel.TextAttributes>) object, fieldId);
            case 4 :
                return onChangeModelCodeAttrsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelCodeAttrs((androidx.databinding.ObservableField<com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel.TextAttributes>) object, fieldId);
            case 6 :
                return onChangeTitleBar((com.oblalor.android.haoche_c.databinding.LayoutBackTitleBarBinding) object, fieldId);
            case 7 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelTitleAttrsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleAttrsText(androidx.databinding.ObservableField<java.lang.String> ModelTitleAttrsText, int fieldId) {
        // Only notifications whose fieldId is BR.a count; any other fieldId leaves the flags
        // untouched and returns false. The handlers below follow the same rule, each with its own
        // bit.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneError(androidx.databinding.ObservableField<java.lang.String> ModelPhoneError, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCode(androidx.databinding.ObservableField<java.lang.String> ModelCode, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleAttrs(androidx.databinding.ObservableField<com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel.TextAttributes> ModelTitleAttrs, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeAttrsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelCodeAttrsEnabled, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeAttrs(androidx.databinding.ObservableField<com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel.TextAttributes> ModelCodeAttrs, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.oblalor.android.haoche_c.databinding.LayoutBackTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleAttrsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelTitleAttrsEnabled, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made while views are being updated
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean agreeChecked = mAgreeChecked;
        // Copying fields into locals gives one consistent set of values for the whole pass, even
        // if a setter runs in the middle of it.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        LoginObservableModel model = mModel;
        boolean showFooter = mShowFooter;
        Drawable agreeCheckedDrawable = null;
        java.lang.String modelPhoneErrorGet = null;
        int phoneErrorVisibility = 0;
        java.lang.String modelCodeGet = null;
        java.lang.String modelTitleAttrsTextGet = null;
        boolean modelTitleAttrsEnabledGet = false;
        boolean modelCodeAttrsEnabledGet = false;
        java.lang.String modelPhoneGet = null;
        int footerVisibility = 0;

        // The drawable is loaded through eyeIcon's context: login_privacy_press when agreeChecked
        // is true, login_privacy_normal when it is false.
        if ((dirtyFlags & 0x2200L) != 0) {
            if((dirtyFlags & 0x2200L) != 0) {
                if(agreeChecked) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // read agreeChecked ? R.drawable.login_privacy_press : R.drawable.login_privacy_normal
            agreeCheckedDrawable = getDrawableFromResource(eyeIcon, ((agreeChecked) ? (R.drawable.login_privacy_press) : (R.drawable.login_privacy_normal)));
        }
        // 0x29bf is the union of the full-bind, model and model-field bits, so this block is
        // skipped when only agreeChecked, clickHandler, showFooter or the title bar changed.
        if ((dirtyFlags & 0x29bfL) != 0) {
            if ((dirtyFlags & 0x2802L) != 0) {
                ObservableField<java.lang.String> modelPhoneError = null;
                if (model != null) {
                    // read model.phoneError
                    modelPhoneError = model.phoneError;
                }
                // Registering even when modelPhoneError is null drops whatever slot 1 watched
                // before, so a replaced model's field stops marking this binding dirty.
                updateRegistration(1, modelPhoneError);
                if (modelPhoneError != null) {
                    // read model.phoneError.get()
                    modelPhoneErrorGet = modelPhoneError.get();
                }
                // Example: with phoneError holding "x", hasPhoneError is true and the view becomes
                // VISIBLE; null or "" gives GONE. A later set on model.phoneError arrives as slot
                // 1, bit 0x2, which only the 0x2802 masks match, so only phoneError is touched.
                boolean hasPhoneError = !TextUtils.isEmpty(modelPhoneErrorGet);
                if((dirtyFlags & 0x2802L) != 0) {
                    if(hasPhoneError) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read model.phoneError.get() is not empty ? View.VISIBLE : View.GONE
                phoneErrorVisibility = ((hasPhoneError) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                ObservableField<java.lang.String> modelCode = null;
                if (model != null) {
                    // read model.code
                    modelCode = model.code;
                }
                updateRegistration(2, modelCode);
                if (modelCode != null) {
                    // read model.code.get()
                    modelCodeGet = modelCode.get();
                }
            }
            // 0x2909 covers titleAttrs plus its text and enabled fields. The inner masks 0x2809
            // and 0x2908 then reread only the part that changed, while a new titleAttrs value
            // (0x8) rereads both.
            if ((dirtyFlags & 0x2909L) != 0) {
                ObservableField<LoginObservableModel.TextAttributes> modelTitleAttrs = null;
                if (model != null) {
                    // read model.titleAttrs
                    modelTitleAttrs = model.titleAttrs;
                }
                updateRegistration(3, modelTitleAttrs);
                LoginObservableModel.TextAttributes modelTitleAttrsGet = null;
                if (modelTitleAttrs != null) {
                    // read model.titleAttrs.get()
                    modelTitleAttrsGet = modelTitleAttrs.get();
                }
                if ((dirtyFlags & 0x2809L) != 0) {
                    ObservableField<java.lang.String> modelTitleAttrsText = null;
                    if (modelTitleAttrsGet != null) {
                        // read model.titleAttrs.get().text
                        modelTitleAttrsText = modelTitleAttrsGet.text;
                    }
                    // The nested text field is re-registered on slot 0 on each pass, so after
                    // titleAttrs gets a new TextAttributes only the new object's text field is
                    // watched.
                    updateRegistration(0, modelTitleAttrsText);
                    if (modelTitleAttrsText != null) {
                        // read model.titleAttrs.get().text.get()
                        modelTitleAttrsTextGet = modelTitleAttrsText.get();
                    }
                }
                if ((dirtyFlags & 0x2908L) != 0) {
                    ObservableField<java.lang.Boolean> modelTitleAttrsEnabled = null;
                    if (modelTitleAttrsGet != null) {
                        // read model.titleAttrs.get().enabled
                        modelTitleAttrsEnabled = modelTitleAttrsGet.enabled;
                    }
                    // safeUnbox turns a null Boolean into false, including when titleAttrs holds
                    // nothing or its enabled field is null, so protocolText ends up disabled.
                    updateRegistration(8, modelTitleAttrsEnabled);
                    // read safeUnbox(model.titleAttrs.get().enabled.get())
                    modelTitleAttrsEnabledGet = ViewDataBinding.safeUnbox(modelTitleAttrsEnabled != null ? modelTitleAttrsEnabled.get() : null);
                }
            }
            // codeAttrs and its enabled field share one mask, 0x2830; a change to either rereads
            // both and re-registers slots 5 and 4.
            if ((dirtyFlags & 0x2830L) != 0) {
                ObservableField<LoginObservableModel.TextAttributes> modelCodeAttrs = null;
                if (model != null) {
                    // read model.codeAttrs
                    modelCodeAttrs = model.codeAttrs;
                }
                updateRegistration(5, modelCodeAttrs);
                LoginObservableModel.TextAttributes modelCodeAttrsGet = null;
                if (modelCodeAttrs != null) {
                    // read model.codeAttrs.get()
                    modelCodeAttrsGet = modelCodeAttrs.get();
                }
                ObservableField<java.lang.Boolean> modelCodeAttrsEnabled = null;
                if (modelCodeAttrsGet != null) {
                    // read model.codeAttrs.get().enabled
                    modelCodeAttrsEnabled = modelCodeAttrsGet.enabled;
                }
                // A null anywhere along model.codeAttrs.get().enabled leaves loginButton disabled.
                updateRegistration(4, modelCodeAttrsEnabled);
                // read safeUnbox(model.codeAttrs.get().enabled.get())
                modelCodeAttrsEnabledGet = ViewDataBinding.safeUnbox(modelCodeAttrsEnabled != null ? modelCodeAttrsEnabled.get() : null);
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                ObservableField<java.lang.String> modelPhone = null;
                if (model != null) {
                    // read model.phone
                    modelPhone = model.phone;
                }
                updateRegistration(7, modelPhone);
                if (modelPhone != null) {
                    // read model.phone.get()
                    modelPhoneGet = modelPhone.get();
                }
            }
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            if((dirtyFlags & 0x3000L) != 0) {
                if(showFooter) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read showFooter ? View.VISIBLE : View.GONE
            footerVisibility = ((showFooter) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2880L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, modelPhoneGet);
        }
        // Watchers and click callbacks are attached only on a full bind. They stay in place and
        // look up mModel and mClickHandler when they fire, so a new model or handler needs no
        // reattaching.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            this.loginButton.setOnClickListener(loginClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            this.protocolText.setOnClickListener(protocolClickCallback);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.phoneError, modelPhoneErrorGet);
            // Text and visibility come from the same read, so an empty error clears the text and
            // hides the view together.
            this.phoneError.setVisibility(phoneErrorVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindingAdapter.setBackground(this.eyeIcon, agreeCheckedDrawable);
        }
        if ((dirtyFlags & 0x2830L) != 0) {
            // loginButton's enabled state follows model.codeAttrs, not model.titleAttrs.
            this.loginButton.setEnabled(modelCodeAttrsEnabledGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, modelCodeGet);
        }
        if ((dirtyFlags & 0x2908L) != 0) {
            // protocolText takes both its enabled state and its text from model.titleAttrs.
            this.protocolText.setEnabled(modelTitleAttrsEnabledGet);
        }
        if ((dirtyFlags & 0x2809L) != 0) {
            TextViewBindingAdapter.setText(this.protocolText, modelTitleAttrsTextGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.footerText.setVisibility(footerVisibility);
        }
        // Runs the title bar's pending bindings after this binding's own views are set.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerNotNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // Both sources go to the same clickHandler, which must tell protocolText (1) from
        // loginButton (2) by the view passed in; a null handler makes both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleAttrs.get().text
        flag 1 (0x2L): model.phoneError
        flag 2 (0x4L): model.code
        flag 3 (0x8L): model.titleAttrs
        flag 4 (0x10L): model.codeAttrs.get().enabled
        flag 5 (0x20L): model.codeAttrs
        flag 6 (0x40L): titleBar
        flag 7 (0x80L): model.phone
        flag 8 (0x100L): model.titleAttrs.get().enabled
        flag 9 (0x200L): agreeChecked
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): model
        flag 12 (0x1000L): showFooter
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): showFooter ? View.VISIBLE : View.GONE == false
        flag 15 (0x8000L): showFooter ? View.VISIBLE : View.GONE == true
        flag 16 (0x10000L): model.phoneError.get() is not empty == false
        flag 17 (0x20000L): model.phoneError.get() is not empty == true
        flag 18 (0x40000L): agreeChecked ? R.drawable.login_privacy_press : R.drawable.login_privacy_normal == false
        flag 19 (0x80000L): agreeChecked ? R.drawable.login_privacy_press : R.drawable.login_privacy_normal == true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only clickHandler and model can be set by variable id. Any other id, including
        // agreeChecked and showFooter, returns false, so those two must be set through their own
        // setters.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((LoginObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
