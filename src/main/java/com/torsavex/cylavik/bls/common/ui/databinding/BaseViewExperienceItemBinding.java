/*
 * Exposes ten views of the experience item layout: two ImageViews, two LinearLayouts, a
 * FrameLayout, two RecyclerViews and three TextViews. It also holds five bindable values: back
 * title, submit text, title, a submit-enabled flag and a margin. The setters are abstract, so the
 * implementing class decides how each value reaches the views, while the getters only return the
 * stored fields. Every static inflate and bind overload ends in inflateInternal or bind with the
 * layout id. When no component is passed, DataBindingUtil's default component is used.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding for R.layout.base_view_experience_item; BaseViewExperienceItemBindingImpl fills the views and variables.
 */
public abstract class BaseViewExperienceItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivClose2;

  @NonNull
  public final android.widget.LinearLayout llCard1;

  @NonNull
  public final android.widget.LinearLayout llCard2;

  @NonNull
  public final android.widget.FrameLayout llContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView2;

  @NonNull
  public final android.widget.TextView tvSubmit2;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTitle2;

  /**
   * The bindable values hold only what the setters store; nothing here reads them into views.
   */
  @Bindable
  protected java.lang.String mBackTitle;

  @Bindable
  protected java.lang.String mSubmitText;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * A primitive, so it reads false until set, whereas the other four values read null.
   */
  @Bindable
  protected boolean mSubmitEnable;

  /**
   * Boxed, so getMargin returns null when no margin was set; unboxing that null would throw.
   */
  @Bindable
  protected java.lang.Integer mMargin;

  /**
   * Stores each view exactly as passed, in the order of the parameter list.
   */
  protected BaseViewExperienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivClose2,
      android.widget.LinearLayout llCard1,
      android.widget.LinearLayout llCard2,
      android.widget.FrameLayout llContent,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView recyclerView2,
      android.widget.TextView tvSubmit2,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.llCard1 = llCard1;
    this.llCard2 = llCard2;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvSubmit2 = tvSubmit2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setBackTitle(@Nullable java.lang.String backTitle);

  @Nullable
  public java.lang.String getBackTitle() {
    return mBackTitle;
  }

  public abstract void setSubmitText(@Nullable java.lang.String submitText);

  @Nullable
  public java.lang.String getSubmitText() {
    return mSubmitText;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setSubmitEnable(boolean submitEnable);

  public boolean getSubmitEnable() {
    return mSubmitEnable;
  }

  public abstract void setMargin(@Nullable java.lang.Integer margin);

  @Nullable
  public java.lang.Integer getMargin() {
    return mMargin;
  }

  @NonNull
      public static BaseViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component, so binding adapters registered through
        // DataBindingUtil.setDefaultComponent apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static BaseViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the result's root is sized by root but left for the caller to
        // add.
        return ViewDataBinding.<BaseViewExperienceItemBinding>inflateInternal(inflater, R.layout.base_view_experience_item, root, attachToRoot,
            component);
      }

      @NonNull
      public static BaseViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent, relying on the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static BaseViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view gets no layout params from a parent.
        return ViewDataBinding.<BaseViewExperienceItemBinding>inflateInternal(inflater, R.layout.base_view_experience_item, null, false,
            component);
      }

      public static BaseViewExperienceItemBinding bind(@NonNull View view) {
        // Binds an already inflated view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static BaseViewExperienceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the binding framework for the binding of layout_base_view_experience_item on view
        // and narrows it to this type.
        return (BaseViewExperienceItemBinding) bind(component, view, R.layout.base_view_experience_item);
      }
    }
