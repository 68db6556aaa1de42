/*
 * Renders a recommendation-list card (template id 4) as a row that shows three recommended entries
 * at a time and a "change" control that pages through them. Set-up parses the message JSON,
 * fetches the card style by style id from DataManager, and parses the card data. It then shows
 * page 1 through getPageRecommendList and showItemList. Each tap on the change control first
 * reports the tap to the SDK's dealer listener, then advances a page counter and shows the next
 * three entries. The counter lives only inside one set-up call, so each new set-up starts again at
 * page 1.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.imsdk.bean.card.template.TemplateRecommendListCard;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template4MsgBean;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class RecommendListCardRow extends BaseCardRow {

    private TextView mChange;
    private LinearLayout mContainer;
    private CardTextView mTvTitle;
    private CardTextView mTvChange;
    private CardImageView mIvChange;
    private LinearLayout mChangeLayout;
    private LinearLayout mLListContainer;

    /**
     * Three fixed slots, each an item container with the avatar, title and price/description
     * container found inside it.
     */
    private View mView1;
    private RoundCardImageView mIvItemAvatar1;
    private CardTextView mIvItemTitle1;
    private LinearLayout mLLPrice1;

    private View mView2;
    private RoundCardImageView mIvItemAvatar2;
    private CardTextView mIvItemTitle2;
    private LinearLayout mLLPrice2;

    private View mView3;
    private RoundCardImageView mIvItemAvatar3;
    private CardTextView mIvItemTitle3;
    private LinearLayout mLLPrice3;

    public RecommendListCardRow(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int viewType, long convId) {
        super(context, msg, position, adapter, viewType, convId);

    }

    @Override
    protected void onInflatView() {
        // The layout depends on whether the current user sent the message; both layouts must
        // supply every id used below.
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_recommend_send_list_card : R.layout.item_recommend_receive_list_card, this);

    }

    @Override
    protected void onFindViewById() {
        mTvTitle = findViewById(R.id.tv_recommend_title);
        mTvChange = findViewById(R.id.tv_recommend_change);
        mIvChange = findViewById(R.id.iv_recommend_change);
        mChangeLayout = findViewById(R.id.ll_recommend_change);
        mLListContainer = findViewById(R.id.ll_recommend_list_container);
        mContainer = findViewById(R.id.ll_card_recommend_list_container);
        mView1 = findViewById(R.id.recommend_item1);
        mView2 = findViewById(R.id.recommend_item2);
        mView3 = findViewById(R.id.recommend_item3);
        // The slots share child ids, so children are looked up inside each slot's container and
        // not on the whole row.
        mIvItemAvatar1 = mView1.findViewById(R.id.iv_item_recommend_avatar);
        mIvItemTitle1 = mView1.findViewById(R.id.tv_item_recommend_title);
        mLLPrice1 = mView1.findViewById(R.id.ll_item_recommend_price);
        mIvItemAvatar2 = mView2.findViewById(R.id.iv_item_recommend_avatar);
        mIvItemTitle2 = mView2.findViewById(R.id.tv_item_recommend_title);
        mLLPrice2 = mView2.findViewById(R.id.ll_item_recommend_price);
        mIvItemAvatar3 = mView3.findViewById(R.id.iv_item_recommend_avatar);
        mIvItemTitle3 = mView3.findViewById(R.id.tv_item_recommend_title);
        mLLPrice3 = mView3.findViewById(R.id.ll_item_recommend_price);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Only template id 4 is bound; other content leaves the views as inflated.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 4) {
                // The cast throws if the style under this id is not a recommendation-list style,
                // and the catch below logs it.
                TemplateRecommendListCard templateRecommendCard = (TemplateRecommendListCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template4MsgBean template4MsgBean = JSON.parseObject(msgContentBean.getCardData(), Template4MsgBean.class);
                if (templateRecommendCard != null && template4MsgBean != null) {
                    //title
                    setCardTextView(templateRecommendCard.getTitle(), template4MsgBean.getTitle(), mTvTitle);

                    //列表
                    TemplateRecommendListCard.WidgetItem widgetItem = templateRecommendCard.getItem();
                    // Declared final because the click listener below captures it; the same list
                    // object is paged on every tap.
                    final List<Template4MsgBean.RecommendItemBean> list = template4MsgBean.getList();
                    if (list != null && list.size() > 0) {
                        // A one-element array holds the page counter, because the anonymous
                        // listener cannot reassign a captured local but can change an array slot.
                        final int[] page = {1};
                        showItemList(getPageRecommendList(page[0], list), widgetItem, msgContentBean);
                        // The listener is installed only when there is at least one entry; with an
                        // empty list the change control keeps whatever listener it had.
                        mChangeLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dealer listener is told about the switch before the page
                                // changes, with the card id, the group for this conversation, the
                                // message and the extra data.
                                ImSdkManager.getInstance().getDealerListener().onRecommendSwitchClick(mContext, msgContentBean.getCardId(), DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
                                page[0]++;
                                showItemList(getPageRecommendList(page[0], list), widgetItem, msgContentBean);
                            }
                        });
                    }
                }
            }
            updateSendState();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("RecommendListCardRow", e, "");
        }
    }

    /**
     * Returns the page-th group of three entries, counting pages from 1. With 7 entries, pages 1
     * and 2 are entries 1–3 and 4–6. Page 3 exceeds 7 / 3 = 2, so the list is first doubled to 14
     * and entries 7, 1, 2 are returned.
     */
    private List<Template4MsgBean.RecommendItemBean> getPageRecommendList(int page, List<Template4MsgBean.RecommendItemBean> list) {
        List<Template4MsgBean.RecommendItemBean> newList = new ArrayList<>();
        //不到3个
        if (list.size() <= 3) {
            // With three or fewer entries, every page is the whole list, so switching shows the
            // same entries again.
            newList.addAll(list);
        } else {
            //总共多少页
            int totalPage = list.size() / 3;
            if (page <= totalPage) {
                // Page p covers indices 3(p−1) up to 3p, exclusive.
                newList.addAll(list.subList(3 * (page - 1), 3 * page));
            } else {
                //数据不够，把列表再接一份
                list.addAll(list);
                // At this point the list passed in has grown by a copy of its own contents, so a
                // later page past the end finds enough entries. The growth stays in the shared
                // list, so the next call works out its page count from the larger size: after
                // doubling 7 entries to 14, page 4 fits without doubling again.
                newList.addAll(list.subList(3 * (page - 1), 3 * page));
            }
        }
        return newList;
    }

    /**
     * Binds up to three entries into the slots in order and hides unused slots; callers here
     * always pass one to three entries.
     */
    private void showItemList(List<Template4MsgBean.RecommendItemBean> list, TemplateRecommendListCard.WidgetItem widgetItem, MsgContentBean msgContentBean) {
        // An empty or null page leaves the slots exactly as they were.
        if (list == null || list.size() <= 0) {
            return;
        }
        int index = 0;
        // A page of more than three entries is shown like one of three, because only three slots
        // exist.
        if (list.size() == 1) {
            mView1.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.GONE);
            mView3.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            mView1.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.VISIBLE);
            mView3.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            mView1.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.VISIBLE);
            mView3.setVisibility(View.VISIBLE);
        } else {
            mView1.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.VISIBLE);
            mView3.setVisibility(View.VISIBLE);
        }

        for (Template4MsgBean.RecommendItemBean itemBean : list) {
            if (index == 0) {
                setRoundCardImageView(widgetItem.getLeftIcon(), itemBean.getLeftImg(), mIvItemAvatar1);
                setCardTextView(widgetItem.getTitle(), itemBean.getTitle(), mIvItemTitle1);
                // The top padding is set again on every bind, before the description is filled, so
                // a reused row gets the same spacing each time.
                mLLPrice1.setPadding(0, DensityUtil.a(11F), 0, 0);
                setCommentTextOpt(widgetItem.getDesc(), itemBean.getDesc(), msgContentBean, mLLPrice1, true);
                setOnClickAction(itemBean.getAction(), msgContentBean, mView1);
            } else if (index == 1) {
                setRoundCardImageView(widgetItem.getLeftIcon(), itemBean.getLeftImg(), mIvItemAvatar2);
                setCardTextView(widgetItem.getTitle(), itemBean.getTitle(), mIvItemTitle2);
                mLLPrice2.setPadding(0, DensityUtil.a(11F), 0, 0);
                setCommentTextOpt(widgetItem.getDesc(), itemBean.getDesc(), msgContentBean, mLLPrice2, true);
                setOnClickAction(itemBean.getAction(), msgContentBean, mView2);
            } else if (index == 2) {
                setRoundCardImageView(widgetItem.getLeftIcon(), itemBean.getLeftImg(), mIvItemAvatar3);
                setCardTextView(widgetItem.getTitle(), itemBean.getTitle(), mIvItemTitle3);
                mLLPrice3.setPadding(0, DensityUtil.a(11F), 0, 0);
                setCommentTextOpt(widgetItem.getDesc(), itemBean.getDesc(), msgContentBean, mLLPrice3, true);
                setOnClickAction(itemBean.getAction(), msgContentBean, mView3);
            } else {
                // Entries after the third are never bound.
                break;
            }

            // Advances the slot index only after a slot was filled, so entry n goes to slot n.
            index++;
        }

    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // Forwards a long press on the card container as a bubble long click, and consumes it so
        // no click follows.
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
