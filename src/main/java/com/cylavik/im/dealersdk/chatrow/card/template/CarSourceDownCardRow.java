/*
 * Renders a chat message of template 7 as a car source card: a title, a description area, two
 * bottom lines, a right-hand text, a bottom image and a mark text. The layout is chosen by whether
 * the current user sent the message. onSetUpView parses the message and attaches the card-level
 * action to the container as soon as the message data parses, even when no style object is found.
 * It then pairs each style widget with its data component for binding. Finally it calls
 * updateSendState and logs any exception. A long click on the container reports the message to the
 * item click listener.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateCarSourceDown;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template7MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

/**
 * 功能：车源服务卡片-下
 */

public class CarSourceDownCardRow extends BaseCardRow {
    public CarSourceDownCardRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int adapterType, long lastUpdateTime) {
        super(context, message, position, adapter, adapterType, lastUpdateTime);
    }

    private LinearLayout mContainer;

    private CardTextView mTitle;
    private LinearLayout mDescContainer;
    private LinearLayout mExtra1;
    private LinearLayout mExtra2;
    private CardTextView mBrowse;

    private ImageView mIvBg;
    private CardTextView mTvDetail;

    @Override
    protected void onInflatView() {
        // The sender check picks the send layout for the current user's own messages and the
        // receive layout otherwise; both layouts must hold the same view ids.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_card_source_send_down : R.layout.item_card_source_receive_down, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = (LinearLayout) findViewById(R.id.ll_card_source_down_container);
        mTitle = (CardTextView) findViewById(R.id.tv_source_down_title);
        mDescContainer = (LinearLayout) findViewById(R.id.ll_desc_1);
        mExtra1 = (LinearLayout) findViewById(R.id.ll_source_down_extra_1);
        mExtra2 = (LinearLayout) findViewById(R.id.ll_source_down_extra_2);
        mBrowse = (CardTextView) findViewById(R.id.tv_source_up_browse);

        mIvBg = (ImageView) findViewById(R.id.iv_source_down_bg);
        mTvDetail = (CardTextView) findViewById(R.id.tv_source_down_bg_detail);
    }

    @Override
    protected void onUpdateView() {
        // Asks the list adapter to redraw all of its rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            final MsgContentBean msg = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Only template id 7 is bound.
            if (msg != null && msg.getTemplateId() == 7) {
                // The cached style is cast to TemplateCarSourceDown; a style of another type
                // throws ClassCastException before anything is bound.
                TemplateCarSourceDown templateData = (TemplateCarSourceDown) DataManager.getInstance().getCardStyle(msg.getStyleId());

                Template7MsgBean cardData = JSON.parseObject(msg.getCardData(), Template7MsgBean.class);

                //设置动作点击事件（模板卡片点击事件）
                if (null != cardData) {
                    ActionBean actionBean = cardData.getAction();
                    if (null != actionBean) {
                        // Set before the style check, so the card stays clickable even when the
                        // style object is null.
                        setOnClickAction(actionBean, msg, mContainer);
                    }
                }

                if (templateData != null && cardData != null) {
                    //标题
                    setCardTextView(templateData.getTitle(), cardData.getTitle(), mTitle);

                    //描述
                    setCardTextViewOpt(templateData.getDesc(), cardData.getDesc(), msg, mDescContainer, true);

                    //描述1/2
                    setCommentList(templateData.getBottomLine1(), cardData.getBottomLine1(), msg, mExtra1);
                    // Each bottom line fills its own container, and the parsed message is passed
                    // along with it.
                    setCommentList(templateData.getBottomLine2(), cardData.getBottomLine2(), msg, mExtra2);

                    //浏览次数
                    setCardTextView(templateData.getRightText(), cardData.getRightText(), mBrowse);

                    //底部动图
                    WidgetBean widgetBean = templateData.getBottomImg();

                    ComponentBean componentBean = cardData.getBottomImg();

                    // The image is resized and loaded only when both style and data supply it; a
                    // height of 60 dp becomes about 180 px on a screen of density 3.
                    if (widgetBean != null && componentBean != null) {
                        componentBean = mergeWidget2Component(widgetBean, componentBean);
                        ViewGroup.LayoutParams lpPic = mIvBg.getLayoutParams();
                        lpPic.width = DensityUtil.dp2px(componentBean.getWidth());
                        lpPic.height = DensityUtil.dp2px(componentBean.getHeight());
                        mIvBg.setLayoutParams(lpPic);

                        ImageManager.loadImage(getContext(), componentBean.getUrl(), mIvBg);
                    }

                    //底部描述
                    setCardTextView(templateData.getMark(), cardData.getMark(), mTvDetail);
                }

            }
            // Runs after every bind, whatever the template id, but is skipped when an earlier step
            // throws.
            updateSendState();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("CarSourceDownCardRow", e, "");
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
                // Returning true consumes the long press, so the container's click action does not
                // also fire.
                return true;
            }
        });
    }
}
