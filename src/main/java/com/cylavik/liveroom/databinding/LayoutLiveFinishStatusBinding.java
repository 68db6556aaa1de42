/*
 * Declares the typed binding for layout_live_finish_status. It has five final views, four
 * TextViews and a replay LinearLayout, and three bindable values: a replay flag, a click listener
 * and a page bean. The getters read protected fields. The setters are abstract, so the concrete
 * subclass writes those fields. Every factory works with this single layout id, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_finish_status; LayoutLiveFinishStatusBindingImpl fills the views and variables.
 */
public abstract class LayoutLiveFinishStatusBinding extends ViewDataBinding {
  /**
   * labelDuration and labelViewNum are separate from tvDuration and tvViewNum, so the label and
   * value of each figure are two distinct TextViews.
   */
  @NonNull
  public final android.widget.TextView labelDuration;

  @NonNull
  public final android.widget.TextView labelViewNum;

  @NonNull
  public final android.widget.LinearLayout replayLayout;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.TextView tvViewNum;

  /**
   * Defaults to false until setReplay runs.
   */
  @Bindable
  protected boolean replay;

  /**
   * Null until set, so getClickListener may return null.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * Null until setPageBean runs, so any reader of getPageBean has to handle null.
   */
  @Bindable
  protected com.oblalor.android.network.model.video.LiveFinishPageBean pageBean;

  /**
   * Four TextView arguments sit in this fixed order: labelDuration, labelViewNum, then the
   * LinearLayout, then tvDuration and tvViewNum. Swapping two TextViews would still compile.
   */
  protected LayoutLiveFinishStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView labelDuration,
      android.widget.TextView labelViewNum,
      android.widget.LinearLayout replayLayout,
      android.widget.TextView tvDuration,
      android.widget.TextView tvViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelDuration = labelDuration;
    this.labelViewNum = labelViewNum;
    this.replayLayout = replayLayout;
    this.tvDuration = tvDuration;
    this.tvViewNum = tvViewNum;
  }

  /**
   * getReplay returns whatever value this stores, and false before the first call.
   */
  public abstract void setReplay(boolean replay);

  public boolean getReplay() {
    return replay;
  }

  /**
   * The listener set here is what getClickListener returns afterwards.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * The subclass stores the bean in pageBean, and getPageBean reads it back.
   */
  public abstract void setPageBean(@Nullable com.oblalor.android.network.model.video.LiveFinishPageBean pageBean);

  @Nullable
  public com.oblalor.android.network.model.video.LiveFinishPageBean getPageBean() {
    return pageBean;
  }

  /**
   * Same as the four-argument form with the default component.
   */
  @NonNull
      public static LayoutLiveFinishStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutLiveFinishStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<LayoutLiveFinishStatusBinding>inflateInternal(inflater, R.layout.layout_live_finish_status, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutLiveFinishStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutLiveFinishStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view comes back detached, with no parent.
        return ViewDataBinding.<LayoutLiveFinishStatusBinding>inflateInternal(inflater, R.layout.layout_live_finish_status, null, false,
            component);
      }

      public static LayoutLiveFinishStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutLiveFinishStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_live_finish_status hierarchy.
        return (LayoutLiveFinishStatusBinding) bind(component, view, R.layout.layout_live_finish_status);
      }
    }
