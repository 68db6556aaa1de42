/*
 * Declares the binding surface for one question row on the finish screen: the row's layout plus a
 * bindable click listener and question, whose setters RtcFinishQuestionItemBindingImpl implements
 * to update the row's text and click handling.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.config.RtcExitConfigModel;

public abstract class RtcFinishQuestionItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected RtcExitConfigModel.QuestionModel question;

  protected RtcFinishQuestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setQuestion(RtcExitConfigModel.QuestionModel question);
}
