/*
 * Builds the click statistic event for a car item inside a message detail entry. fillParam copies
 * the shared message fields, the list position and any extra event params, then adds a car key.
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
public class MessageDataCarItemClick extends BaseStatisticTrack {

    public MessageDataCarItemClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    public MessageDataCarItemClick fillParam(MessageDataCarItemParam param) {
        putParams("title", param.sourceId);
        putParams("group_id", param.sourceType);
        putParams("msgid", param.pageName);
        putParams("data_pos", String.valueOf(param.dataIndex));
        if (!EmptyUtil.isEmpty(param.eventParams)) {
            for (Map.Entry<String, String> entry : param.eventParams.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }
        // carid joins clueId and carIndex with "@", so clueId "8812" and carIndex 2 give "8812@2".
        // It is put after eventParams, so a carid entry there reaches putParams first.
        putParams("carid", param.clueId + "@" + param.carIndex);
        return this;
    }

    @Override
    public String getEventId() {
        return "1217231000008";
    }
}
