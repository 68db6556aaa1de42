/*
 * Gives typed access to the views of the fragment_b_intention_content layout. It has the same five
 * views as the cars binding, but its model variable is an IntentionContentModel. Instances come
 * only from the static inflate and bind methods, which all resolve to that one layout id. The
 * generated subclass implements setModel and setClickListener, and the getters here just return
 * the stored fields. Set the model and the listener after inflating. This class uses the
 * android.support data binding classes rather than androidx.
 */
package com.cylavik.startup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.startup.R;

/**
 * Binding for R.layout.fragment_b_intention_content; FragmentBIntentionContentBindingImpl fills the views and variables.
 */
public abstract class FragmentBIntentionContentBinding extends ViewDataBinding {
  /**
   * The five view fields are final and are filled only by the constructor. A caller can keep these
   * references safely for the binding's lifetime.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView bottomActionView;

  @NonNull
  public final android.widget.TextView topActionView;

  @NonNull
  public final android.widget.TextView subTitleView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * This class never writes mModel, so getModel returns whatever the subclass's setModel last
   * stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.intention.IntentionContentModel mModel;

  /**
   * The listener is held as a binding variable, not attached here, so one listener set through
   * setClickListener can serve several views in the layout.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected FragmentBIntentionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView,
      android.widget.TextView bottomActionView,
      android.widget.TextView topActionView,
      android.widget.TextView subTitleView,
      android.widget.TextView titleView) {
    // Passing _localFieldCount lets ViewDataBinding reserve one observer slot per observable field
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.bottomActionView = bottomActionView;
    this.topActionView = topActionView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.intention.IntentionContentModel model);

  @Nullable
  public com.oblalor.android.network.model.intention.IntentionContentModel getModel() {
    return mModel;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentBIntentionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component used is DataBindingUtil's default, which may be null when no default component
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBIntentionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated views are added to root at once;
    // otherwise they stay detached.
    return ViewDataBinding.<FragmentBIntentionContentBinding>inflateInternal(inflater, R.layout.fragment_b_intention_content, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentBIntentionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBIntentionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are dropped. Prefer the root-taking
    // overload when the view is placed into a known container.
    return ViewDataBinding.<FragmentBIntentionContentBinding>inflateInternal(inflater, R.layout.fragment_b_intention_content, null, false,
        component);
  }

  public static FragmentBIntentionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBIntentionContentBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view tree. The cast holds only if view came from
    // fragment_b_intention_content.
    return (FragmentBIntentionContentBinding) bind(component, view, R.layout.fragment_b_intention_content);
  }
}
