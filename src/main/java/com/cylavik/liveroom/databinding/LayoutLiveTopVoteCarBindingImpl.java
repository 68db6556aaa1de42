/*
 * Binds the top vote-car layout: the root plus five id-bearing views (close icon, car list,
 * header, title and subtitle), and three variables: a click listener, a vote title and a vote
 * subtitle. The constructor maps the view tree into six slots and passes the typed views up. Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings only clears
 * the bits, so the values remain state read by other code.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;
import com.cylavik.liveroom.BR;

public class LayoutLiveTopVoteCarBindingImpl extends LayoutLiveTopVoteCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the five ids take 1 to 5 and mapBindings gets an array size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_icon, 1);
    sViewsWithIds.put(R.id.car_list, 2);
    sViewsWithIds.put(R.id.header_layout, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutLiveTopVoteCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutLiveTopVoteCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slots above: bindings[2] is car_list as a RecyclerView, and bindings[4] is
    // title_text as an AppCompatTextView. A different view type in the layout throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0xf includes bits 0x1, 0x2 and 0x4, the bits set by the three setters.
      mDirtyFlags = 0xfL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false and change nothing. The click listener must be a
    // View.OnClickListener and the titles Strings, or the casts throw.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.voteTitle == variableId) {
      setVoteTitle((String) variable);
    }
    else if (BR.voteSubtitle == variableId) {
      setVoteSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    // Bit 0x1. The field is set before notifyPropertyChanged, so observers see the new listener.
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setVoteTitle(@Nullable String voteTitle) {
    // Bit 0x2.
    this.mVoteTitle = voteTitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.voteTitle);
    super.requestRebind();
  }

  public void setVoteSubtitle(@Nullable String voteSubtitle) {
    // Bit 0x4.
    this.mVoteSubtitle = voteSubtitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.voteSubtitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
