/*
 * Renders one data entry of a message card: a tips line, key/value description rows, an action
 * button, a list of car rows and an optional view-all link. ViewHolder creates each instance with
 * init, then calls setCarItemParam and then bindData. Car rows reuse CarInfoViewHolder instances
 * stored as view tags, and each row gets its own copy of carItemParam carrying that car's clue id
 * and index. When there is no more-URL, cars beyond LIST_MAX_COUNT go into a collapsible area
 * animated by ViewUtil, and the open or closed state is kept on the bound DataBean so rebinding
 * restores it.
 */
package com.cylavik.message.show.v2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.message.R;
import com.cylavik.message.model.MessageBodyV2;
import com.cylavik.message.show.MessageShowViewHolder;
import com.cylavik.message.track.MessageDataActionClick;
import com.cylavik.message.track.MessageDataActionShow;
import com.cylavik.message.track.MessageDataExpandClick;
import com.cylavik.message.track.MessageDataViewAllClick;

import java.util.List;

public class DataViewHolder extends MessageShowViewHolder {
    private LinearLayout carListContainer;
    private TextView viewAllButton;
    private TextView tipsView;
    private LinearLayout descContainer;
    private TextView actionButton;
    private LinearLayout expandContainer;
    private TextView expandButton;
    private LinearLayout expandLayout;
    private String sourceId, sourceType;
    /**
     * Tracking template set by the caller before bindData; bindCarViews copies it for every car
     * row, so it must not be null once cars are bound.
     */
    private MessageDataCarItemParam carItemParam;

    /**
     * The current entry; the click listeners read it when clicked, so they act on whatever entry
     * was bound last.
     */
    private MessageBodyV2.DataBean dataBean;

    @Override
    public void init(Context context, View view) {
        super.init(context, view);
        // The show event is committed once when the holder is created, not on each bind; the
        // context must be an Activity or the cast throws.
        MessageDataActionShow actionShow = new MessageDataActionShow((Activity) this.context);
        actionShow.commit();

        tipsView = rootView.findViewById(R.id.tv_tips);
        carListContainer = rootView.findViewById(R.id.ll_car_list);
        viewAllButton = rootView.findViewById(R.id.view_all);
        expandContainer = rootView.findViewById(R.id.ll_car_list_expand_container);
        expandLayout = rootView.findViewById(R.id.ll_car_list_expand);
        expandButton = rootView.findViewById(R.id.tv_car_list_expand);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expand state lives on the DataBean rather than in this holder, so a reused
                // holder bound to another entry picks up that entry's state in updateCarList.
                if (dataBean.mIsOnExpand) {
                    ViewUtil.collapseView(expandLayout);
                } else {
                    ViewUtil.expandView(expandLayout);
                }
                // Flipped after the animation starts, so the event below reports the new state,
                // for example true right after opening.
                dataBean.mIsOnExpand = !dataBean.mIsOnExpand;
                updateExpandButton(dataBean.mIsOnExpand);
                new MessageDataExpandClick((Activity) DataViewHolder.this.context)
                        .setExpand(dataBean.mIsOnExpand)
                        .fillParam(carItemParam)
                        .commit();
            }
        });

        descContainer = rootView.findViewById(R.id.ll_desc_container);

        actionButton = rootView.findViewById(R.id.tv_action);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageDataActionClick((Activity) DataViewHolder.this.context)
                        .fillParam(carItemParam)
                        .commit();

                // The click event is committed in every case, but a page opens only when an entry
                // with an action is bound.
                openActionUrl();
            }
        });

        viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageDataViewAllClick((Activity) DataViewHolder.this.context)
                        .fillParam(carItemParam)
                        .commit();

                // Opens the more-URL with empty source arguments; bindViewAll shows this button
                // only when mMoreUrl is non-empty.
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(DataViewHolder.this.context, dataBean.mMoreUrl, "", "");
            }
        });
    }

    /**
     * Must be called before bindData, because bindCarViews copies this param for every car row.
     */
    public void setCarItemParam(MessageDataCarItemParam param) {
        carItemParam = param;
    }

    public void bindData(String sourceType, String sourceId, MessageBodyV2.DataBean dataBean) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.dataBean = dataBean;

        if (!TextUtils.isEmpty(dataBean.mDesc)) {
            tipsView.setText(dataBean.mDesc);
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }

        bindExtendDesc(dataBean.mExtendDesc);

        bindAction(dataBean);

        // Runs last because it also lays out the car list, choosing between the collapsible layout
        // and the flat layout.
        bindViewAll(sourceType, sourceId, dataBean);
    }

    /**
     * With no more-URL, the overflow is folded into the expand area through updateCarList(true);
     * with a URL, the button shows and every car goes into the main list through
     * updateCarList(false).
     */
    private void bindViewAll(String sourceType, String sourceId, MessageBodyV2.DataBean dataBean) {
        if (TextUtils.isEmpty(dataBean.mMoreUrl)) {
            viewAllButton.setVisibility(View.GONE);
            updateCarList(true);
        } else {
            String text = context.getResources().getString(R.string.message_view_all);
            if (!TextUtils.isEmpty(dataBean.mTotal)) {
                try {
                    // A non-numeric mTotal such as "abc" throws NumberFormatException, which is
                    // logged and keeps the plain view-all text; "0" also keeps the plain text,
                    // while "12" switches to the counted string.
                    if (Integer.valueOf(dataBean.mTotal) > 0) {
                        text = context.getResources()
                                .getString(R.string.message_view_all_count, dataBean.mTotal);
                    }
                } catch (Exception e) {
                    DLog.d("DataViewHolder", e.getMessage());
                }
                viewAllButton.setText(text);
            }
            viewAllButton.setVisibility(View.VISIBLE);
            updateCarList(false);
        }
    }

    private void openActionUrl() {
        if (dataBean != null && dataBean.mAction != null) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openPageWithParams(context, dataBean.mAction.mOpenApi, sourceId, "");
        }
    }

    /**
     * 更新车源列表信息。两个逻辑点：
     * 1. 目标列表条目数量是否超过{@link MessageDataCarItemParam#LIST_MAX_COUNT}；
     * 2. 超出部分是否允许折叠展开；
     *
     * @param isOnExpand 为 true 时超出部分放入可折叠展开的区域
     */
    private void updateCarList(boolean isOnExpand) {
        // Overflow handling applies only when folding is allowed and there are more cars than the
        // cap; with a cap of 3, five cars give true and exactly three give false.
        boolean isOverMaxCount = isOnExpand && dataBean.mCarSourceList.size() > MessageDataCarItemParam.LIST_MAX_COUNT;
        if (isOverMaxCount) {
            expandContainer.setVisibility(View.VISIBLE);
            ensureCarViews(carListContainer, MessageDataCarItemParam.LIST_MAX_COUNT);
            bindCarViews(carListContainer, 0);
            // bindCarViews above shows every child that has data, so children past the cap left
            // over from an earlier flat layout are hidden again here; with five cars they would
            // otherwise show cars 3 and 4 a second time.
            for (int i = MessageDataCarItemParam.LIST_MAX_COUNT; i < carListContainer.getChildCount(); i++) {
                carListContainer.getChildAt(i).setVisibility(View.GONE);
            }
            // The expand area holds the remainder, starting at data index LIST_MAX_COUNT; five
            // cars need 2 rows there, bound to indices 3 and 4.
            ensureCarViews(expandLayout, dataBean.mCarSourceList.size() - MessageDataCarItemParam.LIST_MAX_COUNT);
            bindCarViews(expandLayout, MessageDataCarItemParam.LIST_MAX_COUNT);

            updateExpandButton(dataBean.mIsOnExpand);
            expandLayout.setVisibility(dataBean.mIsOnExpand ? View.VISIBLE : View.GONE);
        } else {
            expandContainer.setVisibility(View.GONE);
            ensureCarViews(carListContainer, dataBean.mCarSourceList.size());
            bindCarViews(carListContainer, 0);
        }
    }

    private void updateExpandButton(boolean isOnExpand) {
        // The collapsed label counts all cars, not just the hidden ones, for example 5 rather than
        // 2.
        String expandText = String.format("查看全部%d辆车", dataBean.mCarSourceList.size());
        int drawableRes = R.drawable.ic_msg_arrow_down;
        if (isOnExpand) {
            expandText = "收起";
            drawableRes = R.drawable.ic_msg_arrow_up;
        }
        expandButton.setText(expandText);
        expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /**
     * Only grows the container and never removes rows; rows beyond the data are hidden by
     * bindCarViews. For example, 2 existing children and a count of 5 inflate 3 more.
     */
    private void ensureCarViews(LinearLayout viewGroup, int count) {
        if (viewGroup.getChildCount() >= count) {
            return;
        }
        View containerItemView;
        CarInfoViewHolder viewHolder;
        int addCount = count - viewGroup.getChildCount();
        for (int i = 0; i < addCount; i++) {
            containerItemView = LayoutInflater.from(context).inflate(R.layout.item_message_content_v2_car, null);
            viewHolder = new CarInfoViewHolder();
            viewHolder.init(context, containerItemView);
            containerItemView.setTag(viewHolder);
            viewGroup.addView(containerItemView);
        }
    }

    /** 绑定车源信息 */
    private void bindCarViews(LinearLayout viewGroup, int dataOffset) {
        // Child i shows data item dataOffset + i, and children with no matching item are hidden.
        // The per-row copy keeps each row's clueId and carIndex apart while the other fields come
        // from carItemParam.
        int dataSize = dataBean.mCarSourceList.size();
        int currentDataIndex;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View item = viewGroup.getChildAt(i);
            currentDataIndex = dataOffset + i;
            if (currentDataIndex < dataSize) {
                item.setVisibility(View.VISIBLE);
                MessageBodyV2.MessageCarSourceBean sourceBean = dataBean.mCarSourceList.get(currentDataIndex);
                CarInfoViewHolder viewHolder = (CarInfoViewHolder) item.getTag();
                MessageDataCarItemParam param = carItemParam.copy();
                param.clueId = sourceBean.mClueId;
                param.carIndex = currentDataIndex;
                viewHolder.setItemParam(param);
                viewHolder.bind(this.sourceType, this.sourceId, sourceBean);
            } else {
                item.setVisibility(View.GONE);
            }
        }
    }

    private void bindExtendDesc(List<MessageBodyV2.ExtendDesc> datas) {
        // The description rows are rebuilt from scratch on every bind rather than reused.
        descContainer.removeAllViews();
        int contentColor = context.getResources().getColor(R.color.message_content);
        int descMargin = context.getResources().getDimensionPixelSize(R.dimen.message_car_item_desc_margin);
        if (!EmptyUtil.isEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                MessageBodyV2.ExtendDesc descBean = datas.get(i);
                LinearLayout itemLayout = new LinearLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLayout.setLayoutParams(layoutParams);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView titleTv = new TextView(context);
                titleTv.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                titleTv.setText(descBean.mTitle);
                titleTv.setTextColor(contentColor);
                itemLayout.addView(titleTv);
                TextView contentTv = new TextView(context);
                LinearLayout.LayoutParams contentTvLayoutParams = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A width of 0 with weight 1 makes the content take whatever width the title
                // leaves in the row.
                contentTvLayoutParams.weight = 1;
                contentTv.setLayoutParams(contentTvLayoutParams);
                contentTv.setText(descBean.mContent);
                contentTv.setTextColor(contentColor);
                itemLayout.addView(contentTv);
                // Every row except the last gets a bottom gap, so with three rows, rows 0 and 1
                // get descMargin; the params object is already attached to itemLayout, so changing
                // it here still takes effect.
                if (i < datas.size() - 1) {
                    layoutParams.setMargins(0, 0, 0, descMargin);
                }
                descContainer.addView(itemLayout);
            }
            descContainer.setVisibility(View.VISIBLE);
        } else {
            descContainer.setVisibility(View.GONE);
        }
    }

    /** 加载操作按钮文字 */
    private void bindAction(MessageBodyV2.DataBean dataBean) {
        if (dataBean.mAction != null) {
            actionButton.setText(dataBean.mAction.mTitle);
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }
}
