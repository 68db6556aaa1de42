/*
 * Holds a single bindable text string for the browse-record tip layout and offers static factories
 * that inflate that layout or attach to an existing view. No view fields are exposed, so callers
 * change the layout only through setText, which the subclass implements. getText returns the last
 * stored value, or null if none was set. Factories without a component fall back to
 * DataBindingUtil's default component.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.browse_record_tip_layout; BrowseRecordTipLayoutBindingImpl fills the views and variables.
 */
public abstract class BrowseRecordTipLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * No views are passed on, because no view in this layout other than its root is mapped by id.
   */
  protected BrowseRecordTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static BrowseRecordTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrowseRecordTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<BrowseRecordTipLayoutBinding>inflateInternal(inflater, R.layout.browse_record_tip_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static BrowseRecordTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrowseRecordTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BrowseRecordTipLayoutBinding>inflateInternal(inflater, R.layout.browse_record_tip_layout, null, false,
        component);
  }

  public static BrowseRecordTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BrowseRecordTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BrowseRecordTipLayoutBinding) bind(component, view, R.layout.browse_record_tip_layout);
  }
}
