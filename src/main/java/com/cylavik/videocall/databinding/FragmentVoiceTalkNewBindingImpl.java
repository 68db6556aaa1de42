package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class FragmentVoiceTalkNewBindingImpl extends FragmentVoiceTalkNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_speaker, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.iv_car_image, 3);
    sViewsWithIds.put(R.id.iv_hangup, 4);
    sViewsWithIds.put(R.id.ll_prepay, 5);
    sViewsWithIds.put(R.id.ll_hangup, 6);
    sViewsWithIds.put(R.id.ll_switch, 7);
    sViewsWithIds.put(R.id.ll_speaker, 8);
    sViewsWithIds.put(R.id.ll_top, 9);
    sViewsWithIds.put(R.id.ll_car_info, 10);
    sViewsWithIds.put(R.id.ll_promote, 11);
    sViewsWithIds.put(R.id.rl_price, 12);
    sViewsWithIds.put(R.id.ll_bottom, 13);
    sViewsWithIds.put(R.id.rv_list, 14);
    sViewsWithIds.put(R.id.tv_call_tip, 15);
    sViewsWithIds.put(R.id.tv_title_sub, 16);
    sViewsWithIds.put(R.id.tv_price_sub, 17);
    sViewsWithIds.put(R.id.tv_prepay, 18);
    sViewsWithIds.put(R.id.tv_hint_sub, 19);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentVoiceTalkNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentVoiceTalkNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x400L;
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
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    } else if (BR.price == variableId) {
      setPrice((java.lang.String) variable);
    } else if (BR.content == variableId) {
      setContent((com.oblalor.android.network.model.videocall.VoiceCallContentModel) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else if (BR.hideControls == variableId) {
      setHideControls((java.lang.Boolean) variable);
    } else if (BR.voiceMode == variableId) {
      setVoiceMode((java.lang.Boolean) variable);
    } else if (BR.showExtra == variableId) {
      setShowExtra((java.lang.Boolean) variable);
    } else if (BR.speakerOn == variableId) {
      setSpeakerOn((java.lang.Boolean) variable);
    } else if (BR.statusText == variableId) {
      setStatusText((java.lang.String) variable);
    } else if (BR.hintText == variableId) {
      setHintText((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setPrice(@Nullable java.lang.String Price) {
    this.mPrice = Price;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.price);
    super.requestRebind();
  }

  @Override
  public void setContent(@Nullable com.oblalor.android.network.model.videocall.VoiceCallContentModel Content) {
    this.mContent = Content;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setHideControls(boolean HideControls) {
    this.mHideControls = HideControls;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.hideControls);
    super.requestRebind();
  }

  @Override
  public void setVoiceMode(boolean VoiceMode) {
    this.mVoiceMode = VoiceMode;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.voiceMode);
    super.requestRebind();
  }

  @Override
  public void setShowExtra(boolean ShowExtra) {
    this.mShowExtra = ShowExtra;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.showExtra);
    super.requestRebind();
  }

  @Override
  public void setSpeakerOn(boolean SpeakerOn) {
    this.mSpeakerOn = SpeakerOn;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.speakerOn);
    super.requestRebind();
  }

  @Override
  public void setStatusText(@Nullable java.lang.String StatusText) {
    this.mStatusText = StatusText;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.statusText);
    super.requestRebind();
  }

  @Override
  public void setHintText(@Nullable java.lang.String HintText) {
    this.mHintText = HintText;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.hintText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the code reads the variables it sets
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): price
      flag 2 (0x4L): content
      flag 3 (0x8L): clickListener
      flag 4 (0x10L): hideControls
      flag 5 (0x20L): voiceMode
      flag 6 (0x40L): showExtra
      flag 7 (0x80L): speakerOn
      flag 8 (0x100L): statusText
      flag 9 (0x200L): hintText
      flag 10 (0x400L): null
  flag mapping end*/
}
