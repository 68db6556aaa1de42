/*
 * Captures one image load (URL, size, load time, domain, path, return code and error text) and
 * turns it into a NORMAL-level PicEvent under EVENT_PIC_LOAD with the common header.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;
import com.torsavex.awesome.apm.Utils;

/**
 * 图片加载事件数据上报
 */
public class PicLoadTrack extends BaseTrack {

    /**
     * The caller supplies domain and path separately instead of having them parsed from url, so
     * they can disagree with url if mismatched values are passed.
     */
    private String url;
    private long size;// 大小
    private long loadTime;// 加载时间
    private String domain;//域名
    private String path;// 路径
    private int retCode;// 返回码
    private String errMessage;// 错误信息

    /**
     * errMessage, like url, domain and path, goes through Utils.getNotNullStr, so toProto never
     * receives null.
     */
    public PicLoadTrack(String url, long size, long loadTime, String domain, String path, int retCode, String errMessage) {
        this.url = Utils.getNotNullStr(url);
        this.size = size;
        this.loadTime = loadTime;
        this.domain = Utils.getNotNullStr(domain);
        this.path = Utils.getNotNullStr(path);
        this.retCode = retCode;
        this.errMessage = Utils.getNotNullStr(errMessage);
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_PIC_LOAD;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // size, loadTime and retCode are copied unchanged. Nothing here checks them, so a zero or
        // negative value is reported as is.
        return BaseParams.PicEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setPicLoadUrl(url)
                .setPicLoadSize(size)
                .setPicLoadTime(loadTime)
                .setPicLoadDomain(domain)
                .setPicLoadPath(path)
                .setPicRetCode(retCode)
                .setPicErrMessage(errMessage)
                .build();
    }
}
