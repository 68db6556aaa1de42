/*
 * Caches device and network values read through DPO: identifiers (Android ID, device ID and
 * per-slot device ID) are fetched from the platform once, persisted in private SharedPreferences
 * and then held in memory for the object's lifetime, while network type, operator, operator name
 * and the external storage directory are re-read at most once per INTERVAL milliseconds.
 * valueCache and timestampCache share the companion constants as keys, and only the timed values
 * use timestampCache. DPO.config.context and DPO.telephonyManager must be usable before
 * construction, because the preferences field reads the context immediately.
 */
package com.torsavex.awesome.terminator.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.torsavex.awesome.terminator.annotation.Keep
import java.io.File
import java.util.HashMap
import java.util.regex.Pattern

@SuppressLint("MissingPermission", "HardwareIds")
internal class DataCache {

    /**
     * Persisted identifiers survive restarts, so once a key is stored here the platform is not
     * asked for that identifier again.
     */
    private val preferences = DPO.config.context.getSharedPreferences("a3cc7a2e09", Context.MODE_PRIVATE)
    /**
     * Holds Strings, an Int and a File under different keys; callers cast or call toString
     * according to the key.
     */
    private val valueCache = HashMap<String, Any /* Nonnull */>()
    /**
     * Last refresh time in epoch milliseconds per key, used by the interval checks.
     */
    private val timestampCache = HashMap<String, Long>()

    @Keep
    fun getAndroidId(contentResolver: ContentResolver): String {
        LogHelper.log("ANDROIDID "+ valueCache.containsKey(ANDROIDID)+","+preferences.contains(ANDROIDID))
        // After the first call the value comes from memory, so neither the preferences nor
        // Settings are consulted again for this instance.
        if (!valueCache.containsKey(ANDROIDID)) {
            if (!preferences.contains(ANDROIDID)) {
                preferences.edit().putString(ANDROIDID, Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)).apply()
            }
            // If nothing was stored, the empty-string default is cached and returned.
            valueCache.put(ANDROIDID, preferences.getString(ANDROIDID, "")!!)
        }
        LogHelper.log("ANDROIDID="+valueCache[ANDROIDID].toString())
        return valueCache[ANDROIDID].toString()
    }

    @Keep
    fun getDeviceId(): String {
        LogHelper.log("DEVICEID "+ valueCache.containsKey(DEVICEID)+","+preferences.contains(DEVICEID))
        if (!valueCache.containsKey(DEVICEID)) {
            // Without READ_PHONE_STATE nothing is stored, so "" is cached in memory and a
            // permission granted later has no effect on this instance.
            if (!preferences.contains(DEVICEID) && ContextCompat.checkSelfPermission(DPO.config.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                preferences.edit().putString(DEVICEID, DPO.telephonyManager.deviceId).apply()
            }
            valueCache.put(DEVICEID, preferences.getString(DEVICEID, "")!!)
        }
        LogHelper.log("DEVICEID="+valueCache[DEVICEID].toString())
        return valueCache[DEVICEID].toString()
    }

    @Keep
    fun getDeviceIdForSlot(slotIndex: Int): String {
        // Each slot gets its own key, e.g. slot 1 uses "deviceId1", in both the memory map and the
        // preferences.
        if (!valueCache.containsKey(DEVICEID + slotIndex)) {
            if (!preferences.contains(DEVICEID + slotIndex) && ContextCompat.checkSelfPermission(DPO.config.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                preferences.edit().putString(DEVICEID + slotIndex, DPO.telephonyManager.getDeviceId(slotIndex)).apply()
            }
            valueCache.put(DEVICEID + slotIndex, preferences.getString(DEVICEID + slotIndex, "")!!)
        }
        return valueCache[DEVICEID + slotIndex].toString()
    }

    @Keep
    fun getNetworkType(): Int {
        val now = System.currentTimeMillis()
        val lastTime = timestampCache[NETWORK_TYPE]
        // Example: fetched at 10000 ms, a call at 11500 gets the cache (1500 < 2000), while a call
        // at 12000 refetches (2000 is not < 2000).
        if (lastTime != null && now - lastTime < INTERVAL) {
            val cachedValue = valueCache[NETWORK_TYPE]
            if (cachedValue is Int) {
                return cachedValue
            }
        }
        // The timestamp is set before the fetch, so the new value, including a fallback, is served
        // for the whole next interval.
        timestampCache[NETWORK_TYPE] = now
        val newValue = try {
            DPO.telephonyManager.networkType
        } catch (ex: Exception) {
            // Any exception from the telephony call is cached as 0 for the interval.
            0
        }
        valueCache[NETWORK_TYPE] = newValue
        return valueCache[NETWORK_TYPE] as Int
    }

    @Keep
    fun getNetworkOperator(): String {
        val now = System.currentTimeMillis()
        val lastTime = timestampCache[NETWORK_OPERATOR]
        if (lastTime != null && now - lastTime < INTERVAL) {
            val cachedValue = valueCache[NETWORK_OPERATOR]
            // The null check makes a call within the interval refetch when no value was stored,
            // e.g. after the fetch below threw.
            if (cachedValue != null) {
                return cachedValue.toString()
            }
        }
        timestampCache[NETWORK_OPERATOR] = now
        valueCache[NETWORK_OPERATOR] = DPO.telephonyManager.networkOperator
        return valueCache[NETWORK_OPERATOR].toString()
    }

    @Keep
    fun getNetworkOperatorName(): String {
        val now = System.currentTimeMillis()
        val lastTime = timestampCache[NETWORK_OPERATOR_NAME]
        if (lastTime != null && now - lastTime < INTERVAL) {
            val cachedValue = valueCache[NETWORK_OPERATOR_NAME]
            if (cachedValue != null) {
                return cachedValue.toString()
            }
        }
        timestampCache[NETWORK_OPERATOR_NAME] = now
        valueCache[NETWORK_OPERATOR_NAME] = DPO.telephonyManager.networkOperatorName
        return valueCache[NETWORK_OPERATOR_NAME].toString()
    }

    /**
     * Looks the class up by name through Utils.findClass and instantiates it reflectively; the
     * safe cast yields null when the lookup gives null or the instance is not a WifiInfo.
     */
    fun getWifiInfo(): WifiInfo? {
        return Utils.findClass("android.net.wifi.WifiInfo")?.newInstance() as? WifiInfo
    }

    @Keep
    fun getExternalStorageDir(): File {
        // When storage is restricted and access is not allowed, the root directory is returned
        // without touching either cache.
        if (DPO.config.restrictStorage && !DPO.storageAccessAllowed) {
            return File("/")
        }
        val now = System.currentTimeMillis()
        val lastTime = timestampCache[GET_EXTERNAL_STORAGE_DIRECTORY]
        if (lastTime != null && now - lastTime < INTERVAL) {
            val cachedValue = valueCache[GET_EXTERNAL_STORAGE_DIRECTORY]
            if (cachedValue is File) {
                return cachedValue
            }
        }
        timestampCache[GET_EXTERNAL_STORAGE_DIRECTORY] = now
        valueCache[GET_EXTERNAL_STORAGE_DIRECTORY] = Environment.getExternalStorageDirectory()
        return valueCache[GET_EXTERNAL_STORAGE_DIRECTORY] as File
    }

    companion object {
        /**
         * Refresh interval in milliseconds for the timed getters.
         */
        const val INTERVAL = 2000 /* ms */
        const val DEVICEID = "deviceId"
        const val SUBSCRIBERID = "subscriberId"
        const val ANDROIDID = "AndroidId"
        const val SIM_SERIAL_NUMBER = "simSerialNumber"
        const val MEID = "meid"
        const val IMEI = "imei"
        const val HOST_ADDRESS = "hostAddress"
        const val IP_ADDRESS = "IpAddress"
        const val NETWORK_TYPE = "NetworkType"
        const val VOICE_NETWORK_TYPE = "VoiceNetworkType"
        const val DATA_NETWORK_TYPE = "DataNetworkType"
        const val NETWORK_OPERATOR = "NetworkOperator"
        const val NETWORK_OPERATOR_NAME = "NetworkOperatorName"
        const val GET_EXTERNAL_STORAGE_DIRECTORY = "GetExternalStorageDirectory"

        /**
         * First octet must be 1–255, the other three 0–255, with no leading zeros.
         */
        private val ipAddressPattern = Pattern.compile("^(([1-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){1}(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){2}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$")
    }
}
