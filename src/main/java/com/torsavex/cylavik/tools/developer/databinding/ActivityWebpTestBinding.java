/*
 * Declares the webp test layout's view handles and two bindable values, a click listener and an
 * image source string, with getters that return the last values set. The static inflate and bind
 * methods resolve the layout id and the data binding component before handing off to the library.
 * The subclass implements both setters so that each change schedules a rebind.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;

/**
 * The webp test page: one URL shown through Glide and through Fresco (the src variable).
 */
public abstract class ActivityWebpTestBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageFresco;

  @NonNull
  public final android.widget.ImageView imageGlide;

  @NonNull
  public final android.widget.Button openUrl;

  @NonNull
  public final DebugPageTitleLayoutBinding title;

  @NonNull
  public final android.widget.EditText webUrl;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Null until setSrc is called. The concrete binding passes it only to the Fresco view, and the
   * Glide image view gets nothing from it.
   */
  @Bindable
  protected String mSrc;

  protected ActivityWebpTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView imageFresco,
      android.widget.ImageView imageGlide,
      android.widget.Button openUrl,
      DebugPageTitleLayoutBinding title,
      android.widget.EditText webUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFresco = imageFresco;
    this.imageGlide = imageGlide;
    this.openUrl = openUrl;
    this.title = title;
    this.webUrl = webUrl;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The subclass implements this to store the value, mark it dirty and request a rebind.
   */
  public abstract void setSrc(@Nullable String src);

  @Nullable
  public String getSrc() {
    return mSrc;
  }

  @NonNull
  public static ActivityWebpTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebpTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent variant below, and both are tied to
    // activity_webp_test.
    return ViewDataBinding.<ActivityWebpTestBinding>inflateInternal(inflater, R.layout.activity_webp_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebpTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebpTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebpTestBinding>inflateInternal(inflater, R.layout.activity_webp_test, null, false, component);
  }

  public static ActivityWebpTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebpTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for the view, cast to this type.
    return (ActivityWebpTestBinding)bind(component, view, R.layout.activity_webp_test);
  }
}
