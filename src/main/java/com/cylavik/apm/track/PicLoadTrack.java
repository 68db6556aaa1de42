package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

// 图片加载的统计api
public class PicLoadTrack extends BaseTrack {

    private String mUrl;
    private long mSize;
    private long mTime;
    private String mDomain;
    private String mPath;
    private int mCode;
    private String mErrMsg;

    public PicLoadTrack(String url, long size, long time,
                        String domain, String path, int retCode, String errMsg) {
        mUrl = Utils.getNotNullStr(url);
        mSize = size;
        mTime = time;
        mDomain = Utils.getNotNullStr(domain);
        mPath = Utils.getNotNullStr(path);
        mCode = retCode;
        // errMsg is passed through getNotNullStr like the other strings before it reaches
        // setPicErrMessage.
        mErrMsg = Utils.getNotNullStr(errMsg);
    }

    /**
     * A successful load: domain and path come from the url, reported with code 200 and an empty
     * message as the other success reports are.
     */
    public PicLoadTrack(String url, long size, long time) {
        this(url, size, time, url == null ? null : android.net.Uri.parse(url).getHost(),
                url == null ? null : android.net.Uri.parse(url).getPath(), 200, "");
    }

    @Override
    public Object createEvent() {
        return BaseParams.PicEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setPicLoadUrl(mUrl)
                .setPicLoadSize(mSize)
                .setPicLoadTime(mTime)
                .setPicLoadDomain(mDomain)
                .setPicLoadPath(mPath)
                .setPicRetCode(mCode)
                .setPicErrMessage(mErrMsg)
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_PIC_LOAD;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
