/*
 * Holds typed references to the views of a panorama screen layout and declares three bindable
 * inputs, which a concrete subclass turns into view state. A subclass finds the views and passes
 * them to the protected constructor, which stores them in final fields so callers reach them
 * without lookups. The included error layout keeps its own binding object and is registered as
 * contained by this one. Callers set the click listener, image URL and radio visibility through
 * the abstract setters, and the subclass decides when those values reach the views.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

/**
 * Abstract, so instances come only from a subclass; every view field is public and final, fixed
 * for the binding's life.
 */
public abstract class ActivityPanoramaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageButton serviceButton;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * A nested binding rather than a view, so the error layout's own views and pending state are
   * reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final FrameLayout areaLayout;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final View moveTab;

  @NonNull
  public final VrPanoramaView panoView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioOutButton;

  @NonNull
  public final PhotoDraweeView simpleView;

  @NonNull
  public final LinearLayout superTitleBar;

  @NonNull
  public final TextView titleText;

  /**
   * One listener shared by all the clickable views of the layout; it is protected so changes go
   * through setClickListener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected boolean radioVisible;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields it tracks; each
   * stored argument is assigned to the field of the same name.
   */
  protected ActivityPanoramaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, TextView firstTextView, TextView secondTextView,
      TextView mVRTV, ImageButton serviceButton, SimpleDraweeView imageView, ErrorLayoutBinding errorLayout,
      FrameLayout areaLayout, FrameLayout titleBarLayout,
      FrameLayout bottomLayout, LinearLayout fragment, ImageView loadingImage,
      LinearLayout buttonLayout, LinearLayout groupLayout, LinearLayout loadingLayout, View moveTab,
      VrPanoramaView panoView, RadioGroup radioGroup, RadioButton radioButton, RadioButton radioOutButton,
      PhotoDraweeView simpleView, LinearLayout superTitleBar, TextView loadingText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.serviceButton = serviceButton;
    this.imageView = imageView;
    this.errorLayout = errorLayout;
    // Registers the included error layout binding as contained by this one, so the base class
    // links the two bindings.
    this.setContainedBinding(errorLayout);
    this.areaLayout = areaLayout;
    this.titleBarLayout = titleBarLayout;
    this.bottomLayout = bottomLayout;
    this.loadingImage = loadingImage;
    this.buttonLayout = buttonLayout;
    this.groupLayout = groupLayout;
    this.loadingLayout = loadingLayout;
    this.moveTab = moveTab;
    this.panoView = panoView;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.radioOutButton = radioOutButton;
    this.simpleView = simpleView;
    this.superTitleBar = superTitleBar;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind rather than
   * touching views directly.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Applied to the radio button's visibility on the next binding pass, not at once.
   */
  public abstract void setRadioVisible(boolean radioVisible);
}
