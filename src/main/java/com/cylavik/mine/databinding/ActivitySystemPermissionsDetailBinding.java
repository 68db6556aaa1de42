/*
 * Holds the views for the system-permission detail screen: three text views and an included title
 * layout. The constructor keeps views a subclass has already located and links the included title
 * binding to this one.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ActivitySystemPermissionsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView explainView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView useView;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  protected ActivitySystemPermissionsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MineTitleLayoutBinding titleLayout, TextView explainView,
      TextView titleView, TextView useView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.explainView = explainView;
    this.titleView = titleView;
    this.useView = useView;
  }
}
