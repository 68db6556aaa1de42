/*
 * A TextWatcher whose before and during callbacks only write debug logs. After each edit, it
 * passes the whole current text as a String to SearchTextChangedListener.
 */
package com.cylavik.search.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.torsavex.cylavik.bls.common.utils.DLog;

public class EditChangedListener implements TextWatcher {

  public SearchTextChangedListener textChangedListener;

  public EditChangedListener(SearchTextChangedListener textChangedListener) {
    this.textChangedListener = textChangedListener;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //s 输入文本之前的文本"输入文本之前的状态"
    DLog.b("test", "输入文本之前的状态");
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    //s 输入文字中的状态，count是一次性输入字符数"
    DLog.b("test", "输入文字中的状态，count是一次性输入字符数");
  }

  /**
   * The listener is called without a null check, so textChangedListener must be set before the
   * watched text changes.
   */
  @Override
  public void afterTextChanged(Editable editable) {
    //editable 输入文字之后的状态
    textChangedListener.onTextChanged(editable.toString());
  }

  public interface SearchTextChangedListener {
    public void onTextChanged(String text);
  }
}
