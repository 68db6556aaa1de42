/*
 * Renders a chat message of template 12 as a consultant card with an avatar, an optional title
 * row, a name, label and description, a right-hand image with up to two extra items, a row of
 * detail cells and bottom buttons. The layout depends on whether the current user sent the
 * message. onSetUpView pairs each style widget from DataManager with the matching component of the
 * parsed message data. It rebuilds the detail cells on every bind and packs the right image URL
 * and crmPhone into a JSON string for setButtonList. It then calls updateSendState, even when the
 * template id does not match. A long click on the container reports the message to the item click
 * listener.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.CircleImageView;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateConsultantCard;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template12MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能：车商顾问消息
 */

public class CarSalesConsultantRow extends BaseCardRow {
    public CarSalesConsultantRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int adapterType, long lastUpdateTime) {
        super(context, message, position, adapter, adapterType, lastUpdateTime);
    }

    /**
     * Widget fields, all assigned in onFindViewById before onSetUpView reads them.
     */
    private LinearLayout mContainer;

    private CircleImageView mAvatar;
    private CardTextView mTitle;
    private CardTextView mName;
    private LinearLayout mTitleContainer;
    private View split;
    private CardTextView mLeftDesc;
    private CardImageView mTag;
    private CardImageView mQr;
    private CardImageView mWx;
    private CardTextView mScan;
    private LinearLayout mDetails;
    private LinearLayout mBtn;

    @Override
    protected void onInflatView() {
        // The sender check picks the send layout for the current user's own messages and the
        // receive layout otherwise; both layouts must hold the same view ids.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_consultant_send_card : R.layout.item_consultant_receive_card, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = (LinearLayout) findViewById(R.id.ll_card_consultant_container);

        mTitle = (CardTextView) findViewById(R.id.tv_consultant_card_title);
        mName = (CardTextView) findViewById(R.id.tv_card_consultant_name);
        mTitleContainer = (LinearLayout) findViewById(R.id.ll_card_consultant_title_container);
        split = findViewById(R.id.tv_card_consultant_title_split);
        mLeftDesc = (CardTextView) findViewById(R.id.tv_card_consultant_left_desc);
        mScan = (CardTextView) findViewById(R.id.tv_card_consultant_scan);
        mAvatar = (CircleImageView) findViewById(R.id.iv_consultant_avatar);
        mTag = (CardImageView) findViewById(R.id.iv_card_consultant_tag);
        mQr = (CardImageView) findViewById(R.id.iv_card_consultant_qr);
        mWx = (CardImageView) findViewById(R.id.iv_card_consultant_wx);
        mDetails = (LinearLayout) findViewById(R.id.ll_card_consultant_details);
        mBtn = (LinearLayout) findViewById(R.id.ll_card_consultant_btn);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {

        try {
            final MsgContentBean msg = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Only template id 12 is bound.
            if (msg != null && msg.getTemplateId() == 12) {
                // The cached style is cast to TemplateConsultantCard; a style of another type
                // throws ClassCastException and the whole bind is skipped by the catch.
                TemplateConsultantCard template = (TemplateConsultantCard) DataManager.getInstance().getCardStyle(msg.getStyleId());
                Template12MsgBean templateData = JSON.parseObject(msg.getCardData(), Template12MsgBean.class);

                if (template != null && templateData != null) {
                    WidgetBean widgetBean = template.getLeftImg();
                    ComponentBean componentBean = templateData.getLeftImg();
                    // The avatar is resized and loaded only when both style and data supply it;
                    // otherwise it keeps whatever size and image it already had.
                    if (widgetBean != null && componentBean != null) {
                        componentBean = mergeWidget2Component(widgetBean, componentBean);
                        ViewGroup.LayoutParams lpPic = mAvatar.getLayoutParams();
                        // A component width of 40 dp becomes about 120 px on a screen of density
                        // 3.
                        lpPic.width = DensityUtil.dp2px(componentBean.getWidth());
                        lpPic.height = DensityUtil.dp2px(componentBean.getHeight());
                        mAvatar.setLayoutParams(lpPic);
                        // Loaded through loadDefaultAvatar rather than the plain loadImage used
                        // for other card images.
                        ImageManager.loadDefaultAvatar(getContext(), componentBean.getUrl(), mAvatar);
                    }

                    // The title row and its divider are shown only when the message has title
                    // text; a null title or empty text hides both.
                    if (templateData.getTitle() != null && !TextUtils.isEmpty(templateData.getTitle().getText())) {
                        mTitleContainer.setVisibility(View.VISIBLE);
                        split.setVisibility(View.VISIBLE);
                        setCardTextView(template.getTitle(), templateData.getTitle(), mTitle);
                    } else {
                        mTitleContainer.setVisibility(View.GONE);
                        split.setVisibility(View.GONE);
                    }

                    setCardTextView(template.getLeftTitle(), templateData.getLeftTitle(), mName);
                    setCardImageView(template.getLeftLabel(), templateData.getLeftLabel(), mTag);
                    setCardTextView(template.getLeftDesc(), templateData.getLeftDesc(), mLeftDesc);

                    setCardImageView(template.getRightImg(), templateData.getRightImg(), mQr);

                    List<WidgetBean> rightDescTemplateList = template.getRightDesc();
                    List<ComponentBean> rightDescList = templateData.getRightDesc();
                    // Index 0 is read when both lists are non-empty, and index 1 only when both
                    // lists have at least two elements.
                    if (rightDescTemplateList != null && rightDescTemplateList.size() > 0 &&
                            rightDescList != null && rightDescList.size() > 0) {
                        setCardImageView(template.getRightDesc().get(0), templateData.getRightDesc().get(0), mWx);
                        if (rightDescTemplateList.size() > 1 && rightDescList.size() > 1) {
                            setCardTextView(template.getRightDesc().get(1), templateData.getRightDesc().get(1), mScan, true);
                        }
                    }

                    // Old detail cells are cleared first so that binding again does not pile up
                    // cells from earlier binds.
                    mDetails.removeAllViews();
                    List<WidgetBean> list = template.getInfoList();
                    List<ComponentBean> bindList = templateData.getInfoList();
                    if (list != null && list.size() > 0 && bindList != null && bindList.size() > 0) {
                        // The loop runs over the data list and reads the style list at the same
                        // index, so each data entry needs a style entry; with 3 data entries and 2
                        // style entries, index 2 throws and the catch skips the rest of the bind,
                        // buttons included.
                        for (int i = 0; i < bindList.size(); i++) {
                            LinearLayout inner = (LinearLayout) View.inflate(mContext, R.layout.item_card_consultant_inner, null);
                            // Width 0 with weight 1 splits the row evenly, so three cells each get
                            // a third of the width; the margins are 10 px on each side, not dp.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            params.weight = 1;
                            params.setMargins(10, 0, 10, 0);
                            inner.setLayoutParams(params);
                            CardTextView tile = (CardTextView) inner.findViewById(R.id.tv_card_consultant_detail_title);
                            CardTextView content = (CardTextView) inner.findViewById(R.id.tv_card_consultant_detail_content);

                            setCardTextView(list.get(i).getTitle(), bindList.get(i).getTitle(), tile);
                            setCardTextView(list.get(i).getSubTitle(), bindList.get(i).getSubTitle(), content);
                            mDetails.addView(inner);
                        }
                    }

                    // Extra payload for the buttons: rightImg is added only when the data has a
                    // right image, crmPhone is always added, and a missing value becomes an empty
                    // string, so no right image and a null phone give {"crmPhone":""}.
                    JSONObject jsonObject = new JSONObject();
                    String crmPhone = templateData.getCrmPhone();
                    if (templateData.getRightImg() != null) {
                        String rightUrl = templateData.getRightImg().getUrl();
                        jsonObject.put("rightImg", TextUtils.isEmpty(rightUrl) ? "" : rightUrl);
                    }
                    jsonObject.put("crmPhone", TextUtils.isEmpty(crmPhone) ? "" : crmPhone);

                    setButtonList(template.getBottomBtn(), templateData.getBottomBtn(), msg, mBtn, 0, jsonObject.toString());
                }
            }
            // Runs after every bind, whatever the template id, but is skipped when an earlier step
            // throws.
            updateSendState();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("CarSalesConsultantRow", e, "");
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
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            }
        });
    }
}
