/*
 * Lists the kinds of recorded events and maps each one to a short lowercase key. `toString`
 * returns that key, and `StatisticTool.buildEventJson` writes it as `event_type`.
 */
package com.torsavex.awesome.finance.aqvideo2.statistic;

public enum AQRecordV2EventType {
    TYPE_NET("net"),

    TYPE_MEDIA_PLAY("media"), // 播放媒资
    TYPE_CLICK("click"), // 点击
    TYPE_COMMIT("commit"), // 提交
    TYPE_ENVIRONMENT_CHECK("environment_check"), // 环境检测

    TYPE_AUDITION("audition"), // 试听

    TYPE_RECORD("record"), // 录制相关

    TYPE_PARAMS("params"), // 入参

    TYPE_ANALYZE_AUDIO("analyze_audio"), // 录音分析

    TYPE_PERMISSION("permission") // 权限
    ;

    private String eventType;
    AQRecordV2EventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * `toString` is overridden, so string building and JSON output get the key (for example "net")
     * instead of the constant name `TYPE_NET`.
     */
    @Override
    public String toString() {
        return eventType;
    }
}
