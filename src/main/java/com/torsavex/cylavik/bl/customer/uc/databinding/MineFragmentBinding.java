/*
 * Abstract binding for the mine_fragment layout. It holds the view and nested-binding references
 * that a concrete subclass passes to its constructor, plus three bindable variables whose abstract
 * setters that subclass implements. Static inflate methods create it from R.layout.mine_fragment
 * without a parent view.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final LoginGuideBottomView layoutLoginGuide;

  @NonNull
  public final FixSmartRefreshLayout layoutRefresh;

  /**
   * A nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final MinePageTitleLayoutBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Written only through the abstract setters, which mark the matching dirty bit in the subclass.
   */
  @Bindable
  protected String headImage;

  @Bindable
  protected boolean isVip;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, View gradientView, SimpleDraweeView ivHead, LoginGuideBottomView layoutLoginGuide,
      FixSmartRefreshLayout layoutRefresh, MinePageTitleLayoutBinding layoutTitle,
      RecyclerView recyclerView, RelativeLayout rlHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.gradientView = gradientView;
    this.ivHead = ivHead;
    this.layoutLoginGuide = layoutLoginGuide;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
  }

  public abstract void setHeadImage(@Nullable String headImage);

  public abstract void setVip(boolean isVip);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }
}
