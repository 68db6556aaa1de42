/*
 * Builds the chat input bar by inflating one layout into this LinearLayout and exposing its child
 * views as public fields for the owning panel to wire up. Construction also tints the send button
 * with the dealer highlight color and hooks the delete key, so one backspace right after an
 * expression token such as [xx] removes the whole token.
 */
package com.cylavik.im.dealersdk.chatpanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatpanel.wdiget.MentionEditText;
import com.cylavik.im.ui.base.util.ExpressionUtils;

import java.util.Iterator;

public class ChatEditLayout extends LinearLayout {
    public ImageView convertIcon;
    public MentionEditText editTextContent;
    public Button sendBtn;
    public ImageView expressionIcon;
    public ImageView actionIcon;
    public View sendBtnLayout;
    public Button audioBtn;
    public ViewGroup actionLayout;
    public View actionRedDot;
    public ChatEditLayout(Context context) {
        super(context);
        init();
    }

    public ChatEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the public view fields are set once the view exists; an
     * id missing from dealer_chat_edit_layout leaves its field null.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.dealer_chat_edit_layout, this);
        convertIcon = findViewById(R.id.convert);
        expressionIcon = findViewById(R.id.btn_expression);
        actionIcon = findViewById(R.id.btn_action);
        editTextContent = findViewById(R.id.et_sendmessage);
        sendBtnLayout = findViewById(R.id.btn_send_layout);
        sendBtn = findViewById(R.id.btn_send);
        actionLayout = findViewById(R.id.action_layout);
        audioBtn = findViewById(R.id.bt_audio_send);
        actionRedDot = findViewById(R.id.action_red_dot);
        // Only the key press, not the release, runs onKeyDel; returning false lets the field still
        // apply its own backspace afterwards, which removes the one character left before the
        // cursor.
        editTextContent.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        onKeyDel();
                    }
                }
                return false;
            }
        });
        setSendColor();
    }

    /**
     * The send button background must be a GradientDrawable or the cast throws; an empty theme
     * color falls back to #ff7414, and a string Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    private void setSendColor(){
        if ( sendBtn == null){
            return;
        }
        GradientDrawable bgDrawable = (GradientDrawable) sendBtn.getBackground();
        String themeColor = DealerManager.getInstance().getHighLightColor();
        int color = Color.parseColor(TextUtils.isEmpty(themeColor) ? "#ff7414" : themeColor);
        bgDrawable.setColor(color);
    }

    public void showActionRedDot(final boolean show) {
        if(show){
            actionRedDot.setVisibility(VISIBLE);
        }else{
            actionRedDot.setVisibility(GONE);
        }
    }


    /**
     * If the text before the cursor ends in a bracketed token that is a key of
     * ExpressionUtils.expressionResIds, everything after its '[' up to the cursor is deleted here,
     * and the default backspace then takes the '['. Example: "ab[xy]" with the cursor at 6 has '['
     * at 2, so indexes 3 to 6 go, leaving "ab[".
     */
    private void onKeyDel() {
        if (TextUtils.isEmpty(editTextContent.getText().toString())) {
            return;
        }
        String text = editTextContent.getText().toString();
        int selectionStart = editTextContent.getSelectionStart();// 获取光标所在位置
        String subText = text.substring(0, selectionStart);
        if (text.contains("[") && text.contains("]")) {
            int lastIndexOfright = subText.lastIndexOf(']');
            int lastIndexOfleft = subText.lastIndexOf('[');
            // Needs a ']' after the last '[' before the cursor, so an unclosed "ab[x" is left to
            // the normal backspace.
            if (lastIndexOfleft >= 0 && lastIndexOfright > lastIndexOfleft) {
                // Taken from subText, so this only matches when the token ends right at the
                // cursor.
                String paramExpression = subText.substring(
                        subText.lastIndexOf('['), subText.length());
                Iterator iter = ExpressionUtils.expressionResIds.keySet().iterator();
                while (iter.hasNext()) {
                    Object key = iter.next();
                    if (paramExpression.equals((String) key)) {
                        int start = subText.lastIndexOf('[') + 1;
                        Editable edit = editTextContent.getEditableText();
                        edit.delete(start, selectionStart);
                        break;
                    }
                }
            }
        }
    }
}
