/*
 * Measures home channel load timing and sends one monitor event. Callers mark lifecycle and
 * request milestones with markTime, and each mark is stored once using elapsedRealtime. Marking
 * LOAD_FINISH triggers report, which computes durations relative to the create mark. If no
 * pre-draw callback has recorded the first frame yet, the report is parked in pendingReport and
 * sent from the listener that addPreDrawListener attaches. After report runs, firing is set and
 * further marks are ignored until setFiring(false).
 */
package com.cylavik.home.helper

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class HomeChannelTTIHelper(private val fragmentVisibleFun: () -> Boolean) {

    companion object {
        fun elapsedRealtime(): Long {
            return SystemClock.elapsedRealtime()
        }
    }

    // 时间戳标记
    private val timestamps = ConcurrentHashMap<String, Long>()

    // 预加载
    private val preloaded = AtomicBoolean(false)

    // 等待加载
    private val waiting = AtomicBoolean(false)

    // 请求是否成功
    private val requestSuccess = AtomicBoolean(false)

    // 是否有历史缓存
    private val history = AtomicBoolean(false)

    // 是否上报中
    private val firing = AtomicBoolean(false)

    /**
     * Guards pendingReport between report, which parks it, and the pre-draw listener, which runs
     * and clears it.
     */
    private val lock = Any()

    // pendingReport还未执行过完Draw的
    private var pendingReport: Runnable? = null

    // 预绘制监听器
    private val preDrawListeners = HashMap<String, ViewTreeObserver.OnPreDrawListener>()

    // 首帧时间
    private val firstFrameTime = AtomicLong(0)

    /**
     * Supplied from outside; each setter keeps only the first non-null value it receives.
     */
    private var callStart: Long? = null
    private var callEnd: Long? = null

    /**
     * Only the LOAD_FINISH mark can produce an event, and only when a create mark exists. Without
     * one the method returns before firing is set, and because markTime stores each key once, that
     * finish is never reported.
     */
    @Synchronized
    private fun report(key: TimeKey) {
        if (key != TimeKey.LOAD_FINISH) {
            return
        }
        val create = timestamps[TimeKey.LIFE_CREATE.key] ?: return
        val finish = timestamps[TimeKey.LOAD_FINISH.key] ?: return
        var requestBegin = 0L
        val requestBeginTime = timestamps[TimeKey.REQUEST_START.key]
        if (requestBeginTime != null) {
            val requestEnd = timestamps[TimeKey.REQUEST_END.key]
            // requestDuration is end minus start, e.g. 1350 - 1000 = 350; it stays 0 when either
            // mark is missing.
            requestBegin = requestEnd?.minus(requestBeginTime) ?: 0
        }
        val paramsBuilder = ITrackingService.ParamsBuilder()
        val appear = timestamps[TimeKey.LIFE_RESUME.key]
        // A missing resume mark is sent as empty strings, while a missing view-created mark is
        // left out entirely.
        if (appear == null) {
            paramsBuilder.put("create2Appear", "")
            paramsBuilder.put("appear", "")
        } else {
            paramsBuilder.put("create2Appear", (appear - create).toString())
            paramsBuilder.put("appear", appear.toString())
        }
        val viewLoad = timestamps[TimeKey.LIFE_VIEW_CREATED.key]
        if (viewLoad != null) {
            paramsBuilder.put("viewLoad", viewLoad.toString())
        }
        if (callStart != null && callEnd != null) {
            paramsBuilder.put("callStart", callStart.toString())
            paramsBuilder.put("callEnd", callEnd.toString())
            // For example, callStart 5000 and callEnd 5200 give a callDuration of 200.
            paramsBuilder.put("callDuration", (callEnd?.minus(callStart ?: 0L)).toString())
        }
        paramsBuilder.put("create2Finish", (finish - create).toString())
            .put("requestDuration", requestBegin.toString())
            .put("create", create.toString())
            .put("requestStart", (timestamps[TimeKey.REQUEST_START.key] ?: 0).toString())
            .put("requestEnd", (timestamps[TimeKey.REQUEST_END.key] ?: 0).toString())
            .put("finish", finish.toString())
            .put("show", if (fragmentVisibleFun()) "1" else "0")
            .put("requestStatus", if (requestSuccess.get()) "1" else "0")
            .put("cache", if (preloaded.get()) "1" else "0")
            .put("preload", if (preloaded.get()) "1" else "0")
            .put("wait", if (waiting.get()) "1" else "0")
            .put("history", if (history.get()) "1" else "0")
        // firstFrame is read when the runnable runs, so a deferred report uses the time the
        // listener stored just before running it, e.g. create 1000 and first frame 1800 give 800.
        val postValue = Runnable {
            paramsBuilder.put("firstFrame", (firstFrameTime.get() - create).toString())
            sendReport(paramsBuilder)
        }
        // firstFrameTime starts at 0, so a positive value means a pre-draw has already happened
        // and the event goes out now with isDelayReport 0; otherwise it waits for the next
        // pre-draw.
        if (firstFrameTime.get() > 0) {
            paramsBuilder.put("isDelayReport", "0")
            postValue.run()
        } else {
            paramsBuilder.put("isDelayReport", "1")
            synchronized(lock) {
                pendingReport = postValue
            }
        }
        // This is set even when sending is deferred, which stops markTime from recording anything
        // more.
        firing.set(true)
    }

    fun isFiring(): Boolean = firing.get()

    enum class TimeKey(val key: String) {
        LIFE_CREATE("create"),
        LIFE_VIEW_CREATED("viewLoad"),
        LIFE_RESUME("appear"),
        REQUEST_START("requestStart"),
        REQUEST_END("requestEnd"),
        LOAD_FINISH("finish")
    }

    private fun sendReport(paramsBuilder: ITrackingService.ParamsBuilder) {
        val map = paramsBuilder.setEventId("2400240320001").params
        TrackingHelper.trackMonitor(map)
    }

    /**
     * Each call registers its own listener under a unique key, so several views can be watched. On
     * its first pre-draw a listener stores the frame time, runs any parked report once and removes
     * itself from that view.
     */
    @Synchronized
    fun addPreDrawListener(view: View?) {
        view ?: return
        val randomListenerKey = UUID.randomUUID().toString() + elapsedRealtime()
        val listener = ViewTreeObserver.OnPreDrawListener {
            try {
                firstFrameTime.set(elapsedRealtime())
                synchronized(lock) {
                    pendingReport?.run()
                    pendingReport = null
                }
                preDrawListeners.remove(randomListenerKey)?.let {
                    view.viewTreeObserver?.removeOnPreDrawListener(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true lets the frame go on to draw.
            return@OnPreDrawListener true
        }
        preDrawListeners[randomListenerKey] = listener
        view.viewTreeObserver?.addOnPreDrawListener(listener)
    }

    fun setCallEnd(t: Long?) {
        if (callEnd == null) {
            callEnd = t
        }
    }

    fun setCallStart(t: Long?) {
        if (callStart == null) {
            callStart = t
        }
    }

    fun setRequestSuccess(isSuccess: Boolean) {
        requestSuccess.set(isSuccess)
    }

    /**
     * Marks are first-wins: an existing key, or a report already fired, leaves the stored times
     * unchanged.
     */
    fun markTime(key: TimeKey) {
        if (firing.get()) {
            return
        }
        if (timestamps.containsKey(key.key)) {
            return
        }
        timestamps[key.key] = elapsedRealtime()
        report(key)
    }

    /**
     * Clearing the flag lets markTime record again, but keys already stored are still not
     * replaced.
     */
    fun setFiring(isFiring: Boolean) {
        firing.set(isFiring)
    }

    fun setPreload(isPreload: Boolean) {
        preloaded.set(isPreload)
    }

    fun setWait(isWait: Boolean) {
        waiting.set(isWait)
    }

    fun setHistory(isHistory: Boolean) {
        history.set(isHistory)
    }
}
