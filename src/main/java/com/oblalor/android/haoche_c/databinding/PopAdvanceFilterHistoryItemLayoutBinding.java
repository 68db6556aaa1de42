/*
 * Holds the four views of one item in the advanced filter history list: a
 * FlowLayoutWithFixdCellHeight container, the content RelativeLayout, a filter name TextView and a
 * divider View. It declares no data variables, so callers set text and children on these views
 * directly.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class PopAdvanceFilterHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayoutWithFixdCellHeight llFilterNotFixedContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View viewIntervalLine;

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
