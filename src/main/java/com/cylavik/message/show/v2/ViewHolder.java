/*
 * Binds a whole v2 message card: a time line, a title, a list of data entries and a query section
 * below them. setModel builds a base MessageDataCarItemParam, fills the data list with reused
 * DataViewHolder rows (each given a copy of that param with its own index and event map), and then
 * binds the query section. The two results decide whether a divider between the sections shows and
 * whether a no-data notice replaces both. Rows are inflated on demand and kept as view tags, so
 * rows left over from a longer earlier message are hidden rather than removed.
 */
package com.cylavik.message.show.v2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.utils.TimeUtil;
import com.cylavik.message.R;
import com.cylavik.message.model.MessageBodyV2;
import com.cylavik.message.model.PackMessagelistModel;
import com.cylavik.message.show.MessageShowViewHolder;
import com.cylavik.message.show.QueryViewHolder;

public class ViewHolder extends MessageShowViewHolder {
    private TextView timeView, titleView, noDataText;
    private LinearLayout dataList, queryContainer, noDataContainer;
    private View queryLine;
    private QueryViewHolder queryHolder;
    private MessageDataCarItemParam carItemParam;

    @Override
    public void init(Context context, View view) {
        super.init(context, view);
        timeView = rootView.findViewById(R.id.tv_time);
        titleView = rootView.findViewById(R.id.tv_title);
        dataList = rootView.findViewById(R.id.ll_data_list);
        queryLine = rootView.findViewById(R.id.line_query);
        queryContainer = rootView.findViewById(R.id.layout_query);
        queryHolder = new QueryViewHolder();
        queryHolder.init(context, queryContainer);

        noDataContainer = rootView.findViewById(R.id.ll_query_no_data);

        noDataText = rootView.findViewById(R.id.tv_no_recommend_data);
    }

    @Override
    public void setModel(PackMessagelistModel model) {
        super.setModel(model);

        // Rebuilt on every bind; listPosition takes the inherited type value.
        this.carItemParam = new MessageDataCarItemParam();
        this.carItemParam.sourceId = this.model.messagelistModel.sourceId;
        this.carItemParam.sourceType = this.model.messagelistModel.sourceType;
        this.carItemParam.pageName = this.model.messagelistModel.pageName;
        this.carItemParam.listPosition = type;

        if (!TextUtils.isEmpty(model.messagelistModel.time)) {
            // The time string is read as seconds since the epoch and scaled to milliseconds; a
            // non-numeric value makes parseLong throw NumberFormatException.
            timeView.setText(TimeUtil.formatTime(Long.parseLong(model.messagelistModel.time) * 1000L, "yyyy年MM月dd日 HH:mm"));
        }

        // For any other body type the method stops here, and only the time has been set.
        if (!(model.messageBody instanceof MessageBodyV2)) {
            return;
        }

        MessageBodyV2 messageBody = (MessageBodyV2) model.messageBody;
        titleView.setText(messageBody.mTitle);

        // The data list is bound first; both results then drive the divider and the no-data
        // notice.
        boolean hasDataInfo = updateDataList();

        boolean hasQueryInfo = bindQuery();

        updateQueryLine(hasDataInfo, hasQueryInfo);

        updateNoDataView(hasDataInfo, hasQueryInfo);
    }

    private void updateQueryLine(boolean hasDataInfo, boolean hasQueryInfo) {
        // The divider shows only when both sections have content.
        if (!hasDataInfo || !hasQueryInfo) {
            queryLine.setVisibility(View.GONE);
        } else {
            queryLine.setVisibility(View.VISIBLE);
        }
    }

    private void updateNoDataView(boolean hasDataInfo, boolean hasQueryInfo) {
        // The notice shows only when both sections are empty.
        if (!hasDataInfo && !hasQueryInfo) {
            this.noDataText.setText(R.string.recommend_no_data);
            this.noDataContainer.setVisibility(View.VISIBLE);
        } else {
            this.noDataContainer.setVisibility(View.GONE);
        }
    }

    /** 绑定 上部分 主体内容 区域 */
    private boolean updateDataList() {
        boolean hasDataInfo = false;
        if (this.model.messagelistModel != null) {
            // The cast relies on setModel having already returned for bodies that are not
            // MessageBodyV2.
            MessageBodyV2 messageBody = (MessageBodyV2) this.model.messageBody;
            if (messageBody.mData != null && messageBody.mData.size() > 0) {
                hasDataInfo = true;
                ensureDataViews(messageBody.mData.size());
                bindDataItems();
            }
        }
        if (hasDataInfo) {
            dataList.setVisibility(View.VISIBLE);
        } else {
            dataList.setVisibility(View.GONE);
        }
        return hasDataInfo;
    }

    private void ensureDataViews(int totalCount) {
        if (dataList.getChildCount() >= totalCount) {
            return;
        }
        View containerItemView;
        DataViewHolder viewHolder;
        int addCount = totalCount - dataList.getChildCount();
        for (int i = 0; i < addCount; i++) {
            // Rows are only ever added here; bindDataItems hides the extras.
            containerItemView = LayoutInflater.from(context).inflate(R.layout.item_message_content_v2_data, null);
            viewHolder = new DataViewHolder();
            viewHolder.init(context, containerItemView);
            containerItemView.setTag(viewHolder);
            dataList.addView(containerItemView);
        }
    }

    private void bindDataItems() {
        MessageBodyV2 messageBody = (MessageBodyV2) this.model.messageBody;
        String title = messageBody.mTitle;
        int dataSize = messageBody.mData.size();
        for (int i = 0; i < dataList.getChildCount(); i++) {
            View item = dataList.getChildAt(i);
            if (i < dataSize) {
                item.setVisibility(View.VISIBLE);
                DataViewHolder viewHolder = (DataViewHolder) item.getTag();
                MessageBodyV2.DataBean dataBean = messageBody.mData.get(i);
                // Each entry gets its own copy carrying its index and event map; for example, the
                // third entry gets dataIndex 2.
                MessageDataCarItemParam dataParam = carItemParam.copy();
                dataParam.dataIndex = i;
                dataParam.eventParams = dataBean.mEvent;
                viewHolder.setCarItemParam(dataParam);
                // The message title is passed in the sourceId position, so DataViewHolder and its
                // car rows receive it as their sourceId.
                viewHolder.bindData(this.model.messagelistModel.sourceType, title, dataBean);
            } else {
                item.setVisibility(View.GONE);
            }
        }
    }

    /** 绑定 下部分 查询 区域 */
    private boolean bindQuery() {
        // The section needs a non-null push list bean with at least one list item and an mTotal
        // above zero; items with an mTotal of 0 still hide it.
        boolean hasQueryInfo = this.model.messagePushListBean != null && this.model.messagePushListBean.mList != null
                && this.model.messagePushListBean.mList.size() > 0 && this.model.messagePushListBean.mTotal > 0;
        if (hasQueryInfo) {
            MessageBodyV2 messageBody = (MessageBodyV2) this.model.messageBody;
            String title = messageBody.mTitle;
            String queryMore = "", queryDesc = "";
            // When mQuery is null, both texts stay empty strings.
            if (messageBody.mQuery != null) {
                queryMore = messageBody.mQuery.mQueryMore;
                queryDesc = messageBody.mQuery.mQueryDesc;
            }
            // A fresh QueryViewHolder is set up on queryContainer on each bind.
            QueryViewHolder viewHolder = new QueryViewHolder();
            viewHolder.init(context, queryContainer);
            MessageDataCarItemParam queryParam = carItemParam.copy();
            /* 查询区域使用第一条数据的埋点参数 */
            boolean hasCommonEvent = messageBody.mData != null && messageBody.mData.size() > 0;
            if (hasCommonEvent) {
                queryParam.eventParams = messageBody.mData.get(0).mEvent;
            }
            viewHolder.setItemParam(queryParam);
            viewHolder.bind(title, queryMore, queryDesc, this.model.messagePushListBean);
            queryContainer.setVisibility(View.VISIBLE);
        } else {
            queryContainer.setVisibility(View.GONE);
        }
        return hasQueryInfo;
    }
}
