/*
 * Models one page of a feed: a list of map-backed items, recommendation and paging fields, and two
 * JSON strings that are parsed only when asked for. Each Item keeps raw server fields as map
 * entries and reads itemType from them lazily. It resolves its router from a caller-supplied map
 * keyed by that type and passes UUID work to a BaseDataImpl.
 */
package com.cylavik.home.entry

import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap
import java.util.UUID

data class FeedInfoData(
        var carList: MutableList<Item>? = null,
        var recommendId: String? = null,
        var canRecommend: Int? = null,
        var dynamicTemplate: String? = null,
        var carSurvey: String? = null,
        var totalPage: Int? = null
) : Serializable {

    companion object {
        const val KEY_IMG_RATIO = "imgRatio"
        // 体验车
        const val ITEM_TYPE_EXPERIENCE = 126
        // 人马收集反馈卡
        const val ITEM_TYPE_SURVEY_COLLECT = 199
    }

    /**
     * Equality and hashing come from HashMap, so only map entries count; the caches, params and
     * UUID are ignored.
     */
    open class Item : HashMap<String, Any>(), IBaseData {
        private var carSurveyCache: CarSurveyData? = null

        private var routerCache: String? = null

        private val baseData: BaseDataImpl = BaseDataImpl()

        /**
         * Extra values are kept apart from the map entries and added through saveParams; null
         * values are allowed.
         */
        var params: MutableMap<String, Any?> = HashMap()
            private set

        var carSurvey: CarSurveyData?
            get() = carSurveyCache
            set(value) {
                carSurveyCache = value
            }

        // 首次读取时从 map 中取值并缓存
        var itemType: Int? = null
            get() {
                // Only an Int is accepted, so a Double such as 126.0 leaves the type null and it
                // is looked up again on the next read; once set, later map changes are not seen.
                if (field == null) {
                    val value = this["itemType"]
                    field = if (value is Int) value else null
                }
                return field
            }
            private set

        fun getRouter(): String? {
            return routerCache
        }

        fun setRouter(routerMap: Map<String, Any>?) {
            // 适配V2使用V2值进行调起
            val itemTag = itemType?.toString() ?: ""
            val router = routerMap?.get(itemTag).toString()
            try {
                // A V2_F JSONObject that holds this type wins; if it lacks the type, or V2_F fails
                // the cast, the plain entry is used.
                routerCache = if (routerMap != null && routerMap.containsKey("V2_F")) {
                    val v2Map = routerMap["V2_F"] as JSONObject
                    if (v2Map.has(itemTag)) v2Map.get(itemTag).toString() else router
                } else router
            } catch (e: Exception) {
                routerCache = router
                e.printStackTrace()
            }
        }

        val tracking: String?
            get() = this["tracking"] as String?

        val uniqueKey: String?
            get() = this["uniqueKey"] as String?

        fun saveParams(k: String, v: Any?) {
            params[k] = v
        }

        override fun getUUID(): UUID {
            return baseData.getUUID()
        }

        override fun updateUUID() {
            baseData.updateUUID()
        }
    }

    fun formatDynamicTemplate(): JSONObject? {
        dynamicTemplate?:return null
        var template: JSONObject? = null
        // The template is reparsed on every call, and malformed JSON yields null.
        try {
            template = JSONObject(dynamicTemplate as String?)
        } catch (e: Exception) {
        }
        return template
    }

    val carSurveyData: CarSurveyData? get() {
        carSurvey?:return null
        var carSurveyData :CarSurveyData?=null
        try {
            // A new Gson parses the string on each read with no caching, and a parse failure
            // yields null.
            carSurveyData = Gson().fromJson(carSurvey, CarSurveyData::class.java)
        }catch (e:Exception){}
        return carSurveyData
    }

    class CarSurveyData(
            var type: String? = null,
            var toast: String? = null,
            var optionList: MutableList<CarSurveyOption>? = null
    ) : Serializable

    class CarSurveyOption(
            var id: String? = null,
            var desc: String? = null,
            var action: String? = null // 动作类型
    ) : Serializable
}
