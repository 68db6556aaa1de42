/*
 * TextWatcher that passes the text of the field, as a String, to a SearchTextChangedListener after
 * each edit. The before and on-change callbacks only write a debug log line. Because
 * afterTextChanged runs on every change, the listener receives the whole current text once per
 * edit, not just the part that changed.
 */
package com.oblalor.android.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.oblalor.android.utils.DLog;

/**
 * 验证输入是否改变类
 */

public class EditChangedListener implements TextWatcher {
    //定义回调监听器变量
    public SearchTextChangedListener listener;
    public EditChangedListener(SearchTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DLog.log("test", "输入文字中的状态，count是一次性输入字符数");
    }

    /** 输入文本之前的状态 */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        DLog.log("test", "输入文本之前的状态");
    }

    /** 输入文字后的状态 */
    @Override
    public void afterTextChanged(Editable s) {
        // The listener is called without a null check, so it must be supplied through the
        // constructor before the watcher is attached.
        listener.onTextChanged(s.toString());
    }
    //回调接口
    public interface SearchTextChangedListener{
        void onTextChanged(String key);
    }
}
