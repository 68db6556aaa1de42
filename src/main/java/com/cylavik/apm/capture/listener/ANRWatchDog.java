/*
 * Detects a stalled looper by pinging it from a background thread: each round records a shared
 * counter, posts a runnable that bumps the counter, sleeps five seconds and checks whether the
 * counter moved. If it didn't, the main looper thread's stack is logged, passed to the listener
 * and, when enabled, an ANRException is thrown on the watchdog thread. The Handler is created
 * inside start, so start must run on a thread that has a Looper, and that thread is the one being
 * pinged. Both flags are static, so a second start overwrites throwException for every running
 * watchdog.
 */
package com.cylavik.apm.capture.listener;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class ANRWatchDog{
    private static final String TAG = "ANRWatchDog";
    /**
     * Read by the watchdog loop on each detection, so it reflects the most recent start call.
     */
    private static boolean throwException;
    //检测是否anr
    private static AtomicInteger messageCount = new AtomicInteger(0);

    //获取堆栈信息
    private static StackTraceElement[] getStackTrace() {
        return Looper.getMainLooper().getThread().getStackTrace();
    }

    public interface ANRListener{
        void uploadStackTrace(String stackTrace);
    }


    /**
     * Thrown only from the watchdog thread; its fillInStackTrace skips the superclass
     * implementation and sets the trace through an unqualified getStackTrace() call.
     */
    public static class ANRException extends RuntimeException {
        @Override
        public Throwable fillInStackTrace() {
            setStackTrace(getStackTrace());
            return this;
        }
    }

    //在5s时间内messageCount的值未发生变化即产生anr
    public static void start(boolean throwException,final ANRListener listener) {
        ANRWatchDog.throwException = throwException;
        final Handler handler = new Handler();
        final Runnable message = new Runnable() {
            @Override
            public void run() {
                // Wraps the counter into 0..9, e.g. 9 becomes 10 % 10 = 0, so it never overflows
                // while each run still changes the value.
                messageCount.set(messageCount.addAndGet(1) % 10);
            }
        };

        new Thread() {
            @Override
            public void run() {
                while (true) {
                    // Snapshot taken before posting, so any run of the posted message during the
                    // sleep makes the later comparison differ.
                    int lastCount = messageCount.get();
                    handler.post(message);
                    try {
                        // An interrupt only prints its trace; the loop then carries on with the
                        // check as if the full interval had passed.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (messageCount.get() == lastCount) {//5秒钟以内没有数据变化，认为是anr了，记录堆栈信息
                        StackTraceElement[] traceElement = getStackTrace();
                        StringBuilder sb = new StringBuilder("");
                        for(int i = 0;i < traceElement.length;i++){
                            sb.append(traceElement[i].toString() + "\n");
                        }
                        String stackTrace = sb.toString();
                        Log.e(TAG,stackTrace);

                        if(listener != null){
                            listener.uploadStackTrace(stackTrace);
                        }

                        //throw exception when enabled
                        if(ANRWatchDog.throwException){
                            // Throwing ends this loop and its thread, so no further stalls are
                            // detected after the first exception.
                            throw new ANRException();
                        }
                    }
                }
            }
        }.start();
    }
}
