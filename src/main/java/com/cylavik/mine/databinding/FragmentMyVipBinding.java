/*
 * Holds the views for a section with an included module title and a container. The constructor
 * stores both and links the title binding to this one.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class FragmentMyVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LayoutOwnerModuleTitleBinding titleLayout;

  protected FragmentMyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, LayoutOwnerModuleTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }
}
