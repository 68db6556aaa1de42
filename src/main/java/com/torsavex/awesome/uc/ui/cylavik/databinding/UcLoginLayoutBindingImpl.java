/*
 * Binds a login screen's views to a ModelLogin and a few layout variables using Android data
 * binding. Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, pushes only the affected model
 * values into the views, and re-registers each observable it reads. Edits to the phone and code
 * fields and toggles of the check box flow back into the model through three inverse listeners.
 * Clicks on three views arrive through numbered callbacks, and each is forwarded to whatever click
 * listener is set at that moment.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.ClearEditText;
import com.torsavex.awesome.uc.ui.cylavik.ModelLogin;
import com.torsavex.awesome.uc.ui.cylavik.R;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the generated OnClickListener objects can call back into
 * _internalCallbackOnClick with their source id.
 */
public class UcLoginLayoutBindingImpl extends UcLoginLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places views that carry an id but no binding expression at these fixed
        // slots, 9 to 14 of the bindings array. Slots 0 to 8 are filled from the views the layout
        // tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.inner, 10);
        sViewsWithIds.put(R.id.login_title, 11);
        sViewsWithIds.put(R.id.login_desc, 12);
        sViewsWithIds.put(R.id.layout_phone, 13);
        sViewsWithIds.put(R.id.agreement, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckBox agreeCheckBox;
    @NonNull
    private final TextView wechatText;
    // click callbacks
    @Nullable
    private final View.OnClickListener loginClickCallback;
    @Nullable
    private final View.OnClickListener tipClickCallback;
    @Nullable
    private final View.OnClickListener iconClickCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            ModelLogin model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableField<java.lang.String> modelPhone = model.phone;
                if (modelPhone != null) {
                    modelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the check box state into model.agreementAccepted whenever it toggles. It is skipped
     * when the model or that field is null.
     */
    private InverseBindingListener agreeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.agreed
            //         is model.agreed.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            ModelLogin model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableBoolean modelAgreed = model.agreementAccepted;
                if (modelAgreed != null) {
                    modelAgreed.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for codeEdit, writing its text into model.captchaCode.
     */
    private InverseBindingListener codeEdittextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is model.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            ModelLogin model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableField<java.lang.String> modelCode = model.captchaCode;
                if (modelCode != null) {
                    modelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 15 is the size of the bindings array, slots 0 through 14, which the private constructor
     * below unpacks by index.
     */
    public UcLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UcLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding can watch, matching registration ids 0
        // to 6 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 7
            , (TextView) bindings[14]
            , (ImageView) bindings[1]
            , (ClearEditText) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (Button) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ClearEditText) bindings[2]
            , (ScrollView) bindings[9]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings matched on, leaving each view's tag free.
        this.closeImage.setTag(null);
        this.phoneEdit.setTag(null);
        this.hintText.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[7];
        this.agreeCheckBox.setTag(null);
        this.wechatText = (TextView) bindings[8];
        this.wechatText.setTag(null);
        this.codeEdit.setTag(null);
        // This is the superclass field of that name, not the private wechatText assigned from
        // bindings[8] just above.
        super.wechatText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        loginClickCallback = new OnClickListener(this, 3);
        tipClickCallback = new OnClickListener(this, 2);
        iconClickCallback = new OnClickListener(this, 1);
        // Schedules the first full pass, so every view gets its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ModelLogin) variable);
        }
        else if (BR.agreeChecked == variableId) {
            setAgreeChecked((java.lang.Boolean) variable);
        }
        else if (BR.submitEnabled == variableId) {
            setSubmitEnabled((java.lang.Boolean) variable);
        }
        else if (BR.clearEnabled == variableId) {
            setClearEnabled((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.checkBoxEnabled == variableId) {
            setCheckBoxEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ModelLogin Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setAgreeChecked(@Nullable java.lang.Boolean agreeChecked) {
        this.mShowWechat = agreeChecked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.agreeChecked);
        super.requestRebind();
    }
    /**
     * This setter and the two like it below store the value only; they set no dirty bit and
     * request no rebind.
     */
    public void setSubmitEnabled(@Nullable java.lang.Boolean submitEnabled) {
        this.mLoginEnabled = submitEnabled;
    }
    public void setClearEnabled(@Nullable java.lang.Boolean clearEnabled) {
        this.mSendEnabled = clearEnabled;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setCheckBoxEnabled(@Nullable java.lang.Boolean checkBoxEnabled) {
        this.mAgreeChecked = checkBoxEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoginEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPassword((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAccount((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelHint((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelRemember((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelAgree((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report set() with BR._all, so only that id marks the
     * field dirty; any other id returns false and no rebind follows. Bit 0x1 selects the
     * loginButton enabled state.
     */
    private boolean onChangeModelLoginEnabled(ObservableBoolean ModelLoginEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x2082, which covers the hint text and its visibility. For example,
     * setting model.hint arrives here and both are refreshed.
     */
    private boolean onChangeModelPassword(ObservableField<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x2084, refreshing the phone field's text.
     */
    private boolean onChangeModelAccount(ObservableField<java.lang.String> ModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x2088, the text of super.wechatText.
     */
    private boolean onChangeModelHint(ObservableField<java.lang.String> ModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x2090, the check box's checked state.
     */
    private boolean onChangeModelRemember(ObservableBoolean ModelRemember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x20a0, the code field's text.
     */
    private boolean onChangeModelPhone(ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x20c0, the enabled state of super.wechatText.
     */
    private boolean onChangeModelAgree(ObservableBoolean ModelAgree, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelLogin model = mModel;
        java.lang.Boolean showWechat = mShowWechat;
        View.OnClickListener clickListener = mClickListener;
        // Fallbacks used when the model or a field is null: false for flags and null for text.
        boolean modelLoginEnabledGet = false;
        java.lang.String modelHintGet = null;
        int modelHintVisibility = 0;
        java.lang.String modelPhoneGet = null;
        java.lang.String modelTipTextGet = null;
        boolean modelAgreedGet = false;
        java.lang.String modelCodeGet = null;
        boolean modelTipEnabledGet = false;
        int showWechatVisibility = 0;

        // 0x20ff covers bits 0x1 to 0x80 plus the full-rebind bit, so the model is only consulted
        // when a model field, the model itself, or everything changed.
        if ((dirtyFlags & 0x20ffL) != 0) {
            if ((dirtyFlags & 0x2081L) != 0) {
                ObservableBoolean modelLoginEnabled = null;
                if (model != null) {
                    // read model.loginEnabled
                    modelLoginEnabled = model.loginEnabled;
                }
                // updateRegistration moves the listener from whatever was registered under id 0 to
                // this instance, or drops it when null, so later set() calls on it reach
                // onFieldChange.
                updateRegistration(0, modelLoginEnabled);
                if (modelLoginEnabled != null) {
                    modelLoginEnabledGet = modelLoginEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                ObservableField<java.lang.String> modelHint = null;
                if (model != null) {
                    // read model.hint
                    modelHint = model.hint;
                }
                updateRegistration(1, modelHint);
                if (modelHint != null) {
                    modelHintGet = modelHint.get();
                }
                boolean modelHintEmpty = false;
                // Only a non-null empty hint hides the view. A null hint leaves it visible with no
                // text.
                if (modelHintGet != null) {
                    modelHintEmpty = modelHintGet.isEmpty();
                }
                if ((dirtyFlags & 0x2082L) != 0) {
                    dirtyFlags |= modelHintEmpty ? 0x8000L : 0x4000L;
                }
                // the hint is hidden while it is empty
                modelHintVisibility = modelHintEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2084L) != 0) {
                ObservableField<java.lang.String> modelPhone = null;
                if (model != null) {
                    // read model.phone
                    modelPhone = model.phone;
                }
                updateRegistration(2, modelPhone);
                if (modelPhone != null) {
                    modelPhoneGet = modelPhone.get();
                }
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                ObservableField<java.lang.String> modelTipText = null;
                if (model != null) {
                    // read model.tipText
                    modelTipText = model.sendButtonText;
                }
                // Registration id 3 watches model.sendButtonText, whose value becomes the text of
                // super.wechatText.
                updateRegistration(3, modelTipText);
                if (modelTipText != null) {
                    modelTipTextGet = modelTipText.get();
                }
            }
            if ((dirtyFlags & 0x2090L) != 0) {
                ObservableBoolean modelAgreed = null;
                if (model != null) {
                    // read model.agreed
                    modelAgreed = model.agreementAccepted;
                }
                updateRegistration(4, modelAgreed);
                if (modelAgreed != null) {
                    modelAgreedGet = modelAgreed.get();
                }
            }
            if ((dirtyFlags & 0x20a0L) != 0) {
                ObservableField<java.lang.String> modelCode = null;
                if (model != null) {
                    // read model.code
                    modelCode = model.captchaCode;
                }
                updateRegistration(5, modelCode);
                if (modelCode != null) {
                    modelCodeGet = modelCode.get();
                }
            }
            if ((dirtyFlags & 0x20c0L) != 0) {
                ObservableBoolean modelTipEnabled = null;
                if (model != null) {
                    // read model.tipEnabled
                    modelTipEnabled = model.sendEnabled;
                }
                updateRegistration(6, modelTipEnabled);
                if (modelTipEnabled != null) {
                    modelTipEnabledGet = modelTipEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no value set the private
            // wechatText is hidden.
            boolean showWechatUnboxed = ViewDataBinding.safeUnbox(showWechat);
            if ((dirtyFlags & 0x2100L) != 0) {
                dirtyFlags |= showWechatUnboxed ? 0x20000L : 0x10000L;
            }
            showWechatVisibility = showWechatUnboxed ? View.VISIBLE : View.GONE;
        }
        // Captured here so the listener update below runs on a full rebind or after
        // setClickListener.
        long clickListenerFlags = dirtyFlags & 0x2800L;
    // Runs only on a full rebind. It wires the three numbered click callbacks and the watchers
    // behind the inverse listeners, which then stay in place across later partial passes.
    if ((dirtyFlags & 0x2000L) != 0) {
        this.closeImage.setOnClickListener(iconClickCallback);
        TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        this.loginButton.setOnClickListener(loginClickCallback);
        CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener)null, agreeCheckBoxandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeEdittextAttrChanged);
        super.wechatText.setOnClickListener(tipClickCallback);
    }
    if ((dirtyFlags & 0x2084L) != 0) {
        // TextViewBindingAdapter.setText returns early when the text is unchanged. Writing back
        // what the inverse watcher just copied into the model therefore does not reset the cursor
        // or start a loop.
        TextViewBindingAdapter.setText(this.phoneEdit, modelPhoneGet);
    }
    if ((dirtyFlags & 0x2082L) != 0) {
        TextViewBindingAdapter.setText(this.hintText, modelHintGet);
        this.hintText.setVisibility(modelHintVisibility);
    }
    if ((dirtyFlags & 0x2081L) != 0) {
        this.loginButton.setEnabled(modelLoginEnabledGet);
    }
    if ((dirtyFlags & 0x2090L) != 0) {
        // setChecked only calls through when the state differs, which keeps the inverse listener
        // from firing again for a value it just wrote.
        CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, modelAgreedGet);
    }
    if (clickListenerFlags != 0) {
        // Unlike the numbered callbacks, this attaches the current mClickListener itself to the
        // check box; null clears it.
        this.agreeCheckBox.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
        this.wechatText.setVisibility(showWechatVisibility);
    }
    if ((dirtyFlags & 0x20a0L) != 0) {
        TextViewBindingAdapter.setText(this.codeEdit, modelCodeGet);
    }
    if ((dirtyFlags & 0x20c0L) != 0) {
        super.wechatText.setEnabled(modelTipEnabledGet);
    }
    if ((dirtyFlags & 0x2088L) != 0) {
        TextViewBindingAdapter.setText(super.wechatText, modelTipTextGet);
    }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each source id hands the clicked view to the listener held at click time, and the click
        // is dropped when none is set. The view argument is how a listener tells closeImage,
        // super.wechatText and loginButton apart.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: one bit per observed field or variable, 0x2000L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
