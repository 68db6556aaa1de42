/*
 * Renders a chat message of template 10 as an after-sale card: a title above a grid of clickable
 * icon-and-text cells. onSetUpView parses the message and takes the style object for its style id
 * from DataManager. For each data item it then builds two parallel ComponentBean lists, one for
 * icons and one for texts, which the nested GridAdapter reads at the same position. A click on a
 * cell looks up the data item at that position and passes its top image and the parsed message to
 * handleClickAction. setClickListener adds a long click on the container that reports the message
 * to the item click listener.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.CustomGridView;
import com.cylavik.im.imsdk.bean.card.template.TemplateAfterSaleCard;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template10MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：售后信息行
 */

public class AfterSaleCardRow extends BaseCardRow {

    public AfterSaleCardRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int adapterType, long lastUpdateTime) {
        super(context, message, position, adapter, adapterType, lastUpdateTime);
    }

    /**
     * Assigned in onFindViewById; both onSetUpView and setClickListener depend on them.
     */
    private LinearLayout mContainer;
    private CardTextView mTitle;
    private CustomGridView mGrid;

    @Override
    protected void onInflatView() {
        mInflater.inflate(R.layout.item_after_sale_send_card, this);
    }

    @Override
    protected void onFindViewById() {
        mContainer = (LinearLayout) findViewById(R.id.ll_card_after_sale_container);
        mTitle = (CardTextView) findViewById(R.id.tv_after_sale_title);
        mGrid = (CustomGridView) findViewById(R.id.gv_card_after_sale);
    }

    @Override
    protected void onUpdateView() {
        // Asks the list adapter to redraw all of its rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            final MsgContentBean msg = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);

            // Only template id 10 is bound; other ids leave the layout as inflated.
            if (msg != null && msg.getTemplateId() == 10) {
                // The cached style is cast to TemplateAfterSaleCard, so a style id that maps to
                // another card type throws ClassCastException, which the catch below logs.
                TemplateAfterSaleCard card = (TemplateAfterSaleCard) DataManager.getInstance().getCardStyle(msg.getStyleId());

                Template10MsgBean msgBean = JSON.parseObject(msg.getCardData(), Template10MsgBean.class);

                ComponentBean componentBean = msgBean.getTitle();
                if (card != null) {
                    // The title is the merge of the style's title widget with the message's title
                    // component, shown on a single line.
                    ComponentBean target = mergeWidget2Component(card.getTitle(), componentBean);
                    mTitle.setStyleDataSingleLine(target);

                    final List<Template10MsgBean.AfterSaleItemBean> list = msgBean.getList();

                    TemplateAfterSaleCard.AfterSaleItem afterSaleItem = card.getItem();
                    List<ComponentBean> iconComList = new ArrayList<>();
                    List<ComponentBean> textComList = new ArrayList<>();

                    // One icon and one text are added per item, so both lists stay the same length
                    // and index i in either one refers to item i.
                    for (Template10MsgBean.AfterSaleItemBean item : list) {
                        //数据转换
                        //convert icon
                        ComponentBean topIcon = new ComponentBean();
                        // The icon takes its width and height from the style and only its URL from
                        // the item, so the style alone fixes the size of every cell icon.
                        topIcon.setWidth(afterSaleItem.getTopImg().getWidth());
                        topIcon.setHeight(afterSaleItem.getTopImg().getHeight());
                        topIcon.setUrl(item.getTopImg().getUrl());

                        //convert text
                        ComponentBean bottomText = mergeWidget2Component(afterSaleItem.getBottomText(), item.getBottomText());

                        iconComList.add(topIcon);
                        textComList.add(bottomText);
                    }

                    // A new adapter is set on every bind, replacing whatever the grid showed
                    // before.
                    GridAdapter adapter = new GridAdapter(iconComList, textComList);
                    mGrid.setAdapter(adapter);

                    mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // list is the same list the adapter was built from, so the clicked
                            // position maps back to the item that produced that cell.
                            Template10MsgBean.AfterSaleItemBean data = list.get(position);
                            ComponentBean topImg = data.getTopImg();

                            // The click is handled with the item's raw top image component, not
                            // with the icon built for display.
                            handleClickAction(topImg, msg);
                        }
                    });

                }

            }

        } catch (Exception e) {
            // The exception is both printed and written to the xlog log.
            e.printStackTrace();
            Log.printErrStackTrace("AfterSaleCardRow", e, "");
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

    /**
     * Static, so it holds no reference to the row; it shows only the two lists it was given.
     */
    static class GridAdapter extends BaseAdapter {
        List<ComponentBean> imgList;
        List<ComponentBean> txtList;
        List<Template10MsgBean.AfterSaleItemBean> dataList;

        public GridAdapter(List<ComponentBean> imgList, List<ComponentBean> txtList) {
            this.imgList = imgList;
            this.txtList = txtList;
        }

        @Override
        public int getCount() {
            // The count follows the icon list; txtList is read at the same positions, so it must
            // be at least as long.
            return imgList == null ? 0 : imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return imgList == null ? null : imgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the cells have no ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled cell reuses the holder stored in its tag, so the findViewById lookups run
            // once per inflated cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.after_sale_inner_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mItemIcon.setStyleData(imgList.get(position));
            viewHolder.mItemText.setStyleData(txtList.get(position));

            return convertView;
        }

        /**
         * Caches the icon and text views of one cell and is stored as that cell's tag.
         */
        public class ViewHolder {
            public final View mView;
            public final CardImageView mItemIcon;
            public final CardTextView mItemText;

            public ViewHolder(View view) {
                mView = view;
                mItemIcon = (CardImageView) mView.findViewById(R.id.iv_after_sale_item_icon);
                mItemText = (CardTextView) mView.findViewById(R.id.tv_after_sale_item_txt);
            }
        }
    }
}
