/*
 * Renders one chat message as a user entrance card, choosing a sent or received layout by the
 * sender. Setup parses the message content as JSON. Only for template id 3 does it look up the
 * shared card style by its style id and parse the card data. Each widget is then filled by a
 * base-class helper that pairs the style entry with the matching data entry. The container gets
 * the data's click action plus a long-click that reports the message to the item listener, and the
 * send state is refreshed after binding.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.imsdk.bean.card.template.TemplateEntranceUserCard;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template3MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

public class EntranceCardUserRow extends BaseCardRow {

    /**
     * Root view of the card; both the click action from the card data and the long-click handler
     * are attached to it, so it must already be found when setClickListener dereferences it.
     */
    private LinearLayout mContainer;
    private RoundCardImageView mAvatar;
    private CardTextView mTvOne;
    private CardTextView mTvTwo;
    private TextView mTvThree;
    private TextView mTvFour;
    private LinearLayout mLLExtraOne;
    private ImageView mIvExtraOne;
    private TextView mTvExtraOne;
    private ImageView mIvExtraTwo;
    private TextView mTvExtraTwo;
    private LinearLayout mLLExtraTwo;
    private LinearLayout mLLBtnSingle;
    private Button mBtnCancel;
    private Button mBtnConfirm;
    private Button mBtnDefault;
    private TextView mTvExtraThree;
    private TextView mTvExtraFour;
    private TextView mTvExtraFive;
    private TextView mTvExtraSix;
    private LinearLayout mLLPrice;

    public EntranceCardUserRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int viewType, long selMsgId) {
        super(context, message, position, adapter, viewType, selMsgId);
    }

    @Override
    protected void onInflatView() {
        // Messages from the current user get the send layout, all others the receive layout; both
        // layouts are expected to define every id looked up in onFindViewById, since each lookup
        // is cast without a check.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_entrance_send_card_user
                : R.layout.item_entrance_receive_card_user, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = (LinearLayout) findViewById(R.id.ll_entrance_user_container);
        mAvatar = (RoundCardImageView) findViewById(R.id.iv_entrance_user_avatar);
        mTvOne = (CardTextView) findViewById(R.id.tv_entrance_user_title_one);
        mTvTwo = (CardTextView) findViewById(R.id.tv_entrance_user_title_two);
        mLLPrice = (LinearLayout) findViewById(R.id.ll_entrance_user_price);
        mTvThree = (TextView) findViewById(R.id.tv_entrance_user_title_three);
        mTvFour = (TextView) findViewById(R.id.tv_entrance_user_title_four);
        mLLExtraOne = (LinearLayout) findViewById(R.id.ll_entrance_user_extra_one);
        mIvExtraOne = (ImageView) findViewById(R.id.iv_entrance_user_extra_one);
        mTvExtraOne = (TextView) findViewById(R.id.tv_entrance_user_extra_one);
        mIvExtraTwo = (ImageView) findViewById(R.id.iv_entrance_user_extra_two);
        mTvExtraTwo = (TextView) findViewById(R.id.tv_entrance_user_extra_two);
        mLLExtraTwo = (LinearLayout) findViewById(R.id.ll_entrance_user_extra_two);
        mLLBtnSingle = (LinearLayout) findViewById(R.id.ll_entrance_user_btn_single);
        mBtnCancel = (Button) findViewById(R.id.btn_entrance_user_btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_entrance_user_btn_confirm);
        mBtnDefault = (Button) findViewById(R.id.btn_entrance_user_btn_default);
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter rather than only this row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {

        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);

            // Content with any other template id skips all binding below, but updateSendState
            // still runs.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 3) {

                // The cast holds only when the style registered under this id is an entrance-user
                // style; any other type throws ClassCastException, which the catch below logs.
                TemplateEntranceUserCard cardStyle = (TemplateEntranceUserCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template3MsgBean cardData = JSON.parseObject(msgContentBean.getCardData(), Template3MsgBean.class);

                // The click action is wired whenever the card data carries one, even if no style
                // was found for the style id.
                if (cardData != null) {
                    ActionBean actionBean = cardData.getAction();
                    if (actionBean != null) {
                        setOnClickAction(actionBean, msgContentBean, mContainer);
                    }
                }

                // Widgets are bound only when both style and data exist; if either is missing,
                // every view stays as inflated.
                if (cardStyle != null && cardData != null) {
                    setRoundCardImageView(cardStyle.getLeftImg(), cardData.getLeftImg(), mAvatar);
                    setCardTextView(cardStyle.getTitle(), cardData.getTitle(), mTvOne);
                    setCardTextView(cardStyle.getDesc(), cardData.getDesc(), mTvTwo);
                    // Unlike the three widgets above, which bind straight to one view, these
                    // helpers also receive the parsed message and the enclosing layout of their
                    // part.
                    setCardTextViewOpt(cardStyle.getRightText(), cardData.getRightText(), msgContentBean, mLLPrice, true);
                    setCommentImgOpt(cardStyle.getBottomLine1(), cardData.getBottomLine1(), msgContentBean, mLLExtraOne, true);
                    setCommentImgOpt(cardStyle.getBottomLine2(), cardData.getBottomLine2(), msgContentBean, mLLExtraTwo, true);
                    setButtonList(cardStyle.getBottomBtn(), cardData.getBottomBtn(), msgContentBean, mLLBtnSingle, 0);
                }
            }

            // This call sits outside the template check, so it runs for every message that parses
            // and binds without error; an exception earlier in the block skips it.
            updateSendState();

        } catch (Exception e) {
            // Any parse, cast or binding failure is logged and swallowed, so a malformed message
            // leaves the row partly bound instead of crashing the list.
            e.printStackTrace();
            Log.printErrStackTrace("CarSourceUpCardRow", e, "");
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();

        // Returning true consumes the long press so it is not also delivered as a click; the press
        // is consumed even when no item listener is set.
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
