/*
 * Declares the base binding for a list guide dialog: nine views and two bindable variables, a
 * ListGuideModel and one shared View.OnClickListener. The constructor only stores the views.
 * Setting the variables and writing them into the views is left to the concrete subclass.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListGuideDialogLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ListGuideModel mModel;

  /**
   * The concrete class sends clicks from three views to this one listener, so the listener tells
   * them apart by the View it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final SimpleDraweeView imageAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout recyclerFl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTitleBar superTitle;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTitle;

  protected ListGuideDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageAd, ImageView ivClose, RelativeLayout llContent, LinearLayout llInfo,
      FrameLayout recyclerFl, RecyclerView recyclerView, SuperTitleBar superTitle, TextView tvJump,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAd = imageAd;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llInfo = llInfo;
    this.recyclerFl = recyclerFl;
    this.recyclerView = recyclerView;
    this.superTitle = superTitle;
    this.tvJump = tvJump;
    this.tvTitle = tvTitle;
  }

  /**
   * The model may be null; the concrete class then hides the title icon and the HTML description.
   */
  public abstract void setModel(@Nullable ListGuideModel model);

  /**
   * The listener may be null, in which case clicks are dropped.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
