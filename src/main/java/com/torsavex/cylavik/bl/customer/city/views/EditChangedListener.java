/*
 * Passes the full text of each finished edit to the observer; the before and during callbacks only
 * write debug logs.
 */
package com.torsavex.cylavik.bl.customer.city.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.torsavex.cylavik.bls.common.base.utils.DLog;

public class EditChangedListener implements TextWatcher {

    public SearchTextChangedListener mObserver;
    public final static String TAG = "test";

    public EditChangedListener(SearchTextChangedListener observer) {
        mObserver = observer;
    }

    public interface SearchTextChangedListener {
        void onTextChanged(String text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        DLog.e(TAG, "输入文本之前的状态");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DLog.e(TAG, "输入文字中的状态，count是一次性输入字符数");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends the whole current text, not the changed part, so typing a third letter gives e.g.
        // "Bei".
        String text = s.toString();
        mObserver.onTextChanged(text);
    }
}
