/*
 * Abstract data-binding class for the navigation-choose dialog layout, exposing its list view and
 * text view as final fields that the subclass constructor fills. Both inflate methods end in
 * inflateInternal with no parent and attachToParent false, so the returned binding's root is
 * detached and the caller must add it to a dialog or window itself.
 */
package com.torsavex.beetle.mp.brl.hybrid.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.brl.hybrid.api.R;

public abstract class HybridDialogNavigationChooseBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvMap;

  @NonNull
  public final TextView tvContent;

  protected HybridDialogNavigationChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvMap, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvMap = lvMap;
    this.tvContent = tvContent;
  }

  @NonNull
  public static HybridDialogNavigationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component from DataBindingUtil, so
    // callers need not use the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HybridDialogNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HybridDialogNavigationChooseBinding>inflateInternal(inflater, R.layout.hybrid_dialog_navigation_choose, null, false, bindingComponent);
  }
}
