/*
 * Keeps typed references to the six views of item_msg_group_layout (a group icon, four text views
 * and a role view) and to two bindable variables, the group model and a click listener. Callers
 * get an instance from the static inflate or bind factories, then pass values to the abstract
 * setters, and the concrete subclass decides how those values reach the views. The getters return
 * the protected fields as stored, so they give null until a setter has run.
 */
package com.cylavik.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.message.R;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.message.model.PackMessageGroupModel;

/**
 * Binding for R.layout.item_msg_group_layout; ItemMsgGroupLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemMsgGroupLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and NonNull: it is assigned once in the constructor and keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivGroupIcon;

  @NonNull
  public final android.widget.TextView tvGroupContent;

  @NonNull
  public final android.widget.TextView tvGroupName;

  @NonNull
  public final android.widget.TextView tvGroupTime;

  @NonNull
  public final android.widget.TextView tvUnreadCount;

  @NonNull
  public final android.widget.TextView roleView;

  /**
   * Backing field of the groupModel variable; it is protected so the subclass's setter can write
   * it, while getGroupModel only reads it.
   */
  @Bindable
  protected com.cylavik.message.model.PackMessageGroupModel mGroupModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes views it has already found in the layout, in this parameter order;
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ItemMsgGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivGroupIcon,
      android.widget.TextView tvGroupContent,
      android.widget.TextView tvGroupName,
      android.widget.TextView tvGroupTime,
      android.widget.TextView tvUnreadCount,
      android.widget.TextView roleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupContent = tvGroupContent;
    this.tvGroupName = tvGroupName;
    this.tvGroupTime = tvGroupTime;
    this.tvUnreadCount = tvUnreadCount;
    this.roleView = roleView;
  }

  public abstract void setGroupModel(@Nullable com.cylavik.message.model.PackMessageGroupModel groupModel);

  @Nullable
  public com.cylavik.message.model.PackMessageGroupModel getGroupModel() {
    return mGroupModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
      public static ItemMsgGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so binding adapters registered there
        // apply to this item.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemMsgGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMsgGroupLayoutBinding>inflateInternal(inflater, R.layout.item_msg_group_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemMsgGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemMsgGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemMsgGroupLayoutBinding>inflateInternal(inflater, R.layout.item_msg_group_layout, null, false,
            component);
      }

      public static ItemMsgGroupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemMsgGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view inflated from item_msg_group_layout; the layout id tells the binding
        // lookup which type to return.
        return (ItemMsgGroupLayoutBinding) bind(component, view, R.layout.item_msg_group_layout);
      }
    }
