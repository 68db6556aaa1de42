/*
 * Declares the binding for a filter tag item: two image views and a text view, plus five bindable
 * inputs. Four of the inputs are ObservableFields, so the tag text, the checked and only states
 * and the tag value can change without setting them again. Subclasses implement the setters, and
 * the static inflate methods build an instance from the item_aug_filter_tag layout.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemAugFilterTagBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView arrowSdv;

  @NonNull
  public final SimpleDraweeView onlySdv;

  @NonNull
  public final TextView tagTv;

  @Bindable
  protected ObservableField<String> tagText;

  @Bindable
  protected ObservableField<Boolean> isChecked;

  @Bindable
  protected ObservableField<Boolean> isOnly;

  @Bindable
  protected ObservableField<NewMarketingTagModel.NewMarketingTagValue> tagValue;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ItemAugFilterTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView arrowSdv, SimpleDraweeView onlySdv, TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowSdv = arrowSdv;
    this.onlySdv = onlySdv;
    this.tagTv = tagTv;
  }

  public abstract void setTagText(@Nullable ObservableField<String> tagText);

  public abstract void setIsChecked(@Nullable ObservableField<Boolean> isChecked);

  public abstract void setIsOnly(@Nullable ObservableField<Boolean> isOnly);

  public abstract void setTagValue(
      @Nullable ObservableField<NewMarketingTagModel.NewMarketingTagValue> tagValue);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ItemAugFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, so callers without their own
    // DataBindingComponent can use this one-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAugFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned binding's
    // root view to a parent itself.
    return ViewDataBinding.<ItemAugFilterTagBinding>inflateInternal(inflater, R.layout.item_aug_filter_tag, null, false, component);
  }
}
