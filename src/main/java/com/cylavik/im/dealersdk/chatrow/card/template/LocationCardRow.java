/*
 * Renders a chat message as a location card for template id 9, with a send or receive layout
 * chosen by the sender. Setup parses the message JSON, looks up the shared style by style id and
 * parses the card data. It wires the data's click action onto the container, binds the title, and
 * builds one horizontal line of two texts for each data line. It also sizes and loads the bottom
 * image. Style and data lists are paired by index. A long-click on the container reports the
 * message to the item listener, and the send state is refreshed after binding.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateLocationCard;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template9MsgBean;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class LocationCardRow extends BaseCardRow {

    private CardTextView mTitle;
    /**
     * Root view of the card; carries both the data's click action and the long-click handler.
     */
    private LinearLayout mContainer;
    private ImageView mLocation;
    /**
     * Parent of the generated text lines, filled in onSetUpView.
     */
    private LinearLayout mContentLayout;

    public LocationCardRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int viewType, long selMsgId) {
        super(context, message, position, adapter, viewType, selMsgId);
    }

    @Override
    protected void onInflatView() {
        // Messages from the current user get the send layout, others the receive layout; both are
        // expected to define every id looked up below.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_location_send_card
                : R.layout.item_location_receive_card, this);
    }

    @Override
    protected void onFindViewById() {
        mTitle = (CardTextView) findViewById(R.id.tv_location_title);
        mContainer = (LinearLayout) findViewById(R.id.ll_card_location_container);
        mLocation = (ImageView) findViewById(R.id.iv_location);
        mContentLayout = (LinearLayout) findViewById(R.id.llyt_content);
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

            // Content with any other template id skips all binding, but updateSendState still
            // runs.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 9) {

                TemplateLocationCard cardStyle = (TemplateLocationCard) DataManager.getInstance().getCardStyle(msgContentBean.getStyleId());
                Template9MsgBean cardData = JSON.parseObject(msgContentBean.getCardData(), Template9MsgBean.class);


                // The click action is wired whenever the data carries one, even if no style was
                // found.
                if (cardData != null) {
                    ActionBean actionBean = cardData.getAction();
                    if (actionBean != null) {
                        setOnClickAction(actionBean, msgContentBean, mContainer);
                    }
                }

                // Without both style and data, no widget is filled in.
                if (cardStyle != null && cardData != null) {
                    setCardTextView(cardStyle.getTitle(), cardData.getTitle(), mTitle);

                    List<TemplateLocationCard.LocationItem> locationItems = cardStyle.getList();
                    List<Template9MsgBean.LineBean> lineBeans = cardData.getList();

                    // Existing lines are cleared only when the data has lines; with a null or
                    // empty list, the content layout is left as it was.
                    if (lineBeans != null && lineBeans.size() > 0) {
                        mContentLayout.removeAllViews();

                        // The counter walks the style list in step with the data lines, so the
                        // style list needs an entry for every data line; a shorter list throws
                        // IndexOutOfBoundsException, which the catch logs.
                        int i = 0;
                        for (Template9MsgBean.LineBean itemBean : lineBeans) {
                            LinearLayout line = new LinearLayout(mContext);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            line.setOrientation(LinearLayout.HORIZONTAL);
                            line.setLayoutParams(layoutParams);

                            CardTextView leftTextView = new CardTextView(mContext);
                            // Each text is added to the line before its merged style and data are
                            // applied; the check below reads the visibility each text has after
                            // its setter runs.
                            line.addView(leftTextView);
                            leftTextView.setStyleDataSingleLine(mergeWidget2Component(locationItems.get(i).getLeftText(), itemBean.getLeftText()));

                            CardTextView rightTextView = new CardTextView(mContext);
                            line.addView(rightTextView);
                            rightTextView.setStyleDataSingleLine(mergeWidget2Component(locationItems.get(i).getRightText(), itemBean.getRightText()));

                            // a line is only shown when at least one of its texts is visible
                            if (leftTextView.getVisibility() == GONE && rightTextView.getVisibility() == GONE) {
                                line.setVisibility(GONE);
                            } else {
                                line.setVisibility(VISIBLE);
                                // Visible lines get 4 dp of padding above and below; hidden lines
                                // are never added, so they take no space.
                                line.setPadding(0, DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4));
                                mContentLayout.addView(line);
                            }
                            // The counter advances for hidden lines too, keeping each data line
                            // paired with the style entry at the same index.
                            i++;
                        }
                    }

                    WidgetBean bottomImg = cardStyle.getBottomImg();
                    ComponentBean bottomImgData = cardData.getBottomImg();

                    // The merged width and height in dp become pixel sizes before the url is
                    // loaded; for example, 120 by 80 dp at density 3 gives 360 by 240 px.
                    if (bottomImg != null && bottomImgData != null) {
                        ComponentBean mergeBean = mergeWidget2Component(bottomImg, bottomImgData);
                        ViewGroup.LayoutParams layoutParams = mLocation.getLayoutParams();
                        layoutParams.width = DensityUtil.dp2px((float) mergeBean.getWidth());
                        layoutParams.height = DensityUtil.dp2px((float) mergeBean.getHeight());
                        mLocation.setLayoutParams(layoutParams);

                        ImageManager.loadImage(getContext(), mergeBean.getUrl(), mLocation);
                    }
                }
            }

            // This call runs for every message that parses and binds without error, whatever its
            // template id; an exception earlier skips it.
            updateSendState();

        } catch (Exception e) {
            // Any parse, cast or binding failure is logged and swallowed, leaving the row partly
            // bound instead of crashing the list.
            e.printStackTrace();
            Log.printErrStackTrace("LocationCardRow", e, "");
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
