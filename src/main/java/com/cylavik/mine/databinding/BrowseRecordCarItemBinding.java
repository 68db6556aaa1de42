/*
 * Declares the binding contract for a browsed-car row: an image, favorite and unfavorite icons, a
 * brand text, a status image and a divider, plus three bindable inputs. The car model supplies the
 * row's content, the observable favorite flag drives icon visibility and collapsed hides the
 * divider. getCar exposes the current model to callers.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BrowseService;

public abstract class BrowseRecordCarItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView carImage;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView unfavoriteIcon;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final SimpleDraweeView statusImage;

  @NonNull
  public final View divider;

  /**
   * Observable, so the subclass registers for its changes; setVariable maps it from the editMode
   * id.
   */
  @Bindable
  protected ObservableBoolean favorite;

  /**
   * True hides the divider.
   */
  @Bindable
  protected boolean collapsed;

  @Bindable
  protected BrowseService.BrowseCarModel car;

  /**
   * statusImage comes before brandText in the parameters, unlike the field order; the subclass
   * passes slot 4 and slot 10 to match this order.
   */
  protected BrowseRecordCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView carImage, ImageView favoriteIcon, ImageView unfavoriteIcon,
      SimpleDraweeView statusImage, TextView brandText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.favoriteIcon = favoriteIcon;
    this.unfavoriteIcon = unfavoriteIcon;
    this.brandText = brandText;
    this.statusImage = statusImage;
    this.divider = divider;
  }

  public abstract void setFavorite(@Nullable ObservableBoolean favorite);

  public abstract void setCar(@Nullable BrowseService.BrowseCarModel car);

  /**
   * Returns the last model set, or null before any was set.
   */
  @Nullable
  public BrowseService.BrowseCarModel getCar() {
    return car;
  }

  public abstract void setCollapsed(boolean collapsed);
}
