/*
 * Builds the click statistic event for the view-more action in a message query entry. fillParam
 * copies title, group_id and msgid plus any extra event params, and returns this for chaining.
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
 * 消息查询查看更多点击
 */
public class MessageQueryViewMoreClick extends BaseStatisticTrack {

    public MessageQueryViewMoreClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    public MessageQueryViewMoreClick fillParam(MessageDataCarItemParam param) {
        putParams("title", param.sourceId);
        putParams("group_id", param.sourceType);
        putParams("msgid", param.pageName);
        // Extra entries are copied only when EmptyUtil finds the map non-empty. They follow the
        // three fixed keys, so a duplicate key reaches putParams later.
        if (!EmptyUtil.isEmpty(param.eventParams)) {
            for (Map.Entry<String, String> entry : param.eventParams.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "1217231000004";
    }
}
