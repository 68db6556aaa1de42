package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class FragmentSessionTalkBindingImpl extends FragmentSessionTalkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_view, 1);
    sViewsWithIds.put(R.id.local_video_container, 2);
    sViewsWithIds.put(R.id.remote_avatar, 3);
    sViewsWithIds.put(R.id.remote_switch, 4);
    sViewsWithIds.put(R.id.self_avatar, 5);
    sViewsWithIds.put(R.id.self_switch, 6);
    sViewsWithIds.put(R.id.ll_bottom, 7);
    sViewsWithIds.put(R.id.ll_local_container, 8);
    sViewsWithIds.put(R.id.ll_title, 9);
    sViewsWithIds.put(R.id.menu_bottom, 10);
    sViewsWithIds.put(R.id.menu_local, 11);
    sViewsWithIds.put(R.id.menu_micro_phone, 12);
    sViewsWithIds.put(R.id.menu_speaker, 13);
    sViewsWithIds.put(R.id.menu_video, 14);
    sViewsWithIds.put(R.id.remote_video_view, 15);
    sViewsWithIds.put(R.id.self_video_view, 16);
    sViewsWithIds.put(R.id.shadow_remote_preview, 17);
    sViewsWithIds.put(R.id.shadow_self_preview, 18);
    sViewsWithIds.put(R.id.tv_name, 19);
    sViewsWithIds.put(R.id.tv_one, 20);
    sViewsWithIds.put(R.id.tv_speak, 21);
    sViewsWithIds.put(R.id.tv_three, 22);
    sViewsWithIds.put(R.id.v_base, 23);
    sViewsWithIds.put(R.id.v_devider, 24);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSessionTalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentSessionTalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (com.cylavik.session.view.LocalVideoView) bindings[15]
        , (com.cylavik.session.view.LocalVideoView) bindings[16]
        , (com.cylavik.session.view.ShadowRelativeLayout) bindings[17]
        , (com.cylavik.session.view.ShadowRelativeLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.FrameLayout) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.vRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x200L;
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
    if (BR.remoteVisible == variableId) {
      setRemoteVisible((java.lang.Boolean) variable);
    } else if (BR.localVisible == variableId) {
      setLocalVisible((java.lang.Boolean) variable);
    } else if (BR.audioMuted == variableId) {
      setAudioMuted((java.lang.Boolean) variable);
    } else if (BR.videoMuted == variableId) {
      setVideoMuted((java.lang.Boolean) variable);
    } else if (BR.speakerOn == variableId) {
      setSpeakerOn((java.lang.Boolean) variable);
    } else if (BR.dealerName == variableId) {
      setDealerName((String) variable);
    } else if (BR.sessionTitle == variableId) {
      setSessionTitle((String) variable);
    } else if (BR.sessionModel == variableId) {
      setSessionModel((com.oblalor.android.network.model.videocall.RtcDetailModel.SessionModel) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRemoteVisible(boolean RemoteVisible) {
    this.mRemoteVisible = RemoteVisible;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.remoteVisible);
    super.requestRebind();
  }

  @Override
  public void setLocalVisible(boolean LocalVisible) {
    this.mLocalVisible = LocalVisible;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.localVisible);
    super.requestRebind();
  }

  @Override
  public void setAudioMuted(boolean AudioMuted) {
    this.mAudioMuted = AudioMuted;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.audioMuted);
    super.requestRebind();
  }

  @Override
  public void setVideoMuted(boolean VideoMuted) {
    this.mVideoMuted = VideoMuted;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.videoMuted);
    super.requestRebind();
  }

  @Override
  public void setSpeakerOn(boolean SpeakerOn) {
    this.mSpeakerOn = SpeakerOn;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.speakerOn);
    super.requestRebind();
  }

  @Override
  public void setDealerName(@Nullable String DealerName) {
    this.mDealerName = DealerName;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.dealerName);
    super.requestRebind();
  }

  @Override
  public void setSessionTitle(@Nullable String SessionTitle) {
    this.mSessionTitle = SessionTitle;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.sessionTitle);
    super.requestRebind();
  }

  @Override
  public void setSessionModel(@Nullable com.oblalor.android.network.model.videocall.RtcDetailModel.SessionModel SessionModel) {
    this.mSessionModel = SessionModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.sessionModel);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.clickListener);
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
      flag 0 (0x1L): remoteVisible
      flag 1 (0x2L): localVisible
      flag 2 (0x4L): audioMuted
      flag 3 (0x8L): videoMuted
      flag 4 (0x10L): speakerOn
      flag 5 (0x20L): dealerName
      flag 6 (0x40L): sessionTitle
      flag 7 (0x80L): sessionModel
      flag 8 (0x100L): clickListener
      flag 9 (0x200L): null
  flag mapping end*/
}
