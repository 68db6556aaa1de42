/*
 * Renders a chat message of template 15 as a card with a title, a subtitle, a picture and a bottom
 * button. The row inflates one fixed layout and looks up its card widgets into fields. onSetUpView
 * then parses the message content, fetches the style JSON for the style id from DataManager, and
 * pairs each style widget with the matching message component before binding it. The view fields
 * are assigned only in onFindViewById, so that step has to run before onSetUpView touches them.
 * Any parse or binding exception is caught and logged, leaving the card partly filled.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardButton;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateAddWxCard;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template15MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

public class AddWxCardRow extends BaseCardRow {
    public AddWxCardRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int adapterType, long lastUpdateTime) {
        super(context, message, position, adapter, adapterType, lastUpdateTime);
    }

    private static final String TAG = "AddWxCardRow";

    /**
     * Widgets found in the inflated layout by onFindViewById; they stay null until it runs.
     */
    CardTextView mTitle;
    CardTextView mSubTitle;
    CardImageView mIv;
    CardButton mBtn;
    LinearLayout mContainer;

    @Override
    protected void onInflatView() {
        // Inflates the same receiver layout whoever sent the message, unlike the rows that choose
        // a layout with isMyself.
        mInflater.inflate(R.layout.item_add_wx_card_receiver, this);
    }

    @Override
    protected void onFindViewById() {
        mTitle = (CardTextView) findViewById(R.id.tv_add_wx_card_title);
        mSubTitle = (CardTextView) findViewById(R.id.tv_add_wx_card_sub_title);
        mIv = (CardImageView) findViewById(R.id.iv_add_wx_card_pic);
        mBtn = (CardButton) findViewById(R.id.btn_add_wx_card_save);
        mContainer = (LinearLayout) findViewById(R.id.ll_add_wx_card_content);
    }

    @Override
    protected void onUpdateView() {
        // Asks the list adapter to redraw all of its rows rather than refreshing only this one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            final MsgContentBean msg = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);

            // Only template id 15 is bound; any other id, or a null parse result, leaves the
            // layout with its default content.
            if (msg != null && msg.getTemplateId() == 15) {
                // Here the style comes back as a JSON string that is parsed into
                // TemplateAddWxCard; an empty string skips all binding.
                String styleStr = DataManager.getInstance().getCardStyleNew(msg.getStyleId());
                if (!TextUtils.isEmpty(styleStr)) {
                    TemplateAddWxCard card = JSON.parseObject(styleStr, TemplateAddWxCard.class);
                    Template15MsgBean msgBean = JSON.parseObject(msg.getCardData(), Template15MsgBean.class);

                    // Both halves are required because each widget is built from one style part
                    // and one data part.
                    if (card != null && msgBean != null) {
                        //标题
                        setCardTextView(card.getTitle(), msgBean.getTitle(), mTitle, true, true);

                        //副标题
                        setCardTextView(card.getDesc(), msgBean.getDesc(), mSubTitle, true, true);

                        //图片
                        WidgetBean widgetBean = card.getImage();

                        ComponentBean componentBean = msgBean.getImage();

                        if (widgetBean != null && componentBean != null) {
                            componentBean = mergeWidget2Component(widgetBean, componentBean);
                            ViewGroup.LayoutParams lpPic = mIv.getLayoutParams();
                            // Sizes are given in dp and converted to pixels, so a component width
                            // of 100 becomes about 300 px on a screen of density 3.
                            lpPic.width = DensityUtil.dp2px(componentBean.getWidth());
                            lpPic.height = DensityUtil.dp2px(componentBean.getHeight());
                            mIv.setLayoutParams(lpPic);

                            ImageManager.loadImage(getContext(), componentBean.getUrl(), mIv);
                        }

                        //btn
                        setCardButtonView(card.getBottomBtn(), msgBean.getBottomBtn(), mBtn);
                        // The click action is taken from the message's bottom button, not from the
                        // style, and the parsed message is passed along with it.
                        setOnClickAction(msgBean.getBottomBtn(), msg, mBtn);

                    }

                }
            }

        } catch (Exception e) {
            // The error is logged under the class tag instead of being rethrown, so a malformed
            // card does not break the list.
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @Override
    protected void setClickListener() {
        // Adds nothing to the base listeners; unlike the other card rows, no long click is set on
        // this card.
        super.setClickListener();
    }
}
