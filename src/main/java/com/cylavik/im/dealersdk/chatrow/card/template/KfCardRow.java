/*
 * Renders a chat message as a card built from template id 11, using one layout whatever the
 * sender. Setup parses the message JSON, fetches the shared style for its style id and parses the
 * card data. It then binds a sized top image, a row of label images created on the fly, the title
 * and label sections, the content text and the button row. In each part the style entry supplies
 * sizes and the data entry supplies content. Setup attaches no click action of its own; only a
 * long-click on the container is handled.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardButton;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateKfCard;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template11MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

public class KfCardRow extends BaseCardRow {

    /**
     * Receives the long-click handler in setClickListener, so it must be found before that runs.
     */
    private RelativeLayout mContainer;
    private ImageView mAvatar;
    private LinearLayout mName;
    private CardTextView mTvName;
    private LinearLayout mComment;
    private CardTextView mTvText;
    private LinearLayout mBtnContainer;
    private CardButton mBtnKf1;
    private CardButton mBtnKf2;
    /**
     * Holds the label images; its children are rebuilt on every setup rather than bound to fixed
     * views.
     */
    private LinearLayout mLabel;
    private CardImageView mLabel1;
    private CardImageView mLabel2;

    public KfCardRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int viewType, long selMsgId) {
        super(context, message, position, adapter, viewType, selMsgId);
    }

    @Override
    protected void onInflatView() {
        // A single layout serves both sent and received messages.
        mInflater.inflate(R.layout.item_kf_card, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = (RelativeLayout) findViewById(R.id.rl_card_kf_container);

        mAvatar = (ImageView) findViewById(R.id.iv_kf_avatar);
        mLabel = (LinearLayout) findViewById(R.id.ll_kf_label);
        mName = (LinearLayout) findViewById(R.id.ll_kf_name);
        mTvName = (CardTextView) findViewById(R.id.tv_kf_name);

        mComment = (LinearLayout) findViewById(R.id.ll_kf_comment);
        mTvText = (CardTextView) findViewById(R.id.tv_kf_text);

        mBtnContainer = (LinearLayout) findViewById(R.id.ll_kf_btn_container);
        mBtnKf1 = (CardButton) findViewById(R.id.btn_kf_1);
        mBtnKf2 = (CardButton) findViewById(R.id.btn_kf_2);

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

            // Content with any other template id binds nothing.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 11) {

                // The cast holds only when the style under this id is a TemplateKfCard; any other
                // type throws ClassCastException, which the catch below logs.
                TemplateKfCard cardStyle = (TemplateKfCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template11MsgBean cardData = JSON.parseObject(msgContentBean.getCardData(), Template11MsgBean.class);

                // Without both style and data, every view keeps its inflated state.
                if (cardStyle != null && cardData != null) {

                    WidgetBean topImg = cardStyle.getTopImg();
                    ComponentBean topImgData = cardData.getTopImg();
                    if (topImg != null && topImgData != null) {
                        // The merged component supplies the size in dp and the image url; for
                        // example, a width of 40 at a screen density of 2 becomes 80 px.
                        ComponentBean mergeBean = mergeWidget2Component(topImg, topImgData);
                        // The avatar's existing layout params are resized in place before loading,
                        // so it is drawn at the style's size rather than the layout's.
                        ViewGroup.LayoutParams layoutParams = mAvatar.getLayoutParams();
                        layoutParams.width = DensityUtil.dp2px((float) mergeBean.getWidth());
                        layoutParams.height = DensityUtil.dp2px((float) mergeBean.getHeight());
                        mAvatar.setLayoutParams(layoutParams);
                        ImageManager.loadDefaultAvatar(getContext(), mergeBean.getUrl(), mAvatar);
                    }

                    // Clears any label views already in the container so that only the labels from
                    // this data remain.
                    mLabel.removeAllViews();
                    // The style list drives the loop and is indexed into the data list, so the
                    // style list must be non-null. Labels stop at the end of the data list, and a
                    // null data list adds none.
                    for (int i = 0; cardData.getCenterImg() != null && i < cardStyle.getCenterImg().size()
                            && i < cardData.getCenterImg().size(); i++) {
                        WidgetBean label = cardStyle.getCenterImg().get(i);
                        ComponentBean labelData = cardData.getCenterImg().get(i);

                        // Each label takes its url from the data entry and its width and height
                        // from the style entry at the same index; a style of 20 by 16 with a data
                        // url gives a 20 by 16 image.
                        ComponentBean mergeLabel = new ComponentBean();
                        mergeLabel.setUrl(labelData.getUrl());
                        mergeLabel.setWidth(label.getWidth());
                        mergeLabel.setHeight(label.getHeight());

                        CardImageView labelImg = new CardImageView(mContext);
                        // Each label is added to its parent before it is styled; the flag passed
                        // is false only for the first label.
                        mLabel.addView(labelImg);
                        labelImg.setStyleDataOpt(mergeLabel, i != 0);
                    }

                    // Title and label sections are handed their enclosing layouts; the final flag
                    // is true for the title and false for the label.
                    setCommentTextOpt(cardStyle.getTitle(), cardData.getTitle(), msgContentBean, mName, true);

                    setCommentTextOpt(cardStyle.getLabel(), cardData.getLabel(), msgContentBean, mComment, false);

                    setCardTextView(cardStyle.getContent(), cardData.getContent(), mTvText);

                    // The button helper gets the whole button container and works out the buttons
                    // from the style and data lists.
                    setCommentBtnOpt(cardStyle.getBottomBtn(), cardData.getBottomBtn(), msgContentBean, mBtnContainer);
                }
            }

        } catch (Exception e) {
            // Any parse, cast or binding failure is logged and swallowed, leaving the row partly
            // bound instead of crashing the list.
            e.printStackTrace();
            Log.printErrStackTrace("KfCardRow", e, "");
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();

        // Returning true consumes the long press so it is not also delivered as a click; the press
        // is consumed even without an item listener.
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
