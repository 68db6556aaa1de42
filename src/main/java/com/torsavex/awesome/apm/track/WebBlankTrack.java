/*
 * Records one white-screen check on a web page: the page URL and error, when and how detection ran
 * and what it found, the recovery time and result, CPU and memory readings, the number of active
 * WebViews and a session id. Instances come only from WebBlankTrackBuilder, whose string fields
 * start as "unknown" and numeric fields as 0. The private constructor copies those values and
 * passes the strings through Utils.getNotNullStr once more. toProto adds the common header and
 * derives the domain and path fields from the URL.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.EventID;
import com.torsavex.awesome.apm.Utils;
import com.torsavex.awesome.apm.util.UrlUtils;

public class WebBlankTrack extends BaseTrack {

    /**
     * url feeds three message fields: the raw URL, plus the domain and path derived from it in
     * toProto.
     */
    private String url;
    private int code;
    private String message;
    //白屏页面检测开始时间
    private long detectStartTime;
    //白屏页面检测方法
    private String detectMethod;
    //白屏页面检测结果
    private String detectResult;
    //白屏页面检测结束时间
    private long detectEndTime;
    //恢复时间
    private long resumeTime;
    //恢复结果
    private int resumeResult;
    //APP CPU使用率
    private float appCpuUtilization;
    //CPU总使用率
    private float totalCpuUtilization;
    //APP 内存使用
    private long appMemoryUse;
    //总内存
    private long totalMemory;
    //可用内存
    private long memoryFree;
    //当前页面活动的webview数量
    private int activeWebviewCount;
    //会话ID
    private String sessionId;

    /**
     * Copies every builder value. The strings go through Utils.getNotNullStr again, which also
     * covers sessionId, whose builder setter does not filter.
     */
    private WebBlankTrack(WebBlankTrackBuilder builder) {
        this.url = Utils.getNotNullStr(builder.url);
        this.message = Utils.getNotNullStr(builder.message);
        this.code = builder.code;
        this.detectStartTime = builder.detectStartTime;
        this.detectMethod = Utils.getNotNullStr(builder.detectMethod);
        this.detectResult = Utils.getNotNullStr(builder.detectResult);
        this.detectEndTime = builder.detectEndTime;
        this.resumeTime = builder.resumeTime;
        this.resumeResult = builder.resumeResult;
        this.appCpuUtilization = builder.appCpuUtilization;
        this.totalCpuUtilization = builder.totalCpuUtilization;
        this.appMemoryUse = builder.appMemoryUse;
        this.totalMemory = builder.totalMemory;
        this.memoryFree = builder.memoryFree;
        this.activeWebviewCount = builder.activeWebviewCount;
        this.sessionId = Utils.getNotNullStr(builder.sessionId);
    }

    /**
     * Private and empty. Because the other constructor is private too, instances come only from
     * WebBlankTrackBuilder.build.
     */
    private WebBlankTrack() {

    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_H5_BLANK;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // UrlUtils.getHost2 and UrlUtils.getPath are applied to the stored url, so a different url
        // changes three message fields at once. CPU floats and memory longs are copied without
        // conversion.
        return BaseParams.WebBlankEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setApmVersion(APMManager.parseVersion("null"))
                .setWebviewUrl(url)
                .setWebviewDomain(UrlUtils.getHost2(url))
                .setWebviewPath(UrlUtils.getPath(url))
                .setWebviewErrMessage(message)
                .setWebviewRetCode(code)
                .setBlankDetectionStartTime(detectStartTime)
                .setBlankDetectionMethod(detectMethod)
                .setBlankDetectionResult(detectResult)
                .setBlankDetectionEndTime(detectEndTime)
                .setBlankResumeTime(resumeTime)
                .setBlankResumeResult(resumeResult)
                .setCpuAppUtilization(appCpuUtilization)
                .setCpuTotalUtilization(totalCpuUtilization)
                .setMemoryAppUse(appMemoryUse)
                .setMemoryTotal(totalMemory)
                .setMemoryFree(memoryFree)
                .setActiveWebviewCount(activeWebviewCount)
                .setSessionId(sessionId)
                .build();
    }


    @Override
    public String toString() {
        // The labels differ from the field names; for instance, memoryFree prints as
        // mTotalMemoryFree and message as mMsg, so search logs by these labels.
        return "WebBlankTrack{" +
                "mUrl='" + url + '\'' +
                ", mCode=" + code +
                ", mMsg='" + message + '\'' +
                ", mBlankDetectStartTime=" + detectStartTime +
                ", mBlankDetectMethod='" + detectMethod + '\'' +
                ", mBlankDetectResult='" + detectResult + '\'' +
                ", mBlankDetectEndTime=" + detectEndTime +
                ", mBlankResumeTime=" + resumeTime +
                ", mBlankResumeResult=" + resumeResult +
                ", mAppCpuUtilization=" + appCpuUtilization +
                ", mTotalCpuUtilization=" + totalCpuUtilization +
                ", mAppMemoryUse=" + appMemoryUse +
                ", mTotalMemory=" + totalMemory +
                ", mTotalMemoryFree=" + memoryFree +
                ", mActiveWebviewCount=" + activeWebviewCount +
                ", mSessionId='" + sessionId + '\'' +
                '}';
    }

    /**
     * Holds values until build is called. build copies the current values into a new track, so the
     * builder can be reused; for example, calling setUrl once and then build twice gives two
     * tracks with the same URL.
     */
    public static class WebBlankTrackBuilder {
        private String url = "unknown";
        private String message = "unknown";
        private int code;
        private long detectStartTime;
        private String detectMethod = "unknown";
        private String detectResult = "unknown";
        private long detectEndTime;
        private long resumeTime;
        private int resumeResult;
        private float appCpuUtilization;
        private float totalCpuUtilization;
        private long appMemoryUse;
        private long totalMemory;
        private long memoryFree;
        private int activeWebviewCount;
        private String sessionId = "unknown";

        /**
         * A null url is filtered here and again in the track constructor.
         */
        public WebBlankTrackBuilder setUrl(String url) {
            this.url = Utils.getNotNullStr(url);
            return this;
        }


        public WebBlankTrackBuilder setMessage(String msg) {
            this.message = Utils.getNotNullStr(msg);
            return this;
        }


        /**
         * code defaults to 0 when never set, so a 0 in a report can also mean the value was not
         * set.
         */
        public WebBlankTrackBuilder setCode(int code) {
            this.code = code;
            return this;
        }


        /**
         * Start and end detection times are stored separately and no duration is derived. For
         * example, start 1000 and end 1300 are sent as they are, leaving the difference of 300 to
         * consumers.
         */
        public WebBlankTrackBuilder setDetectStartTime(long blankDetectStartTime) {
            this.detectStartTime = blankDetectStartTime;
            return this;
        }


        public WebBlankTrackBuilder setDetectMethod(String blankDetectMethod) {
            this.detectMethod = Utils.getNotNullStr(blankDetectMethod);
            return this;
        }


        public WebBlankTrackBuilder setDetectResult(String blankDetectResult) {
            this.detectResult = Utils.getNotNullStr(blankDetectResult);
            return this;
        }


        public WebBlankTrackBuilder setDetectEndTime(long blankDetectEndTime) {
            this.detectEndTime = blankDetectEndTime;
            return this;
        }


        public WebBlankTrackBuilder setResumeTime(long blankResumeTime) {
            this.resumeTime = blankResumeTime;
            return this;
        }


        /**
         * resumeResult is a plain int that defaults to 0.
         */
        public WebBlankTrackBuilder setResumeResult(int blankResumeResult) {
            this.resumeResult = blankResumeResult;
            return this;
        }


        /**
         * Utilization floats are copied without any range check.
         */
        public WebBlankTrackBuilder setAppCpuUtilization(float appCpuUtilization) {
            this.appCpuUtilization = appCpuUtilization;
            return this;
        }


        public WebBlankTrackBuilder setTotalCpuUtilization(float totalCpuUtilization) {
            this.totalCpuUtilization = totalCpuUtilization;
            return this;
        }


        /**
         * Memory figures are copied unchanged, with no unit conversion.
         */
        public WebBlankTrackBuilder setAppMemoryUse(long appMemoryUse) {
            this.appMemoryUse = appMemoryUse;
            return this;
        }


        public WebBlankTrackBuilder setTotalMemory(long totalMemory) {
            this.totalMemory = totalMemory;
            return this;
        }


        public WebBlankTrackBuilder setMemoryFree(long memoryFree) {
            this.memoryFree = memoryFree;
            return this;
        }


        /**
         * activeWebviewCount defaults to 0 when not set.
         */
        public WebBlankTrackBuilder setActiveWebviewCount(int activeWebviewCount) {
            this.activeWebviewCount = activeWebviewCount;
            return this;
        }


        /**
         * Stores sessionId unfiltered, so null can be held here. The track constructor then passes
         * it through Utils.getNotNullStr.
         */
        public WebBlankTrackBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Each call creates a new, independent WebBlankTrack from the builder's current state.
         */
        public WebBlankTrack build() {
            return new WebBlankTrack(this);
        }
    }
}
