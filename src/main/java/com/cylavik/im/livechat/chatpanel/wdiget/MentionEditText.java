package com.cylavik.im.livechat.chatpanel.wdiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box of the chat panel; callers use it as a plain EditText (text, hint, selection, key and
 * text-change listeners).
 */
public class MentionEditText extends AppCompatEditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
