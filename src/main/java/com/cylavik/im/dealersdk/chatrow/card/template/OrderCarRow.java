/*
 * Renders a template 20 order card showing a card title, a product image, a product title and a
 * price, with a tap action on the content area and an optional bottom button that has its own text
 * and action. onSetUpView parses the message and the card data, binds the views, and then calls
 * updateSendState whether or not binding succeeded.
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
import com.cylavik.im.imsdk.bean.kf.Template20MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

public class OrderCarRow extends BaseCardRow {

    private static final String TAG = "OrderCarRow";

    TextView txtProductTitle;
    ImageView imgProduct;
    TextView txtPrice;
    TextView txtCardTitle;
    TextView btnSelect;
    View vContainer;

    public OrderCarRow(Context context, ChatMsgEntity chatMsgEntity, int i, BaseAdapter baseAdapter, int i1, long uniqueId) {
        super(context, chatMsgEntity, i, baseAdapter, i1, uniqueId);
    }

    @Override
    protected void onFindViewById() {
        vContainer        = findViewById(R.id.simplify_car_source_card_content);
        txtProductTitle = (TextView)findViewById(R.id.txt_product_title);
        imgProduct      = (ImageView)findViewById(R.id.img_product);
        txtPrice        = (TextView)findViewById(R.id.txt_price);
        txtCardTitle    = (TextView)findViewById(R.id.txt_card_title);
        btnSelect       = (TextView)findViewById(R.id.btn_select);
    }

    @Override
    protected void onInflatView() {
        // The sender picks the sent or received layout; onFindViewById then looks up the same ids
        // in whichever was inflated.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_order_car_card_send : R.layout.item_order_car_card_recv, this);
    }

    @Override
    protected void onSetUpView() {

        try {
            MsgContentBean msgBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Other template ids leave the views unbound.
            if (msgBean.getTemplateId() == 20) {
                Template20MsgBean data = JSON.parseObject(msgBean.getCardData(), Template20MsgBean.class);
                // Left image, car title, price and title are required here; a missing one throws
                // and is logged below, leaving later views unbound.
                String imgUrl = data.getLeftImg().getUrl();
                ImageManager.c(getContext(), imgUrl, imgProduct);

                txtProductTitle.setText(data.getCarTitle().getText());
                txtPrice.setText(data.getPrice().getText());
                txtCardTitle.setText(data.getTitle().getText());
                ActionBean action = data.getAction();
                if (action != null) {
                    setOnClickAction(action, msgBean, vContainer);
                }
                // Without a bottom button, btnSelect keeps its layout text and gets no action from
                // this row.
                if (data.getBottomBtn() != null) {
                    btnSelect.setText(data.getBottomBtn().getText());
                    setOnClickAction(data.getBottomBtn().getAction(), msgBean, btnSelect);
                }
            }

        } catch (Exception e) {
            // Only logged; updateSendState below still runs.
            Log.printErrStackTrace(TAG, e, "");
        }
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
