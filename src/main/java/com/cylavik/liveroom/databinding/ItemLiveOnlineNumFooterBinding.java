/*
 * Abstract binding for item_live_online_num_footer, with the same shape as
 * ItemLiveOnlineNumBinding: an itemLayout view plus click-listener, footer-text and LiveThumbItem
 * variables. Setters are abstract and left to the concrete class, while each getter just returns
 * its field, so a getter returns null until the matching setter stores a value. Inflate and bind
 * create or wrap R.layout.item_live_online_num_footer, using the component given or
 * DataBindingUtil's default.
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
 * Binding for R.layout.item_live_online_num_footer; ItemLiveOnlineNumFooterBindingImpl fills the views and variables.
 */
public abstract class ItemLiveOnlineNumFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View itemLayout;

  /**
   * Typed as Object, so whatever listener is set has to be cast by the code that reads it.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem mThumbItem;

  protected ItemLiveOnlineNumFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
  }

  /**
   * getClickListener reflects the change only after the concrete class has written mClickListener.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * getFooterText reads mFooterText, so the concrete class has to store the value there.
   */
  public abstract void setFooterText(@Nullable String footerText);

  @Nullable
  public String getFooterText() {
    return mFooterText;
  }

  /**
   * getThumbItem reads mThumbItem, so the concrete class has to store the item there.
   */
  public abstract void setThumbItem(@Nullable com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem thumbItem);

  @Nullable
  public com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem getThumbItem() {
    return mThumbItem;
  }

  @NonNull
  public static ItemLiveOnlineNumFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveOnlineNumFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveOnlineNumFooterBinding>inflateInternal(inflater, R.layout.item_live_online_num_footer, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemLiveOnlineNumFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveOnlineNumFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated standalone: parent null and attachToRoot false, so attaching is the caller's job.
    return ViewDataBinding.<ItemLiveOnlineNumFooterBinding>inflateInternal(inflater, R.layout.item_live_online_num_footer, null, false,
        component);
  }

  public static ItemLiveOnlineNumFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLiveOnlineNumFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_live_online_num_footer, since the binding is looked
    // up by that layout ID.
    return (ItemLiveOnlineNumFooterBinding) bind(component, view, R.layout.item_live_online_num_footer);
  }
}
