/*
 * Renders a text-link card (template id 5) with a title, a description, a right-side status label
 * and a row of bottom buttons. Set-up parses the message JSON, looks up the style by style id
 * through DataManager, and parses the card data. It pairs each style element with its data value
 * for one view, and updates the send state even when the card is skipped. Errors are caught and
 * logged so that one bad message does not break the chat list.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardButton;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.imsdk.bean.card.template.TemplateTextLinkCard;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template5MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

public class TextLinkCardRow extends BaseCardRow {
    private static final int BTN_SINGLE = 1;
    private static final int BTN_MULTI = 2;

    private LinearLayout mContainer;
    private CardTextView mTitle;
    private CardTextView mLinkContent;

    /**
     * Container that receives the bottom buttons built from the style and data button lists.
     */
    private LinearLayout mLLBtnMulti;
    private CardButton mBtnConfirm;
    private CardButton mBtnCancel;
    private CardTextView mLinkStatus;
    private CardButton mBtnDefault;

    public TextLinkCardRow(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int viewType, long convId) {
        super(context, msg, position, adapter, viewType, convId);
    }

    @Override
    protected void onInflatView() {
        // Sender-side or receiver-side layout, chosen by whether the current user sent the
        // message.
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_text_link_send_card : R.layout.item_text_link_receive_card, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = findViewById(R.id.ll_link_container);
        mTitle = findViewById(R.id.tv_link_title);
        mLinkContent = findViewById(R.id.tv_link_content);
        mLLBtnMulti = findViewById(R.id.ll_link_btn_container_multi);
        mLinkStatus = findViewById(R.id.tv_link_status);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Content that does not parse, or has another template id, leaves every view unbound.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 5) {
                // The cast assumes the style id maps to a text-link style; any other type throws
                // and is logged below.
                TemplateTextLinkCard templateTextLinkCard = (TemplateTextLinkCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template5MsgBean template5MsgBean = JSON.parseObject(msgContentBean.getCardData(), Template5MsgBean.class);
                if (templateTextLinkCard != null && template5MsgBean != null) {
                    // Each view takes its look from the style and its text from the card data.
                    setCardTextView(templateTextLinkCard.getTitle(), template5MsgBean.getTitle(), mTitle);
                    setCardTextView(templateTextLinkCard.getDesc(), template5MsgBean.getDesc(), mLinkContent);
                    setCardTextView(templateTextLinkCard.getRightLabel(), template5MsgBean.getRightLabel(), mLinkStatus);
                    // Buttons are built into the multi-button container from the style's and the
                    // data's bottom-button lists.
                    setButtonList(templateTextLinkCard.getBottomBtn(), template5MsgBean.getBottomBtn(), msgContentBean, mLLBtnMulti, 0);
                }
            }
            // Reached after a normal or a skipped bind; an exception thrown earlier skips it.
            updateSendState();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("TextLinkCardRow", e, "");
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // A long press on the card container goes to the bubble long-click listener, if one is
        // set, and returning true stops a click from following.
        mContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                return true;
            }
        });
    }
}
