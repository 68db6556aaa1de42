/*
 * Lists the categories of statistic events, each carrying the short lowercase string used as its
 * event_type value.
 */
package tech.cylavik.com.aqvideoV3record.statistic;

public enum AQRecordV2EventType {
    TYPE_NET("net"),//网络
    TYPE_MEDIA_PLAY("media"),//音乐
    TYPE_CLICK("click"),//点击事件
    TYPE_COMMIT("commit"),//提交
    TYPE_ENVIRONMENT_CHECK("environment_check"),//环境监测
    TYPE_AUDITION("audition"),//准备阶段的录制完成事件
    TYPE_RECORD("record"),//录制当前的问题
    TYPE_PARAMS("params"),//录制初始化的参数内容
    TYPE_ANALYZE_AUDIO("analyze_audio"),//分析语音
    TYPE_PERMISSION("permission");//权限检测
    private String eventType;

    AQRecordV2EventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns that string rather than the constant name, so TYPE_NET prints "net".
     */
    @Override
    public String toString() {
        return this.eventType;
    }
}
