/*
 * Renders a template 16 store card by combining a style definition, looked up by the message's
 * style id, with the card data carried in the message. onSetUpView parses the message, fetches the
 * style JSON from DataManager, merges the cover image widget with its data component to size and
 * fill the cover view, binds the title in bold, and attaches the card action to the outer
 * container. Nothing is bound when the template id differs or no style is stored for the style id.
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
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateIndividualStoresCard;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template16MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

/**
 * 个性化店铺门店信息
 * 个性化卡片模板ID：16
 */
public class IndividualStoresCardRow extends BaseCardRow {

    private static final String TAG = "IndividualStoresCardRow";

    // 店铺门头图片
    CardImageView mIndividualStoresCover;
    // 店铺标题
    CardTextView mIndividualStoresTitle;
    // 整个卡片外层容器
    LinearLayout mOuterContainer;

    public IndividualStoresCardRow(Context context, ChatMsgEntity chatMsgEntity, int i, BaseAdapter baseAdapter, int i1, long uniqueId) {
        super(context, chatMsgEntity, i, baseAdapter, i1, uniqueId);
    }


    @Override
    protected void onFindViewById() {
        mIndividualStoresCover = (CardImageView) findViewById(R.id.iv_individual_stores_pic);
        mIndividualStoresTitle = (CardTextView) findViewById(R.id.tv_individual_stores_title);
        mOuterContainer = (LinearLayout) findViewById(R.id.ll_individual_stores_outer_container);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_indivdual_stores_send_card : R.layout.item_indivdual_stores_receive_card, this);
    }

    @Override
    protected void onSetUpView() {

        try {
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // The null check covers content that parses to null; only template 16 goes further.
            if (null != msgContentBean && msgContentBean.getTemplateId() == 16) {
                String cardStyleNew = DataManager.getInstance().getCardStyleNew(msgContentBean.getStyleId());
                // An empty or missing style skips all binding and leaves the default layout.
                if (!TextUtils.isEmpty(cardStyleNew)) {
                    TemplateIndividualStoresCard mIndividualStoresWidgets = JSON.parseObject(cardStyleNew, TemplateIndividualStoresCard.class);
                    Template16MsgBean mIndividualStoresData = JSON.parseObject(msgContentBean.getCardData(), Template16MsgBean.class);
                    // The card action covers the whole outer container and is attached only when
                    // present.
                    if (null != mIndividualStoresData) {//添加整个卡片的Action
                        ActionBean action = mIndividualStoresData.getAction();
                        if (null != action) {
                            setOnClickAction(action, msgContentBean, mOuterContainer);
                        }
                    }
                    WidgetBean widget = mIndividualStoresWidgets.getTopImg();
                    ComponentBean component = mIndividualStoresData.getTopImg();
                    // The cover is set only when both the style and the data define a top image;
                    // their merged component supplies width, height and URL.
                    if (null != widget && null != component) {
                        ComponentBean merge = mergeWidget2Component(widget, component);
                        ViewGroup.LayoutParams layoutParams = mIndividualStoresCover.getLayoutParams();
                        // Width and height of the merged component each pass through DensityUtil.b
                        // before being applied to the cover view.
                        layoutParams.width = DensityUtil.b(merge.getWidth());
                        layoutParams.height = DensityUtil.b(merge.getHeight());
                        mIndividualStoresCover.setLayoutParams(layoutParams);
                        // FIT_XY stretches the image to exactly these bounds, ignoring its aspect
                        // ratio.
                        mIndividualStoresCover.setScaleType(ImageView.ScaleType.FIT_XY);
                        String url = merge.getUrl();
                        ImageManager.c(getContext(), url, mIndividualStoresCover);
                    }
                    // The title is styled from the style's title widget and the data's title
                    // component, only when the data has a title.
                    if (mIndividualStoresData.getTitle() != null) {
                        setCardTextViewBold(mIndividualStoresWidgets.getTitle(), mIndividualStoresData.getTitle(), mIndividualStoresTitle);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or binding error is logged and the rest is skipped; updateSendState still
            // runs.
            Log.printErrStackTrace(TAG, e, "");
        }
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }


}
