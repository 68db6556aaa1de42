/*
 * Renders a template 25 card with an icon, a title, a description and an optional tap action on
 * the whole content area, using a sent or received layout chosen by the message sender.
 * onSetUpView parses the message and the card data, binds the views, and always ends with
 * updateSendState, even after a logged failure.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template25MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

public class InviteSeeCarCardRow extends BaseCardRow {

    private static final String TAG = "SimplifyCarSourceCardRow";

    ImageView imageView;
    TextView  titleTV;
    TextView  descTV;

    View vContainer;
    public InviteSeeCarCardRow(Context context, ChatMsgEntity chatMsgEntity, int i, BaseAdapter baseAdapter, int i1, long uniqueId) {
        super(context, chatMsgEntity, i, baseAdapter, i1, uniqueId);
    }


    @Override
    protected void onFindViewById() {
        vContainer = findViewById(R.id.invite_see_car_content);
        titleTV      = (TextView) findViewById(R.id.invite_see_car_title_tv);
        imageView = (ImageView) findViewById(R.id.invite_see_car_icon_image);
        descTV = (TextView) findViewById(R.id.invite_see_car_desc_tv);
    }

    @Override
    protected void onInflatView() {
        // The sender decides the layout; onFindViewById then looks up the same ids in whichever
        // was inflated.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_invite_see_car_card_send : R.layout.item_invite_see_car_card_recv, this);
    }

    @Override
    protected void onSetUpView() {

        try {
            MsgContentBean msgBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Other template ids leave the views unbound.
            if (msgBean.getTemplateId() == 25) {
                Template25MsgBean data = JSON.parseObject(msgBean.getCardData(), Template25MsgBean.class);
                // A missing image, title or description throws here and is logged below, leaving
                // the remaining views unbound.
                String iconUrl = data.getImage().getUrl();
                ImageManager.c(getContext(), iconUrl, imageView);
                titleTV.setText(data.getTitle().getText());
                descTV.setText(data.getDesc().getText());
                ActionBean action = data.getAction();
                // Without an action the container gets no click binding from this row.
                if (null != action) {
                    setOnClickAction(action, msgBean, vContainer);
                }
            }

        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
