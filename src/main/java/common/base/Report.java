/*
 * Static facade for analytics events: every call goes to one shared Reporter, which starts as the
 * no-op Empty until setReporter swaps it. Exceptions are reduced to their text and sent as a
 * single key-value event under the given tag.
 */
package common.base;

import java.util.Map;

/**
 * 数据上报：事件与异常交给 Common.init 设置的 Reporter；未设置时什么也不做
 */
public final class Report {

    private static Reporter reporter = new Empty();

    private Report() {
    }

    static void setReporter(Reporter reporter) {
        // A null reporter falls back to Empty, so send and report never dereference null.
        Report.reporter = reporter == null ? new Empty() : reporter;
    }

    public static void send(String eventId, Map<String, String> values) {
        reporter.report(eventId, values);
    }

    /**
     * An exception is reported as the event tag with key "exception" and the exception's text.
     */
    public static void report(String tag, Throwable throwable) {
        // String.valueOf turns a null throwable into the text "null", so an event is still sent.
        reporter.report(tag, "exception", String.valueOf(throwable));
    }

    public static void reportError(String tag, Throwable throwable) {
        report(tag, throwable);
    }

    public interface Reporter {
        void report(String eventId, String key, String value);

        void report(String eventId, Map<String, String> values);
    }

    public static class Empty implements Reporter {
        @Override
        public void report(String eventId, String key, String value) {
        }

        @Override
        public void report(String eventId, Map<String, String> values) {
        }
    }
}
