/*
 * Declares the view references and bindable values for a title bar with a back icon, a title and
 * optional left and right texts. The four views are fixed at construction. The six variables are
 * protected fields set through abstract setters, which a subclass implements to store the value
 * and schedule a rebind. Only the right-text flag has a getter.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineTitleLayoutBinding extends ViewDataBinding {
  public final TextView leftTextView;

  public final ImageView backIcon;

  public final TextView rightTextView;

  public final TextView titleView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mRightText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mRightTextVisible;

  @Bindable
  protected boolean mLeftTextVisible;

  @Bindable
  protected boolean mBackIconVisible;

  protected MineTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftTextView, ImageView backIcon, TextView rightTextView, TextView titleView) {
    // The base constructor has to run first. The four view references are then assigned once and
    // are final, so callers can hold them for the binding's whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTextView = leftTextView;
    this.backIcon = backIcon;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);

  public abstract void setRightText(String rightText);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setRightTextVisible(boolean rightTextVisible);

  public boolean isRightTextVisible() {
    return mRightTextVisible;
  }

  public abstract void setLeftTextVisible(boolean leftTextVisible);

  public abstract void setBackIconVisible(boolean backIconVisible);
}
