/*
 * Binds the quick-bind layout to its variables. Each setter stores a value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. The agreement checkbox is bound both
 * ways: an ObservableBoolean registered in field slot 0 drives its checked state, and
 * agreementCheckListener copies user toggles back. Clicks on close, login and switchBtn pass
 * through numbered callbacks into _internalCallbackOnClick, which forwards them to the current
 * onClickListener.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.R;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

public class UcQuickBindBindingImpl extends UcQuickBindBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Maps R.id.policy to slot 8 of the 9-slot bindings array, so mapBindings places that view by
    // its id.
    sViewsWithIds.put(R.id.policy, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * The agreement checkbox. Its checked state follows isAgreementChecked and its background
   * follows checkBg.
   */
  @NonNull
  private final CheckBox mboundView5;

  /**
   * Each callback carries a source id (3, 1 or 2) that _internalCallbackOnClick uses to tell
   * switchBtn, close and login apart.
   */
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  // writes the checkbox state back into isAgreementChecked
  private InverseBindingListener agreementCheckListener =
      new InverseBindingListener() {
        // Reads mIsAgreementChecked at call time, so it writes to whichever flag is currently set.
        // With no flag set, the toggle lives only in the view. Setting the flag makes it notify,
        // and that comes back through onFieldChange as a rebind of the checkbox.
        @Override
        public void onChange() {
          boolean isChecked =
              mboundView5.isChecked();
          // localize variables for thread safety
          // agreementChecked != null
          boolean agreementCheckedJavaLangObjectNull = false;
          // agreementChecked
          ObservableBoolean agreementChecked = mIsAgreementChecked;

          agreementCheckedJavaLangObjectNull = (agreementChecked) != (null);
          if (agreementCheckedJavaLangObjectNull) {

            agreementChecked.set(isChecked);
          }
        }
      };
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80. The bits
   * are 0x1 isAgreementChecked, 0x2 checkBg, 0x4 icon, 0x8 slogan, 0x10 phone, 0x20 loginBg, 0x40
   * onClickListener and 0x80 full rebind.
   */
  private long mDirtyFlags = -1L;

  /**
   * Maps the root's views into a 9-slot array and hands it to the private constructor.
   */
  public UcQuickBindBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UcQuickBindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1, 6, 8 and 7 become close, login, policy and switchBtn. The 1 is the number of
    // observable fields: the agreement flag in slot 0.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[7]);
    // Clears the tags of the views held in fields once they are mapped. policy, placed by its id,
    // is left as it is.
    this.close.setTag(null);
    this.login.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.CheckBox) bindings[5];
    this.mboundView5.setTag(null);
    this.switchBtn.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback3 = new OnClickListener(this, 3);
    this.mCallback1 = new OnClickListener(this, 1);
    this.mCallback2 = new OnClickListener(this, 2);
    // Sets only the full-rebind bit, which every mask in executeBindings includes. The first pass
    // therefore fills all views and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x80 alone already matches every mask in executeBindings.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from any setter or invalidateAll call until executeBindings clears the flags.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes a BR id to its typed setter and returns false for an id this layout does not declare.
    // A value of the wrong type fails its cast with ClassCastException.
    boolean variableSet = true;
    if (BR.checkBg == variableId) {
      setCheckBg((Drawable) variable);
    } else if (BR.isAgreementChecked == variableId) {
      setIsAgreementChecked((ObservableBoolean) variable);
    } else if (BR.icon == variableId) {
      setIcon((Drawable) variable);
    } else if (BR.slogan == variableId) {
      setSlogan((String) variable);
    } else if (BR.phone == variableId) {
      setPhone((String) variable);
    } else if (BR.loginBg == variableId) {
      setLoginBg((Drawable) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckBg(@Nullable Drawable checkBg) {
    // All setters follow this pattern: store the value, set the bit under the lock, notify
    // observers of the property, then request a rebind. Several setters called before the next
    // bind are served by one executeBindings pass.
    this.mCheckBg = checkBg;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.checkBg);
    super.requestRebind();
  }

  @Override
  public void setIsAgreementChecked(@Nullable ObservableBoolean isAgreementChecked) {
    // Registration is switched first, so the binding stops observing the old flag and observes the
    // new one in slot 0. Passing null only drops the old registration.
    updateRegistration(0, isAgreementChecked);
    this.mIsAgreementChecked = isAgreementChecked;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isAgreementChecked);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable icon) {
    this.mIcon = icon;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  public void setSlogan(@Nullable String slogan) {
    this.mSlogan = slogan;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.slogan);
    super.requestRebind();
  }

  @Override
  public void setPhone(@Nullable String phone) {
    this.mPhone = phone;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.phone);
    super.requestRebind();
  }

  @Override
  public void setLoginBg(@Nullable Drawable loginBg) {
    this.mLoginBg = loginBg;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.loginBg);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    // No mask in executeBindings tests bit 0x40. The click callbacks read mOnClickListener when a
    // click happens, so a new listener takes effect without touching any view.
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the agreement flag, is the only registered observable. Any other slot reports no
    // change.
    switch (localFieldId) {
      case 0:
        return onChangeIsAgreementChecked((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIsAgreementChecked(ObservableBoolean object, int fieldId) {
    // ObservableBoolean.set notifies with BR._all, which marks bit 0x1. Returning true lets the
    // base class schedule a rebind; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a setter that runs during this pass marks
    // its bit for the next pass instead of losing it. Each block below runs when its variable's
    // bit or 0x80 is set. For example, after setPhone alone dirtyFlags is 0x10, and only the 0x90
    // block runs, updating the phone text.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // checkBg
    Drawable checkBg = mCheckBg;
    // isAgreementChecked
    ObservableBoolean isAgreementChecked = mIsAgreementChecked;
    // isAgreementChecked != null
    boolean isAgreementCheckedJavaLangObjectNull = false;
    // icon
    Drawable icon = mIcon;
    // slogan
    String slogan = mSlogan;
    // phone
    String phone = mPhone;
    // loginBg
    Drawable loginBg = mLoginBg;
    // isAgreementChecked.get()
    boolean isAgreementCheckedGet = false;

    // With no flag set, isAgreementCheckedGet stays false and the checkbox shows unchecked.
    if ((dirtyFlags & 0x81L) != 0) {
      isAgreementCheckedJavaLangObjectNull = (isAgreementChecked) != (null);
      if (isAgreementCheckedJavaLangObjectNull) {

        isAgreementCheckedGet = isAgreementChecked.get();
      }
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Listeners are attached only on a full rebind (0x80), because the callbacks never change
      // after construction.
      this.close.setOnClickListener(mCallback1);
      this.login.setOnClickListener(mCallback2);
      // Installs only the inverse listener, with no extra OnCheckedChangeListener, so user toggles
      // reach agreementCheckListener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5,
          (android.widget.CompoundButton.OnCheckedChangeListener) null,
          agreementCheckListener);
      this.switchBtn.setOnClickListener(mCallback3);
    }
    // loginBg, bit 0x20, is the login button's background.
    if ((dirtyFlags & 0xa0L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.login, loginBg);
    }
    // icon, bit 0x4, goes to the image view in slot 2.
    if ((dirtyFlags & 0x84L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2,
          icon);
    }
    // phone, bit 0x10, goes to the text in slot 3. slogan, bit 0x8, goes to slot 4 below.
    if ((dirtyFlags & 0x90L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phone);
    }
    if ((dirtyFlags & 0x88L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, slogan);
    }
    // The library adapter changes the checkbox only when its state differs, so the write-back from
    // agreementCheckListener does not loop.
    if ((dirtyFlags & 0x81L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5,
          isAgreementCheckedGet);
    }
    // checkBg, bit 0x2, is the checkbox background.
    if ((dirtyFlags & 0x82L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, checkBg);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // onClickListener
    View.OnClickListener onClickListener = mOnClickListener;
    // onClickListener != null
    boolean onClickListenerJavaLangObjectNull = false;

    // Ids 1, 2 and 3 come from mCallback1 (close), mCallback2 (login) and mCallback3 (switchBtn).
    // All three hand the clicked view to the same listener, read at click time. A null listener
    // drops the click, and any other id does nothing.
    switch (sourceId) {
      case 1: {

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


          onClickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


          onClickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


          onClickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
