/*
 * Holds the recycler_view of live_feed_back_layout plus two variables: a click listener and a
 * nullable Boolean allowSubmit. The subclass finds the RecyclerView and hands it to the
 * constructor, which stores it in a final field. The inflate and bind overloads delegate to
 * ViewDataBinding with this layout id, using DataBindingUtil's default component when none is
 * given. The setters are abstract, and the getters return the stored values.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for R.layout.live_feed_back_layout; LiveFeedBackLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LiveFeedBackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Keeps the listener reference, and getOnClickListener returns the same object.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and callers that unbox
   * getAllowSubmit must handle null.
   */
  @Bindable
  protected Boolean mAllowSubmit;

  protected LiveFeedBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setAllowSubmit(@Nullable Boolean allowSubmit);

  @Nullable
  public Boolean getAllowSubmit() {
    return mAllowSubmit;
  }

  @NonNull
  public static LiveFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type. The views are attached to root only when
    // attachToRoot is true and root is non-null, as with LayoutInflater.
    return ViewDataBinding.<LiveFeedBackLayoutBinding>inflateInternal(inflater, R.layout.live_feed_back_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static LiveFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveFeedBackLayoutBinding) bind(component, view, R.layout.live_feed_back_layout);
  }
}
