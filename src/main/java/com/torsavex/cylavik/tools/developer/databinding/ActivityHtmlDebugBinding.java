/*
 * Holds typed handles for an HTML debug screen: an editable text field, a button, an included
 * title binding and a text view, plus one bindable click listener. The constructor passes root and
 * counts to ViewDataBinding and stores each view in a final field. Subclasses define what setting
 * the listener does.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.ClearEditText;

public abstract class ActivityHtmlDebugBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editHtml;

  @NonNull
  public final Button showText;

  @NonNull
  public final DebugPageTitleLayoutBinding title;

  @NonNull
  public final TextView tvContent;

  /**
   * Protected so the subclass can read it when a wired click is dispatched.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected ActivityHtmlDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editHtml, Button showText, DebugPageTitleLayoutBinding title,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editHtml = editHtml;
    this.showText = showText;
    this.title = title;
    this.tvContent = tvContent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
