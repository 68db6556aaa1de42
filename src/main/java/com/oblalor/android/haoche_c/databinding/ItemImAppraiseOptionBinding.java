/*
 * Declares the abstract binding for an appraisal option item, exposing its single option text view
 * to callers that fill it directly; it has no bindable variables.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImAppraiseOptionBinding extends ViewDataBinding {
  public final TextView tvOption;

  protected ItemImAppraiseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOption = tvOption;
  }
}
