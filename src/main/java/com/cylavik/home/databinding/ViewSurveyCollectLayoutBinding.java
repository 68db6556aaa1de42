/*
 * Declares the survey collect layout binding: a FrameLayout and a SurveyCollectView field set once
 * by the constructor, a String title and an Integer margin as bindable variables, and static
 * factories that inflate or bind R.layout.view_survey_collect_layout. Subclasses supply setTitle
 * and setMargin; getTitle and getMargin return the protected fields those setters write.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.view_survey_collect_layout; ViewSurveyCollectLayoutBindingImpl fills the views and variables.
 */
public abstract class ViewSurveyCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout llContent;

  @NonNull
  public final com.cylavik.home.widget.SurveyCollectView surveyView;

  /**
   * Null until setTitle runs.
   */
  @Bindable
  protected String mTitle;

  /**
   * A boxed Integer, so it stays null until setMargin runs and readers must handle null before
   * unboxing.
   */
  @Bindable
  protected Integer mMargin;

  protected ViewSurveyCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout llContent,
      com.cylavik.home.widget.SurveyCollectView surveyView) {
    // _localFieldCount sizes the base class's observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.surveyView = surveyView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMargin(@Nullable Integer margin);

  @Nullable
  public Integer getMargin() {
    return mMargin;
  }

  @NonNull
      public static ViewSurveyCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ViewSurveyCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the view comes back
        // unattached.
        return ViewDataBinding.<ViewSurveyCollectLayoutBinding>inflateInternal(inflater, R.layout.view_survey_collect_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static ViewSurveyCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ViewSurveyCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller must add getRoot() to a container.
        return ViewDataBinding.<ViewSurveyCollectLayoutBinding>inflateInternal(inflater, R.layout.view_survey_collect_layout, null, false,
            component);
      }

      public static ViewSurveyCollectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ViewSurveyCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result to this type; the view must have been inflated from this
        // layout.
        return (ViewSurveyCollectLayoutBinding) bind(component, view, R.layout.view_survey_collect_layout);
      }
    }
