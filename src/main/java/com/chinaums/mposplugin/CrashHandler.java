/*
 * Replaces the JVM-wide default uncaught-exception handler with this singleton and keeps the
 * previous handler for delegation. An uncaught throwable is logged first. If handleThrowable
 * reports it handled the throwable, or no earlier handler exists, the crashing thread sleeps five
 * seconds and the process exits through MyApplication.exitProcess. Otherwise the throwable goes to
 * the earlier handler. handleException logs a caught throwable the same way without exiting, and
 * install must run before any of this takes effect.
 */
package com.chinaums.mposplugin;

import android.content.Context;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.util.MySlf4jLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private static final Logger logger = LoggerFactory.getLogger(BaseFragment.class);

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {

    }

    /***
     * 获取CrashHandler实例 ,单例模式
     *
     * @return
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void install(Context context) {
        this.context = context;
        // Captures whatever handler is installed now, before replacing it, so that unhandled cases
        // can still reach it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        DebugLog.info("uncaughtException", ex);
        // handleThrowable returns false only for a non-null throwable whose localized message is
        // null. For example, a NullPointerException with no message is passed to the earlier
        // handler when one exists, and every other throwable leads to the delayed exit below.
        if (!handleThrowable(ex) && defaultHandler != null) {
            MySlf4jLog.debug(logger, "92 catch error");
            defaultHandler.uncaughtException(thread, ex);
        } else {
            MySlf4jLog.debug(logger, "96 catch error");
            //延迟5s
            try {
                // An interrupt during the wait is only logged, and the exit still follows.
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                DebugLog.error("Error : ", e);
            }
            MyApplication.exitProcess(0, false);
        }
    }

	/**
	 * Discards the handled flag, so a caller can log a throwable without triggering the exit path.
	 */
	public static void handleException(Throwable ex) {
        getInstance().handleThrowable(ex);
    }

    /**
     * 自定义错误处理,记录错误信息.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleThrowable(Throwable ex) {
        // Returns true when the throwable is null and when logging it throws, so both cases count
        // as handled.
        try {
            if (ex == null) {
                DebugLog.debug("handleException --- ex==null");
                MySlf4jLog.debug(logger,"handleException --- ex = null");
                return true;
            }
            if (ex.getLocalizedMessage() == null) {
                MySlf4jLog.debug(logger,"handleException --- msg = null");
                return false;
            }

            MySlf4jLog.errorWithThrowable(logger, ex);

            return true;
        } catch (final Exception e) {
            DebugLog.error(e.getLocalizedMessage());
            return true;
        }
    }
}
