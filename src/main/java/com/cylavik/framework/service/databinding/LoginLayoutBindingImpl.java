/*
 * Turns the login screen's model and flags into view state, and routes text input and clicks back
 * out. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads loginObservable's fields, re-registers
 * the observables it read and writes only the views whose bits are set, then runs the included
 * title bar's bindings. Two text watchers copy typed text into the model. Two click dispatchers
 * send agreementText and loginButton clicks to the single clickListener.
 */
package com.cylavik.framework.service.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.view.ClearEditText;
import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.generated.callback.OnClickListener;
import com.cylavik.framework.service.login.ModelLoginObservable;

public class LoginLayoutBindingImpl extends LoginLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are 14 binding slots. Slot 0, the root, includes the login_local_title_bar layout,
        // whose binding fills slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"login_local_title_bar"}, new int[]{8}, new int[]{R.layout.login_local_title_bar});
        // The views listed here are found by resource id and fill slots 9 to 13. Slots 1 to 7 are
        // views that carry binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrollView, 9);
        viewIdMap.put(R.id.inner, 10);
        viewIdMap.put(R.id.login_title, 11);
        viewIdMap.put(R.id.login_desc, 12);
        viewIdMap.put(R.id.layout_phone, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Both dispatchers are created once in the constructor and attached during the first binding
     * pass.
     */
    @Nullable
    private final View.OnClickListener agreementClickListener;
    @Nullable
    private final View.OnClickListener loginClickListener;
    /**
     * Pushes text typed into phoneInput back into loginObservable.code. It does nothing while no
     * model or code field is set. code.set then notifies local slot 2, which marks bit 0x4 and
     * schedules a rebind of phoneInput's text.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputCode = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            ModelLoginObservable loginObservable2 = loginObservable;
            if (loginObservable2 != null) {
                ObservableField<String> loginObservablePhoneCode = loginObservable2.code;
                if (loginObservablePhoneCode != null) {
                    loginObservablePhoneCode.set(phoneInputCode);
                }
            }
        }
    };
    /**
     * Works like phoneWatcher but for passwordInput: the text goes into loginObservable.phone,
     * which is watched through slot 4 and bit 0x10.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputPhone = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            ModelLoginObservable loginObservable1 = loginObservable;
            if (loginObservable1 != null) {
                ObservableField<String> loginObservableLoginObservablePhone = loginObservable1.phone;
                if (loginObservableLoginObservablePhone != null) {
                    loginObservableLoginObservablePhone.set(passwordInputPhone);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x100 follow local slots 0 to 8 (slot n sets 1<<n). 0x200 is loginObservable,
     * 0x400 compactMode, 0x800 privacyChecked, 0x1000 clickListener, 0x2000 bottomVisible and
     * 0x4000 a full invalidation. The initial -1L is replaced by 0x4000 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: 0 root, 1 to 7 tagged views, 8 the included title bar,
        // 9 to 13 views found by id. The value 9 is the number of local observable slots, ids 0 to
        // 8, which onFieldChange dispatches on.
        super(bindingComponent, root, 9, (ClearEditText) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[10], (ImageView) bindings[6], (LinearLayout) bindings[13], (Button) bindings[5], (TextView) bindings[12], (TextView) bindings[11], (ClearEditText) bindings[1], (ScrollView) bindings[9], (TextView) bindings[2], (TextView) bindings[7], (LoginLocalTitleBarBinding) bindings[8]);
        // Clearing the tags on the looked-up views frees them for other uses. setRootTag then
        // stores this binding on the root view.
        this.phoneInput.setTag(null);
        this.phoneHint.setTag(null);
        this.privacyImage.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.agreementText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        // listeners
        agreementClickListener = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that onBindingClick receives: 1 for the
        // agreementText dispatcher and 2 for loginButton's.
        loginClickListener = new OnClickListener(this, 2);
        // Sets 0x4000 and schedules the first executeBindings, which attaches the watchers and
        // click dispatchers.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The dirty bit is set under the lock because executeBindings reads and clears dirtyFlags
        // in one synchronized step. A bit set during a pass is therefore kept for the next pass.
        synchronized (this) {
            // No mask in executeBindings contains 0x1000. The listener takes effect through
            // onBindingClick, which reads clickListener at click time.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickListener);
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to apply the pending bits.
        super.requestRebind();
    }

    @Override
    public void setLoginObservable(@Nullable ModelLoginObservable loginObservable) {
        this.loginObservable = loginObservable;
        synchronized (this) {
            // 0x200 is in every mask that reads loginObservable. A new model therefore re-reads
            // all of its fields and re-points slots 0 and 2 to 8 at the new object's observables.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.loginObservable);
        super.requestRebind();
    }

    @Override
    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
        synchronized (this) {
            // 0x2000 feeds only bottomText's visibility, under mask 0x6000.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.bottomVisible);
        super.requestRebind();
    }

    @Override
    public void setPrivacyChecked(boolean privacyChecked) {
        this.privacyChecked = privacyChecked;
        synchronized (this) {
            // 0x800 feeds only privacyImage's drawable, under mask 0x4800.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.privacyChecked);
        super.requestRebind();
    }

    @Override
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        synchronized (this) {
            // 0x400 drives privacyImage's visibility and bottomText's margin, under mask 0x4400.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.compactMode);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask in executeBindings contains 0x4000, so
            // 0x4000 alone recomputes and rewrites everything.
            dirtyFlags = 0x4000L;
        }
        // The title bar is invalidated too, so a full rebind also reattaches its back button
        // dispatcher.
        titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTitleBarChanged((LoginLocalTitleBarBinding) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onPhoneHintChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onTextAttributesChanged((ObservableField<ModelLoginObservable.TextAttributes>) object, fieldId);
            case 6:
                return onPrivacyChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onSwitchChanged((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onAgreementAttributesChanged((ObservableField<ModelLoginObservable.TextAttributes>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(LoginLocalTitleBarBinding titleBar, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the slot
        // dirty. A notification for any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordChanged(ObservableField<String> phoneHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneHintChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextAttributesChanged(ObservableField<ModelLoginObservable.TextAttributes> attributes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrivacyChanged(ObservableField<Boolean> privacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSwitchChanged(ObservableField<Boolean> privacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onAgreementAttributesChanged(ObservableField<ModelLoginObservable.TextAttributes> attributes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The field is copied and zeroed under one lock. A setter that runs during this pass sets
        // its bit on the cleared field and triggers another rebind, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        ModelLoginObservable loginObservable = this.loginObservable;
        boolean compactMode = this.compactMode;
        boolean privacyChecked = this.privacyChecked;
        boolean bottomVisible = this.bottomVisible;

        // These defaults stay in place unless their section runs. Each value is written to a view
        // only under the same mask that computed it, so a default is never written without being
        // computed.
        String phoneInputText = null;
        String phoneHintText = null;
        int phoneHintVisibility = 0;
        String passwordInputText = null;
        String agreementTextText = null;
        boolean agreementTextEnabled = false;
        boolean loginButtonEnabled = false;
        int privacyImageVisibility = 0;
        int bottomTextMargin = 0;
        Drawable privacyImageDrawable = null;
        int bottomTextVisibility = 0;

        // 0x43fd covers every bit that feeds a value read from loginObservable: 0x4000, 0x200 and
        // slots 0 and 2 to 8. Example: after setCompactMode alone only 0x400 is set, 0x400 &
        // 0x43fd is 0, and this block is skipped.
        if ((dirtyFlags & 0x43fdL) != 0L) {
            if ((dirtyFlags & 0x4204L) != 0L) {
                ObservableField<String> code = null;
                if (loginObservable != null) {
                    code = loginObservable.code;
                }
                // Re-points slot 2 at the current code field so that later sets on it reach
                // onFieldChange with id 2. A null model passes null, which leaves the slot
                // watching nothing.
                updateRegistration(2, code);
                if (code != null) {
                    phoneInputText = code.get();
                }
            }
            long hintFlags = dirtyFlags & 0x4208L;
            if (hintFlags != 0L) {
                ObservableField<String> hint = null;
                if (loginObservable != null) {
                    hint = loginObservable.hint;
                }
                updateRegistration(3, hint);
                if (hint != null) {
                    phoneHintText = hint.get();
                }
                // Example: a hint of null or "" gives hasHint false and GONE, while "abc" shows
                // phoneHint as VISIBLE.
                boolean hasHint = !TextUtils.isEmpty(phoneHintText);
                if (hintFlags != 0L) {
                    dirtyFlags |= hasHint ? 0x400000L : 0x200000L;
                }
                phoneHintVisibility = hasHint ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4210L) != 0L) {
                ObservableField<String> phone = null;
                if (loginObservable != null) {
                    phone = loginObservable.phone;
                }
                updateRegistration(4, phone);
                if (phone != null) {
                    passwordInputText = phone.get();
                }
            }
            // 0x42a1 joins the bits of the two values read from codeButtonAttributes: its text
            // (0x4221) and its enabled flag (0x42a0). Both depend on the outer field, so a change
            // there (0x20) recomputes both.
            if ((dirtyFlags & 0x42a1L) != 0L) {
                ObservableField<ModelLoginObservable.TextAttributes> codeButtonAttributes = null;
                if (loginObservable != null) {
                    codeButtonAttributes = loginObservable.codeButtonAttributes;
                }
                updateRegistration(5, codeButtonAttributes);
                ModelLoginObservable.TextAttributes attributes = null;
                if (codeButtonAttributes != null) {
                    attributes = codeButtonAttributes.get();
                }
                if ((dirtyFlags & 0x4221L) != 0L) {
                    ObservableField<String> text = null;
                    if (attributes != null) {
                        text = attributes.text;
                    }
                    // The text observable is re-registered under slot 0 each time its parent
                    // attributes object is read. After the attributes are replaced, only the new
                    // object's text field is watched.
                    updateRegistration(0, text);
                    if (text != null) {
                        agreementTextText = text.get();
                    }
                }
                if ((dirtyFlags & 0x42a0L) != 0L) {
                    ObservableField<Boolean> enabled = null;
                    if (attributes != null) {
                        enabled = attributes.enabled;
                    }
                    updateRegistration(7, enabled);
                    // safeUnbox turns a null Boolean into false, so a missing attributes object or
                    // enabled field leaves agreementText disabled.
                    agreementTextEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
                }
            }
            // Runs when loginButtonAttributes itself changes (0x100) or its inner enabled field
            // changes (0x40). Both steps of the chain are re-registered, as slots 8 and 6.
            if ((dirtyFlags & 0x4340L) != 0L) {
                ObservableField<ModelLoginObservable.TextAttributes> loginButtonAttributes = null;
                if (loginObservable != null) {
                    loginButtonAttributes = loginObservable.loginButtonAttributes;
                }
                updateRegistration(8, loginButtonAttributes);
                ModelLoginObservable.TextAttributes attributes = null;
                if (loginButtonAttributes != null) {
                    attributes = loginButtonAttributes.get();
                }
                ObservableField<Boolean> enabled = null;
                if (attributes != null) {
                    enabled = attributes.enabled;
                }
                updateRegistration(6, enabled);
                // As above, a null anywhere along the chain disables loginButton.
                loginButtonEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
            }
        }

        // compactMode true shows privacyImage and takes bottomText's margin from R.dimen.ds0.
        // False hides privacyImage and uses R.dimen.ds12. getDimension returns pixels as a float,
        // and the int cast truncates them.
        long compactFlags = dirtyFlags & 0x4400L;
        if (compactFlags != 0L) {
            if (compactFlags != 0L) {
                if (compactMode) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                }
            }
            privacyImageVisibility = compactMode ? View.VISIBLE : View.GONE;
            Resources resources = bottomText.getResources();
            bottomTextMargin = (int) resources.getDimension(compactMode ? R.dimen.ds0 : R.dimen.ds12);
        }

        long privacyFlags = dirtyFlags & 0x4800L;
        if (privacyFlags != 0L) {
            if (privacyFlags != 0L) {
                dirtyFlags |= privacyChecked ? 0x10000L : 0x8000L;
            }
            // Loads login_privacy_press when privacyChecked is true and login_privacy_normal
            // otherwise, through privacyImage's context.
            privacyImageDrawable = ViewDataBinding.getDrawableFromResource(privacyImage, privacyChecked ? R.drawable.login_privacy_press : R.drawable.login_privacy_normal);
        }

        long bottomFlags = dirtyFlags & 0x6000L;
        if (bottomFlags != 0L) {
            if (bottomFlags != 0L) {
                dirtyFlags |= bottomVisible ? 0x100000L : 0x80000L;
            }
            bottomTextVisibility = bottomVisible ? View.VISIBLE : View.GONE;
        }

        // From here each view is written only when one of its input bits is set, so a partial
        // rebind leaves the other views as they were.
        if ((dirtyFlags & 0x4204L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneInputText);
        }
        // 0x4000 is set by invalidateAll, so the listeners are attached on the first bind
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
            this.loginButton.setOnClickListener(loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            this.agreementText.setOnClickListener(agreementClickListener);
        }
        if ((dirtyFlags & 0x4208L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneHint, phoneHintText);
            this.phoneHint.setVisibility(phoneHintVisibility);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.privacyImage, privacyImageDrawable);
        }
        // Visibility and margin share the compactMode mask because both come from that one flag.
        if ((dirtyFlags & 0x4400L) != 0L) {
            this.privacyImage.setVisibility(privacyImageVisibility);
            MarginBindingAdapter.setMargin(this.bottomText, bottomTextMargin);
        }
        if ((dirtyFlags & 0x4340L) != 0L) {
            this.loginButton.setEnabled(loginButtonEnabled);
        }
        if ((dirtyFlags & 0x4210L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordInputText);
        }
        // agreementText's enabled state comes from codeButtonAttributes.enabled, and its text from
        // codeButtonAttributes.text.
        if ((dirtyFlags & 0x42a0L) != 0L) {
            this.agreementText.setEnabled(agreementTextEnabled);
        }
        if ((dirtyFlags & 0x4221L) != 0L) {
            TextViewBindingAdapter.setText(this.agreementText, agreementTextText);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.bottomText.setVisibility(bottomTextVisibility);
        }
        // Lets the included title bar apply its own pending changes in this same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener1 = clickListener;
                if (clickListener1 != null) {
                    clickListener1.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener1 = clickListener;
                if (clickListener1 != null) {
                    clickListener1.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.cylavik.framework.service.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.cylavik.framework.service.BR.loginObservable == variableId) {
            setLoginObservable((ModelLoginObservable) variable);
        }
        else if (com.cylavik.framework.service.BR.bottomVisible == variableId) {
            setBottomVisible((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.privacyChecked == variableId) {
            setPrivacyChecked((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.compactMode == variableId) {
            setCompactMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
