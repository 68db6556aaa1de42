/*
 * Keeps the device fingerprint (duid) in memory, pushes it into two network interceptor classes by
 * reflection, stores it, and reports how each request ended. Call init before the async getters,
 * which throw otherwise. Lookups run on one worker thread: the value in memory is used first, then
 * the stored value, and only then a timed request through DuidProvider. DuidProvider calls back
 * into the private methods here to set the value, start the store and report status.
 * fingerprintRef holds the latest value, and committedRef holds the value taken as stored.
 */
package com.torsavex.awesome.fingerprint

import android.content.Context
import android.os.Build
import com.alibaba.fastjson.JSON
import com.torsavex.awesome.fingerprint.model.Config
import com.torsavex.awesome.fingerprint.provider.ConfigProvider
import com.torsavex.awesome.fingerprint.provider.DuidProvider
import com.torsavex.awesome.fingerprint.provider.WriteConfigTask
import com.torsavex.awesome.fingerprint.track.DidStatusCode
import com.torsavex.awesome.utils.network.NetworkUtil
import com.torsavex.awesome.utils.reflect.ReflectUtil
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * 对外提供 FPManager 初始化方法， FPManager 做单例管理、对外提供获取 fingerprint 的方
 * 法。
 */
object FPManager {
    /**
     * Stays null until init; checkInitialized, the store task and the log flag depend on it.
     */
    private var config: Config? = null
    /**
     * There is a single thread, so lookups and the refresh requests they queue run one after
     * another.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val fingerprintRef = AtomicReference<String>()
    /**
     * It is set when a store task completes or a value is read from storage, and DuidProvider
     * reads it through getCommittedFingerprint.
     */
    private val committedRef = AtomicReference<String>()
    /**
     * DuidProvider gets four private methods here as callbacks, but it still needs init(config)
     * before use.
     */
    private val duidProvider = DuidProvider(this::updateFingerprintRef,
        this::getCommittedFingerprint, this::commitWriteTask, this::reportDuidStatus)

    /**
     * The check runs on the caller's thread, so a missing init throws to the caller rather than
     * failing inside the executor.
     */
    private fun checkInitialized() {
        val context = config?.context
        if (context == null) {
            throw RuntimeException("call init() first")
        }
    }

    /**
     * 异步存储 指纹信息
     */
    private fun commitWriteTask() {
        // This stores the value that is current when the task is submitted, but the completion
        // lambda copies whatever fingerprintRef holds when it finishes.
        WriteConfigTask(
            config!!.context,
            "fingerprint_config", "38sa89a8sda9"
        ) { committedRef.set(fingerprintRef.get()) }
            .execute(fingerprintRef.get())
    }

    private fun getCommittedFingerprint(): String? = committedRef.get()


    /**
     * If there is no value, nothing is pushed; otherwise both interceptor classes are tried, and a
     * failure in one does not stop the other.
     */
    private fun reflectNetwork() {
        val fingerprintId = fingerprintRef.get()
        if (fingerprintId.isNullOrBlank()) {
            FpLog.info("reflectNetwork fingerprintRef is null or blank")
            return
        }
        reflectSetFingerprintId(
            "com.torsavex.awesome.network.FingerprintInterceptor",
            "sFingerprintId", "setFingerPrintId"
        )
        reflectSetFingerprintId(
            "tech.cylavik.component.network.FingerprintInterceptor",
            "sFingerprintId", "setFingerPrintId"
        )
    }

    /**
     * 通过反射读取指定类的静态字段，与当前指纹不同时调用其静态 setter 更新指纹。
     *
     * @param className 目标类名
     * @param sFieldName 保存指纹的静态字段名
     * @param setterMethodName 设置指纹的静态方法名
     */
    private fun reflectSetFingerprintId(
        className: String,
        sFieldName: String,
        setterMethodName: String
    ) {
        try {
            val classes = ReflectUtil.findClass(className)
            val formerValue: Any? = ReflectUtil.getStaticFieldValue(classes, sFieldName)
            // The setter is skipped when the static field already holds the current value; a null
            // field always leads to the setter.
            if (formerValue != null && fingerprintRef.get()!!.equals(formerValue)) {
                FpLog.info(
                    "reflectNetwork fail, fingerprintRef doesn't change; className:%s, formerValue:%s",
                    className, formerValue
                )
                return
            }
            ReflectUtil.invokeStaticMethod(classes, setterMethodName, fingerprintRef.get())
            FpLog.info("reflectNetwork success, className:%s, id:%s", className, fingerprintRef.get() ?: ""
            )
        } catch (exception: Exception) {
            FpLog.error(
                "reflectNetworkVariantInner className:%s, error:%s",
                className, exception.message ?: ""
            )
        }
    }

    /**
     * A null result is ignored, so the previous fingerprint stays.
     */
    private fun updateFingerprintRef(model: String?) {
        if (model != null) fingerprintRef.set(model)
    }

    private fun reportDuidStatus(
        uuid: String?,
        duidStatusCode: DidStatusCode?,
        duidStartTs: Long,
        duidEndTs: Long,
        receivedDuid: String?,
        formerDuid: String?
    ) {
        // Nothing is built without a result callback; for example, a null status gives code -1,
        // and a start of 1000 with an end of 1250 gives duid_cost 250.
        config?.resultCallback?.let { callback ->
            val map = hashMapOf<String, Any>(
                "duid_status_code" to (duidStatusCode?.code ?: -1),
                "duid_status_msg" to JSON.toJSONString(
                    hashMapOf(
                        "received_duid" to (receivedDuid ?: ""),
                        "former_duid" to (formerDuid ?: "")
                    )
                ),
                "duid_cost" to (duidEndTs - duidStartTs),
                "duid_start_ts" to duidStartTs,
                "duid_end_ts" to duidEndTs,
                "duid" to (fingerprintRef.get() ?: ""),
                "uuid" to (uuid ?: "UUID-IS-NULL"),
                "network_connected" to NetworkUtil.isNetworkAvailable()
            )
            callback.onResult(map)
        }
    }

    /**
     * 返回当前的 duid，没有时返回空字符串。
     */
    fun getFingerprint(): String {
        // This reads DuidProvider's value, not fingerprintRef, and neither blocks nor checks init.
        return duidProvider.duid ?: ""
    }

    /**
     * 在单线程池中获取指纹信息，结果通过 callback 返回。
     * 优先使用内存中的指纹，其次使用本地存储的指纹，都没有时等待请求返回。
     */
    @Synchronized
    fun getFingerprintAsync(callback: IFingerprintCallback) {
        checkInitialized()
        executor.submit(Runnable {
            val context: Context = config!!.context
            // On a memory hit the caller gets an answer at once, and a refresh request is queued
            // to run after this task.
            if (!fingerprintRef.get().isNullOrBlank()) {
                reflectNetwork()
                executor.submit(GetFingerprintRunnable1)
                callback.onResult(fingerprintRef.get())
                return@Runnable
            }
            // A stored value is treated as already committed, so both references are set to it.
            val readFingerprint = ConfigProvider.readFingerprint(context)
            if (!readFingerprint.isNullOrBlank()) {
                fingerprintRef.set(readFingerprint)
                committedRef.set(readFingerprint)
                reflectNetwork()
                executor.submit(GetFingerprintRunnable2)
                callback.onResult(fingerprintRef.get())
                return@Runnable
            }
            // 等待指纹返回。
            duidProvider.requestDidWithTimeout {
                reflectNetwork()
                // 正常情况下流程，正常回调
                callback.onResult(fingerprintRef.get() ?: "NULL_ERROR")
            }
        })
    }

    private object GetFingerprintRunnable1 : Runnable {
        override fun run() {
            duidProvider.requestDidWithTimeout()
        }
    }

    private object GetFingerprintRunnable2 : Runnable {
        override fun run() {
            duidProvider.requestDidWithTimeout()
        }
    }

    /**
     * 在单线程池中不读取缓存直接请求指纹，结果通过 callback 返回。
     */
    @Synchronized
    fun getFingerprintAsyncNoCache(callback: IFingerprintCallback) {
        checkInitialized()
        executor.submit(Runnable {
            // This bypasses memory and storage and calls requestDid, which takes no timeout.
            duidProvider.requestDid {
                // 正常情况下流程，正常回调
                callback.onResult(fingerprintRef.get() ?: "NULL_ERROR")
            }
        })
    }

    /**
     * 初始化方法
     */
    fun init2(config: Config) {
        // The config is set before DuidProvider is initialised, so the callbacks it holds can find
        // a context.
        this.config = config
        duidProvider.init(config)
    }

    fun init(config: Config) = init2(config)

    /**
     * 判断是否开启Log。
     */
    val isEnabled: Boolean
        get() = config?.isEnableLog ?: false


    /**
     * For example, a targetSdk of 28 gives true and 29 gives false; with no context the default of
     * 100 gives false, and so does any exception.
     */
    fun isTargetSdkBelow29(): Boolean {
        return try {
            val applicationInfo = config?.context?.applicationInfo
            val version = applicationInfo?.targetSdkVersion ?: 100
            version < Build.VERSION_CODES.Q
        } catch (e: Exception) {
            false
        }
    }
}
