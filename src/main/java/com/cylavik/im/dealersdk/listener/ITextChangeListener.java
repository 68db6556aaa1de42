package com.cylavik.im.dealersdk.listener;

import android.text.Editable;

/**
 * Told of the changes of the chat panel's input text (as a TextWatcher).
 */
public interface ITextChangeListener {

    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable s);
}
