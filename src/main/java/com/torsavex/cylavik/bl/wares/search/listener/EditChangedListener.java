/*
 * Hands the search box's full text, as a String, to a SearchTextChangedListener after each edit;
 * the before and during callbacks only write debug logs.
 */
package com.torsavex.cylavik.bl.wares.search.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.torsavex.cylavik.bls.common.base.utils.DLog;

/**
 * 类描述：监听搜索框输入关键字变化
 */

public class EditChangedListener implements TextWatcher {
    public static final String TAG = "test";

    public EditChangedListener(SearchTextChangedListener observer) {
        // The observer must not be null, because afterTextChanged calls it without a check.
        mObserver = observer;
    }

    public SearchTextChangedListener mObserver;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        DLog.e(TAG, "输入文本之前的状态");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DLog.e(TAG, "输入文字中的状态，count是一次性输入字符数");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passes the whole current text, not the changed range, so clearing the box sends "".
        mObserver.onTextChanged(editable.toString());
    }

    public interface SearchTextChangedListener {
        void onTextChanged(String text);
    }
}
