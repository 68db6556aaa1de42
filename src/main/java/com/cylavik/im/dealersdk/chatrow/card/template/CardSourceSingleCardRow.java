/*
 * Renders card template 13 as a single car listing with an image, a title, a description, a
 * two-part price, a payment line and right-hand text. Unlike the other rows, it fetches the style
 * as a JSON string through DataManager.getCardStyleNew and parses it into TemplateSingleCard. The
 * cardData is parsed into Template13MsgBean. Each style widget is then paired with the message
 * component that fills the same view. onSetUpView relies on the views stored by onFindViewById.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateSingleCard;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template13MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

/**
 * description: 单个车源
 */
public class CardSourceSingleCardRow extends BaseCardRow{

    /**
     * Tag under which set-up exceptions are written to the xlog log.
     */
    private static final String TAG = "CardSourceSingleCardRow";
    /**
     * Package-private view fields filled by onFindViewById; mPrice and mWan take the first and
     * second price entries respectively.
     */
    RoundCardImageView mIv;
    CardTextView mTitle;
    LinearLayout mContainer;
    LinearLayout mOuterContainer;
    CardTextView mSubTitle;
    CardTextView mPrice;
    CardTextView mWan;
    CardTextView mSubPrice;
    CardTextView mBrowse;

    public CardSourceSingleCardRow(Context context, ChatMsgEntity message, int role, BaseAdapter adapter, int viewType, long id) {
        super(context, message, role, adapter, viewType, id);
    }

    @Override
    protected void onInflatView() {
        // The layout depends on whether isMyself accepts the message's sender.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_single_car_send_card : R.layout.item_single_car_receive_card, this);
    }

    @Override
    protected void onFindViewById() {
        mIv = findViewById(R.id.iv_single_card_pic);
        mTitle = findViewById(R.id.tv_single_card_title);
        mContainer = findViewById(R.id.ll_single_card_container);
        mOuterContainer = findViewById(R.id.ll_single_card_outer_container);
        mSubTitle = findViewById(R.id.tv_single_sub_title);
        mPrice = findViewById(R.id.tv_single_price);
        mWan = findViewById(R.id.tv_single_wan);
        mSubPrice = findViewById(R.id.tv_single_sub_price);
        mBrowse = findViewById(R.id.tv_single_browse);
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the owning adapter so the list redraws this row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try{
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (msgContentBean != null) {
                int templateId = msgContentBean.getTemplateId();
                // Other template ids leave the layout unfilled.
                if (templateId == 13) {
                    String temp = DataManager.getInstance().getCardStyleNew(msgContentBean.getStyleId());
                    // An empty style string skips all filling, including the tap action, because
                    // the action is bound inside this block.
                    if(!TextUtils.isEmpty(temp)) {
                        TemplateSingleCard templateSingleCard = JSON.parseObject(temp, TemplateSingleCard.class);
                        Template13MsgBean templateSingleCardMsg = JSON.parseObject(msgContentBean.getCardData(), Template13MsgBean.class);

                        // Only the message data is checked here; the outer container gets the tap
                        // action whenever cardData carries one.
                        if (templateSingleCardMsg != null) {
                            ActionBean actionBean = templateSingleCardMsg.getAction();
                            if (actionBean != null) {
                                setOnClickAction(actionBean, msgContentBean, mOuterContainer);
                            }
                        }

                        // The steps below read both parsed objects directly; any exception they
                        // raise ends set-up at the catch and leaves the later views unfilled.
                        WidgetBean widgetBean = templateSingleCard.getTopImg();
                        ComponentBean componentBean = templateSingleCardMsg.getTopImg();
                        if(widgetBean!=null&&componentBean!=null){
                            ComponentBean bean = mergeWidget2Component(widgetBean,componentBean);
                            ViewGroup.LayoutParams params=mIv.getLayoutParams();
                            params.width=DensityUtil.a((float) bean.getWidth());
                            params.height=DensityUtil.a((float) bean.getHeight());
                            mIv.setLayoutParams(params);
                            // FIT_XY stretches the picture to exactly the size set just above,
                            // regardless of the image's own aspect ratio.
                            mIv.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageManager.a(getContext(), bean.getUrl(), mIv);
                        }
                        // A label icon of type "1" takes the bold-flag variant; otherwise the plain
                        // variant is used.
                        if(templateSingleCardMsg.getLabelIcon() != null&&!TextUtils.isEmpty(templateSingleCardMsg.getLabelIcon().getType())){
                            if(templateSingleCardMsg.getLabelIcon().getType().equals("1")){
                                setCardTextViewBold(templateSingleCard.getTitle(),true,templateSingleCardMsg.getTitle(), mTitle);
                            }else{
                                setCardTextViewBold(templateSingleCard.getTitle(),templateSingleCardMsg.getTitle(), mTitle);
                            }
                        }else{
                            setCardTextViewBold(templateSingleCard.getTitle(),templateSingleCardMsg.getTitle(), mTitle);
                        }
                        setCardTextView(templateSingleCard.getDesc(),templateSingleCardMsg.getDesc(),mSubTitle,true,true);
                        // Both price lists need at least two entries, with entry 0 filling mPrice
                        // and entry 1 filling mWan. With a single entry, get(1) throws, and the
                        // payment and right-hand texts are never set.
                        setCardTextView(templateSingleCard.getPriceText().get(0), templateSingleCardMsg.getPriceText().get(0),mPrice);
                        setCardTextView(templateSingleCard.getPriceText().get(1), templateSingleCardMsg.getPriceText().get(1),mWan);
                        setCardTextView(templateSingleCard.getPaymentText(),templateSingleCardMsg.getPaymentText(),mSubPrice);
                        setCardTextView(templateSingleCard.getRightText(),templateSingleCardMsg.getRightText(),mBrowse);
                    }
                }
            }
        }catch (Exception e){
            // The exception is only logged; the row keeps whatever was filled before the failure.
            Log.printErrStackTrace(TAG,e,"");
        }
        // This call sits outside the try, so the send state is refreshed even when parsing or
        // filling failed.
        updateSendState();
    }

}
