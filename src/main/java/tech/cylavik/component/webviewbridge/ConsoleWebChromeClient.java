/*
 * When blank-screen detection is enabled and the host is valid, JS console errors and warnings are
 * passed to a background HandlerThread that starts on first use. That thread formats each message
 * as a JSON string and stores it in an eight-slot ring buffer. getConsoleMessages reads the buffer
 * newest first under the same lock and then empties it. destroy stops the thread and drops pending
 * messages.
 */
package tech.cylavik.component.webviewbridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tech.cylavik.component.webviewbridge.blank.BlankConfig;

/**
 * 实现自定义的ConsoleWebChromeClient，拦截页面上console的js错误和警告，主要是辅助白屏问题的监测
 *
 */
public class ConsoleWebChromeClient extends WebChromeClient {
    /**
     * 保存console的js错误消息数组
     */
    private static final int MAX_SIZE = 8;
    /**
     * Ring buffer: once more than eight messages arrive, each new one overwrites the oldest slot.
     */
    private final String[] consoleArr = new String[MAX_SIZE];
    /**
     * 保存console的js错误消息数组的游标，方便下一步按照时间倒序输出
     */
    private final AtomicInteger curArrIdx = new AtomicInteger(-1);
    /**
     * Lock shared by the handler-thread writes and getConsoleMessages, so a read never sees the
     * index and slot out of step.
     */
    private final Object syncObj = new Object();
    /**
     * console的错误js消息在单独线程中处理，封装为Handler
     */
    private Handler consoleHandler = null;
    private HandlerThread consoleHandlerThread = null;
    /**
     * webview 白屏检测配置类
     */
    private BlankConfig mBlankConfig = null;

    /**
     * Runs on the console thread; only what == 1 stores anything, and every other code is consumed
     * and ignored.
     */
    private class ConsoleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            synchronized (syncObj) {
                switch (msg.what) {
                    case 1:
                        ConsoleMessage consoleMessage = (ConsoleMessage) msg.obj;
                        // A null source or message is written as "-" rather than the text null.
                        String sourceId = (consoleMessage.sourceId() != null) ? consoleMessage.sourceId() : "-";
                        int lineNumber = consoleMessage.lineNumber();
                        String message = (consoleMessage.message() != null) ? consoleMessage.message() : "-";
                        String json = String.format("{\"source\":\"%s\", \"line\":%s, \"message\":\"%s\"}", sourceId, lineNumber, message);
                        // The index wraps: starting from -1, the first message lands in slot 0,
                        // and after slot 7 the ninth goes back to slot 0.
                        curArrIdx.set((curArrIdx.get() + 1) % MAX_SIZE);
                        consoleArr[curArrIdx.get()] = json;
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
    }

    /**
     * 初始化错误消息handler
     */
    private void initConsoleHandler() {
        // The thread and handler are created once, on the first error or warning, so pages without
        // such messages never start a thread.
        if (consoleHandler == null) {
            consoleHandlerThread = new HandlerThread("console_message_handler");
            consoleHandlerThread.start();
            consoleHandler = new Handler(consoleHandlerThread.getLooper(), new ConsoleCallback());
        }
    }

    /**
     * 销毁handler
     */
    public void destroy() {
        try {
            if (consoleHandlerThread != null) {
                consoleHandlerThread.quit();
            }
        } catch (Exception ignored) {
        }
        if (consoleHandler != null) {
            // Passing null removes every pending message and callback, so queued console messages
            // are never stored.
            consoleHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取所有的console的js错误消息，按照时间倒序输出
     * <pre>
     * console的js消息按照 source、line、message 封装为JSON字符串
     * 最多输出MAX_SIZE条，发生过数组的溢出，获取文本后会清空数组
     * </pre>
     */
    public List<String> getConsoleMessages() {
        synchronized (syncObj) {
            if (curArrIdx.get() < 0) {
                return new ArrayList<>(1);
            }
            List<String> list = new ArrayList<>(MAX_SIZE);
            String tmp;
            // Example: after ten messages the index is 1, so this loop reads slots 1 and 0 and the
            // next reads 7 down to 2, giving messages ten down to three. Null slots are skipped
            // when fewer than eight have arrived.
            for (int i = curArrIdx.get(); i >= 0; i--) {
                tmp = consoleArr[i];
                if (tmp != null) {
                    list.add(tmp);
                }
            }
            for (int i = MAX_SIZE - 1; i > curArrIdx.get(); i--) {
                tmp = consoleArr[i];
                if (tmp != null) {
                    list.add(tmp);
                }
            }
            // Reading clears the buffer, so each message is returned at most once.
            Arrays.fill(consoleArr, null);
            curArrIdx.set(-1);
            return list;
        }
    }

    /**
     * js控制台消息回调
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Without a config, with detection off, or with an invalid host, nothing is recorded.
        if (mBlankConfig == null || !mBlankConfig.isEnableDetect() || !mBlankConfig.isHostValid()) {
            return super.onConsoleMessage(consoleMessage);
        }

        // console的js错误消息，需要获取错误信息写入JSON上报，仅Error、Warn
        ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
        if (level == ConsoleMessage.MessageLevel.ERROR ||
                level == ConsoleMessage.MessageLevel.WARNING) {
            initConsoleHandler();
            // 用handler处理并写入缓存，主要为了防止主线程耗时
            consoleHandler.sendMessage(consoleHandler.obtainMessage(1, consoleMessage));
        }

        // The message always goes on to the default handling, whether or not it was recorded.
        return super.onConsoleMessage(consoleMessage);
    }

    public void setBlankConfig(BlankConfig blankConfig) {
        this.mBlankConfig = blankConfig;
    }
}
