/*
 * Abstract binding for a dialog with an image, close icon, ClearEditText input, confirm and cancel
 * views, and an included loading-layout binding. It holds four bindable variables: a message
 * string, a loading flag, an OfferPopModel and one click listener. Subclasses implement the
 * setters to store each value and schedule a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.OfferPopModel;
import com.oblalor.android.view.ClearEditText;

public abstract class DialogOfferBinding extends ViewDataBinding {
  @NonNull
  public final DialogLoadingLayoutBinding loadingLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ClearEditText inputView;

  @NonNull
  public final TextView cancelView;

  /**
   * These bindable fields carry no m prefix, unlike the other bindings here; setters and BR ids
   * are keyed to the names as written.
   */
  @Bindable
  protected String message;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected OfferPopModel offerModel;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Parameter order is image, close, loading layout, input, confirm, cancel; callers must pass
   * views in exactly this order.
   */
  protected DialogOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, ImageView closeView, DialogLoadingLayoutBinding loadingLayout,
      ClearEditText inputView, TextView confirmView, TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.closeView = closeView;
    this.loadingLayout = loadingLayout;
    // Registers the included loading binding so its rebind requests are routed through this
    // binding; it reads the field, so it must follow the assignment above.
    setContainedBinding(this.loadingLayout);
    this.inputView = inputView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
  }

  public abstract void setOfferModel(@Nullable OfferPopModel offerModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setMessage(@Nullable String message);

  /**
   * Takes a boxed Boolean, so null is a valid third state besides true and false.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
