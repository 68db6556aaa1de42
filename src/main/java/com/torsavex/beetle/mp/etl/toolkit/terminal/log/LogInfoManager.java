/*
 * Streams this process's logcat lines to one listener on the main thread. startLogCatch stops any
 * earlier runnable and runs a new LogCatchRunnable on the toolkit executor. That runnable reads
 * raw lines, parses them into LogLine, and posts lists as message 1001 to InternalHandler on the
 * main looper. The handler forwards each list to whatever listener the singleton holds at delivery
 * time. Lines read before the reader reports complete are queued, up to 10000, and then flushed as
 * one list. The singleton is built on first use through the holder class.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.reader.LogcatReader;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.reader.LogcatReaderLoader;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.ToolkitExecutorUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LogInfoManager {
    private OnLogCatchListener logCatchListener;
    private LogCatchRunnable logCatchRunnable;

    private static class Holder {
        /**
         * Created when Holder is first initialised, which the JVM does once, on the first
         * getInstance call.
         */
        private static LogInfoManager instance = new LogInfoManager();

        private static LogInfoManager getInstance() {
            return instance;
        }
    }

    public static LogInfoManager getInstance() {
        return Holder.getInstance();
    }

    public void setLogCatchListener(OnLogCatchListener logCatchListener) {
        this.logCatchListener = logCatchListener;
    }

    public void removeLogCatchListener() {
        this.logCatchListener = null;
    }

    public void startLogCatch() {
        // The old runnable only sees the flag after its next readLine returns, so it may post one
        // more list before it exits.
        if (logCatchRunnable != null) logCatchRunnable.stop();
        logCatchRunnable = new LogCatchRunnable();
        ToolkitExecutorUtil.execute(logCatchRunnable);
    }

    public void stopLogCatch() {
        if (logCatchRunnable != null) logCatchRunnable.stop();
    }

    private LogInfoManager() {
    }

    public interface OnLogCatchListener {
        void onLogCatch(List<LogLine> logLines);
    }

    private static class LogCatchRunnable implements Runnable {
        private boolean running = true;
        private Handler handler = new InternalHandler(Looper.getMainLooper());
        private LogcatReader reader;
        /**
         * Captured once; only lines whose process id equals this value are ever delivered.
         */
        private int pid = android.os.Process.myPid();

        public void stop() {
            running = false;
        }

        @Override
        public void run() {
            try {
                reader = LogcatReaderLoader.create(true).loadReader();
                LinkedList<LogLine> batch = new LinkedList<>();
                String rawLine;
                // running is tested after readLine, so a stop takes effect only once another line
                // arrives or the stream ends.
                while ((rawLine = reader.readLine()) != null && running) {
                    LogLine next = LogLine.newLogLine(rawLine, false);
                    if (reader.isComplete()) {
                        // flush the queued lines together with the current one
                        if (!batch.isEmpty()) {
                            // The current line joins the flush only if it belongs to this process.
                            if (next.getProcessId() == pid) batch.add(next);
                            Message message = Message.obtain();
                            message.what = 1001;
                            // The list is copied before clear(), so the list the handler receives
                            // is not emptied under it.
                            message.obj = new ArrayList<LogLine>(batch);
                            handler.sendMessage(message);
                            batch.clear();
                        } else if (next.getProcessId() == pid) {
                            // nothing queued; send the current line alone
                            Message message = Message.obtain();
                            message.what = 1001;
                            message.obj = Collections.singletonList(next);
                            handler.sendMessage(message);
                        }
                    } else {
                        // reader not ready yet; queue this process's lines, keeping at most 10000
                        if (next.getProcessId() == pid) {
                            batch.add(next);
                        }
                        // Trims from the oldest end: when the 10001st line is queued, the first is
                        // dropped, leaving 10000.
                        if (batch.size() > 10000) {
                            batch.removeFirst();
                        }
                    }
                }
                // Reached only when the loop ends normally; an IOException returns from the catch
                // block instead.
                reader.stop();
            } catch (IOException e) {
                LogHelper.e("LogInfoManager", e.toString());
                return;
            }
        }
    }

    private static class InternalHandler extends Handler {
        public InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener is read when the message is handled, so a listener removed after
            // posting receives nothing.
            if (msg.what == 1001 && LogInfoManager.getInstance().logCatchListener != null) {
                // msg.obj is always a List<LogLine> here, because run is the only code that posts
                // what 1001.
                LogInfoManager.getInstance().logCatchListener.onLogCatch((List<LogLine>) msg.obj);
            }
        }
    }
}
