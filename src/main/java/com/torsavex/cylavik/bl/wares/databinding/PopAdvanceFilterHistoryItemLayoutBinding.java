/*
 * Holds typed references to four views of a filter history item: a fixed-cell-height flow
 * container, a content RelativeLayout, a name TextView and a divider view. It declares no bindable
 * variables.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;

public abstract class PopAdvanceFilterHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayoutWithFixdCellHeight llFilterNotFixedContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View viewIntervalLine;

  /**
   * A subclass passes in views it has already found, and they stay final for the binding's life.
   */
  protected PopAdvanceFilterHistoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayoutWithFixdCellHeight llFilterNotFixedContainer,
      RelativeLayout rlContent, TextView tvFilterName, View viewIntervalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilterNotFixedContainer = llFilterNotFixedContainer;
    this.rlContent = rlContent;
    this.tvFilterName = tvFilterName;
    this.viewIntervalLine = viewIntervalLine;
  }
}
