/*
 * Renders a chat message of card template 6 as a car listing card: a top image, a corner icon, a
 * mark, a title, an optional description list, right-hand text, bottom text, two extra lines and a
 * button row. The message content is parsed from JSON into a MsgContentBean. Its styleId selects a
 * stored style object from DataManager, and its cardData is parsed into the values for this
 * message. Each style widget is paired with the matching message component before it is applied to
 * a view. onSetUpView and setClickListener read the views that onFindViewById stores, so they rely
 * on it having run first.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateCarSourceUp;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template6MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

public class CarSourceUpCardRow extends BaseCardRow {

    /**
     * Outer card layout, which receives both the tap action from the message data and the
     * long-press handler from setClickListener.
     */
    private LinearLayout mContainer;
    private ImageView mCarBg;
    /**
     * Text widgets that take merged style data; mDetail shows the mark and mBrowse shows the
     * right-hand text.
     */
    private CardTextView mDetail, mBrowse, mBottomContainer,mBottomContent;
    private CardImageView mCarBtn;
    private CardTextView mTitle;
    private LinearLayout mDescContainer, mLLExtra1, mLLExtra2;
    private TextView mPrice1, mPrice2;
    private Button mBtnDefault ,mBtnCancel, mBtnConfirm;
    private LinearLayout mLLBtnMulti;

    public CarSourceUpCardRow(Context context, ChatMsgEntity message, int role, BaseAdapter adapter, int viewType, long id) {
        super(context, message, role, adapter, viewType, id);
    }

    @Override
    protected void onInflatView() {
        // Sent and received messages use separate layouts, chosen by whether isMyself accepts the
        // sender; the views looked up in onFindViewById come from whichever layout was inflated.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_card_source_send_up : R.layout.item_card_source_receive_up, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = findViewById(R.id.ll_card_source_up_container);
        mCarBg = findViewById(R.id.iv_source_up_bg);
        mDetail = findViewById(R.id.tv_source_up_detal);
        mCarBtn = findViewById(R.id.iv_source_up_btn);
        mTitle = findViewById(R.id.tv_source_up_title);
        mDescContainer = findViewById(R.id.ll_desc_1);
        mLLExtra1 = findViewById(R.id.ll_source_up_extra_1);
        mLLExtra2 = findViewById(R.id.ll_source_up_extra_2);
        mBottomContent = findViewById(R.id.tv_bottom_content);
        mPrice1 = findViewById(R.id.tv_source_up_price_1);
        mPrice2 = findViewById(R.id.tv_source_up_price_2);
        mBrowse = findViewById(R.id.tv_source_up_browse);
        mBtnDefault = findViewById(R.id.btn_source_up_default);
        mLLBtnMulti = findViewById(R.id.ll_source_up_btn_multi);
        mBtnCancel = findViewById(R.id.btn_source_up_cancel);
        mBtnConfirm = findViewById(R.id.btn_source_up_confirm);
    }

    @Override
    protected void onUpdateView() {
        // Asks the owning adapter to refresh its rows so the list redraws this card.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            // A null result skips all card filling but still reaches updateSendState, while a
            // parse exception jumps straight to the catch.
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (msgContentBean != null) {
                int templateId = msgContentBean.getTemplateId();
                // Only template 6 is filled here; any other id leaves the inflated layout
                // untouched.
                if(templateId == 6) {
                    // The stored style is cast to TemplateCarSourceUp; if this style id maps to
                    // another style type, the cast throws and the catch below logs it.
                    TemplateCarSourceUp cardStyleBean = (TemplateCarSourceUp) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                    Template6MsgBean template6MsgBean = JSON.parseObject(msgContentBean.getCardData(), Template6MsgBean.class);
                    if(template6MsgBean != null) {
                        ActionBean actionBean = template6MsgBean.getAction();
                        // The tap action is bound whenever the message data carries one, even if
                        // no style was found, so the container can be clickable without any
                        // styling applied.
                        if(actionBean != null) {
                            setOnClickAction(actionBean, msgContentBean, mContainer);
                        }
                    }

                    // Every later view needs both halves, the style for layout and the message for
                    // content, so a missing half leaves all of them unfilled.
                    if(cardStyleBean != null && template6MsgBean != null) {
                        //设置topImg的url和长宽
                        WidgetBean topImgWidget = cardStyleBean.getTopImg();
                        ComponentBean topImgComponent = template6MsgBean.getTopImg();
                        if(topImgWidget != null && topImgComponent != null) {
                            // The merged component supplies the size and URL; width and height
                            // pass through DensityUtil.a before being written into the image's
                            // existing layout params.
                            ComponentBean componentBean = mergeWidget2Component(topImgWidget, topImgComponent);
                            ViewGroup.LayoutParams params = mCarBg.getLayoutParams();
                            params.width = DensityUtil.a((float) componentBean.getWidth());
                            params.height = DensityUtil.a((float) componentBean.getHeight());
                            // Setting the params back on the view makes it lay out again at the
                            // new size.
                            mCarBg.setLayoutParams(params);
                            ImageManager.a(getContext(), componentBean.getUrl(), mCarBg);
                        }
                        //设置角标图片的url和长宽
                        setCardImageView(cardStyleBean.getLabelIcon(), template6MsgBean.getLabelIcon(), mCarBtn);
                        //设置mark文字
                        setCardTextView(cardStyleBean.getMark(), template6MsgBean.getMark(), mDetail);
                        //设置描述title
                        setCardTextView(cardStyleBean.getTitle(), template6MsgBean.getTitle(), mTitle);
                        //设置标题列表（可能没有）
                        setCardTextViewOpt(cardStyleBean.getDesc(), template6MsgBean.getDesc(), msgContentBean, mDescContainer, true);
                        //设置右边文字
                        setCardTextView(cardStyleBean.getRightText(), template6MsgBean.getRightText(), mBrowse);
                        //设置bottom区域文字
                        setCardTextView(cardStyleBean.getBottomContent(),template6MsgBean.getBottomContent(),mBottomContent);
                        //设置下面扩展行（可能没有）
                        setCommentList(cardStyleBean.getBottomLine1(), template6MsgBean.getBottomLine1(), msgContentBean, mLLExtra1);
                        setCommentList(cardStyleBean.getBottomLine2(), template6MsgBean.getBottomLine2(), msgContentBean, mLLExtra2);
                        //设置底部按钮
                        setButtonList(cardStyleBean.getBottomBtn(), template6MsgBean.getBottomBtn(), msgContentBean, mLLBtnMulti, 0);
                    }
                }
            }
            // Called inside the try, so it is skipped whenever parsing or filling throws.
            updateSendState();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and written to the xlog log rather than rethrown, so a
            // malformed card leaves the row filled only as far as set-up got.
            Log.printErrStackTrace("CarSourceUpCardRow", e, "");
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // A long press hands the whole message to the shared item listener, but only when one is
        // set.
        mContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                // Returning true marks the long press as handled, so no ordinary click reaches the
                // container on release.
                return true;
            }
        });
    }
}
