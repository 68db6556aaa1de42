/*
 * Declares the binding for a filter item row holding a title, a grid and a label container, plus a
 * bindable click listener that starts null; the subclass that sets views and listener is expected
 * to supply them.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyGridView;

public abstract class NewPopMarketChildActFilterItemBinding extends ViewDataBinding {
  public final TextView title;

  public final MyGridView grid;

  public final LinearLayout labelContainer;

  /**
   * No setter is declared here, so only subclass code can assign this listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected NewPopMarketChildActFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, MyGridView grid, LinearLayout labelContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.grid = grid;
    this.labelContainer = labelContainer;
  }
}
