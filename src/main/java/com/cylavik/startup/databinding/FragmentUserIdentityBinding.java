/*
 * Abstract binding for the user identity layout. It holds the three option TextViews, each set
 * once by the constructor, and a bindable click listener whose setter subclasses implement.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentUserIdentityBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView buySellText;

  @NonNull
  public final TextView sellText;

  /**
   * The component, root and localFieldId go straight to ViewDataBinding, and the three TextViews
   * are stored as final fields in the order given.
   */
  protected FragmentUserIdentityBinding(DataBindingComponent _bindingComponent, View _root, int localFieldId, TextView buyText,
      TextView buySellText, TextView sellText) {
    super(_bindingComponent, _root, localFieldId);
    this.buyText = buyText;
    this.buySellText = buySellText;
    this.sellText = sellText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
