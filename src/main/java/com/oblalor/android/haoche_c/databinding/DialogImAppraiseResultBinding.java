/*
 * Abstract binding for the appraisal result dialog. It holds the dialog's views, second names that
 * share those view objects, and bindable clickListener and appraised values. setOnClickListener
 * forwards to the abstract setClickListener. Unlike the appraisal dialog's binding, it declares no
 * setAppraised, so appraised can only be set through a subclass.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogImAppraiseResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mAvatarImage;

  @NonNull
  public final LinearLayout mAppraiseContainer;

  @NonNull
  public final RecyclerView mStarsList;

  @NonNull
  public final RecyclerView mOptionsList;

  @NonNull
  public final TextView mTitleText;

  @NonNull
  public final TextView mLevelText;

  @NonNull
  public final TextView mContentText;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected Boolean appraised;

  protected DialogImAppraiseResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mAvatarImage, LinearLayout mAppraiseContainer,
      RecyclerView mStarsList, RecyclerView mOptionsList, TextView mTitleText, TextView mLevelText,
      TextView mContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatarImage = mAvatarImage;
    this.mAppraiseContainer = mAppraiseContainer;
    this.mStarsList = mStarsList;
    this.mOptionsList = mOptionsList;
    this.mTitleText = mTitleText;
    this.mLevelText = mLevelText;
    this.mContentText = mContentText;
    // The names the result dialog uses, by view id: recycler_view_stars, recycler_view_options,
    // tv_content, tv_level, tv_title.
    this.rvStar = mOptionsList;
    this.rvTag = mStarsList;
    this.tvComment = mTitleText;
    this.tvScoreDesc = mLevelText;
    this.tvTitle = mContentText;
  }

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvTitle;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * This is a plain alias for setClickListener, so dirty marking and rebinding stay in the
   * implementation.
   */
  public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
    setClickListener(clickListener);
  }
}
