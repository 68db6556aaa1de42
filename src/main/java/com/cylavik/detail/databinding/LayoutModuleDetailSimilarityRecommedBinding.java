/*
 * Declares the typed view handles and the three bindable variables of the
 * similarity-recommendation layout, and leaves their setters abstract for
 * LayoutModuleDetailSimilarityRecommedBindingImpl. Callers get an instance from inflate, then call
 * setTitleModel, setVisible and setClickListener. Each setter stores its value and schedules a
 * rebind that pushes the values into the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.SimilarityModel;
import com.cylavik.detail.R;

public abstract class LayoutModuleDetailSimilarityRecommedBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView similarImage;

  @NonNull
  public final SimpleDraweeView similarTagImage;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Read only when a click arrives, not during binding, so a replacement listener takes effect on
   * the next click.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected SimilarityModel.TitleModel titleModel;

  /**
   * False hides moreIcon with GONE; true shows it.
   */
  @Bindable
  protected boolean visible;

  protected LayoutModuleDetailSimilarityRecommedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView similarImage, SimpleDraweeView similarTagImage,
      ImageView moreIcon, RecyclerView recyclerView, TextView titleText, TextView descText,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.similarImage = similarImage;
    this.similarTagImage = similarTagImage;
    this.moreIcon = moreIcon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descText = descText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitleModel(@Nullable SimilarityModel.TitleModel titleModel);

  public abstract void setVisible(boolean visible);

  @NonNull
  public static LayoutModuleDetailSimilarityRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleDetailSimilarityRecommedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToParent false, so the root comes back detached and the
    // caller must add getRoot() to a view hierarchy itself.
    return (LayoutModuleDetailSimilarityRecommedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_module_detail_similarity_recommed, null, false, _bindingComponent);
  }
}
