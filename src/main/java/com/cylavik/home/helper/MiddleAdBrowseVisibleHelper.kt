/*
 * Keeps, for each ad id, the first time it was recorded. The records are loaded once from
 * DataRecordHelper in the singleton's init and written back after each save that changes them.
 * They are stored as comma-separated id_timestamp pairs. saveTimeRecord drops ids outside the
 * enabled list, adds only new ids, trims to the newest ten and saves. Both public methods are
 * synchronized on the single instance.
 */
package com.cylavik.home.helper

import android.text.TextUtils
import com.torsavex.awesome.common.base.LogHelper

/**
 * 爆炸机广告浏览首曝记录
 */
class MiddleAdBrowseVisibleHelper private constructor() {
    /**
     * Maps each id to its timestamp as a decimal string, and an id keeps its first timestamp.
     */
    private val recordMap: HashMap<String, String> = HashMap()

    private fun parseTimesRecord(record: String): Map<String, String> {
        val result = HashMap<String, String>()
        if (record.isEmpty()) {
            return result
        }
        val split = record.split(",")
            .filter { it.isNotEmpty() }
        for (item in split) {
            val underscoreIndex = item.indexOf("_")
            // The first underscore splits the id from the timestamp and must be neither the first
            // nor the last character. For example, "a_100,,b_x,_5,c_" yields only a=100, and a
            // repeated id keeps its last value.
            if (underscoreIndex <= 0 || underscoreIndex >= item.length - 1) {
                continue
            }
            val id = item.substring(0, underscoreIndex)
            val timestamp = item.substring(underscoreIndex + 1)
            if (id.isEmpty() || timestamp.toLongOrNull() == null) {
                continue
            }
            result[id] = timestamp
        }
        return result
    }

    private fun encodeTimesRecord(recordMap: Map<String, String>): String {
        if (recordMap.isEmpty()) {
            return ""
        }
        // Pair order follows HashMap iteration, so the output is not sorted.
        return recordMap.entries.joinToString(",") { "${it.key}_${it.value}" }
    }

    private fun trimInvalidRecordIfNeeded() {
        val invalidKeys = recordMap.filterValues { it.toLongOrNull() == null }.keys.toList()
        if (invalidKeys.isNotEmpty()) {
            recordMap.keys.removeAll(invalidKeys)
            LogHelper.tag(TAG)?.f("trimInvalidRecordIfNeeded remove invalidKeys=%s", invalidKeys)
        }
        // Removes the smallest timestamp until at most MAX_SAVE_COUNT remain, so with 12 entries
        // the two oldest go.
        while (recordMap.size > MAX_SAVE_COUNT) {
            val minEntry = recordMap.entries.minByOrNull { it.value.toLongOrNull() ?: Long.MAX_VALUE } ?: break
            recordMap.remove(minEntry.key)
            LogHelper.tag(TAG)
                ?.d("trimInvalidRecordIfNeeded remove minEntry=%s_%s", minEntry.key, minEntry.value)
        }
    }

    @Synchronized
    fun getTimesRecord(): String {
        val result = encodeTimesRecord(recordMap)
        LogHelper.tag(TAG)?.d("getTimesRecord result=%s", result)
        return result
    }

    @Synchronized
    fun saveTimeRecord(id: String, timestamp: Long?, enableIds: List<Int?>?) {
        val oldRecord = encodeTimesRecord(recordMap)
        LogHelper.tag(TAG)?.d("saveTimeRecord start id=%s, timestamp=%s, enableIds=%s, recordMap=%s",
            id, timestamp, enableIds, oldRecord)
        // 清理不存在的ID
        val validIds = enableIds?.mapNotNull {
            it?.toString()
        }?.toHashSet()
        // Null or empty enableIds skips the cleanup and keeps every id. Otherwise ids are compared
        // as strings of the ints, with null entries dropped.
        if (!validIds.isNullOrEmpty()) {
            recordMap.keys.retainAll(validIds)
        } else {
            LogHelper.tag(TAG)?.d("saveTimeRecord skip clean, enableIds is null or empty")
        }
        // 保存新的数据
        if (timestamp == null) {
            LogHelper.tag(TAG)?.f("saveTimeRecord skip add, timestamp is null")
        } else if (TextUtils.isEmpty(id)) {
            LogHelper.tag(TAG)?.f("saveTimeRecord skip add, id is empty")
        } else if (!recordMap.containsKey(id)) {
            recordMap[id] = timestamp.toString()
        } else {
            LogHelper.tag(TAG)?.d("saveTimeRecord skip add, id already exists, id=%s", id)
        }
        trimInvalidRecordIfNeeded()
        val newRecord = encodeTimesRecord(recordMap)
        // Calls saveBrowseFirstTimes only when the encoded string changed, so a save that adds or
        // removes nothing writes nothing.
        if (newRecord != oldRecord) {
            DataRecordHelper.saveBrowseFirstTimes(newRecord)
        }
        LogHelper.tag(TAG)?.d("saveTimeRecord finish validIds=%s, record=%s", validIds, newRecord)
    }

    companion object {
        private const val TAG = "MiddleAdBrowseVisible"
        private const val MAX_SAVE_COUNT = 10

        private val lazyInstance: Lazy<MiddleAdBrowseVisibleHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MiddleAdBrowseVisibleHelper()
        }

        fun getInstance(): MiddleAdBrowseVisibleHelper {
            return lazyInstance.value
        }
    }

    init {
        val record = DataRecordHelper.getBrowseFirstTimes()
        recordMap.putAll(parseTimesRecord(record))
        trimInvalidRecordIfNeeded()
        LogHelper.tag(TAG)?.d("init record=%s, recordMap=%s", record, encodeTimesRecord(recordMap))
    }
}
