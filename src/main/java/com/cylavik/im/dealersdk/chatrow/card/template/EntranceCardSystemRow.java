/*
 * Renders card template 2 as an entrance card with a round avatar, a title, a subtitle, a price
 * area, two extra lines inside one wrapping area, and a button row. It uses one layout whatever
 * the sender and casts the stored style to TemplateEntranceSystemCard. The cardData is parsed into
 * Template2MsgBean. Each view is filled from a style widget paired with its message component.
 * After filling, the wrapping area's visibility is derived from the visibility of its two lines.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardButton;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.imsdk.bean.card.template.TemplateEntranceSystemCard;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template2MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

/**
 * description: 入口类卡片（系统内置）
 */
public class EntranceCardSystemRow extends BaseCardRow {

    /**
     * Outer card layout, which carries the tap action and the long-press handler.
     */
    private LinearLayout mContainer;
    private RoundCardImageView mAvatar;
    private CardTextView mTvOne, mTvTwo, mTvThree, mTvFour;
    private LinearLayout mLLPrice;
    private CardImageView mIvExtraOne, mIvExtraTwo;
    private CardTextView mTvExtraOne, mTvExtraTwo;
    /**
     * mLLExtra wraps the two extra lines and is shown or hidden according to their visibility
     * after set-up.
     */
    private LinearLayout mLLExtra, mLLExtraOne, mLLExtraTwo;
    private CardButton mBtnCancel, mBtnConfirm, mBtnDefault;
    private LinearLayout mLLBtnMulti, mLLBtnSingle;

    public EntranceCardSystemRow(Context context, ChatMsgEntity message, int role, BaseAdapter adapter, int viewType, long id) {
        super(context, message, role, adapter, viewType, id);
    }

    @Override
    protected void onInflatView() {
        // A single layout serves both sent and received messages.
        mInflater.inflate(R.layout.item_entrance_card_system, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = findViewById(R.id.ll_entrance_system_container);
        mAvatar = findViewById(R.id.iv_entrance_system_avatar);
        mTvOne = findViewById(R.id.tv_entrance_system_title_one);
        mTvTwo = findViewById(R.id.tv_entrance_system_title_two);
        mTvThree = findViewById(R.id.tv_entrance_system_title_three);
        mTvFour = findViewById(R.id.tv_entrance_system_title_four);
        mLLPrice = findViewById(R.id.ll_entrance_system_price);
        mLLExtra = findViewById(R.id.ll_entrance_system_extra);
        mLLExtraOne = findViewById(R.id.ll_entrance_system_extra_one);
        mLLExtraTwo = findViewById(R.id.ll_entrance_system_extra_two);
        mIvExtraOne = findViewById(R.id.iv_entrance_system_extra_one);
        mIvExtraTwo = findViewById(R.id.iv_entrance_system_extra_two);
        mTvExtraOne = findViewById(R.id.tv_entrance_system_extra_one);
        mTvExtraTwo = findViewById(R.id.tv_entrance_system_extra_two);
        mLLBtnMulti = findViewById(R.id.ll_entrance_system_btn_multi);
        mBtnCancel = findViewById(R.id.btn_entrance_system_cancel);
        mBtnConfirm = findViewById(R.id.btn_entrance_system_confirm);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (msgContentBean != null) {
                int templateId = msgContentBean.getTemplateId();
                // Other template ids skip everything, including the extra-area visibility check
                // below.
                if(templateId == 2) {
                    TemplateEntranceSystemCard cardStyleBean = (TemplateEntranceSystemCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                    Template2MsgBean template2MsgBean = JSON.parseObject(msgContentBean.getCardData(), Template2MsgBean.class);
                    // The tap action is bound whenever the data has one, whether or not a style
                    // was found.
                    if(template2MsgBean != null) {
                        ActionBean actionBean = template2MsgBean.getAction();
                        if(actionBean != null) {
                            setOnClickAction(actionBean, msgContentBean, mContainer);
                        }
                    }

                    if(cardStyleBean != null && template2MsgBean != null) {
                        //根据styleBean和msgBean填充头像
                        setRoundCardImageView(cardStyleBean.getLeftImg(), template2MsgBean.getLeftImg(), mAvatar);
                        //取到Title组件
                        setCardTextView(cardStyleBean.getTitle(), template2MsgBean.getTitle(), mTvOne);
                        //取到中标线的副标题
                        setCardTextView(cardStyleBean.getDesc(), template2MsgBean.getDesc(), mTvTwo);
                        //取到右边的价格
                        setCardTextViewOpt(cardStyleBean.getRightText(), template2MsgBean.getRightText(), msgContentBean, mLLPrice, true);
                        //将第一行的扩展内容也设置进去
                        setCommentImgOpt(cardStyleBean.getBottomLine1(), template2MsgBean.getBottomLine1(), msgContentBean, mLLExtraOne, true);
                        // The check below reads whatever visibility mLLExtraOne and mLLExtraTwo
                        // have once these calls finish.
                        setCommentImgOpt(cardStyleBean.getBottomLine2(), template2MsgBean.getBottomLine2(), msgContentBean, mLLExtraTwo, true);
                        //设置底部按钮
                        setButtonList(cardStyleBean.getBottomBtn(), template2MsgBean.getBottomBtn(), msgContentBean, mLLBtnMulti, 50);
                    }

                    // hide the extra area when both extra lines are gone
                    if(mLLExtraOne.getVisibility() == View.GONE && mLLExtraTwo.getVisibility() == View.GONE) {
                        // This check also runs when the style or data was missing, so the area
                        // then follows the visibility the two lines had from the layout. For
                        // example, line one GONE and line two VISIBLE keeps the area VISIBLE; only
                        // both GONE hides it.
                        mLLExtra.setVisibility(View.GONE);
                    } else {
                        mLLExtra.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed and logged, not rethrown, so the card stays filled only as far as
            // set-up got.
            e.printStackTrace();
            Log.printErrStackTrace("CarSourceUpCardRow", e, "");
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // A long press passes the message to the shared item listener when one is set.
        mContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                // Returning true consumes the long press, so the container's tap action is not
                // also fired.
                return true;
            }
        });
    }
}
