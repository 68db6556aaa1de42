/*
 * Abstract binding for the IM appraisal dialog. It holds the dialog's views under m-prefixed names
 * and again under second names that point at the same view objects, so code using either name
 * works on one view. setScoreSelected and setStarSelected both reduce to the abstract
 * setAppraised, and setOnClickListener reduces to the abstract setClickListener. A subclass
 * implements both, along with all dirty-flag handling and view updates.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogImAppraiseBinding extends ViewDataBinding {
  @NonNull
  public final EditText mCommentInput;

  @NonNull
  public final ImageView mAvatarImage;

  @NonNull
  public final LinearLayout mAppraiseContainer;

  @NonNull
  public final RecyclerView mStarsList;

  @NonNull
  public final RecyclerView mOptionsList;

  @NonNull
  public final TextView mLevelText;

  @NonNull
  public final TextView mContentText;

  @NonNull
  public final TextView mTitleText;

  @Bindable
  protected Boolean appraised;

  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogImAppraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mCommentInput, ImageView mAvatarImage, LinearLayout mAppraiseContainer,
      RecyclerView mStarsList, RecyclerView mOptionsList, TextView mLevelText,
      TextView mContentText, TextView mTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCommentInput = mCommentInput;
    this.mAvatarImage = mAvatarImage;
    this.mAppraiseContainer = mAppraiseContainer;
    this.mStarsList = mStarsList;
    this.mOptionsList = mOptionsList;
    this.mLevelText = mLevelText;
    this.mContentText = mContentText;
    this.mTitleText = mTitleText;
    // The names the dialogs use, by view id: et_comment, recycler_view_stars,
    // recycler_view_options, tv_commit, tv_level, tv_title.
    this.etRemark = mCommentInput;
    // Each alias copies a reference, so the two names in a pair always refer to one view. Being
    // final, the aliases cannot be pointed elsewhere after construction, even if the m-prefixed
    // views were to change.
    this.rvStar = mOptionsList;
    this.rvStars = mOptionsList;
    this.rvTip = mStarsList;
    this.rvTags = mStarsList;
    this.tvCommit = mLevelText;
    this.tvScoreDesc = mContentText;
    this.tvDesc = mContentText;
    this.tvTitle = mTitleText;
  }

  /**
   * This field is declared after the constructor, which Java allows: a final field only has to be
   * assigned once in every constructor, wherever it is declared.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final RecyclerView rvTip;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
    setClickListener(clickListener);
  }

  /**
   * Once a score is chosen the appraise content (tags and comment) is shown.
   */
  public void setScoreSelected(boolean selected) {
    setAppraised(selected);
  }

  /**
   * This has the same effect as setScoreSelected. Both go through setAppraised, so the dirty-flag
   * handling lives in one place.
   */
  public void setStarSelected(boolean selected) {
    setAppraised(selected);
  }

  /**
   * Null is accepted; the implementation unboxes it as false.
   */
  public abstract void setAppraised(@Nullable Boolean appraised);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
