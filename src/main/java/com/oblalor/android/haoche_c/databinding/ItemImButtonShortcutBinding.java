/*
 * Declares the abstract binding for a shortcut button with an icon, a label and a root layout,
 * plus bindable label text, icon URL and click listener. The static inflate methods build it from
 * item_im_button_shortcut with no parent and without attaching. The caller must therefore add the
 * returned root view to a container itself. Setter names differ from the fields: setLabel fills
 * mText and setIconUrl fills mImageUrl.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;

public abstract class ItemImButtonShortcutBinding extends ViewDataBinding {
  public final SimpleDraweeView iconView;

  public final LinearLayout rootLayout;

  public final TextView labelView;

  @Bindable
  protected String mText;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected ItemImButtonShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconView, LinearLayout rootLayout, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
  }

  public static ItemImButtonShortcutBinding inflate(LayoutInflater inflater) {
    // Uses whatever DataBindingComponent is registered as the default with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImButtonShortcutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemImButtonShortcutBinding>inflateInternal(inflater, R.layout.item_im_button_shortcut, null, false, component);
  }

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);

  public abstract void setLabel(String text);

  public abstract void setIconUrl(String imageUrl);
}
