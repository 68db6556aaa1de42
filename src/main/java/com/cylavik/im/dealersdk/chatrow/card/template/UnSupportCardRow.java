/*
 * Shows a fixed placeholder row for a card message this build cannot render, with a link-style
 * prompt to upgrade. Tapping the text hands the message and its conversation's group to the SDK's
 * dealer listener.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * Extends the plain chat-row base instead of the card base, because no card content is parsed
 * here.
 */
public class UnSupportCardRow extends BaseChatRow {

    private TextView mContentView;

    public UnSupportCardRow(Context context, final ChatMsgEntity msg, int position, BaseAdapter adapter, int viewType, long convId) {
        super(context, msg, position, adapter, viewType, convId);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_dealer_row_send_unsupport_message : R.layout.item_dealer_row_received_unsupportmessage, this);
    }

    @Override
    protected void onFindViewById() {
        mContentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        // Html.fromHtml turns the font tag into a colored span, so only the "click to upgrade"
        // part is drawn in that color.
        mContentView.setText(Html.fromHtml("[当前版本不支持展示该消息，请<font color='#19AC81'>点击升级</font>]"));
        // The send or receive state is still updated, even though the content is never parsed.
        updateState();
        mContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap passes the context, the group for this conversation, the message and the
                // extra data to the dealer listener's unsupported-card handler.
                ImSdkManager.getInstance().getDealerListener().onUnSupportCardClick(mContext, DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
            }
        });
    }

    @Override
    protected void onUpdateView() {
        // Makes the adapter redraw all rows.
        mAdapter.notifyDataSetChanged();
    }

}
