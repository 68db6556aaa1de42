/*
 * Holds data fetched ahead of the home page, keyed by the PreloadType int, along with each type's
 * request state and its start and end times. Callers set RUNNING before requesting and SUCCESS or
 * ERROR afterwards. Consumers then read the data, optionally removing it so it is handed over only
 * once.
 */
package com.cylavik.home.helper

import com.cylavik.home.entry.ChannelData
import com.cylavik.home.entry.PageIndexData
import java.util.concurrent.ConcurrentHashMap

object HomePreloadDataHelper {

    private val dataCache = ConcurrentHashMap<Int, Any?>()
    private val stateMap = ConcurrentHashMap<Int, Int>()
    private val requestStartTimes = ConcurrentHashMap<Int, Long>()
    private val requestEndTimes = ConcurrentHashMap<Int, Long>()
    private val abTags = ConcurrentHashMap<Int, String>()

    /**
     * Data of the wrong class for the type is ignored and any earlier value stays in place; null
     * is ignored too, since it fails the is check.
     */
    fun putData(t: PreloadType, data: Any?) {
        when (t) {
            PreloadType.TYPE_HOME_CHANNEL -> if (data !is ChannelData) return
            PreloadType.TYPE_FLOOR_INDEX -> if (data !is PageIndexData) return
        }
        dataCache[t.type] = data
    }

    fun getData(t: PreloadType, removeAfterGet: Boolean): Any? {
        val data: Any? = dataCache[t.type]
        if (removeAfterGet) dataCache.remove(t.type)
        return data
    }

    fun putFloorIndex(data: PageIndexData, ab: String?) {
        PreloadType.TYPE_FLOOR_INDEX.let {
            putData(it, data)
            abTags[it.type] = ab ?: ""
        }
    }

    /**
     * The flag is read before the data, so true paired with null data means the request had not
     * finished when checked.
     */
    fun getFloorIndexPair(removeAfterGet: Boolean): Pair<Boolean, PageIndexData?> {
        val t = PreloadType.TYPE_FLOOR_INDEX
        val requesting = isRequesting(t)
        val data = getData(t, removeAfterGet)
        return Pair(requesting, data as? PageIndexData)
    }

    fun getAbTag(): String? {
        return abTags[PreloadType.TYPE_FLOOR_INDEX.type]
    }

    enum class PreloadType(val type: Int) {
        TYPE_HOME_CHANNEL(1), TYPE_FLOOR_INDEX(2)
    }

    enum class DataState(val state: Int) {
        STATE_REQUEST_RUNNING(1),
        STATE_REQUEST_SUCCESS(2),
        STATE_REQUEST_ERROR(3)
    }

    fun getStartTime(t: PreloadType): Long? {
        return requestStartTimes[t.type]
    }

    fun getEndTime(t: PreloadType): Long? {
        return requestEndTimes[t.type]
    }

    fun isRequesting(t: PreloadType): Boolean {
        val state = stateMap[t.type]
        return state != null && state == DataState.STATE_REQUEST_RUNNING.state
    }

    /**
     * RUNNING stamps a start time, while SUCCESS and ERROR both stamp the end time, using the same
     * clock as HomeChannelTTIHelper.
     */
    fun setState(t: PreloadType, s: DataState) {
        stateMap[t.type] = s.state
        if (s == DataState.STATE_REQUEST_RUNNING) {
            requestStartTimes[t.type] = HomeChannelTTIHelper.elapsedRealtime()
        } else {
            requestEndTimes[t.type] = HomeChannelTTIHelper.elapsedRealtime()
        }
    }
}
