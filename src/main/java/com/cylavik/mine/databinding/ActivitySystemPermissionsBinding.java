/*
 * Declares the view handles and bindable variables for the system permissions screen, which an
 * implementing subclass fills. The constructor receives the views already found in the inflated
 * layout and stores each in a final public field, so callers reach rows, switches and dividers
 * directly without lookups. Two bindable variables, the contact-auth option model and a click
 * listener, are set through the abstract setters the subclass implements and are read back through
 * plain getters. The included title layout is held as its own binding and registered with this one
 * during construction, so it rebinds together with the screen.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.home.UserContactAuthOptionModel;

/**
 * Base binding for the system permissions screen: seven item rows (layout + text), two switches,
 * the contact-auth option row with its divider, the id-only rows and the included title layout.
 */
public abstract class ActivitySystemPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLogoutAccount;

  @NonNull
  public final ImageView authOptionSwitch;

  @NonNull
  public final ImageView firstSwitch;

  @NonNull
  public final ImageView secondSwitch;

  @NonNull
  public final LinearLayout authOptionLayout;

  @NonNull
  public final LinearLayout layoutLogoutAccount;

  @NonNull
  public final LinearLayout layoutRecommendCars;

  @NonNull
  public final LinearLayout layoutShareInfo;

  @NonNull
  public final TextView fifthItemText;

  @NonNull
  public final TextView fourthItemText;

  @NonNull
  public final TextView secondItemText;

  @NonNull
  public final TextView seventhItemText;

  @NonNull
  public final TextView sixthItemText;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final TextView firstItemText;

  @NonNull
  public final LinearLayout fifthItemLayout;

  @NonNull
  public final LinearLayout fourthItemLayout;

  @NonNull
  public final LinearLayout secondItemLayout;

  @NonNull
  public final LinearLayout sixthItemLayout;

  @NonNull
  public final LinearLayout thirdItemLayout;

  @NonNull
  public final LinearLayout firstItemLayout;

  @NonNull
  public final LinearLayout seventhItemLayout;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  @NonNull
  public final View authOptionDivider;

  /**
   * Last value given to setAuthOption; it stays null until a value is set, and getAuthOption
   * returns it as is.
   */
  @Bindable
  protected UserContactAuthOptionModel mAuthOption;

  /**
   * Listener handed to setClickListener and returned unchanged by getClickListener; null until
   * set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Because every view
   * field is final, the views passed here are the ones this binding keeps for its whole life.
   */
  protected ActivitySystemPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLogoutAccount, ImageView authOptionSwitch,
      ImageView firstSwitch, ImageView secondSwitch, LinearLayout authOptionLayout,
      LinearLayout layoutLogoutAccount, LinearLayout layoutRecommendCars,
      LinearLayout layoutShareInfo, TextView fifthItemText, TextView fourthItemText,
      TextView secondItemText, TextView seventhItemText, TextView sixthItemText,
      TextView thirdItemText, TextView firstItemText, LinearLayout fifthItemLayout,
      LinearLayout fourthItemLayout, LinearLayout secondItemLayout, LinearLayout sixthItemLayout,
      LinearLayout thirdItemLayout, LinearLayout firstItemLayout, LinearLayout seventhItemLayout,
      MineTitleLayoutBinding titleLayout, View authOptionDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLogoutAccount = dividerLogoutAccount;
    this.authOptionSwitch = authOptionSwitch;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.authOptionLayout = authOptionLayout;
    this.layoutLogoutAccount = layoutLogoutAccount;
    this.layoutRecommendCars = layoutRecommendCars;
    this.layoutShareInfo = layoutShareInfo;
    this.fifthItemText = fifthItemText;
    this.fourthItemText = fourthItemText;
    this.secondItemText = secondItemText;
    this.seventhItemText = seventhItemText;
    this.sixthItemText = sixthItemText;
    this.thirdItemText = thirdItemText;
    this.firstItemText = firstItemText;
    this.fifthItemLayout = fifthItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.sixthItemLayout = sixthItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.firstItemLayout = firstItemLayout;
    this.seventhItemLayout = seventhItemLayout;
    this.titleLayout = titleLayout;
    // Registering the include ties its dirty state and execution to this binding.
    setContainedBinding(this.titleLayout);
    this.authOptionDivider = authOptionDivider;
  }

  public abstract void setAuthOption(@Nullable UserContactAuthOptionModel authOption);

  @Nullable
  public UserContactAuthOptionModel getAuthOption() {
    return mAuthOption;
  }

  /**
   * Also abstract; null is accepted to remove the listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
