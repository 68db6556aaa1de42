/*
 * Abstract data-binding base for an appraisal dialog with a close icon, a star list, an options
 * list, a comment field, a level text, a title, a content block and a commit text. It holds final
 * references to those eight views and two bindable values, a nullable Boolean appraisal state and
 * a click listener. The concrete subclass implements the setters for both.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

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
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAppraiseContent;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final RecyclerView recyclerViewStars;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass reads this value to choose the content block's visibility and the star list's
   * margin.
   */
  @Bindable
  protected Boolean mIsAppraised;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected DialogImAppraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView ivClose, LinearLayout llAppraiseContent,
      RecyclerView recyclerViewOptions, RecyclerView recyclerViewStars, TextView tvCommit,
      TextView tvLevel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.llAppraiseContent = llAppraiseContent;
    this.recyclerViewOptions = recyclerViewOptions;
    this.recyclerViewStars = recyclerViewStars;
    this.tvCommit = tvCommit;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes a Boolean rather than a boolean, so null is allowed; the implementation unboxes null as
   * false.
   */
  public abstract void setAppraised(@Nullable Boolean isAppraised);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
