/*
 * Concrete GIF/video item binding. Its constructor resolves eight views into a slot array, passes
 * them up, clears their tags and schedules a first bind. setData and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears the flags under the
 * object lock; when the data bit or the full-refresh bit is set, it writes the item's image, GIF
 * image and title into the cover, GIF and title views.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedGifVideoData;
import com.cylavik.home.widget.RadiusFrameLayout;

public class ViewFeedGifVideoItemBindingImpl extends ViewFeedGifVideoItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with no bound value are listed by id; slots 0 to 3 hold the root and the three
    // bound views, which makes 8 slots in all.
    sViewsWithIds.put(R.id.left_space, 4);
    sViewsWithIds.put(R.id.gif_layout, 5);
    sViewsWithIds.put(R.id.video_icon, 6);
    sViewsWithIds.put(R.id.right_space, 7);
  }

  public ViewFeedGifVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewFeedGifVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (SimpleDraweeView) bindings[2]
        , (RadiusFrameLayout) bindings[5]
        , (LinearLayout) bindings[0]
        , (View) bindings[4]
        , (View) bindings[7]
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        );
    this.coverIcon.setTag(null);
    this.gifIcon.setTag(null);
    this.layoutContent.setTag(null);
    this.tvMainTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-refresh bit, and it falls inside the 0x6 mask that executeBindings
        // tests.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.imgAspectRatio == variableId) {
      // A null passed for this id fails on unboxing with a NullPointerException.
      setImgAspectRatio((float) variable);
    }
    else if (BR.data == variableId) {
      setData((FeedGifVideoData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setImgAspectRatio(float ImgAspectRatio) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mImgAspectRatio = ImgAspectRatio;
  }
  @Override
  public void setData(@Nullable FeedGifVideoData Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 marks the item as changed; the OR keeps any bits already pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flags inside the lock means a setData that lands during this pass sets its
        // bit again and is bound on the next pass.
        mDirtyFlags = 0;
    }
    FeedGifVideoData data = mData;
    java.lang.String dataImage = null;
    java.lang.String dataTitle = null;
    java.lang.String dataGifImage = null;

    // Example: after setData alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the item is read;
    // after the constructor's invalidateAll they are 0x4, which is also nonzero.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null item, all three strings stay null and are still written to the views below.
        if (data != null) {
          // read data.image
          dataImage = data.getImage();
          // read data.title
          dataTitle = data.getTitle();
          // read data.gifImage
          dataGifImage = data.getGifImage();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      DraweeViewBindingAdapter.bindSrcWithCarId(this.coverIcon, dataImage, 0, null, null);
      DraweeViewBindingAdapter.bindSrcWithCarId(this.gifIcon, dataGifImage, 0, null, null);
      TextViewBindingAdapter.setText(this.tvMainTitle, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
