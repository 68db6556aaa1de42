/*
 * Binds a ModelLogin and a click listener to a nine-view phone-binding layout. Setters and
 * observable callbacks each OR a bit into dirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and touches only the views whose bits are set. Six observable
 * model fields are registered as local fields 0 to 5, so a set() on any one of them marks only its
 * own bit. Two InverseBindingListeners carry edited text back into the model, and clicks on six
 * views all end at the single onClickListener.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.ClearEditText;
import com.torsavex.awesome.uc.ui.cylavik.ModelLogin;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback1 can route iconImage clicks back into
 * _internalCallbackOnClick.
 */
public class UcLoginBindPhoneBindingImpl extends UcLoginBindPhoneBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings looks up no view by id alone and finds all nine slots through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 2 of the mapped views, kept only in this class; it receives the shared click listener.
     */
    @NonNull
    private final LinearLayout layoutRoot;

    /**
     * Slot 3 of the mapped views; it also receives the shared click listener.
     */
    @NonNull
    private final TextView titleView;

    /**
     * Created once with source id 1. It reads the listener field at click time, so iconImage needs
     * no rewiring when setOnClickListener is called.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Two-way binding for phoneInput, which holds the code: pushes typed text into model.code. Does nothing while the
     * model or its field is null, so text typed before a model is set is not kept.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(phoneInput);

            // Copied to a local so that the null check and the write see the same model even if
            // setModel runs in between.
            ModelLogin modelLogin = model;
            if (modelLogin != null) {
                ObservableField<String> field = modelLogin.code;
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };
    /**
     * Two-way binding for codeInput, which holds the phone: pushes typed text into model.phone, skipped when the model or
     * that field is null.
     */
    private InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(codeInput);

            ModelLogin modelLogin = model;
            if (modelLogin != null) {
                ObservableField<String> field = modelLogin.phone;
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };

    /**
     * Bits: 0x1 model.phone, 0x2 isCodeValid, 0x4 isPhoneValid, 0x8 isCounting, 0x10 model.code,
     * 0x20 buttonText, 0x40 model variable, 0x80 onClickListener, 0x100 full rebind. It starts as
     * -1L, every bit set, until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public UcLoginBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9 because the highest slot used below is bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UcLoginBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count and must cover registration ids 0 to 5 in executeBindings.
        // The slots map as follows: 1 iconImage, 6 phoneInput, 0 phoneLayout, 7 contentFrame, 8
        // hintText, 4 codeInput, 5 actionText.
        super(bindingComponent, root, 6,
                (ImageView) bindings[1], (ClearEditText) bindings[6], (LinearLayout) bindings[0],
                (FrameLayout) bindings[7], (TextView) bindings[8], (ClearEditText) bindings[4],
                (TextView) bindings[5]);
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.iconImage.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.hintText.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[2];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.codeInput.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, so the first executeBindings sees every view field and mCallback1 already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. 0x100 is part of every section mask used in
            // executeBindings, so this bit alone makes every section run.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including bits set by observable changes that have
            // not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id, so the caller can tell that this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((ModelLogin) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ModelLogin Model) {
        // Example: bit 0x40 matches masks 0x141 through 0x160, so all six model sections re-read
        // the new model. The listener section (0x180) is skipped.
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized (this) {
            // 0x80 appears only in mask 0x180, so only the five directly set click listeners are
            // reapplied.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 model.phone, 1 isCodeValid, 2
        // isPhoneValid, 3 isCounting, 4 model.code, 5 buttonText. Returning true asks
        // ViewDataBinding for a rebind.
        switch (localFieldId) {
            case 0:
                return onPhoneTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onCodeTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onHintTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles local field 0, which holds model.phone despite the method name. Only a whole-value
     * change (BR._all) marks bit 0x1; any other property id is ignored.
     */
    private boolean onPhoneTextChanged(ObservableField<String> ModelphoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is isCodeValid; bit 0x2 drives hintText's enabled state.
     */
    private boolean onEnabledChanged(ObservableBoolean Modelenabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is isPhoneValid; bit 0x4 drives actionText visibility.
     */
    private boolean onSecondFlagChanged(ObservableBoolean ModelsecondFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is isCounting; bit 0x8 drives actionText's enabled state and colour.
     */
    private boolean onLoadingChanged(ObservableBoolean Modelloading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is model.code; bit 0x10 drives phoneInput's text.
     */
    private boolean onCodeTextChanged(ObservableField<String> ModelcodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is buttonText; bit 0x20 drives actionText's text.
     */
    private boolean onHintTextChanged(ObservableField<String> ModelhintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each model field that a dirty bit selects, re-registers it for change callbacks, and
     * then pushes the values into the views that the same bits select.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set by changes that arrive during this pass
        // survive and trigger the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ModelLogin modelLogin = this.model;
        View.OnClickListener onClickListener = this.onClickListener;
        
        
        // These defaults apply when the model or a field is null: texts become null, hintText is
        // disabled, and actionText is hidden (GONE) but enabled.
        boolean modelLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelSecondFlagGet = false;
        int actionTextVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> codeText = null;
        androidx.databinding.ObservableBoolean secondFlag = null;
        androidx.databinding.ObservableField<java.lang.String> phoneText = null;
        boolean modelEnabledGet = false;
        boolean modelLoadingGetNot = false;
        java.lang.String modelHintTextGet = null;
        java.lang.String modelCodeTextGet = null;
        androidx.databinding.ObservableBoolean loading = null;
        androidx.databinding.ObservableBoolean enabled = null;
        java.lang.String modelPhoneTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> hintText = null;
        int actionTextColor = 0;

        // 0x17f is every bit except 0x80, so a change to the listener alone skips reading the
        // model.
        if ((dirtyFlags & 0x17fL) != 0) {
            
            
            // 0x141 is bit 0x1, a model swap (0x40) or a full rebind (0x100). Example: setModel
            // sets 0x40, and 0x40 & 0x141 is nonzero, so model.phone is read again.
            if ((dirtyFlags & 0x141L) != 0) {
                    
                        if (modelLogin != null) {
                            // read Model.codeText
                            codeText = modelLogin.phone;
                        }
                        // Called even with null, so the observer moves from the old model's field
                        // to the current one. Id 0 matches case 0 in onFieldChange.
                        updateRegistration(0, codeText);


                        if (codeText != null) {
                            // read Model.codeText.get()
                            modelCodeTextGet = codeText.get();
                        }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    
                        if (modelLogin != null) {
                            // read Model.enabled
                            enabled = modelLogin.isCodeValid;
                        }
                        updateRegistration(1, enabled);


                        if (enabled != null) {
                            // read Model.enabled.get()
                            modelEnabledGet = enabled.get();
                        }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    
                        if (modelLogin != null) {
                            // read Model.secondFlag
                            secondFlag = modelLogin.isPhoneValid;
                        }
                        updateRegistration(2, secondFlag);


                        if (secondFlag != null) {
                            // read Model.secondFlag.get()
                            androidxDatabindingViewDataBindingSafeUnboxModelSecondFlagGet = secondFlag.get();
                        }
                if((dirtyFlags & 0x144L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelSecondFlagGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                
                // read Model.secondFlag.get() ? View.VISIBLE : View.GONE
                actionTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxModelSecondFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    
                        if (modelLogin != null) {
                            // read Model.loading
                            loading = modelLogin.isCounting;
                        }
                        updateRegistration(3, loading);


                        if (loading != null) {
                            // read Model.loading.get()
                            modelLoadingGet = loading.get();
                        }
                if((dirtyFlags & 0x148L) != 0) {
                    if(modelLoadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                
                // read !Model.loading.get()
                modelLoadingGetNot = !modelLoadingGet;
                // the text stays white whatever Model.loading is
                actionTextColor = android.graphics.Color.WHITE;
            }
                // 0x150 is model.code (0x10) plus the model and full-rebind bits; the value feeds
                // phoneInput.
                if ((dirtyFlags & 0x150L) != 0) {
                            
                    
                                    if (modelLogin != null) {
                                        // read Model.phoneText
                                        phoneText = modelLogin.code;
                                    }
                                    updateRegistration(4, phoneText);


                                    if (phoneText != null) {
                                        // read Model.phoneText.get()
                                        modelPhoneTextGet = phoneText.get();
                                    }
                        }
                        // 0x160 covers buttonText (0x20); the value becomes actionText's label.
                        if ((dirtyFlags & 0x160L) != 0) {
                            
                                if (modelLogin != null) {
                                        // read Model.hintText
                                        hintText = modelLogin.buttonText;
                                }
                                updateRegistration(5, hintText);

                                if (hintText != null) {
                                        // read Model.hintText.get()
                                        modelHintTextGet = hintText.get();
                                }
                        }
        }
        // Only a full rebind installs the watchers and mCallback1. The two inverse listeners read
        // `model` on every change, so setModel does not need to reinstall them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.iconImage.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
        }
        // phoneInput shows model.code, the same field that phoneTextListener writes to.
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, modelPhoneTextGet);
        }
        // Runs on a listener change or a full rebind. A null listener is applied as-is to all five
        // views.
        if ((dirtyFlags & 0x180L) != 0) {

            this.phoneLayout.setOnClickListener(onClickListener);
            this.contentFrame.setOnClickListener(onClickListener);
            this.layoutRoot.setOnClickListener(onClickListener);
            this.titleView.setOnClickListener(onClickListener);
            this.actionText.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // hintText is enabled only while isCodeValid is true.
            this.hintText.setEnabled(modelEnabledGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // codeInput shows model.phone, the same field that codeTextListener writes to.
            TextViewBindingAdapter.setText(this.codeInput, modelCodeTextGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // Example: isCounting true gives modelLoadingGetNot false, so actionText is disabled;
            // its colour is white either way.
            this.actionText.setEnabled(modelLoadingGetNot);
            this.actionText.setTextColor(actionTextColor);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, modelHintTextGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Applied after the text, enabled state and colour, so every actionText update is in
            // place before visibility changes.
            this.actionText.setVisibility(actionTextVisibility);
        }
    }

        // Listener Stub Implementations
        // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;


        // The field is read once into a local so that the null check and the call use the same
        // listener. sourceId is not checked because mCallback1 is the only callback.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {



            onClickListener.onClick(callbackArg_0);
        }
    }

}
