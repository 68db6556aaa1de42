/*
 * Renders card template 1 as a title above a list of tappable questions. The style from
 * DataManager is cast to TemplateGuessAskCard, and cardData is parsed into Template1MsgBean. The
 * one style item widget is paired with every question component, so all questions share one look
 * while each keeps its own text and action. Question views are built in code and placed into
 * mQuestionContainer.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateGuessAskCard;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template1MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * description: 猜你想问
 */
public class ChatGuessAskCardRow extends BaseCardRow {
    /**
     * Long-press target wired in setClickListener.
     */
    private LinearLayout mContainer;
    private CardTextView mTitle;
    private LinearLayout mQuestionContainer;

    public ChatGuessAskCardRow(Context context, ChatMsgEntity message, int role, BaseAdapter adapter, int viewType, long id) {
        super(context, message, role, adapter, viewType, id);
    }

    @Override
    protected void onInflatView() {
        // Sent and received messages use different layouts, chosen through isMyself on the sender.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_guess_ask_send_card : R.layout.item_guess_ask_receive_card, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = findViewById(R.id.ll_guess_container);
        mTitle = findViewById(R.id.tv_guess_title);
        mQuestionContainer = findViewById(R.id.ll_guess_questions);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // The content must parse and carry template id 1; otherwise only updateSendState runs.
            if(msgContentBean != null && msgContentBean.getTemplateId() == 1) {
                TemplateGuessAskCard cardStyle = (TemplateGuessAskCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template1MsgBean template1MsgBean = JSON.parseObject(msgContentBean.getCardData(), Template1MsgBean.class);
                // Without either the style or the data, neither the title nor the questions are
                // filled.
                if(cardStyle != null && template1MsgBean != null) {
                    setCardTextView(cardStyle.getTitle(), template1MsgBean.getTitle(), mTitle);

                    //当item不为空的时候，我们才需要处理item的显示
                    List<ComponentBean> itemList = template1MsgBean.getItem();
                    WidgetBean itemWidget = cardStyle.getItem();
                    // A null or empty list leaves the container's current children in place.
                    if(itemList != null && itemList.size() > 0) {
                        // Clearing first keeps a repeated set-up from stacking a second copy of
                        // the questions under the first.
                        mQuestionContainer.removeAllViews();
                        int index = 0;
                        for(ComponentBean question: itemList) {
                            CardTextView view = new CardTextView(mContext);
                            // The first question gets 6 above and 8 below, and every later one
                            // gets 9 on both sides, each value passed through DensityUtil.a. Three
                            // questions therefore get 6/8, 9/9 and 9/9.
                            if(index != 0) {
                                view.setPadding(0,DensityUtil.a(9.0F),0,DensityUtil.a(9.0F));
                            } else {
                                view.setPadding(0,DensityUtil.a(6.0F),0,DensityUtil.a(8.0F));
                            }
                            ComponentBean bean = mergeWidget2Component(itemWidget, question);
                            view.setStyleData(bean);
                            // Each click action is bound from that question's own merged component
                            // rather than from a card-wide action.
                            setOnClickAction(bean, msgContentBean, view);
                            mQuestionContainer.addView(view);
                            index ++;
                        }
                    }
                }
            }

            updateSendState();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is logged and swallowed, and updateSendState is skipped in that case.
            Log.printErrStackTrace("CarSourceUpCardRow", e, "");
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        mContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                return true;
            }
        });
    }
}
