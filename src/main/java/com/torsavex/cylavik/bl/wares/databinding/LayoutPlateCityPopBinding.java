/*
 * Declares the binding for the plate-city popup layout. It holds the close image, switch button
 * and city layout views, plus bindable slots for a click listener, a popup model and a checked
 * flag that a concrete subclass applies to the views. inflate builds the view tree from
 * layout_plate_city_pop with no parent.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.mp.api.LbsService;

public abstract class LayoutPlateCityPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final LinearLayout cityLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected LbsService.PlateCityPopupModel mPlateCityPopupModel;

  /**
   * No abstract setter is declared for this flag here, unlike the listener and the model.
   */
  @Bindable
  protected boolean mChecked;

  protected LayoutPlateCityPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView switchButton, LinearLayout cityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.switchButton = switchButton;
    this.cityLayout = cityLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setPlateCityPopupModel(
      @Nullable LbsService.PlateCityPopupModel plateCityPopupModel);

  @NonNull
  public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null root and attachToRoot false, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<LayoutPlateCityPopBinding>inflateInternal(inflater, R.layout.layout_plate_city_pop, null, false, component);
  }
}
