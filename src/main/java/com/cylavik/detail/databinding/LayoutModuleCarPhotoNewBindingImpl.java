/*
 * Applies four strings and a click listener to the car photo module and drives its three included
 * live-state bindings. Each setter stores its value, ORs in its own dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the lock, tests each view group against
 * its own mask, and runs the included bindings last. Bit 0x100 is the full-refresh bit that
 * invalidateAll sets, and it is part of every mask, so a refresh updates all views; it is also the
 * only path that attaches the live-status click callback.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

public class LayoutModuleCarPhotoNewBindingImpl extends LayoutModuleCarPhotoNewBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots: slots 7 to 9 are the pre-play, playing and end live-state layouts included
    // inside slot 1, and the six id-mapped views take slots 10 to 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[] {"item_detail_live_pre_play_state_new", "item_detail_live_playing_state_new", "item_detail_live_end_state_new"},
            new int[] {7, 8, 9},
            new int[] { com.cylavik.detail.R.layout.item_detail_live_pre_play_state_new,
                com.cylavik.detail.R.layout.item_detail_live_playing_state_new,
                com.cylavik.detail.R.layout.item_detail_live_end_state_new});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.cylavik.detail.R.id.vp_car_photo, 10);
    sViewsWithIds.put(com.cylavik.detail.R.id.vp_car_supernatant, 11);
    sViewsWithIds.put(com.cylavik.detail.R.id.iv_car_status, 12);
    sViewsWithIds.put(com.cylavik.detail.R.id.tv_count, 13);
    sViewsWithIds.put(com.cylavik.detail.R.id.indicator_view, 14);
    sViewsWithIds.put(com.cylavik.detail.R.id.ppt_ll, 15);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView6;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;

  public LayoutModuleCarPhotoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LayoutModuleCarPhotoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 covers the three included bindings, whose ids 0 to 2 onFieldChange maps
    // to playing, end and pre-play.
    super(bindingComponent, root, 3
        , (com.cylavik.detail.view.custom_viewpager_indicator.CustomViewPagerIndicator) bindings[14]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.FrameLayout) bindings[1]
        , (com.cylavik.detail.databinding.ItemDetailLiveEndStateNewBinding) bindings[9]
        , (com.cylavik.detail.databinding.ItemDetailLivePrePlayStateNewBinding) bindings[7]
        , (com.cylavik.detail.databinding.ItemDetailLivePlayingStateNewBinding) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (com.oblalor.android.view.myviewpager.LoopViewPager) bindings[10]
        , (android.view.View) bindings[11]
        );
    this.rootFrame.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.photoImage.setTag(null);
    this.supernatantImage.setTag(null);
    this.liveStatusLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x100 instead of ORing, and the three children are invalidated
        // as well so they rebind too.
        mDirtyFlags = 0x100L;
    }
    livePrePlayStateBinding.invalidateAll();
    livePlayingStateBinding.invalidateAll();
    liveEndStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending bits in any included binding count as pending here too.
    if (livePrePlayStateBinding.hasPendingBindings()) {
        return true;
    }
    if (livePlayingStateBinding.hasPendingBindings()) {
        return true;
    }
    if (liveEndStateBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPhotoUrl(@Nullable java.lang.String PhotoUrl) {
    this.mPhotoUrl = PhotoUrl;
    synchronized(this) {
      // Bit 0x80 appears only in the 0x180 mask, so a new photo URL reloads photoImage and touches
      // nothing else.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.photoUrl);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable java.lang.String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      // Bit 0x40 reaches only the 0x140 test, which sets the title text.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }
  @Override
  public void setSupernatantUrl(@Nullable String SupernatantUrl) {
    this.mSupernatantUrl = SupernatantUrl;
    synchronized(this) {
      // Bit 0x20 reaches the 0x120 tests: supernatant visibility and image load.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.supernatantUrl);
    super.requestRebind();
  }
  @Override
  public void setLiveTipText(@Nullable String LiveTipText) {
    this.mLiveTipText = LiveTipText;
    synchronized(this) {
      // Bit 0x10 reaches the 0x110 tests: tip text and live status visibility.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.liveTipText);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x8 is in none of the masks in executeBindings; the click callback reads
      // mClickListener when a click arrives.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.liveClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return handlePlayingStateBinding((com.cylavik.detail.databinding.ItemDetailLivePlayingStateNewBinding) object, fieldId);
      case 1 :
        return handleEndStateBinding((com.cylavik.detail.databinding.ItemDetailLiveEndStateNewBinding) object, fieldId);
      case 2 :
        return handlePrePlayStateBinding((com.cylavik.detail.databinding.ItemDetailLivePrePlayStateNewBinding) object, fieldId);
    }
    return false;
  }
  private boolean handlePlayingStateBinding(com.cylavik.detail.databinding.ItemDetailLivePlayingStateNewBinding livePlayingStateBinding, int fieldId) {
    switch (fieldId) {
      // Only BR._all is handled, setting bit 0x1 and returning true; any other field id is
      // ignored.
      case BR._all :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean handleEndStateBinding(com.cylavik.detail.databinding.ItemDetailLiveEndStateNewBinding liveEndStateBinding, int fieldId) {
    switch (fieldId) {
      case BR._all :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean handlePrePlayStateBinding(com.cylavik.detail.databinding.ItemDetailLivePrePlayStateNewBinding livePrePlayStateBinding, int fieldId) {
    switch (fieldId) {
      case BR._all :
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a value set during this pass keeps its bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String liveTipText = mLiveTipText;
    java.lang.String titleText = mTitleText;
    java.lang.String photoUrl = mPhotoUrl;
    java.lang.String supernatantUrl = mSupernatantUrl;
    boolean liveTipTextEmpty = false;
    int supernatantUrlEmptyViewGONEViewVISIBLE = 0;
    boolean supernatantUrlEmpty = false;
    int liveTipTextEmptyViewGONEViewVISIBLE = 0;

    // Worked case: setLiveTipText("") leaves flags 0x10, which matches 0x110; TextUtils.isEmpty is
    // true for both null and empty text, so liveStatusLayout becomes GONE.
    if ((dirtyFlags & 0x110L) != 0) {
      // read TextUtils.isEmpty(liveTipText)
      liveTipTextEmpty = android.text.TextUtils.isEmpty(liveTipText);
      if((dirtyFlags & 0x110L) != 0) {
        if(liveTipTextEmpty) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
      // read (TextUtils.isEmpty(liveTipText)) ? (View.GONE) : (View.VISIBLE)
      liveTipTextEmptyViewGONEViewVISIBLE = ((liveTipTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Same rule for the supernatant URL: null or empty hides supernatantImage, any other text
    // makes it VISIBLE.
    if ((dirtyFlags & 0x120L) != 0) {
      // read TextUtils.isEmpty(supernatantUrl)
      supernatantUrlEmpty = android.text.TextUtils.isEmpty(supernatantUrl);
      if((dirtyFlags & 0x120L) != 0) {
        if(supernatantUrlEmpty) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
      // read (TextUtils.isEmpty(supernatantUrl)) ? (View.GONE) : (View.VISIBLE)
      supernatantUrlEmptyViewGONEViewVISIBLE = ((supernatantUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x140L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleText);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      // The tip text goes through the project's setHtmlText adapter, not plain setText.
      com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.mboundView6, liveTipText);
      this.liveStatusLayout.setVisibility(liveTipTextEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.photoImage, photoUrl, 0, null, null);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.supernatantImage.setVisibility(supernatantUrlEmptyViewGONEViewVISIBLE);
      // The load still runs for an empty URL, right after the view has been hidden.
      com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.supernatantImage, supernatantUrl, 0, null, null);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Attached only on a full refresh; later listener changes need no reattachment because the
      // callback reads the field itself.
      this.liveStatusLayout.setOnClickListener(mCallback10);
    }
    // Included bindings run after this binding's own views, in the same pre-play, playing, end
    // order that invalidateAll uses.
    executeBindingsOn(livePrePlayStateBinding);
    executeBindingsOn(livePlayingStateBinding);
    executeBindingsOn(liveEndStateBinding);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    android.view.View.OnClickListener clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // A null listener turns the click into a no-op.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
        clickListener.onClick(callbackArg_0);
    }
  }
  // dirty flag
  @SuppressWarnings("unused")
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): livePlayingStateBinding
      flag 1 (0x2L): liveEndStateBinding
      flag 2 (0x4L): livePrePlayStateBinding
      flag 3 (0x8L): clickListener
      flag 4 (0x10L): liveTipText
      flag 5 (0x20L): supernatantUrl
      flag 6 (0x40L): titleText
      flag 7 (0x80L): photoUrl
      flag 8 (0x100L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids go to their typed setters so each one sets its dirty bit; any other id returns
        // false.
        if (BR.photoUrl == variableId) {
            setPhotoUrl((java.lang.String) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.supernatantUrl == variableId) {
            setSupernatantUrl((String) variable);
        }
        else if (BR.liveTipText == variableId) {
            setLiveTipText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
