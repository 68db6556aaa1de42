/*
 * Declares the view references and bindable variables for a video detail screen. The screen holds
 * an ad player view, a video view, a recycler view, and two nested bindings for the pre-play and
 * playing states, alongside many text, image and layout views. The constructor stores each view
 * once into a final field and registers the two nested bindings as contained children. Subclasses
 * implement the abstract setters for the bindable variables.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videoplayer.view.AdPlayerView;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.DetailVideoCarModel;
import com.oblalor.android.network.model.detail.ServiceCallVideoModel;

public abstract class ActivityDetailVideoPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdPlayerView adPlayerView;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textX;

  @NonNull
  public final LinearLayout layoutY;

  @NonNull
  public final TextView textZ;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final ImageView imageE;

  @NonNull
  public final LinearLayout layoutF;

  @NonNull
  public final LinearLayout layoutG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final FrameLayout frameI;

  @NonNull
  public final LinearLayout layoutJ;

  @NonNull
  public final RelativeLayout relativeK;

  @NonNull
  public final LinearLayout layoutL;

  @NonNull
  public final LinearLayout layoutM;

  @NonNull
  public final TextView textN;

  @NonNull
  public final RelativeLayout relativeO;

  /**
   * Included layouts are exposed as their own binding objects, not as views.
   */
  @NonNull
  public final ItemDetailLivePrePlayStateNewBinding prePlayStateBinding;

  @NonNull
  public final StandardGZSuperVideoView videoView;

  @NonNull
  public final ItemDetailLivePlayingStateNewBinding playingStateBinding;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textV;

  @NonNull
  public final TextView textW2;

  @NonNull
  public final LinearLayout layoutX;

  @NonNull
  public final TextView textY;

  @NonNull
  public final TextView textZ2;

  @NonNull
  public final TextView textA0;

  @NonNull
  public final TextView textB0;

  @NonNull
  public final LinearLayout layoutC0;

  @NonNull
  public final RelativeLayout relativeD0;

  @NonNull
  public final TextView textE0;

  @NonNull
  public final TextView textF0;

  @NonNull
  public final FrameLayout frameG0;

  /**
   * Declared as a plain View, so any view type can fill this slot.
   */
  @NonNull
  public final View dividerH0;

  /**
   * These are marked bindable so they can be referred to as properties of this binding; by Java's
   * defaults, the object fields start as null and the primitive flags as false until a setter
   * runs.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected ServiceCallVideoModel mServiceCallVideo;

  @Bindable
  protected DetailVideoCarModel mDetailVideoCar;

  /**
   * The boxed Boolean flags can hold null as a third state, unlike the primitive boolean flags
   * below.
   */
  @Bindable
  protected Boolean flagL0;

  @Bindable
  protected Boolean flagM0;

  @Bindable
  protected Boolean flagN0;

  @Bindable
  protected Boolean flagO0;

  @Bindable
  protected boolean flagP0;

  @Bindable
  protected String mVideoUrl;

  @Bindable
  protected boolean flagR0;

  @Bindable
  protected boolean flagS0;

  /**
   * The subclass passes the mapped views in, and _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ActivityDetailVideoPlayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdPlayerView adPlayerView, TextView textW, TextView textX,
      LinearLayout layoutY, TextView textZ, LinearLayout layoutA0, RecyclerView recyclerView,
      TextView textB, TextView textC, ImageView imageD, ImageView imageE, SimpleDraweeView textF,
      SimpleDraweeView textG, LinearLayout layoutF, LinearLayout layoutG, TextView textH,
      FrameLayout frameI, LinearLayout layoutJ, RelativeLayout relativeK, LinearLayout layoutL,
      LinearLayout layoutM, TextView textN, RelativeLayout relativeO,
      ItemDetailLivePrePlayStateNewBinding prePlayStateBinding, StandardGZSuperVideoView videoView,
      ItemDetailLivePlayingStateNewBinding playingStateBinding, TextView textS, TextView textV,
      TextView textW2, LinearLayout layoutX, TextView textY, TextView textZ2, TextView textA0,
      TextView textB0, LinearLayout layoutC0, RelativeLayout relativeD0, TextView textE0,
      TextView textF0, LinearLayout layoutB0, FrameLayout frameG0, View dividerH0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlayerView = adPlayerView;
    this.textW = textW;
    this.textX = textX;
    this.layoutY = layoutY;
    this.textZ = textZ;
    this.recyclerView = recyclerView;
    this.textB = textB;
    this.textC = textC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.layoutF = layoutF;
    this.layoutG = layoutG;
    this.textH = textH;
    this.frameI = frameI;
    this.layoutJ = layoutJ;
    this.relativeK = relativeK;
    this.layoutL = layoutL;
    this.layoutM = layoutM;
    this.textN = textN;
    this.relativeO = relativeO;
    this.prePlayStateBinding = prePlayStateBinding;
    // Registering the pre-play binding as contained links it to this binding, so its rebind
    // requests are routed through this one.
    setContainedBinding(this.prePlayStateBinding);;
    this.videoView = videoView;
    this.playingStateBinding = playingStateBinding;
    // The playing-state binding is linked the same way, so both nested states rebind together with
    // this layout.
    setContainedBinding(this.playingStateBinding);;
    this.textS = textS;
    this.textV = textV;
    this.textW2 = textW2;
    this.layoutX = layoutX;
    this.textY = textY;
    this.textZ2 = textZ2;
    this.textA0 = textA0;
    this.textB0 = textB0;
    this.layoutC0 = layoutC0;
    this.relativeD0 = relativeD0;
    this.textE0 = textE0;
    this.textF0 = textF0;
    this.frameG0 = frameG0;
    this.dividerH0 = dividerH0;
  }

  /**
   * A single click handler for the screen's controls; the subclass decides which views use it.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setServiceCallVideo(@Nullable ServiceCallVideoModel serviceCallVideo);

  public abstract void setDetailVideoCar(@Nullable DetailVideoCarModel detailVideoCar);

  /**
   * The boxed setters accept null, while setFlagA, setFlagBPrimitive and setFlagCPrimitive take
   * primitives and cannot.
   */
  public abstract void setFlagB(@Nullable Boolean flagB);

  public abstract void setFlagC(@Nullable Boolean flagC);

  public abstract void setFlagD(@Nullable Boolean flagD);

  public abstract void setFlagE(@Nullable Boolean flagE);

  public abstract void setFlagA(boolean flagA);

  /**
   * A null string is allowed here.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  public abstract void setFlagBPrimitive(boolean flagBPrimitive);

  public abstract void setFlagCPrimitive(boolean flagCPrimitive);
}
