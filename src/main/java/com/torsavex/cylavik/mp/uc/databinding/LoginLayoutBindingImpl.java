/*
 * Binds the login screen to a ModelLoginObservable and five plain variables. Setters and
 * observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * those bits and rereads only the view-model fields whose masks match. It then re-registers the
 * watched fields and pushes the values into the views and the included title bar. Two
 * InverseBindingListeners copy typed text back into verifyCode and phoneNumber, and both click
 * callbacks go through onViewClick to the single clickListener. The constructor calls
 * invalidateAll, so the first pass applies every binding and attaches the text watchers and
 * callbacks.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.mp.uc.BR;
import com.torsavex.cylavik.mp.uc.ModelLoginObservable;
import com.torsavex.cylavik.mp.uc.R;
import com.cylavik.framework.core.views.ClearEditText;

public class LoginLayoutBindingImpl extends LoginLayoutBinding implements com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener.Listener {

  /**
   * Root slot 0 includes the login_local_title_bar layout at slot 8 of the 14 slots that
   * mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0
        , new String[] {"login_local_title_bar"}
        , new int[] {8}
        , new int[] {R.layout.login_local_title_bar});
    // These views receive no bound values in executeBindings and are located by id into slots 9 to
    // 13. Slots 1 to 7 are the views that executeBindings updates.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 9);
    sViewsWithIds.put(R.id.inner, 10);
    sViewsWithIds.put(R.id.login_title, 11);
    sViewsWithIds.put(R.id.login_desc, 12);
    sViewsWithIds.put(R.id.layout_phone, 13);
  }

  private final LinearLayout mRootLayout;

  private final View.OnClickListener mLoginClickCallback;

  private final View.OnClickListener mSendCodeClickCallback;

  /**
   * The bits are: 0x1 authCodeButton.text, 0x2 title bar, 0x4 verifyCode, 0x8 protocolText, 0x10
   * phoneNumber, 0x20 authCodeButton, 0x40 loginButton.enabled, 0x80 authCodeButton.enabled, 0x100
   * loginButton, 0x200 viewModel, 0x400 showIcon, 0x800 agreed, 0x1000 clickListener, 0x2000
   * showLabel and 0x4000 full refresh.
   */
  private long mDirtyFlags = -1L;

  public LoginLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The nine local fields, ids 0 to 8, are the observable objects watched through
    // updateRegistration and routed back through onFieldChange. Slots 1, 3, 4, 10, 12 and 13 are
    // passed more than once, so the alias fields refer to the very same views.
    super(bindingComponent, root, 9
        , (ClearEditText) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[10]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[13]
        , (Button) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (ClearEditText) bindings[1]
        , (ScrollView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (LoginLocalTitleBarBinding) bindings[8]
        , (ClearEditText) bindings[1]
        , (ClearEditText) bindings[1]
        , (ClearEditText) bindings[3]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        );
    this.accountInput.setTag(null);
    this.hintView.setTag(null);
    this.privacyIcon.setTag(null);
    this.loginButton.setTag(null);
    // Slot 0 is the root LinearLayout, kept in a private field because no public field names it.
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.passwordInput.setTag(null);
    this.sendCodeButton.setTag(null);
    this.showView.setTag(null);
    setRootTag(root);
    // listeners
    mLoginClickCallback = new com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener(this, 2);
    mSendCodeClickCallback = new com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4000 is part of every mask in executeBindings, so assigning it alone redoes all
        // view-model reads and view updates. The title bar is invalidated too, because it keeps
        // its own flags.
        mDirtyFlags = 0x4000L;
    }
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
    // A pending pass in the included title bar counts as pending here, because executeBindings
    // ends by running it.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id not matched below leaves variableSet false, which tells the caller that the variable
    // was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((ModelLoginObservable) variable);
    }
    else if (BR.showIcon == variableId) {
      // The (boolean) cast unboxes a Boolean, so passing null for this variable throws a
      // NullPointerException.
      setShowIcon((boolean) variable);
    }
    else if (BR.agreed == variableId) {
      setAgreed((boolean) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.showLabel == variableId) {
      setShowLabel((boolean) variable);
    }
    else if (BR.isCodeLogin == variableId) {
      setIsCodeLogin((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ModelLoginObservable ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x200 is in every view-model mask. For example, flags of 0x200 enter each block of
      // executeBindings, so every field is reread and every registration moves to the new model's
      // fields.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setIsCodeLogin(boolean IsCodeLogin) {
    // No expression of the layout reads isCodeLogin, so nothing is rebound.
    this.mIsCodeLogin = IsCodeLogin;
    notifyPropertyChanged(BR.isCodeLogin);
  }

  @Override
  public void setShowIcon(boolean ShowIcon) {
    this.mShowIcon = ShowIcon;
    synchronized(this) {
      // Only the privacy icon's visibility, under mask 0x4400, is redone.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.showIcon);
    super.requestRebind();
  }

  @Override
  public void setAgreed(boolean Agreed) {
    this.mAgreed = Agreed;
    synchronized(this) {
      // Selects the 0x4800 block, which reloads the privacy icon drawable.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.agreed);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // No block in executeBindings tests 0x1000. The click callbacks read mClickListener when a
      // click happens, so the new listener applies at once.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setShowLabel(boolean ShowLabel) {
    this.mShowLabel = ShowLabel;
    synchronized(this) {
      // Only showView's visibility, under mask 0x6000, is redone.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.showLabel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included title bar uses the same lifecycle owner as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration: 0 authCodeButton.text, 1 the title bar
    // binding, 2 verifyCode, 3 protocolText, 4 phoneNumber, 5 authCodeButton, 6
    // loginButton.enabled, 7 authCodeButton.enabled and 8 loginButton.
    switch (localFieldId) {
      case 0 :
        return onTextAttributeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onTitleBarChanged((com.torsavex.cylavik.mp.uc.databinding.LoginLocalTitleBarBinding) object, fieldId);
      case 2 :
        return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onCodeStyleChanged((androidx.databinding.ObservableField<com.torsavex.cylavik.mp.uc.ModelLoginObservable.TextAttributes>) object, fieldId);
      case 6 :
        return onCodeEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onLoginEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 8 :
        return onPasswordStyleChanged((androidx.databinding.ObservableField<com.torsavex.cylavik.mp.uc.ModelLoginObservable.TextAttributes>) object, fieldId);
    }
    // Any other id is not one of this binding's fields, so it reports no change.
    return false;
  }

  private boolean onTextAttributeChanged(androidx.databinding.ObservableField<java.lang.String> TextAttribute, int fieldId) {
    // Only a whole-object change (BR._all), which ObservableField.set reports, marks the bit.
    // Other field ids return false and request nothing. The handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleBarChanged(com.torsavex.cylavik.mp.uc.databinding.LoginLocalTitleBarBinding TitleBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> Code, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onCodeStyleChanged(androidx.databinding.ObservableField<com.torsavex.cylavik.mp.uc.ModelLoginObservable.TextAttributes> CodeStyle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onCodeEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> CodeEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onLoginEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> LoginEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onPasswordStyleChanged(androidx.databinding.ObservableField<com.torsavex.cylavik.mp.uc.ModelLoginObservable.TextAttributes> PasswordStyle, int fieldId) {
    if (fieldId == BR._all) {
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
      // Takes and clears the flags under the lock, so bits that another thread sets while this
      // pass runs stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are copied to locals once, so every block in this pass sees the same values.
    ModelLoginObservable viewModel = mViewModel;
    boolean ShowIcon = mShowIcon;
    boolean Agreed = mAgreed;
    View.OnClickListener ClickListener = mClickListener;
    boolean ShowLabel = mShowLabel;
    String viewModelVerifyCodeGet = null;
    String viewModelProtocolTextGet = null;
    // These defaults cover a null view model or a block that did not run. A block that did not run
    // leaves its view untouched, because the matching update below tests the same mask.
    int hintViewVisibility = 0;
    String viewModelPhoneNumberGet = null;
    String viewModelAuthCodeButtonTextGet = null;
    boolean viewModelAuthCodeButtonEnabledGet = false;
    boolean viewModelLoginButtonEnabledGet = false;
    int privacyIconVisibility = 0;
    Drawable privacyIconDrawable = null;
    int showViewVisibility = 0;

    // 0x43fd is every view-model bit plus the full refresh. It excludes the title bar bit 0x2 and
    // the plain-variable bits, so those changes skip all view-model reads.
    if ((dirtyFlags & 0x43fdL) != 0) {
        if ((dirtyFlags & 0x4204L) != 0) {
            ObservableField<String> viewModelVerifyCode = null;
            if (viewModel != null) {
                // read viewModel.verifyCode
                viewModelVerifyCode = viewModel.verifyCode;
            }
            // Registration slot 2 now watches this field, or nothing if the field is null. A later
            // verifyCode.set calls onFieldChange with id 2 and marks 0x4.
            updateRegistration(2, viewModelVerifyCode);

            // A null field leaves viewModelVerifyCodeGet null, which is then set as the account
            // input's text.
            if (viewModelVerifyCode != null) {
                // read viewModel.verifyCode.get()
                viewModelVerifyCodeGet = viewModelVerifyCode.get();
            }
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            ObservableField<String> viewModelProtocolText = null;
            if (viewModel != null) {
                // read viewModel.protocolText
                viewModelProtocolText = viewModel.protocolText;
            }
            updateRegistration(3, viewModelProtocolText);

            if (viewModelProtocolText != null) {
                // read viewModel.protocolText.get()
                viewModelProtocolTextGet = viewModelProtocolText.get();
            }

            // TextUtils.isEmpty treats null as empty, so a missing view model, field or value
            // hides the hint.
            boolean viewModelProtocolTextNotEmpty = !TextUtils.isEmpty(viewModelProtocolTextGet);
            if ((dirtyFlags & 0x4208L) != 0) {
                if (viewModelProtocolTextNotEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // the hint is hidden while the protocol text is empty
            hintViewVisibility = ((viewModelProtocolTextNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            ObservableField<String> viewModelPhoneNumber = null;
            if (viewModel != null) {
                // read viewModel.phoneNumber
                viewModelPhoneNumber = viewModel.phoneNumber;
            }
            updateRegistration(4, viewModelPhoneNumber);

            if (viewModelPhoneNumber != null) {
                // read viewModel.phoneNumber.get()
                viewModelPhoneNumberGet = viewModelPhoneNumber.get();
            }
        }
        // This block is reached for authCodeButton.text (0x1), authCodeButton.enabled (0x80), the
        // authCodeButton field (0x20), the view model or a full refresh. Each case gets the
        // attributes object again, because both inner reads depend on it.
        if ((dirtyFlags & 0x42a1L) != 0) {
            ObservableField<ModelLoginObservable.TextAttributes> viewModelAuthCodeButton = null;
            ModelLoginObservable.TextAttributes viewModelAuthCodeButtonGet = null;
            if (viewModel != null) {
                // read viewModel.authCodeButton
                viewModelAuthCodeButton = viewModel.authCodeButton;
            }
            updateRegistration(5, viewModelAuthCodeButton);

            if (viewModelAuthCodeButton != null) {
                // read viewModel.authCodeButton.get()
                viewModelAuthCodeButtonGet = viewModelAuthCodeButton.get();
            }

            // Worked case: if only the enabled flag changed, the flags are 0x80, which misses
            // 0x4221 and hits 0x42a0, so only sendCodeButton.setEnabled runs.
            if ((dirtyFlags & 0x4221L) != 0) {
                ObservableField<String> viewModelAuthCodeButtonText = null;
                if (viewModelAuthCodeButtonGet != null) {
                    // read viewModel.authCodeButton.get().text
                    viewModelAuthCodeButtonText = viewModelAuthCodeButtonGet.text;
                }
                // Slot 0 follows the nested text field, so replacing the whole attributes object
                // (0x20) moves the watch to the new object's text.
                updateRegistration(0, viewModelAuthCodeButtonText);

                if (viewModelAuthCodeButtonText != null) {
                    // read viewModel.authCodeButton.get().text.get()
                    viewModelAuthCodeButtonTextGet = viewModelAuthCodeButtonText.get();
                }
            }
            if ((dirtyFlags & 0x42a0L) != 0) {
                ObservableField<Boolean> viewModelAuthCodeButtonEnabled = null;
                if (viewModelAuthCodeButtonGet != null) {
                    // read viewModel.authCodeButton.get().enabled
                    viewModelAuthCodeButtonEnabled = viewModelAuthCodeButtonGet.enabled;
                }
                // Slot 7 watches the enabled field. The safeUnbox read after it turns a null field
                // or value into false, so without one the send-code button is disabled.
                updateRegistration(7, viewModelAuthCodeButtonEnabled);

                // read viewModel.authCodeButton.get().enabled.get()
                viewModelAuthCodeButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelAuthCodeButtonEnabled != null ? viewModelAuthCodeButtonEnabled.get() : null);
            }
        }
        // The login button's state depends on the loginButton field (0x100), its enabled field
        // (0x40), the view model or a full refresh.
        if ((dirtyFlags & 0x4340L) != 0) {
            ObservableField<ModelLoginObservable.TextAttributes> viewModelLoginButton = null;
            ModelLoginObservable.TextAttributes viewModelLoginButtonGet = null;
            ObservableField<Boolean> viewModelLoginButtonEnabled = null;
            if (viewModel != null) {
                // read viewModel.loginButton
                viewModelLoginButton = viewModel.loginButton;
            }
            updateRegistration(8, viewModelLoginButton);

            if (viewModelLoginButton != null) {
                // read viewModel.loginButton.get()
                viewModelLoginButtonGet = viewModelLoginButton.get();
            }

            if (viewModelLoginButtonGet != null) {
                // read viewModel.loginButton.get().enabled
                viewModelLoginButtonEnabled = viewModelLoginButtonGet.enabled;
            }
            // Slot 6 watches loginButton's enabled field. Its change bit 0x40 brings this block
            // back without touching the send-code path.
            updateRegistration(6, viewModelLoginButtonEnabled);

            // read viewModel.loginButton.get().enabled.get()
            viewModelLoginButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelLoginButtonEnabled != null ? viewModelLoginButtonEnabled.get() : null);
        }
    }
    // The plain variables need no lookups, and each sets its own view from the flag alone. For
    // example, showIcon false gives GONE, which also frees the icon's layout space.
    if ((dirtyFlags & 0x4400L) != 0) {
        if ((dirtyFlags & 0x4400L) != 0) {
            if (ShowIcon) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

        privacyIconVisibility = ((ShowIcon) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x4800L) != 0) {
        if ((dirtyFlags & 0x4800L) != 0) {
            if (Agreed) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

        // getDrawableFromResource loads the drawable through the icon view's context. agreed true
        // picks login_privacy_press, and false picks login_privacy_normal.
        privacyIconDrawable = getDrawableFromResource(this.privacyIcon, ((Agreed) ? (R.drawable.login_privacy_press) : (R.drawable.login_privacy_normal)));
    }
    if ((dirtyFlags & 0x6000L) != 0) {
        if ((dirtyFlags & 0x6000L) != 0) {
            if (ShowLabel) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

        showViewVisibility = ((ShowLabel) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x4204L) != 0) {
        // The library's setText leaves the view alone when the text has not changed. This keeps
        // the two-way binding from looping with the watcher attached below.
        TextViewBindingAdapter.setText(this.accountInput, viewModelVerifyCodeGet);
    }
    if ((dirtyFlags & 0x4000L) != 0) {
        // The text watchers and click callbacks are attached only on a full refresh. They are
        // fixed listener objects, so later passes have nothing to change.
        TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
        this.loginButton.setOnClickListener(mLoginClickCallback);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        this.sendCodeButton.setOnClickListener(mSendCodeClickCallback);
    }
    if ((dirtyFlags & 0x4208L) != 0) {
        // The text and the visibility come from the same protocol value, so they always change
        // together.
        TextViewBindingAdapter.setText(this.hintView, viewModelProtocolTextGet);
        this.hintView.setVisibility(hintViewVisibility);
    }
    if ((dirtyFlags & 0x4800L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.privacyIcon, privacyIconDrawable);
    }
    if ((dirtyFlags & 0x4400L) != 0) {
        this.privacyIcon.setVisibility(privacyIconVisibility);
    }
    if ((dirtyFlags & 0x4340L) != 0) {
        this.loginButton.setEnabled(viewModelLoginButtonEnabledGet);
    }
    if ((dirtyFlags & 0x4210L) != 0) {
        // passwordInput shows phoneNumber, and typed text flows back through
        // passwordInputandroidTextAttrChanged.
        TextViewBindingAdapter.setText(this.passwordInput, viewModelPhoneNumberGet);
    }
    if ((dirtyFlags & 0x42a0L) != 0) {
        this.sendCodeButton.setEnabled(viewModelAuthCodeButtonEnabledGet);
    }
    if ((dirtyFlags & 0x4221L) != 0) {
        TextViewBindingAdapter.setText(this.sendCodeButton, viewModelAuthCodeButtonTextGet);
    }
    if ((dirtyFlags & 0x6000L) != 0) {
        this.showView.setVisibility(showViewVisibility);
    }
    // Gives the included title bar its own pass at the end of every pass here, after this layout's
    // views are set.
    executeBindingsOn(titleBar);
  }

  // callbacks
  @Override
  public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId 1 is the send-code button and 2 the login button. Both forward the clicked view to
    // the current mClickListener and do nothing when it is null, so the listener tells the buttons
    // apart by view.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }

  /**
   * Fires when accountInput's text changes. It reads the text as a String and stores it in
   * viewModel.verifyCode, skipping the write when the model or the field is null. The set notifies
   * slot 2, which marks 0x4 and rebinds the same text into the view.
   */
  private InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.verifyCode.get()
        //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.torsavex.cylavik.mp.uc.ModelLoginObservable viewModel = mViewModel;
        // viewModel.verifyCode != null
        boolean viewModelVerifyCodeJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelVerifyCode = viewModel.verifyCode;

            viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
            if (viewModelVerifyCodeJavaLangObjectNull) {

                viewModelVerifyCode.set(((java.lang.String) (callbackArg0)));
            }
        }
    }
};
/**
 * Runs the same round trip for passwordInput and viewModel.phoneNumber: the set notifies slot 4,
 * which marks 0x10 and rebinds the passwordInput text.
 */
private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.phoneNumber.get()
        //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.torsavex.cylavik.mp.uc.ModelLoginObservable viewModel = mViewModel;
        // viewModel.phoneNumber != null
        boolean viewModelPhoneNumberJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelPhoneNumber = viewModel.phoneNumber;

            viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
            if (viewModelPhoneNumberJavaLangObjectNull) {

                viewModelPhoneNumber.set(((java.lang.String) (callbackArg0)));
            }
        }
    }
};
}
