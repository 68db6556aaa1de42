/*
 * Renders a compact template-19 car-source card with a product image, title and price, inflating
 * the sent or received layout depending on whether the current user sent the message. onSetUpView
 * parses the message content and then its card data, fills the views, and makes the whole content
 * area clickable when the card has an action. Any exception during parsing or filling is logged
 * and stops the remaining filling, but the send state is still updated.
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
import com.cylavik.im.imsdk.bean.kf.Template19MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

public class SimplifyCarSourceCardRow extends BaseCardRow{

    private static final String TAG = "SimplifyCarSourceCardRow";

    View vContainer;
    ImageView imgProduct;
    TextView txtTitle, txtPrice;

    public SimplifyCarSourceCardRow(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int convType, long convId) {
        super(context, msg, position, adapter, convType, convId);
    }

    @Override
    protected void onFindViewById() {
        vContainer = findViewById(R.id.simplify_car_source_card_content);
        txtTitle = (TextView) findViewById(R.id.txt_product_title);
        imgProduct = (ImageView) findViewById(R.id.img_product);
        txtPrice = (TextView) findViewById(R.id.txt_price);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom())?R.layout.item_simplify_car_source_card_send:R.layout.item_simplify_car_source_card_recv, this);
    }

    @Override
    protected void onSetUpView() {

        try {
            final MsgContentBean msgBean =
                    JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (msgBean.getTemplateId() == 19) {
                Template19MsgBean msgContent =
                        JSON.parseObject(msgBean.getCardData(), Template19MsgBean.class);

                String botLeftImg = msgContent.getLeftImg().getUrl();
                ImageManager.c(getContext(),botLeftImg,imgProduct);

                txtTitle.setText(msgContent.getTitle().getText());
                txtPrice.setText(msgContent.getPrice().getText());

                ActionBean action = msgContent.getAction();
                // The click action is attached only when one is present; without it this method
                // leaves the content area without a click action.
                if(action != null){
                    setOnClickAction(action,msgBean,vContainer);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }

        // Placed after the try block so the send state is refreshed even when the card data fails
        // to parse.
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
