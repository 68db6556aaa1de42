/*
 * Holds the views of activity_setting_debug (twenty-two TextView rows item1 to item22, a
 * FrameLayout subContainer and an included title layout binding) together with four bindable
 * variables: three boolean flags and a click listener. The constructor records every view and
 * registers the title binding as contained, and the subclass fills the variables through the
 * abstract setters. The getter names differ from the fields they read, as noted at each setter.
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
 * Binding for R.layout.activity_setting_debug; ActivitySettingDebugBindingImpl fills the views and variables.
 */
public abstract class ActivitySettingDebugBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView item1;

  @NonNull
  public final android.widget.FrameLayout subContainer;

  /**
   * titleBinding is the binding of the included title layout, not a view; its root is reached with
   * getRoot().
   */
  @NonNull
  public final com.cylavik.mine.databinding.MineTitleLayoutBinding titleBinding;

  @NonNull
  public final android.widget.TextView item2;

  @NonNull
  public final android.widget.TextView item3;

  @NonNull
  public final android.widget.TextView item4;

  @NonNull
  public final android.widget.TextView item5;

  @NonNull
  public final android.widget.TextView item6;

  @NonNull
  public final android.widget.TextView item7;

  @NonNull
  public final android.widget.TextView item8;

  @NonNull
  public final android.widget.TextView item9;

  @NonNull
  public final android.widget.TextView item10;

  @NonNull
  public final android.widget.TextView item11;

  @NonNull
  public final android.widget.TextView item12;

  @NonNull
  public final android.widget.TextView item13;

  @NonNull
  public final android.widget.TextView item14;

  @NonNull
  public final android.widget.TextView item15;

  @NonNull
  public final android.widget.TextView item16;

  @NonNull
  public final android.widget.TextView item17;

  @NonNull
  public final android.widget.TextView item18;

  @NonNull
  public final android.widget.TextView item19;

  @NonNull
  public final android.widget.TextView item20;

  @NonNull
  public final android.widget.TextView item21;

  @NonNull
  public final android.widget.TextView item22;

  /**
   * A primitive boolean, so it starts false and getStartupDialogClosed returns false until the
   * setter has run; the same holds for the other two flags.
   */
  @Bindable
  protected boolean startupDialogFlag;

  /**
   * The only nullable variable; it stays null until setClickListener is called.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected boolean visualTrackingFlag;

  @Bindable
  protected boolean doraemonFlag;

  /**
   * Parameter order is item1, subContainer, titleBinding, then item2 to item22. All items share
   * the TextView type, so swapping two of them would compile and wire the wrong rows.
   */
  protected ActivitySettingDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView item1,
      android.widget.FrameLayout subContainer,
      com.cylavik.mine.databinding.MineTitleLayoutBinding titleBinding,
      android.widget.TextView item2,
      android.widget.TextView item3,
      android.widget.TextView item4,
      android.widget.TextView item5,
      android.widget.TextView item6,
      android.widget.TextView item7,
      android.widget.TextView item8,
      android.widget.TextView item9,
      android.widget.TextView item10,
      android.widget.TextView item11,
      android.widget.TextView item12,
      android.widget.TextView item13,
      android.widget.TextView item14,
      android.widget.TextView item15,
      android.widget.TextView item16,
      android.widget.TextView item17,
      android.widget.TextView item18,
      android.widget.TextView item19,
      android.widget.TextView item20,
      android.widget.TextView item21,
      android.widget.TextView item22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.subContainer = subContainer;
    this.titleBinding = titleBinding;
    // Makes this binding the parent of the title binding, so rebinds the title requests are run
    // through this one.
    setContainedBinding(this.titleBinding);
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item15 = item15;
    this.item16 = item16;
    this.item17 = item17;
    this.item18 = item18;
    this.item19 = item19;
    this.item20 = item20;
    this.item21 = item21;
    this.item22 = item22;
  }

  /**
   * getStartupDialogClosed reads startupDialogFlag, so the subclass's setter must write that field
   * for the getter to see the value.
   */
  public abstract void setStartupDialogClosed(boolean startupDialogClosed);

  public boolean getStartupDialogClosed() {
    return startupDialogFlag;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * getVisualTrackingClosed reads visualTrackingFlag, so that is the field this setter's
   * implementation has to write.
   */
  public abstract void setVisualTrackingClosed(boolean visualTrackingClosed);

  public boolean getVisualTrackingClosed() {
    return visualTrackingFlag;
  }

  /**
   * getDoraemonClosed reads doraemonFlag, so that is the field this setter's implementation has to
   * write.
   */
  public abstract void setDoraemonClosed(boolean doraemonClosed);

  public boolean getDoraemonClosed() {
    return doraemonFlag;
  }

  @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingDebugBinding>inflateInternal(inflater, R.layout.activity_setting_debug, root, attachToRoot,
            component);
      }

      @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller adds the root to a container.
        return ViewDataBinding.<ActivitySettingDebugBinding>inflateInternal(inflater, R.layout.activity_setting_debug, null, false,
            component);
      }

      public static ActivitySettingDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ActivitySettingDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_setting_debug; the layout id selects the binding
        // type returned.
        return (ActivitySettingDebugBinding) bind(component, view, R.layout.activity_setting_debug);
      }
    }
