package com.torsavex.awesome.fingerprint.provider

import com.torsavex.awesome.fingerprint.FpLog
import com.torsavex.awesome.fingerprint.model.Config
import com.torsavex.awesome.fingerprint.track.DidStatusCode
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Requests the device id (duid) for FPManager. A received duid goes to [onReceived]; when it differs
 * from the stored one ([committedDuid]) [writeDuid] persists it. Every request ends with one
 * [report] (request uuid, status, start/end time, received and former duid).
 */
class DuidProvider(
    private val onReceived: (String?) -> Unit,
    private val committedDuid: () -> String?,
    private val writeDuid: () -> Unit,
    private val report: (String?, DidStatusCode?, Long, Long, String?, String?) -> Unit
) {
    private val requestExecutor = Executors.newSingleThreadExecutor()
    @Volatile
    private var receivedDuid: String? = null
    @Volatile
    private var config: Config? = null

    /**
     * The duid received in this process, else the stored one.
     */
    val duid: String?
        get() = receivedDuid ?: committedDuid()

    fun init(config: Config) {
        this.config = config
    }

    /**
     * Requests the duid and waits for it without a time limit, then runs [callback].
     */
    fun requestDid(callback: (() -> Unit)? = null) {
        val uuid = UUID.randomUUID().toString()
        val start = System.currentTimeMillis()
        try {
            handleResult(uuid, start, fetchDuid())
        } catch (e: Exception) {
            FpLog.error("requestDid error:%s", e.message ?: "")
            report(uuid, DidStatusCode.ERROR, start, System.currentTimeMillis(), null, committedDuid())
        }
        callback?.invoke()
    }

    /**
     * Requests the duid and waits at most [TIMEOUT_MS]; [callback] runs either way.
     */
    fun requestDidWithTimeout(callback: (() -> Unit)? = null) {
        val uuid = UUID.randomUUID().toString()
        val start = System.currentTimeMillis()
        try {
            val result = requestExecutor.submit(Callable { fetchDuid() }).get(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            handleResult(uuid, start, result)
        } catch (e: TimeoutException) {
            FpLog.error("requestDidWithTimeout timeout after %d ms", TIMEOUT_MS)
            report(uuid, DidStatusCode.TIMEOUT, start, System.currentTimeMillis(), null, committedDuid())
        } catch (e: Exception) {
            FpLog.error("requestDidWithTimeout error:%s", e.message ?: "")
            report(uuid, DidStatusCode.ERROR, start, System.currentTimeMillis(), null, committedDuid())
        }
        callback?.invoke()
    }

    private fun handleResult(uuid: String, start: Long, received: String?) {
        val former = committedDuid()
        val status = when {
            received.isNullOrBlank() -> DidStatusCode.EMPTY
            received == former -> DidStatusCode.SUCCESS_SAME
            else -> DidStatusCode.SUCCESS_CHANGED
        }
        if (!received.isNullOrBlank()) {
            receivedDuid = received
            onReceived(received)
            if (status == DidStatusCode.SUCCESS_CHANGED) {
                writeDuid()
            }
        }
        FpLog.info("requestDid status:%s, duid:%s", status.name, received ?: "")
        report(uuid, status, start, System.currentTimeMillis(), received, former)
    }

    /**
     * Asks the device-id service for the duid. No such service (the fingerprint vendor SDK) ships
     * with this build, so the answer is always empty and the stored duid stays in use.
     */
    private fun fetchDuid(): String? {
        return null
    }

    companion object {
        private const val TIMEOUT_MS = 3000L
    }
}
