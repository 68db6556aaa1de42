/*
 * Declares the binding contract for an ad row with an action text view, a bindable ad model and a
 * bindable visibility flag. The subclass renders the model's texts and chooses visibility from the
 * model.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.service.BrowseService;

public abstract class BrowseRecordAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  /**
   * Observable flag that setVariable maps from the editMode variable id.
   */
  @Bindable
  protected ObservableBoolean adVisible;

  /**
   * When null, the subclass hides the whole row.
   */
  @Bindable
  protected BrowseService.BrowseAdModel adModel;

  protected BrowseRecordAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  public abstract void setAdVisible(@Nullable ObservableBoolean adVisible);

  public abstract void setAdModel(@Nullable BrowseService.BrowseAdModel adModel);
}
