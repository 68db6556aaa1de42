/*
 * Exposes an anchor entry's avatar image and container layout, both supplied by the implementing
 * class's constructor and fixed afterwards; it declares no bindable variables.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class LayoutLiveListAnchorEntryBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView anchorAvatar;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout anchorContainer;

  protected LayoutLiveListAnchorEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView anchorAvatar, LinearLayout anchorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorAvatar = anchorAvatar;
    this.anchorContainer = anchorContainer;
  }
}
