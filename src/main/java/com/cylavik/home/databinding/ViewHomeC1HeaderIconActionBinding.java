/*
 * Exposes the three views of the icon-action header layout together with a bindable title string,
 * and offers the static ways to obtain the binding. The inflate overloads and bind all resolve to
 * R.layout.view_home_c1_header_icon_action, using the default component unless one is given. The
 * title is kept in mTitle here, but writes go through the abstract setTitle, so the subclass can
 * mark it dirty and schedule the rebind that pushes it into tvTitle.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeC1HeaderIconActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setTitle and is null until one is set. The subclass reads it
   * during executeBindings.
   */
  @Bindable
  protected String mTitle;

  protected ViewHomeC1HeaderIconActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAction, LinearLayout layoutIcons,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.layoutIcons = layoutIcons;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value in mTitle and request a rebind. Writing the field directly
   * would not update tvTitle.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // The returned value may not be shown in tvTitle yet if bindings are still pending.
    return mTitle;
  }

  @NonNull
  public static ViewHomeC1HeaderIconActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1HeaderIconActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeC1HeaderIconActionBinding>inflateInternal(inflater, R.layout.view_home_c1_header_icon_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeC1HeaderIconActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1HeaderIconActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached, and the caller must add it.
    return ViewDataBinding.<ViewHomeC1HeaderIconActionBinding>inflateInternal(inflater, R.layout.view_home_c1_header_icon_action, null, false, component);
  }

  public static ViewHomeC1HeaderIconActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1HeaderIconActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of view_home_c1_header_icon_action.
    return (ViewHomeC1HeaderIconActionBinding)bind(component, view, R.layout.view_home_c1_header_icon_action);
  }
}
