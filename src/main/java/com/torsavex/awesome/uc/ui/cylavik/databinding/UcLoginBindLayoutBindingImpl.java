/*
 * Keeps the login layout's views in step with a ModelLogin. Six observable model fields are
 * registered in slots 0–5. A change to one of them, a new model or a full invalidation sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then clears the bits, rereads only the
 * affected fields and pushes them into the views. Text typed into phone or code flows back through
 * the two InverseBindingListeners into model.mPhone and model.mCode. Clicks on close, send and
 * login arrive through three OnClickListener callbacks and are all forwarded to the single
 * clickListener.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.ClearEditText;
import com.torsavex.awesome.uc.ui.cylavik.ModelLogin;
import com.torsavex.awesome.uc.ui.cylavik.R;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

/**
 * LayoutBinderImpl
 */
public class UcLoginBindLayoutBindingImpl extends UcLoginBindLayoutBinding implements OnClickListener.Listener {

  /**
   * No layouts are included, so mapBindings receives null here.
   */
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Maps the R.id of four views to their bindings-array indexes 7–10 so that mapBindings can place
   * them.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * mCallback4, mCallback5 and mCallback6 carry source ids 1, 3 and 2 and are attached to close,
   * login and send in executeBindings.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  /**
   * Runs when the code view's text changes: it reads the text and writes it into model.mCode, and
   * does nothing if model or mCode is null. That set notifies with BR._all, so onCodeChanged marks
   * 0x20 and the next pass writes the same text back, which TextViewBindingAdapter.setText skips
   * when the text is unchanged.
   */
  private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.mCode.get()
      java.lang.String codeJavaLangStringTrimEmpty1 = TextViewBindingAdapter.getTextString(code);
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model.mCode
      ObservableField<java.lang.String> modelMCode = null;
      // model
      ModelLogin model = UcLoginBindLayoutBindingImpl.this.model;
      // model.mCode != null
      boolean modelMCodeJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        modelMCode = model.mCode;

        modelMCodeJavaLangObjectNull = (modelMCode) != (null);
        if (modelMCodeJavaLangObjectNull) {

          modelMCode.set(((java.lang.String) (codeJavaLangStringTrimEmpty1)));
        }
      }
    }
  };

  /**
   * Same round trip for the phone view and model.mPhone, with bit 0x1 marked on the way back.
   */
  private InverseBindingListener phoneandroidTextAttr=new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.mPhone.get()
      java.lang.String phoneJavaLangStringTrimEmpty1 = TextViewBindingAdapter.getTextString(phone);
      // model.mPhone
      ObservableField<java.lang.String> modelMPhone = null;
      // model
      ModelLogin model = UcLoginBindLayoutBindingImpl.this.model;
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model.mPhone != null
      boolean modelMPhoneJavaLangObjectNull = false;

      // model != null
      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        modelMPhone = model.mPhone;
        // model.mPhone != null
        modelMPhoneJavaLangObjectNull = (modelMPhone) != (null);
        if (modelMPhoneJavaLangObjectNull) {

          // 把值设置回 mPhone
          modelMPhone.set(((java.lang.String) (phoneJavaLangStringTrimEmpty1)));
        }
      }
    }
  };
  // dirty flags: 0x1-0x20 observed model fields, 0x40 model, 0x100 onClickListener, 0x800 full rebind
  private long mDirtyFlags = -1L;

  static {
    // Indexes 7–10 match the bindings slots cast to loginTitle, loginDesc, layoutPhone and
    // layoutCode in the private constructor.
    viewIdMap.put(R.id.login_title, 7);
    viewIdMap.put(R.id.login_desc, 8);
    viewIdMap.put(R.id.layout_phone, 9);
    viewIdMap.put(R.id.layout_code, 10);
  }

  public UcLoginBindLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an 11-slot array, which the private constructor then
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  private UcLoginBindLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots, matching registrations 0–5 in executeBindings and the
    // cases in onFieldChange; index 0 is the root LinearLayout inner.
    super(bindingComponent, root, 6
        , (ImageView) bindings[1]
        , (ClearEditText) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (Button) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (ClearEditText) bindings[2]
        , (TextView) bindings[3]
    );
    // Clearing each tag drops the marker mapBindings used to find the view; setRootTag then
    // records this binding on root.
    this.close.setTag(null);
    this.code.setTag(null);
    this.errorMsg.setTag(null);
    this.inner.setTag(null);
    this.login.setTag(null);
    this.phone.setTag(null);
    this.send.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 2);
    mCallback4 = new OnClickListener(this, 1);

    mCallback5 = new OnClickListener(this, 3);
    // Overwrites the all-ones start value with 0x800 alone and schedules the first pass; 0x800 is
    // in every mask, so that pass wires the listeners and reads all six fields.
    invalidateAll();
  }


  /**
   * Each onXChanged handler reacts only to BR._all, the id that ObservableField and
   * ObservableBoolean send from set. It ORs its own bit into mDirtyFlags under the lock and
   * returns true so that a rebind follows; any other id returns false.
   */
  private boolean onCodeChanged(ObservableField<String> field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 drives the text shown on send.
   */
  private boolean onCodeTipChanged(ObservableField<String> field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 drives both the text and the visibility of errorMsg.
   */
  private boolean onErrorMsgChanged(ObservableField<String> field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 drives whether login is enabled.
   */
  private boolean onCanLoginChanged(ObservableBoolean field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 drives whether send is enabled.
   */
  private boolean onShowSendCodeChanged(ObservableBoolean field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1 drives the text of phone.
   */
  private boolean onPhoneChanged(ObservableField<String> field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing under the lock means a change that lands while views are being
    // updated sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when model or a field is null: null text, false for enabled, and 0
    // (View.VISIBLE) for errorMsg.
    java.lang.String modelPhoneGet = null;
    boolean modelIsCanLoginGet = false;
    boolean modelIsShowSendCodeGet = false;
    java.lang.String modelCodeTipBindGet = null;
    java.lang.String modelErrorMsgGet = null;
    int errorMsgVisibility = 0;
    java.lang.String modelCodeGet = null;
    ModelLogin model = this.model;

    ObservableField<java.lang.String> modelPhone = null;
    ObservableBoolean modelIsCanLogin = null;
    ObservableBoolean modelIsShowSendCode = null;
    ObservableField<java.lang.String> modelCodeTipBind = null;
    ObservableField<java.lang.String> modelErrorMsg = null;
    ObservableField<java.lang.String> modelCode = null;
    boolean modelErrorMsgGetEmpty = false;

    // 0x87f covers the six field bits, the model bit 0x40 and the full-rebind bit 0x800. Each
    // block below tests one field bit plus those two, so a new model rereads everything. For
    // example, a change to mPhone alone gives 0x1, so only the 0x841 block runs and only phone's
    // text is set.
    if ((dirtyFlags & 0x87fL) != 0) {

      if ((dirtyFlags & 0x841L) != 0) {

        if (model != null) {
          // read model.mPhone
          modelPhone = model.mPhone;
        }
        // Called even when modelPhone is null, so that slot 0 drops its listener on a previous
        // model's field and follows the current one.
        updateRegistration(0, modelPhone);

        if (modelPhone != null) {
          // read model.mPhone.get()
          modelPhoneGet = modelPhone.get();
        }
      }
      if ((dirtyFlags & 0x842L) != 0) {

        if (model != null) {
          // read model.mIsCanLogin
          modelIsCanLogin = model.mIsCanLogin;
        }
        updateRegistration(1, modelIsCanLogin);

        if (modelIsCanLogin != null) {
          // read model.mIsCanLogin.get()
          modelIsCanLoginGet = modelIsCanLogin.get();
        }
      }
      if ((dirtyFlags & 0x844L) != 0) {

        if (model != null) {
          // read model.mIsShowSendCode
          modelIsShowSendCode = model.mIsShowSendCode;
        }
        updateRegistration(2, modelIsShowSendCode);

        if (modelIsShowSendCode != null) {
          // read model.mIsShowSendCode.get()
          modelIsShowSendCodeGet = modelIsShowSendCode.get();
        }
      }
      if ((dirtyFlags & 0x848L) != 0) {

        if (model != null) {
          // read model.mCodeTipBind
          modelCodeTipBind = model.mCodeTipBind;
        }
        updateRegistration(3, modelCodeTipBind);

        if (modelCodeTipBind != null) {
          // read model.mCodeTipBind.get()
          modelCodeTipBindGet = modelCodeTipBind.get();
        }
      }
      if ((dirtyFlags & 0x850L) != 0) {

        if (model != null) {
          // read model.mErrorMsg
          modelErrorMsg = model.mErrorMsg;
        }
        updateRegistration(4, modelErrorMsg);

        if (modelErrorMsg != null) {
          // read model.mErrorMsg.get()
          modelErrorMsgGet = modelErrorMsg.get();
        }

        // read model.mErrorMsg.get().empty
        if (modelErrorMsgGet != null) {
          // A null message leaves this false, so errorMsg stays VISIBLE with no text; "" makes it
          // INVISIBLE, and any other text makes it VISIBLE.
          modelErrorMsgGetEmpty = modelErrorMsgGet.isEmpty();
        }
        if ((dirtyFlags & 0x850L) != 0) {
          if (modelErrorMsgGetEmpty) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }

        // an empty error message keeps its space but is hidden
        errorMsgVisibility = (modelErrorMsgGetEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
      }
      if ((dirtyFlags & 0x860L) != 0) {
        if (model != null) {
          // read model.mCode
          modelCode = model.mCode;
        }
        updateRegistration(5, modelCode);

        if (modelCode != null) {
          // read model.mCode.get()
          modelCodeGet = modelCode.get();
        }
      }
    }

    // Only a full rebind attaches the click callbacks and text watchers, so they are set once per
    // invalidateAll rather than on every field change.
    if ((dirtyFlags & 0x800L) != 0) {
      this.close.setOnClickListener(mCallback4);
      TextViewBindingAdapter.setTextWatcher(this.code, null, null, null, codeandroidTextAttrChanged);
      this.login.setOnClickListener(mCallback5);
      TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneandroidTextAttr);
      this.send.setOnClickListener(mCallback6);
    }
    // Each view update reuses the mask of the block that read its value, so a view is touched only
    // when that value was reread.
    if ((dirtyFlags & 0x860L) != 0) {
      TextViewBindingAdapter.setText(this.code, modelCodeGet);
    }
    if ((dirtyFlags & 0x850L) != 0) {
      TextViewBindingAdapter.setText(this.errorMsg, modelErrorMsgGet);
      this.errorMsg.setVisibility(errorMsgVisibility);
    }
    if ((dirtyFlags & 0x842L) != 0) {
      this.login.setEnabled(modelIsCanLoginGet);
    }
    if ((dirtyFlags & 0x841L) != 0) {
      TextViewBindingAdapter.setText(this.phone, modelPhoneGet);
    }
    if ((dirtyFlags & 0x844L) != 0) {
      this.send.setEnabled(modelIsShowSendCodeGet);
    }
    if ((dirtyFlags & 0x848L) != 0) {
      TextViewBindingAdapter.setText(this.send, modelCodeTipBindGet);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: pending bits are replaced because 0x800 already makes
        // every block run.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until a pass clears the flags, and again after any setter or field
    // change.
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
    else if (BR.isSelectedPrivacy == variableId) {
      setSelectedPrivacy((java.lang.Boolean) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.showPrivacy == variableId) {
      setShowPrivacy((java.lang.Boolean) variable);
    }
    else if (BR.displayRight == variableId) {
      setDisplayRight((java.lang.Boolean) variable);
    }
    else {
      // Any variable id not listed above returns false and leaves the binding unchanged.
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls in executeBindings: 0 phone, 1 canLogin, 2
    // showSendCode, 3 codeTip, 4 errorMsg, 5 code.
    switch (localFieldId) {
      case 0 :
        return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onCanLoginChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onShowSendCodeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onCodeTipChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onErrorMsgChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * displayRight, selectedPrivacy and showPrivacy are only stored; no dirty bit is set, so setting
   * them triggers no rebind.
   */
  public void setDisplayRight(@Nullable java.lang.Boolean displayRight) {
    this.displayRight = displayRight;
  }

  public void setSelectedPrivacy(@Nullable java.lang.Boolean selectedPrivacy) {
    this.selectedPrivacy = selectedPrivacy;
  }

  public void setShowPrivacy(@Nullable java.lang.Boolean showPrivacy) {
    this.showPrivacy = showPrivacy;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    // The click callbacks read clickListener at click time, so the new listener takes effect on
    // the next click; the notify call tells observers of this binding about the change.
    this.clickListener = onClickListener;
    synchronized(this) {
      this.mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable ModelLogin model) {
    // Setting 0x40 makes the next pass reread all six fields from the new model and move each
    // registration onto them; a null model leaves the texts null and both buttons disabled.
    this.model = model;
    synchronized(this) {
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // Source ids 1, 2 and 3 come from the callbacks on close, send and login. All three pass the
    // clicked view to the same clickListener, so only the view shows which one was clicked, and a
    // null listener makes the click a no-op.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.clickListener;

        boolean androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = false;


        androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = (onClickListener) != (null);
        if (androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener) {
          onClickListener.onClick(view);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.clickListener;

        boolean androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = false;


        androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = (onClickListener) != (null);
        if (androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener) {
          onClickListener.onClick(view);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.clickListener;

        boolean androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = false;


        androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = (onClickListener) != (null);
        if (androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener) {
          onClickListener.onClick(view);
        }
        break;
      }
    }
  }
}
