/*
 * Builds the click statistic event for an item in the message detail list, with an optional
 * expanded flag. fillParam and setExpand each add params and return this, so they can be chained
 * in either order.
 */
package com.cylavik.message.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.message.show.v2.MessageDataCarItemParam;

import java.util.Map;

/**
 * 消息详情item点击埋点
 */
public class MessageDataExpandClick extends BaseStatisticTrack {

    public MessageDataExpandClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    public MessageDataExpandClick fillParam(MessageDataCarItemParam param) {
        putParams("title", param.sourceId);
        putParams("group_id", param.sourceType);
        putParams("msgid", param.pageName);
        // dataIndex becomes its decimal text, so 4 gives "4".
        putParams("data_pos", String.valueOf(param.dataIndex));
        if (!EmptyUtil.isEmpty(param.eventParams)) {
            for (Map.Entry<String, String> entry : param.eventParams.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public MessageDataExpandClick setExpand(boolean expanded) {
        // The flag is sent as a digit string: true gives "1" and false gives "0".
        putParams("is_expand", String.valueOf(expanded ? 1 : 0));
        return this;
    }

    @Override
    public String getEventId() {
        return "1217320111000001";
    }
}
