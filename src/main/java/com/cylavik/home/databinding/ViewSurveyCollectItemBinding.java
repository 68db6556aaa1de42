/*
 * Declares the survey collect item binding: a RecyclerView field set once by the constructor, two
 * bindable variables (margin and title, both typed as Object), and static factories that inflate
 * or bind R.layout.view_survey_collect_item. Subclasses supply the setters; the getters return the
 * protected fields those setters write.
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
 * Binding for R.layout.view_survey_collect_item; ViewSurveyCollectItemBindingImpl fills the views and variables.
 */
public abstract class ViewSurveyCollectItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed as Object, so any value fits and readers must cast it themselves; null until setMargin
   * runs.
   */
  @Bindable
  protected Object mMargin;

  /**
   * Also an Object and null until setTitle runs.
   */
  @Bindable
  protected Object mTitle;

  protected ViewSurveyCollectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount sizes the base class's observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setMargin(@Nullable Object margin);

  @Nullable
  public Object getMargin() {
    return mMargin;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewSurveyCollectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSurveyCollectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSurveyCollectItemBinding>inflateInternal(inflater, R.layout.view_survey_collect_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewSurveyCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSurveyCollectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must attach getRoot().
    return ViewDataBinding.<ViewSurveyCollectItemBinding>inflateInternal(inflater, R.layout.view_survey_collect_item, null, false,
        component);
  }

  public static ViewSurveyCollectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSurveyCollectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type; the view must have been inflated from this
    // layout.
    return (ViewSurveyCollectItemBinding) bind(component, view, R.layout.view_survey_collect_item);
  }
}
