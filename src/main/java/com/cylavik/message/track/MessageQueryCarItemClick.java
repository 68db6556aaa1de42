/*
 * Builds the click statistic event for a car item in a message query entry. fillParam copies the
 * message fields, any extra event params and a car key, but unlike the detail-list events it sends
 * no data_pos.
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
 * 消息查询item点击
 */
public class MessageQueryCarItemClick extends BaseStatisticTrack {

    public MessageQueryCarItemClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    public MessageQueryCarItemClick fillParam(MessageDataCarItemParam param) {
        putParams("title", param.sourceId);
        putParams("group_id", param.sourceType);
        putParams("msgid", param.pageName);
        if (!EmptyUtil.isEmpty(param.eventParams)) {
            for (Map.Entry<String, String> entry : param.eventParams.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }
        // carid is clueId, then "@", then carIndex, so "5501" and 0 give "5501@0"; it is put last.
        putParams("carid", param.clueId + "@" + param.carIndex);
        return this;
    }

    @Override
    public String getEventId() {
        return "1217320111000003";
    }
}
