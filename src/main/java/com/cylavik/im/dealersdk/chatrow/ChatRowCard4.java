/*
 * Draws one chat row for a card whose text view forwards taps to the dealer listener's one-to-one
 * callback, together with the conversation's group and the row's extra data. The sender chooses a
 * send or received layout. For messages sent by the current user, the send state decides which
 * status widget shows.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 客服1对1
 */
@SuppressWarnings("FieldCanBeLocal")
public class ChatRowCard4 extends BaseChatRow{

    private static final String TAG = ChatRowCard4.class.getSimpleName();
    private TextView mDealer1V1Tv;

    public ChatRowCard4(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int viewCount, long convId){
        super(context, msg, position, adapter, viewCount, convId);
    }

    @Override
    protected void onInflatView() {
        // Both layouts must define dealer_1v1_tv. A missing view makes findViewById return null,
        // and attaching the click listener would then fail.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_dealer_row_send_card4
                : R.layout.item_dealer_row_received_card4, this);
    }

    @Override
    protected void onFindViewById() {
        mDealer1V1Tv = findViewById(R.id.dealer_1v1_tv);
    }

    @Override
    public void onSetUpView() {
        updateSendState();
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        mDealer1V1Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback fires only when a dealer listener has been registered with
                // ImSdkManager. Otherwise taps are ignored.
                if (ImSdkManager.getInstance().getDealerListener() != null) {
                    ImSdkManager.getInstance().getDealerListener().on1V1Clicked(mContext, DataManager.getInstance().getGroup(mConvId), getExtraData());
                }
            }
        });
    }

    @Override
    protected void onUpdateView() {
        // Asks the adapter to rebind every row, not just this one.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only used for the current user's messages. 0 hides the icon and the spinner, 1 shows the
     * spinner, -1 shows the error drawable, and other states change nothing.
     */
    private void updateSendState() {
        if (this.isMyself(this.mMessage.getFrom())) {
            int sendState = this.mMessage.getSendState();
            switch(sendState) {
                case 0:
                    this.mStatusView.setVisibility(View.GONE);
                    this.mProgressBar.setVisibility(View.GONE);
                    break;
                case 1:
                    this.mStatusView.setVisibility(View.GONE);
                    this.mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    this.mStatusView.setVisibility(View.VISIBLE);
                    this.mProgressBar.setVisibility(View.GONE);
                    this.mStatusView.setImageResource(R.drawable.msg_error);
                    break;
                default:
                    break;
            }
        }
    }
}
