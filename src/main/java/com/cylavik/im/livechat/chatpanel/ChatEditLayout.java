/*
 * Builds a compound input bar by inflating chat_edit_layout into itself and exposing its child
 * views as public fields. The owning panel attaches its listeners to those fields. All three
 * constructors end in init, so the fields are filled however the view is created, from code or
 * from XML.
 */
package com.cylavik.im.livechat.chatpanel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.chatpanel.wdiget.MentionEditText;

public class ChatEditLayout extends LinearLayout {
    public ImageView expressionIcon;
    public ImageView actionIcon;
    public MentionEditText editTextContent;
    public TextView sendBtn;
    public ImageView convertIcon;

    public ChatEditLayout(Context context) {
        super(context);
        init();
    }

    public ChatEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passing this as root attaches the layout's children directly to this LinearLayout, so
     * findViewById only works after the inflate call. The casts throw ClassCastException if an id
     * in the layout points to a view of another type.
     */
    private void init(){
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.chat_edit_layout, this);
        expressionIcon = (ImageView) findViewById(R.id.btn_expression);
        actionIcon = (ImageView) findViewById(R.id.btn_action);
        editTextContent = (MentionEditText) findViewById(R.id.et_sendmessage);
        sendBtn = (TextView) findViewById(R.id.btn_send);

    }

}
