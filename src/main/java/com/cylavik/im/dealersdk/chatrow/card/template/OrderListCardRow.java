/*
 * Renders a chat message that holds an order-list card (template id 8) as a row with up to three
 * order entries and an optional "more" area. Set-up parses the message content JSON, looks up the
 * card's style by style id in DataManager, and parses the nested card data. Each of the first
 * three data entries is then bound to a fixed slot using the style's shared item definition. Slot
 * and "more" visibility are chosen from the total entry count. The base class calls onInflatView
 * before onFindViewById, so the views looked up there must already be inflated.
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
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.imsdk.bean.card.template.TemplateOrderListCard;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template8MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class OrderListCardRow extends BaseCardRow {
    private LinearLayout mContainer;
    private CardTextView mTitle;
    private LinearLayout mListContainer;

    /**
     * Each slot groups an item container with the avatar, title, description container and right
     * label found inside it; slot n shows data entry n, counting from 1.
     */
    private View mView1;
    private RoundCardImageView mAvatar1;
    private CardTextView mItemTitle1;
    private CardTextView mItemLabel;
    private LinearLayout mItemDesc1;

    private View mView2;
    private RoundCardImageView mAvatar2;
    private CardTextView mItemTitle2;
    private CardTextView mItemLabel2;
    private LinearLayout mItemDesc2;

    private View mView3;
    private RoundCardImageView mAvatar3;
    private CardTextView mItemTitle3;
    private CardTextView mItemLabel3;

    private LinearLayout mItemDesc3;

    /**
     * Shown only when the data holds more than three entries, and then wired to the card-level
     * action instead of any single entry's action.
     */
    private LinearLayout mMore;
    private CardButton mCardMore;

    public OrderListCardRow(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int viewType, long convId) {
        super(context, msg, position, adapter, viewType, convId);
    }

    @Override
    protected void onInflatView() {
        // Messages sent by the current user get the send-side layout and all others the
        // receive-side one; both layouts must define every id looked up below.
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_order_list_send_card : R.layout.item_order_list_receive_card, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = findViewById(R.id.ll_card_order_list_container);
        mTitle = findViewById(R.id.tv_order_title);
        mListContainer = findViewById(R.id.ll_order_list_container);
        mMore = findViewById(R.id.ll_order_list_more);
        mCardMore = findViewById(R.id.card_btn);
        mView1 = findViewById(R.id.ll_order_list_item1);
        mView2 = findViewById(R.id.ll_order_list_item2);
        mView3 = findViewById(R.id.ll_order_list_item3);
        // The three item containers reuse the same child ids, so each child is looked up inside
        // its own container; looking it up on the whole row would return the first slot's child
        // every time.
        mAvatar1 = mView1.findViewById(R.id.iv_order_item_avatar);
        mItemTitle1 = mView1.findViewById(R.id.tv_order_item_title);
        mItemDesc1 = mView1.findViewById(R.id.llyt_content_desc);
        mItemLabel = mView1.findViewById(R.id.bt_order_item_pay);
        mAvatar2 = mView2.findViewById(R.id.iv_order_item_avatar);
        mItemTitle2 = mView2.findViewById(R.id.tv_order_item_title);
        mItemDesc2 = mView2.findViewById(R.id.llyt_content_desc);
        mItemLabel2 = mView2.findViewById(R.id.bt_order_item_pay);
        mAvatar3 = mView3.findViewById(R.id.iv_order_item_avatar);
        mItemTitle3 = mView3.findViewById(R.id.tv_order_item_title);
        mItemDesc3 = mView3.findViewById(R.id.llyt_content_desc);
        mItemLabel3 = mView3.findViewById(R.id.bt_order_item_pay);
    }

    @Override
    protected void onUpdateView() {
        // Asks the owning adapter to rebuild all rows, so this row is drawn again from its
        // message.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onSetUpView() {
        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Content that fails to parse or carries another template id leaves every view
            // unbound, and only the send state is updated.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 8) {
                // The cast assumes the style registered under this id is an order-list style; any
                // other style type throws, and the catch below handles it.
                TemplateOrderListCard templateOrderListCard = (TemplateOrderListCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template8MsgBean template8MsgBean = JSON.parseObject(msgContentBean.getCardData(), Template8MsgBean.class);
                if (templateOrderListCard != null && template8MsgBean != null) {
                    setCardTextView(templateOrderListCard.getTitle(), template8MsgBean.getTitle(), mTitle);
                    // One item style is shared by all entries, so each slot gets the same look and
                    // differs only in its data; a null item style makes the first entry throw.
                    TemplateOrderListCard.OrderItem widgetItem = templateOrderListCard.getItem();
                    List<Template8MsgBean.OrderItemBean> list = template8MsgBean.getList();
                    // Counts the slots filled so far, so entries go to slots in list order.
                    int index = 0;
                    if (list != null && list.size() > 0) {
                        for (Template8MsgBean.OrderItemBean itemBean : list) {
                            if (index == 0) {
                                setRoundCardImageView(widgetItem.getLeftIcon(), itemBean.getLeftImg(), mAvatar1);
                                setCardTextView(widgetItem.getTitle(), itemBean.getTitle(), mItemTitle1);
                                setCommentTextOpt(widgetItem.getDesc(), itemBean.getDesc(), msgContentBean, mItemDesc1, true);
                                setCardTextView(widgetItem.getRightLabel(), itemBean.getRightLabel(), mItemLabel);
                                setOnClickAction(itemBean.getAction(), msgContentBean, mView1);
                                index++;
                            } else if (index == 1) {
                                setRoundCardImageView(widgetItem.getLeftIcon(), itemBean.getLeftImg(), mAvatar2);
                                setCardTextView(widgetItem.getTitle(), itemBean.getTitle(), mItemTitle2);
                                setCommentTextOpt(widgetItem.getDesc(), itemBean.getDesc(), msgContentBean, mItemDesc2, true);
                                setCardTextView(widgetItem.getRightLabel(), itemBean.getRightLabel(), mItemLabel2);
                                setOnClickAction(itemBean.getAction(), msgContentBean, mView2);
                                index++;
                            } else if (index == 2) {
                                setRoundCardImageView(widgetItem.getLeftIcon(), itemBean.getLeftImg(), mAvatar3);
                                setCardTextView(widgetItem.getTitle(), itemBean.getTitle(), mItemTitle3);
                                setCommentTextOpt(widgetItem.getDesc(), itemBean.getDesc(), msgContentBean, mItemDesc3, true);
                                setCardTextView(widgetItem.getRightLabel(), itemBean.getRightLabel(), mItemLabel3);
                                setOnClickAction(itemBean.getAction(), msgContentBean, mView3);
                                index++;
                            } else {
                                // A fourth or later entry stops the loop; such entries are never
                                // bound to a view.
                                break;
                            }
                        }
                        // Visibility follows the full entry count, not the number of bound slots:
                        // for 5 entries, slots 1 to 3 are bound, and this chain falls through to
                        // the last branch, which also shows "more". An empty or null list changes
                        // no visibility and keeps the layout's defaults.
                        if (list.size() == 1) {
                            mView1.setVisibility(View.VISIBLE);
                            mView2.setVisibility(View.GONE);
                            mView3.setVisibility(View.GONE);
                            mMore.setVisibility(View.GONE);
                        } else if (list.size() == 2) {
                            mView1.setVisibility(View.VISIBLE);
                            mView2.setVisibility(View.VISIBLE);
                            mView3.setVisibility(View.GONE);
                            mMore.setVisibility(View.GONE);
                        } else if (list.size() == 3) {
                            mView1.setVisibility(View.VISIBLE);
                            mView2.setVisibility(View.VISIBLE);
                            mView3.setVisibility(View.VISIBLE);
                            mMore.setVisibility(View.GONE);
                        } else {
                            mView1.setVisibility(View.VISIBLE);
                            mView2.setVisibility(View.VISIBLE);
                            mView3.setVisibility(View.VISIBLE);
                            mMore.setVisibility(View.VISIBLE);
                            // The "more" area is the only view here bound to the card-level
                            // action.
                            setOnClickAction(template8MsgBean.getAction(), msgContentBean, mMore);

                        }

                    }
                }
            }
            // Runs after a normal set-up, including a skipped one; an exception thrown earlier
            // jumps past it to the catch.
            updateSendState();
        } catch (Exception e) {
            // Errors are both printed and written to the xlog log, and the row stays partly bound
            // instead of crashing the list.
            e.printStackTrace();
            Log.printErrStackTrace("OrderListCardRow", e, "");
        }

    }


    @Override
    protected void setClickListener() {
        super.setClickListener();
        // A long press anywhere on the card container is forwarded as a bubble long click, if a
        // listener is set.
        mContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }
}
