/*
 * Shows a template 14 chat card: a title plus up to three recommendation rows, with a switch
 * control that advances to the next set of three. onInflatView picks a send or receive layout, and
 * onFindViewById binds the child views of the three row views. onSetUpView parses the message
 * content and the card style JSON, then slices the items with getPageRecommendList and fills rows
 * with showItemList. The current page lives in a one-element array captured by the click listener,
 * and paging past the end doubles the item list in place so the next slice wraps to its start.
 * MultiAdapter binds the same style and item fields into a freshly inflated row per position.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.card.template.TemplateMultiCard;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template14MsgBean;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图文（主要针对车源推荐）
 */
public class CarSourceMultiCardRow extends BaseCardRow {
    private static final String TAG = "CarSourceMultiCardRow";
    /**
     * Page size for the recommendation list, and also the number of row views the layout holds.
     */
    private static final int LIST_ITEM_SIZE = 3;

    /**
     * Bound in onFindViewById; the shown code does not use it after that.
     */
    LinearLayout mContainer;
    /**
     * mView1 to mView3 are the three row views; each contains the same child ids, so their
     * children are looked up through them.
     */
    private View mView1;
    private View mView2;
    private View mView3;
    CardTextView mTitle;
    /**
     * Switch control; it is visible only when there are more items than one page holds.
     */
    LinearLayout mLLChange;

    public CarSourceMultiCardRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int enterType, long gid) {
        super(context, message, position, adapter, enterType, gid);
    }

    @Override
    protected void onInflatView() {
        // Messages whose sender is the current user use the send layout; all others use the
        // receive layout.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_multi_car_send_row : R.layout.item_multi_car_received_row, this);
    }

    @Override
    protected void onFindViewById() {
        mTitle = findViewById(R.id.tv_multi_title);
        mContainer = findViewById(R.id.ll_multi_container);
        mLLChange = findViewById(R.id.ll_multi_change);

        mView1 = findViewById(R.id.recommend_item1);
        mView2 = findViewById(R.id.recommend_item2);
        mView3 = findViewById(R.id.recommend_item3);

        // Each row repeats the same ids, so finding them through the row view rather than this
        // view keeps the three sets apart.
        rv1 = mView1.findViewById(R.id.iv_multi_item_pic);
        title1 = mView1.findViewById(R.id.tv_multi_item_title);
        subTitle1 = mView1.findViewById(R.id.tv_multi_item_sub_title);
        mPrice1 = mView1.findViewById(R.id.tv_multi_item_price);
        mSubPrice1 = mView1.findViewById(R.id.tv_multi_item_sub_price);
        mTime1 = mView1.findViewById(R.id.tv_multi_item_time);
        mBrowse1 = mView1.findViewById(R.id.tv_multi_item_browse);
        divider1 = mView1.findViewById(R.id.v_multi_item_divider);

        rv2 = mView2.findViewById(R.id.iv_multi_item_pic);
        title2 = mView2.findViewById(R.id.tv_multi_item_title);
        subTitle2 = mView2.findViewById(R.id.tv_multi_item_sub_title);
        mPrice2 = mView2.findViewById(R.id.tv_multi_item_price);
        mSubPrice2 = mView2.findViewById(R.id.tv_multi_item_sub_price);
        mTime2 = mView2.findViewById(R.id.tv_multi_item_time);
        mBrowse2 = mView2.findViewById(R.id.tv_multi_item_browse);
        divider2 = mView2.findViewById(R.id.v_multi_item_divider);

        rv3 = mView3.findViewById(R.id.iv_multi_item_pic);
        title3 = mView3.findViewById(R.id.tv_multi_item_title);
        subTitle3 = mView3.findViewById(R.id.tv_multi_item_sub_title);
        mPrice3 = mView3.findViewById(R.id.tv_multi_item_price);
        mSubPrice3 = mView3.findViewById(R.id.tv_multi_item_sub_price);
        mTime3 = mView3.findViewById(R.id.tv_multi_item_time);
        mBrowse3 = mView3.findViewById(R.id.tv_multi_item_browse);
        divider3 = mView3.findViewById(R.id.v_multi_item_divider);
    }

    @Override
    protected void onUpdateView() {
        // Asks the adapter this row was built with to rebind, instead of changing views here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        try {
            // The message content is JSON holding a template id, a style id, a card id and card
            // data as a nested JSON string.
            MsgContentBean msgContentBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Only template 14 is drawn; any other id leaves the inflated layout as it is.
            if (msgContentBean != null && msgContentBean.getTemplateId() == 14) {
                // The card style comes from DataManager by style id. An empty style skips all
                // drawing, so the card data is never parsed.
                String cardStyle = DataManager.getInstance().getCardStyleNew(msgContentBean.getStyleId());
                if (!TextUtils.isEmpty(cardStyle)) {
                    TemplateMultiCard multiCard = JSON.parseObject(cardStyle, TemplateMultiCard.class);

                    Template14MsgBean msgBean = JSON.parseObject(msgContentBean.getCardData(), Template14MsgBean.class);
                    // Style and data are both needed: the style gives the look of each field and
                    // the data gives its content.
                    if (multiCard != null && msgBean != null) {
                        setCardTextView(multiCard.getTitle(), msgBean.getTitle(), mTitle);
                        final List<Template14MsgBean.MultiItemBean> itemList = msgBean.getItem();
                        final TemplateMultiCard.WidgetItem widgetItem = multiCard.getItem();
                        // A null or empty item list leaves the rows unfilled and sets no click
                        // listener on the switch control.
                        if (itemList != null && itemList.size() > 0) {
                            Log.d(TAG, "size : " + itemList.size());
                            // A one-element array lets the anonymous listener below change the
                            // page number, which a captured local int cannot do.
                            final int[] page = {1};
                            // With exactly three items, one page shows everything, so the control
                            // stays hidden.
                            if (itemList.size() > LIST_ITEM_SIZE) {
                                mLLChange.setVisibility(VISIBLE);
                            } else {
                                mLLChange.setVisibility(GONE);
                            }
                            showItemList(getPageRecommendList(page[0], itemList), widgetItem, msgContentBean);
                            // Each tap first reports the switch to the dealer listener, then
                            // advances the page. The report happens even if drawing the next page
                            // then fails.
                            mLLChange.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 回调换一批点击
                                    ImSdkManager.getInstance().getDealerListener().onRecommendSwitchClick(mContext, msgContentBean.getCardId(), DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
                                    try {
                                        // The page has no upper bound; getPageRecommendList wraps
                                        // around once the list runs out.
                                        page[0]++;
                                        showItemList(getPageRecommendList(page[0], itemList), widgetItem, msgContentBean);
                                    } catch (Exception e) {
                                        Log.printErrStackTrace(TAG, e, "");
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        // Runs after the try block, so the send state is updated even when parsing or drawing
        // failed.
        updateSendState();
    }

    /**
     * Returns the items for a 1-based page: null for an empty list, the whole list for at most
     * three items, otherwise exactly three items.
     */
    private List<Template14MsgBean.MultiItemBean> getPageRecommendList(int page, List<Template14MsgBean.MultiItemBean> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return null;
        }

        if (itemList.size() <= LIST_ITEM_SIZE) {
            return itemList;
        }

        List<Template14MsgBean.MultiItemBean> subList = new ArrayList<>();
        // Page n takes indexes (n-1)*3 up to but not including n*3. With 6 items, page 2 takes
        // indexes 3 to 5.
        if (page <= itemList.size() / LIST_ITEM_SIZE) { // 还可以继续切割，末尾数量可能不是预期的size，但是可以截取
            subList.addAll(itemList.subList((page - 1) * LIST_ITEM_SIZE, page * LIST_ITEM_SIZE));
        } else {// 最后一页完全切分不出预期size的个数，所以需要获取末尾不足的部分及开头重复部分
            // This doubles the caller's list in place, and the growth persists across taps. With 5
            // items, page 2 doubles the list to 10 and takes indexes 3 to 5, which are items 3, 4,
            // 0. Page 3 then passes the first test, since 10 / 3 = 3, and takes items 1, 2, 3.
            // Page 4 doubles the list to 20 and takes items 4, 0, 1.
            itemList.addAll(itemList);
            subList.addAll(itemList.subList((page - 1) * LIST_ITEM_SIZE, page * LIST_ITEM_SIZE));
        }
        return subList;
    }

    /**
     * @param itemList 列表轮播
     */
    private void showItemList(List<Template14MsgBean.MultiItemBean> itemList, TemplateMultiCard.WidgetItem widgetItem, final MsgContentBean msgContentBean) {
        // A null or empty page leaves all rows as they were.
        if (itemList == null || itemList.size() <= 0) {
            return;
        }

        int size = itemList.size();
        // Shows one row per item and hides the divider under the last visible row, so no line
        // trails the card.
        if (size == 1) {
            mView1.setVisibility(VISIBLE);
            mView2.setVisibility(GONE);
            mView3.setVisibility(GONE);
            divider1.setVisibility(GONE);
        } else if (size == 2) {
            mView1.setVisibility(VISIBLE);
            mView2.setVisibility(VISIBLE);
            mView3.setVisibility(GONE);
            divider2.setVisibility(GONE);
        } else if (size == 3) {
            mView1.setVisibility(VISIBLE);
            mView2.setVisibility(VISIBLE);
            mView3.setVisibility(VISIBLE);
            divider3.setVisibility(View.GONE);
        } else {
            mView1.setVisibility(VISIBLE);
            mView2.setVisibility(VISIBLE);
            mView3.setVisibility(VISIBLE);
            divider3.setVisibility(View.GONE);
            // 多一条数据
            mLLChange.setVisibility(VISIBLE);
        }

        //头像
        WidgetBean leftIcon = widgetItem.getLeftIcon();
        // Counts rows; the loop fills the view set for index 0, 1 or 2 and stops at the fourth
        // item.
        int index = 0;
        for (final Template14MsgBean.MultiItemBean itemBean : itemList) {
            if (index == 0) {
                // The title is always set. A label icon of type "1" draws it bold.
                if (itemBean.getLabelIcon() != null && !TextUtils.isEmpty(itemBean.getLabelIcon().getType())) {
                    if (itemBean.getLabelIcon().getType().equals("1")) {
                        setCardTextViewBold(widgetItem.getTitle(), true, itemBean.getTitle(), title1);
                    } else {
                        setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title1);
                    }
                } else {
                    setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title1);
                }

                // This reads the item title without a null check. A missing title throws here, and
                // the exception is caught and logged by the caller.
                Log.d(TAG, "index = 0 :  title :" + itemBean.getTitle().getText());
                // The picture is set only when the style and the item both give a left icon. The
                // item values are merged onto the style, and the merged width, height and url size
                // and fill rv1. Otherwise rv1 is left as it was.
                ComponentBean iconChild = itemBean.getLeftIcon();
                if (leftIcon != null && iconChild != null) {
                    ComponentBean mergeComponent = mergeWidget2Component(leftIcon, iconChild);

                    ViewGroup.LayoutParams lp = rv1.getLayoutParams();
                    lp.width = DensityUtil.a((float) mergeComponent.getWidth());
                    lp.height = DensityUtil.a((float) mergeComponent.getHeight());
                    rv1.setLayoutParams(lp);
                    ImageManager.a(getContext(), mergeComponent.getUrl(), rv1);
                }

                // Subtitle text is taken from the item's desc field, styled by the style's desc.
                setCardTextView(widgetItem.getDesc(), itemBean.getDesc(), subTitle1);

                // Price slot 0 fills the main price and slot 1 fills the sub price. Each slot
                // needs an entry in both the style list and the item list. A missing slot leaves
                // that view untouched.
                if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 0 &&
                        itemBean.getPrice() != null && itemBean.getPrice().size() > 0) {
                    setCardTextView(widgetItem.getPrice().get(0), itemBean.getPrice().get(0), mPrice1);
                }
                if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 1 &&
                        itemBean.getPrice() != null && itemBean.getPrice().size() > 1) {
                    setCardTextView(widgetItem.getPrice().get(1), itemBean.getPrice().get(1), mSubPrice1);
                }

                // The left and right descriptions go into the time and browse views.
                setCardTextView(widgetItem.getLeftDesc(), itemBean.getLeftDesc(), mTime1);
                setCardTextView(widgetItem.getRightDesc(), itemBean.getRightDesc(), mBrowse1);

                // Binds a tap on the whole row to the item's action, passing the title text and
                // the message content.
                setOnClickAction(itemBean.getAction(), itemBean.getTitle().getText(), msgContentBean, mView1);
            } else if (index == 1) {
                if (itemBean.getLabelIcon() != null && !TextUtils.isEmpty(itemBean.getLabelIcon().getType())) {
                    if (itemBean.getLabelIcon().getType().equals("1")) {
                        setCardTextViewBold(widgetItem.getTitle(), true, itemBean.getTitle(), title2);
                    } else {
                        setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title2);
                    }
                } else {
                    setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title2);
                }

                Log.d(TAG, "index = 1 :  title :" + itemBean.getTitle().getText());
                ComponentBean iconChild = itemBean.getLeftIcon();
                if (leftIcon != null && iconChild != null) {
                    ComponentBean mergeComponent = mergeWidget2Component(leftIcon, iconChild);

                    ViewGroup.LayoutParams lp = rv2.getLayoutParams();
                    lp.width = DensityUtil.a((float) mergeComponent.getWidth());
                    lp.height = DensityUtil.a((float) mergeComponent.getHeight());
                    rv2.setLayoutParams(lp);
                    ImageManager.a(getContext(), mergeComponent.getUrl(), rv2);
                }

                setCardTextView(widgetItem.getDesc(), itemBean.getDesc(), subTitle2);

                if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 0 &&
                        itemBean.getPrice() != null && itemBean.getPrice().size() > 0) {
                    setCardTextView(widgetItem.getPrice().get(0), itemBean.getPrice().get(0), mPrice2);
                }
                if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 1 &&
                        itemBean.getPrice() != null && itemBean.getPrice().size() > 1) {
                    setCardTextView(widgetItem.getPrice().get(1), itemBean.getPrice().get(1), mSubPrice2);
                }

                setCardTextView(widgetItem.getLeftDesc(), itemBean.getLeftDesc(), mTime2);
                setCardTextView(widgetItem.getRightDesc(), itemBean.getRightDesc(), mBrowse2);

                setOnClickAction(itemBean.getAction(), itemBean.getTitle().getText(), msgContentBean, mView2);
            } else if (index == 2) {
                if (itemBean.getLabelIcon() != null && !TextUtils.isEmpty(itemBean.getLabelIcon().getType())) {
                    if (itemBean.getLabelIcon().getType().equals("1")) {
                        setCardTextViewBold(widgetItem.getTitle(), true, itemBean.getTitle(), title3);
                    } else {
                        setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title3);
                    }
                } else {
                    setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title3);
                }

                Log.d(TAG, "index = 2 :  title :" + itemBean.getTitle().getText());
                ComponentBean iconChild = itemBean.getLeftIcon();
                if (leftIcon != null && iconChild != null) {
                    ComponentBean mergeComponent = mergeWidget2Component(leftIcon, iconChild);

                    ViewGroup.LayoutParams lp = rv3.getLayoutParams();
                    lp.width = DensityUtil.a((float) mergeComponent.getWidth());
                    lp.height = DensityUtil.a((float) mergeComponent.getHeight());
                    rv3.setLayoutParams(lp);
                    ImageManager.a(getContext(), mergeComponent.getUrl(), rv3);
                }

                setCardTextView(widgetItem.getDesc(), itemBean.getDesc(), subTitle3);

                if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 0 &&
                        itemBean.getPrice() != null && itemBean.getPrice().size() > 0) {
                    setCardTextView(widgetItem.getPrice().get(0), itemBean.getPrice().get(0), mPrice3);
                }
                if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 1 &&
                        itemBean.getPrice() != null && itemBean.getPrice().size() > 1) {
                    setCardTextView(widgetItem.getPrice().get(1), itemBean.getPrice().get(1), mSubPrice3);
                }

                setCardTextView(widgetItem.getLeftDesc(), itemBean.getLeftDesc(), mTime3);
                setCardTextView(widgetItem.getRightDesc(), itemBean.getRightDesc(), mBrowse3);

                setOnClickAction(itemBean.getAction(), itemBean.getTitle().getText(), msgContentBean, mView3);
            } else {
                // Only three row views exist, so any further items are ignored.
                break;
            }
            index++;
        }
    }

    /**
     * Each numbered set below belongs to one row view and is bound in onFindViewById; the divider
     * is hidden for the last visible row.
     */
    View divider1;
    View divider2;
    View divider3;

    RoundCardImageView rv1;
    CardTextView title1;
    CardTextView subTitle1;
    CardTextView mPrice1;
    CardTextView mSubPrice1;
    CardTextView mTime1;
    CardTextView mBrowse1;

    RoundCardImageView rv2;
    CardTextView title2;
    CardTextView subTitle2;
    CardTextView mPrice2;
    CardTextView mSubPrice2;
    CardTextView mTime2;
    CardTextView mBrowse2;

    RoundCardImageView rv3;
    CardTextView title3;
    CardTextView subTitle3;
    CardTextView mPrice3;
    CardTextView mSubPrice3;
    CardTextView mTime3;
    CardTextView mBrowse3;


    // 车源列表adapter
    private class MultiAdapter extends BaseAdapter {
        /**
         * Items for this adapter; null until setItemList is called, which makes getCount return 0.
         */
        private List<Template14MsgBean.MultiItemBean> itemList;
        private TemplateMultiCard.WidgetItem widgetItem;

        /**
         * Keeps only the item style from the card; the card itself is not stored.
         */
        MultiAdapter(TemplateMultiCard multiCard) {
            this.widgetItem = multiCard.getItem();
        }

        /**
         * Replaces the list by reference and triggers a rebind at once.
         */
        public void setItemList(List<Template14MsgBean.MultiItemBean> list) {
            itemList = list;
            notifyDataSetChanged();
        }

        public List<Template14MsgBean.MultiItemBean> getItemList() {
            return itemList;
        }

        @Override
        public int getCount() {
            if (itemList == null) {
                return 0;
            } else {
                return itemList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns no item object or id; rows are looked up by position in itemList directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Inflates a new row on every call and ignores the recycled view it is handed.
            view = View.inflate(mContext, R.layout.item_multi_card_inner_item, null);
            RoundCardImageView rv = view.findViewById(R.id.iv_multi_item_pic);
            CardTextView title = view.findViewById(R.id.tv_multi_item_title);
            CardTextView subTitle = view.findViewById(R.id.tv_multi_item_sub_title);
            CardTextView price = view.findViewById(R.id.tv_multi_item_price);
            CardTextView subPrice = view.findViewById(R.id.tv_multi_item_sub_price);
            CardTextView time = view.findViewById(R.id.tv_multi_item_time);
            CardTextView browse = view.findViewById(R.id.tv_multi_item_browse);
            View divider = view.findViewById(R.id.v_multi_item_divider);

            // Position 2 is the third row, the last one a page holds, so its divider is hidden;
            // every other position shows it.
            if (position == 2) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            Template14MsgBean.MultiItemBean itemBean = itemList.get(position);
            //头像
            WidgetBean leftIcon = widgetItem.getLeftIcon();
            // The title is only filled in when a label icon type is present.
            if (itemBean != null && itemBean.getLabelIcon() != null && !TextUtils.isEmpty(itemBean.getLabelIcon().getType())) {
                if (itemBean.getLabelIcon().getType().equals("1")) {
                    setCardTextViewBold(widgetItem.getTitle(), true, itemBean.getTitle(), title);
                } else {
                    setCardTextViewBold(widgetItem.getTitle(), itemBean.getTitle(), title);
                }
            }

            // The icon, text and price steps below match those in showItemList, but they write to
            // this inflated row.
            ComponentBean iconChild = itemBean.getLeftIcon();
            if (leftIcon != null && iconChild != null) {
                ComponentBean mergeComponent = mergeWidget2Component(leftIcon, iconChild);

                ViewGroup.LayoutParams lp = rv.getLayoutParams();
                lp.width = DensityUtil.a((float) mergeComponent.getWidth());
                lp.height = DensityUtil.a((float) mergeComponent.getHeight());
                rv.setLayoutParams(lp);
                ImageManager.a(getContext(), mergeComponent.getUrl(), rv);
            }

            setCardTextView(widgetItem.getDesc(), itemBean.getDesc(), subTitle);

            // Price slots follow the same rule as in showItemList: slot 0 to price, slot 1 to sub
            // price, each needing an entry in both lists.
            if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 0 &&
                    itemBean.getPrice() != null && itemBean.getPrice().size() > 0) {
                setCardTextView(widgetItem.getPrice().get(0), itemBean.getPrice().get(0), price);
            }
            if (widgetItem.getPrice() != null && widgetItem.getPrice().size() > 1 &&
                    itemBean.getPrice() != null && itemBean.getPrice().size() > 1) {
                setCardTextView(widgetItem.getPrice().get(1), itemBean.getPrice().get(1), subPrice);
            }

            setCardTextView(widgetItem.getLeftDesc(), itemBean.getLeftDesc(), time);
            setCardTextView(widgetItem.getRightDesc(), itemBean.getRightDesc(), browse);
            // Returns the bound row; no click action is attached here, unlike the rows filled in
            // showItemList.
            return view;
        }
    }
}
