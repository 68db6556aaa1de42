/*
 * Binds the quick-login dialog layout to its variables. Setters store a value, mark a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * bits, derives the visibility of the title and the ad image from their values, and updates only
 * views whose bits are set. The agreement checkbox is two-way: an ObservableBoolean observed in
 * slot 0 drives it, and agreementCheckListener writes user toggles back. Clicks on close, login
 * and switchBtn pass through numbered callbacks to _internalCallbackOnClick and on to the current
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

public class UcQuickLoginDialogBindingImpl extends UcQuickLoginDialogBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Maps R.id.policy to slot 9 of the 10-slot bindings array, so mapBindings places that view by
    // its id.
    sViewsWithIds.put(R.id.policy, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The ad image. It is shown only while adIcon is non-null.
   */
  @NonNull
  private final ImageView mboundView3;

  /**
   * Holds the phone text. mboundView5 below holds the slogan.
   */
  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * The agreement checkbox, bound both ways to isAgreementChecked and styled by checkBg.
   */
  @NonNull
  private final CheckBox mboundView6;

  /**
   * Source ids 3, 1 and 2 let _internalCallbackOnClick tell switchBtn, close and login apart.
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
        // Reads mIsAgreementChecked at call time, so with no flag set the toggle stays only in the
        // view. Setting the flag notifies, which returns through onFieldChange as a checkbox
        // rebind.
        @Override
        public void onChange() {
          boolean isChecked =
              mboundView6.isChecked();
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
   * Starts with every bit set until invalidateAll narrows it. The bits are 0x1 isAgreementChecked,
   * 0x2 closeTitleText, 0x4 slogan, 0x8 onClickListener, 0x10 checkBg, 0x40 phone, 0x80 adIcon,
   * 0x100 loginBg and 0x200 full rebind.
   */
  private long mDirtyFlags = -1L;

  public UcQuickLoginDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the root's views into a 10-slot array and hands it to the private constructor.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private UcQuickLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 2, 7, 9, 8 and 1 become close, login, policy, switchBtn and title. The 1 counts the
    // single observable field, the agreement flag.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[1]);
    // Clears the tags of the views held in fields once they are mapped. policy, placed by its id,
    // is left as it is.
    this.close.setTag(null);
    this.login.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.CheckBox) bindings[6];
    this.mboundView6.setTag(null);
    this.switchBtn.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback3 = new OnClickListener(this, 3);
    this.mCallback1 = new OnClickListener(this, 1);
    this.mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x200 alone matches every mask in executeBindings and so
      // rebinds every view.
      mDirtyFlags = 0x200L;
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
    if (BR.closeTitleText == variableId) {
      setCloseTitleText((String) variable);
    } else if (BR.isAgreementChecked == variableId) {
      setIsAgreementChecked((ObservableBoolean) variable);
    } else if (BR.slogan == variableId) {
      setSlogan((String) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else if (BR.checkBg == variableId) {
      setCheckBg((Drawable) variable);
    } else if (BR.icon == variableId) {
      setIcon((Drawable) variable);
    } else if (BR.phone == variableId) {
      setPhone((String) variable);
    } else if (BR.adIcon == variableId) {
      setAdIcon((Drawable) variable);
    } else if (BR.loginBg == variableId) {
      setLoginBg((Drawable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCloseTitleText(@Nullable String closeTitleText) {
    // Bit 0x2 drives both the title's text and its visibility in executeBindings.
    this.mCloseTitleText = closeTitleText;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.closeTitleText);
    super.requestRebind();
  }

  @Override
  public void setAdIcon(@Nullable Drawable adIcon) {
    // Bit 0x80 drives both the ad image and its visibility.
    this.mAdIcon = adIcon;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.adIcon);
    super.requestRebind();
  }

  @Override
  public void setCheckBg(@Nullable Drawable checkBg) {
    this.mCheckBg = checkBg;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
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
  }

  @Override
  public void setSlogan(@Nullable String slogan) {
    this.mSlogan = slogan;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.slogan);
    super.requestRebind();
  }

  @Override
  public void setPhone(@Nullable String phone) {
    this.mPhone = phone;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.phone);
    super.requestRebind();
  }

  @Override
  public void setLoginBg(@Nullable Drawable loginBg) {
    this.mLoginBg = loginBg;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.loginBg);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    // No mask in executeBindings tests bit 0x8. The click callbacks read mOnClickListener at click
    // time, so a new listener needs no view update.
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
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
    // ObservableBoolean.set notifies with BR._all, which marks bit 0x1 and returns true so the
    // base class schedules a rebind.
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
    // its bit for the next pass. For example, after setAdIcon alone dirtyFlags is 0x80, and only
    // the 0x280 block runs, updating the ad image.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // closeTitleText
    String closeTitleText = mCloseTitleText;
    // isAgreementChecked
    ObservableBoolean isAgreementChecked = mIsAgreementChecked;
    // slogan
    String slogan = mSlogan;
    // checkBg
    Drawable checkBg = mCheckBg;
    // phone
    String phone = mPhone;
    // adIcon
    Drawable adIcon = mAdIcon;
    // loginBg
    Drawable loginBg = mLoginBg;
    // isAgreementChecked.get()
    boolean isAgreementCheckedGet = false;
    // TextUtils.isEmpty(closeTitleText)
    boolean closeTitleTextJavaLangObjectNull = false;

    int closeTitleViewVISIBLEClosePlayTitleGONE = 0;

    // TextUtils.isEmpty is true for null or zero-length text, which yields GONE. For example,
    // "Skip" gives VISIBLE.
    if ((dirtyFlags & 0x202L) != 0) {
      closeTitleTextJavaLangObjectNull = android.text.TextUtils.isEmpty(closeTitleText);
      if (closeTitleTextJavaLangObjectNull) {
        dirtyFlags |= 0x400L;
      } else {
        dirtyFlags |= 0x800L;
      }

      closeTitleViewVISIBLEClosePlayTitleGONE = ((closeTitleTextJavaLangObjectNull) ?
              (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // With no flag set, isAgreementCheckedGet stays false and the checkbox shows unchecked.
    if ((dirtyFlags & 0x201L) != 0 && isAgreementChecked != null) {
      isAgreementCheckedGet = isAgreementChecked.get();
    }

    int adIconJavaLangObjectNullViewVISIBLEViewGONE = 0;

    // A null adIcon yields GONE; any drawable yields VISIBLE.
    if ((dirtyFlags & 0x280L) != 0) {
      if ((adIcon) != null) {
        dirtyFlags |= 0x2000L;
      } else {
        dirtyFlags |= 0x1000L;
      }

      adIconJavaLangObjectNullViewVISIBLEViewGONE = (((adIcon) != (null)) ?
          (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Listeners are attached only on a full rebind (0x200), because the callbacks never change
    // after construction.
    if ((dirtyFlags & 0x200L) != 0) {

      this.close.setOnClickListener(mCallback1);
      this.login.setOnClickListener(mCallback2);
      // Installs only the inverse listener, so user toggles reach agreementCheckListener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6,
          (android.widget.CompoundButton.OnCheckedChangeListener) null,
          agreementCheckListener);
      this.switchBtn.setOnClickListener(mCallback3);
    }
    // loginBg, bit 0x100, is the login button's background.
    if ((dirtyFlags & 0x300L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.login, loginBg);
    }
    if ((dirtyFlags & 0x280L) != 0) {

      // Visibility and drawable are set together from the one adIcon bit, so a cleared icon also
      // hides the view.
      this.mboundView3.setVisibility(adIconJavaLangObjectNullViewVISIBLEViewGONE);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3,
          adIcon);
    }
    // phone, bit 0x40, goes to the text in slot 4. slogan, bit 0x4, goes to slot 5 below.
    if ((dirtyFlags & 0x240L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, phone);
    }
    if ((dirtyFlags & 0x204L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, slogan);
    }
    // The library adapter changes the checkbox only when its state differs, so the write-back from
    // agreementCheckListener does not loop.
    if ((dirtyFlags & 0x201L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6,
          isAgreementCheckedGet);
    }
    // checkBg, bit 0x10, is the checkbox background.
    if ((dirtyFlags & 0x210L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, checkBg);
    }
    if ((dirtyFlags & 0x202L) != 0) {

      // The text is still set when the title is hidden, so the view holds the null or empty value.
      this.title.setVisibility(closeTitleViewVISIBLEClosePlayTitleGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, closeTitleText);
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
    // All three pass the clicked view to the same listener, read at click time. A null listener
    // drops the click, and an unknown id does nothing.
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
