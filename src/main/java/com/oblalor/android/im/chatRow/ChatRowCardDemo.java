/*
 * Renders a chat message as a card. onSetUpView parses the message content as JSON into
 * DemoCardContent, then fills a title, a description and a bottom button. When the card is marked
 * clickGray, the button turns grey, becomes unclickable and a long toast shows. Any parsing or
 * display exception is caught and logged, so a bad message leaves the row unfilled instead of
 * propagating the error.
 */
package com.oblalor.android.im.chatRow;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.tencent.mars.xlog.Log;

public class ChatRowCardDemo extends BaseChatRow {


    private static final String TAG = ChatRowCardDemo.class.getSimpleName();

    private TextView titleView;

    private TextView descView;

    private TextView bottomButtonView;


    @Override
    protected void onInflatView() {

    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    public void onSetUpView() {
        try {
            // The content must be JSON whose field names match DemoCardContent. For example, a
            // clickGray of true sends control into the grey branch below.
            DemoCardContent demoCardContent = JSON.parseObject(mMessage.getContent(), DemoCardContent.class);
            titleView.setText(demoCardContent.getTitle());
            descView.setText(demoCardContent.getDesc());
            bottomButtonView.setText(demoCardContent.getBottomBtn());
            if (demoCardContent.isClickGray()){
                bottomButtonView.setTextColor(Color.GRAY);
                ShadowToast.show(Toast.makeText(mContext, "不可点击", Toast.LENGTH_LONG));
                bottomButtonView.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }


    @Override
    protected void onUpdateView() {
        // This refreshes every row in the adapter, not only this one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        if (bottomButtonView != null) {
            bottomButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    protected ChatRowCardDemo() {
        super(null, null, 0, null, 0, 0L);
    }
}
