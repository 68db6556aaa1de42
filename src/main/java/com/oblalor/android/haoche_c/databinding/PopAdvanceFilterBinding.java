/*
 * Holds typed references to the views of the advanced filter popup layout. It also declares four
 * data variables that the concrete subclass turns into view state: a filter map, an observable
 * empty flag, a label removal callback and a click listener. Each view is passed in once through
 * the constructor and kept in a final field, so callers read views directly instead of looking
 * them up by ID. The setters are abstract; the subclass stores each value in the matching
 * protected field and schedules a rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.view.IOnLableRemove;
import com.cylavik.framework.core.views.SuperTitleBar;

import java.util.Map;

public abstract class PopAdvanceFilterBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A binding of an included layout rather than a plain view, with its own variables and
   * pending-binding state.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout anchorLayout;

  @NonNull
  public final SuperTitleBar layoutTitle;

  @NonNull
  public final View sureLine;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final LinearLayout sureButton;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final ListView lvAdvanceAnchor;

  @NonNull
  public final ListView lvAdvanceFiter;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitleName;

  /**
   * String keys mapped to NValue entries; read during binding to fill labelContainer.
   */
  @Bindable
  protected Map<String, NValue> mFilterValues;

  /**
   * Observable, so flipping its value re-runs the bindings without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean mEmptyFlag;

  @Bindable
  protected IOnLableRemove mLabelRemoveListener;

  /**
   * One listener serves the reset, cancel, sure and commit controls alike.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected PopAdvanceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView resetButton, LinearLayout buttonPanel,
      ConstraintLayout clContent, RelativeLayout contentLayout, ErrorLayoutBinding errorLayout,
      Guideline guideline, LinearLayout anchorLayout, SuperTitleBar layoutTitle,
      View sureLine, LinearLayout cancelButton, LinearLayout labelContainer,
      LinearLayout sureButton, View loadingLayout, ListView lvAdvanceAnchor,
      ListView lvAdvanceFiter, TextView tvCommit, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.resetButton = resetButton;
    this.buttonPanel = buttonPanel;
    this.clContent = clContent;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    // Links the included binding to this one as its container, so rebind requests from it are
    // routed through this binding.
    setContainedBinding(this.errorLayout);
    this.guideline = guideline;
    this.anchorLayout = anchorLayout;
    this.layoutTitle = layoutTitle;
    this.sureLine = sureLine;
    this.cancelButton = cancelButton;
    this.labelContainer = labelContainer;
    this.sureButton = sureButton;
    this.loadingLayout = loadingLayout;
    this.lvAdvanceAnchor = lvAdvanceAnchor;
    this.lvAdvanceFiter = lvAdvanceFiter;
    this.tvCommit = tvCommit;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setEmptyFlag(@Nullable ObservableBoolean the_variable);

  public abstract void setClickListener(@Nullable View.OnClickListener the_variable);

  public abstract void setFilterValues(@Nullable Map<String, NValue> the_variable);

  public abstract void setLabelRemoveListener(@Nullable IOnLableRemove the_variable);
}
