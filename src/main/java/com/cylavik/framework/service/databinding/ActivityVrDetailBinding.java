/*
 * Gives typed access to the views of the activity_vr_detail layout and holds three bindable
 * variables: a button model, a click listener and a flaw tab model. The subclass maps the inflated
 * view tree into the final view fields through the constructor and implements the abstract
 * setters; the getters here only read back what those setters stored. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with R.layout.activity_vr_detail,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.framework.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;

/**
 * Binding for R.layout.activity_vr_detail; ActivityVrDetailBindingImpl fills the views and variables.
 */
public abstract class ActivityVrDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton imageButton;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.TextView consultText;

  /**
   * Binding of an included layout rather than a View; the constructor ties its rebind handling to
   * this binding.
   */
  @NonNull
  public final com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding errorLayout;

  @NonNull
  public final android.widget.FrameLayout flArea;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout groupLl;

  @NonNull
  public final android.widget.ImageView actionImage;

  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final com.torsavex.awesome.vr.VrPhotoFlawLayout layoutVrFlaw;

  @NonNull
  public final android.widget.LinearLayout actionLayout;

  @NonNull
  public final android.widget.LinearLayout llOutTab;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTab;

  @NonNull
  public final android.widget.LinearLayout superTitleBar;

  @NonNull
  public final android.widget.TextView flawTitleText;

  @NonNull
  public final android.widget.TextView tvInner;

  @NonNull
  public final android.widget.TextView tvLoading;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewSafeLeft;

  @NonNull
  public final android.view.View viewSafeRight;

  /**
   * Written by the subclass setters; each getter below returns null until its setter has run.
   */
  @Bindable
  protected com.oblalor.android.network.model.vr.VrImButtonModel mButtonModel;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.vr.ItemFlawTabModel mFlawTabModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it tracks; the view
   * arguments are passed positionally from the subclass's mapped array, so their order must match
   * this parameter list.
   */
  protected ActivityVrDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton imageButton,
      android.widget.TextView actionText,
      android.widget.TextView consultText,
      com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding errorLayout,
      android.widget.FrameLayout flArea,
      android.widget.FrameLayout rootLayout,
      android.widget.LinearLayout groupLl,
      android.widget.ImageView actionImage,
      android.widget.ImageView ivLoading,
      com.torsavex.awesome.vr.VrPhotoFlawLayout layoutVrFlaw,
      android.widget.LinearLayout actionLayout,
      android.widget.LinearLayout llOutTab,
      android.widget.LinearLayout llTab,
      android.widget.LinearLayout loadingLayout,
      androidx.recyclerview.widget.RecyclerView recyclerViewTab,
      android.widget.LinearLayout superTitleBar,
      android.widget.TextView flawTitleText,
      android.widget.TextView tvInner,
      android.widget.TextView tvLoading,
      android.widget.TextView tvTitle,
      android.view.View viewSafeLeft,
      android.view.View viewSafeRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.actionText = actionText;
    this.consultText = consultText;
    this.errorLayout = errorLayout;
    // Registers the included binding as contained by this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.errorLayout);
    this.flArea = flArea;
    this.rootLayout = rootLayout;
    this.groupLl = groupLl;
    this.actionImage = actionImage;
    this.ivLoading = ivLoading;
    this.layoutVrFlaw = layoutVrFlaw;
    this.actionLayout = actionLayout;
    this.llOutTab = llOutTab;
    this.llTab = llTab;
    this.loadingLayout = loadingLayout;
    this.recyclerViewTab = recyclerViewTab;
    this.superTitleBar = superTitleBar;
    this.flawTitleText = flawTitleText;
    this.tvInner = tvInner;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.viewSafeLeft = viewSafeLeft;
    this.viewSafeRight = viewSafeRight;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and schedule a rebind when storing it;
   * the getter below just returns the stored field.
   */
  public abstract void setButtonModel(@Nullable com.oblalor.android.network.model.vr.VrImButtonModel buttonModel);

  @Nullable
  public com.oblalor.android.network.model.vr.VrImButtonModel getButtonModel() {
    return mButtonModel;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setFlawTabModel(@Nullable com.oblalor.android.network.model.vr.ItemFlawTabModel flawTabModel);

  @Nullable
  public com.oblalor.android.network.model.vr.ItemFlawTabModel getFlawTabModel() {
    return mFlawTabModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
      public static ActivityVrDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ActivityVrDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_vr_detail and creates the binding for that
        // layout through the given component.
        return ViewDataBinding.<ActivityVrDetailBinding>inflateInternal(inflater, R.layout.activity_vr_detail, root, attachToRoot,
            component);
      }

      @NonNull
      public static ActivityVrDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ActivityVrDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVrDetailBinding>inflateInternal(inflater, R.layout.activity_vr_detail, null, false,
            component);
      }

      /**
       * For a view already inflated from activity_vr_detail; the result of the base bind is cast
       * to this type.
       */
      public static ActivityVrDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ActivityVrDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVrDetailBinding) bind(component, view, R.layout.activity_vr_detail);
      }
    }
