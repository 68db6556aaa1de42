/*
 * Abstract binding for the loading layout, exposing the progress bar and its enclosing relative
 * layout as non-null final fields that the constructor assigns once from the views a subclass
 * passes in.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UcLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingDialogLayout;

  protected UcLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, RelativeLayout loadingDialogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loadingDialogLayout = loadingDialogLayout;
  }
}
