/*
 * Builds the click statistic event for the view-all-cars action in a message detail entry. It is
 * created with the activity and filled by chaining fillParam with a MessageDataCarItemParam.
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
 * 消息详情全部车源点击埋点
 */
public class MessageDataViewAllClick extends BaseStatisticTrack {

    public MessageDataViewAllClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    public MessageDataViewAllClick fillParam(MessageDataCarItemParam param) {
        putParams("title", param.sourceId);
        putParams("group_id", param.sourceType);
        putParams("msgid", param.pageName);
        putParams("data_pos", String.valueOf(param.dataIndex));
        // A map that EmptyUtil.isEmpty reports as empty is skipped. Entries that are present are
        // put after the four fixed keys, so a matching key reaches putParams a second time.
        if (!EmptyUtil.isEmpty(param.eventParams)) {
            for (Map.Entry<String, String> entry : param.eventParams.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "1217231000003";
    }
}
