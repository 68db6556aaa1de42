package tech.cylavik.component.webviewbridge;

public final class ComWebViewReport {

    private static Reporter sReporter = null;

    private ComWebViewReport() {
    }

    /**
     * 初始化上报方法
     *
     * @param reporter 上报实现类
     */
    public static void initialize(Reporter reporter) {
        sReporter = reporter;
    }

    /**
     * 根据提供的 Reporter 做上报
     *
     * @param event 上报事件字符串
     * @param value 上报内容
     */
    public static void report(String event, String value) {
        if (sReporter != null) {
            sReporter.report(event, value);
        }
    }

    /**
     * ComWebView 中产生的日志需要上报或处理时，可通过 {@link #initialize(Reporter)} 设置
     */
    public interface Reporter {

        /**
         * ComWebView 中对外日志的回调接口
         *
         * @param event 事件名称
         * @param value 事件内容
         */
        void report(String event, String value);
    }
}
