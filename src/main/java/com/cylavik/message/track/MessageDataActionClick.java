/*
 * Builds the click statistic event for an item in the message detail list, sent under the push
 * page type. A caller constructs it with the current activity and then chains fillParam, which
 * copies fields of a MessageDataCarItemParam into its params and returns this.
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
public class MessageDataActionClick extends BaseStatisticTrack {

    public MessageDataActionClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    public MessageDataActionClick fillParam(MessageDataCarItemParam param) {
        // The fixed keys come from differently named fields: title from sourceId, group_id from
        // sourceType and msgid from pageName. A null param throws NullPointerException here.
        putParams("title", param.sourceId);
        putParams("group_id", param.sourceType);
        putParams("msgid", param.pageName);
        putParams("data_pos", String.valueOf(param.dataIndex));
        if (!EmptyUtil.isEmpty(param.eventParams)) {
            for (Map.Entry<String, String> entry : param.eventParams.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "1217320111000002";
    }
}
