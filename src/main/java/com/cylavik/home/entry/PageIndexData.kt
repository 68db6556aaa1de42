/*
 * Holds the home page's floor list with a JSON routing template and a timestamp. updateItemRouter
 * parses the template once, then stamps every item with the page timestamp and replaces its router
 * with the template's entry for its floorKey. A nested "V2_F" object takes precedence over
 * top-level entries. Item exposes its raw map as a typed object through a Gson round trip for two
 * known floor keys. Item.updateInfo copies new router and data only onto an item with the same
 * key.
 */
package com.cylavik.home.entry

import android.text.TextUtils
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONObject

/**
 * desc   : 首页列表数据
 */
data class PageIndexData(

    var floorList: List<Item>? = null,

    var dynamicTemplate: String? = null,

    var timestamp: Long? = null
) : Serializable {

    fun updateItemRouter(){
        // A null or unparsable template returns here, so no item gets the timestamp or a new
        // router.
        var jsonObject = this.formatDynamicTemplate() ?: return
        floorList?.forEach {
            it.timestamp = timestamp
            val dynamicRouter = getRouterFromDynamicJson(jsonObject, it.floorKey)
            // A null or empty result keeps the item's existing router.
            if(!TextUtils.isEmpty(dynamicRouter)){
                it.router = dynamicRouter
            }
        }
    }

    /* 格式化动态模板 */
    private fun formatDynamicTemplate() : JSONObject?{
        if(dynamicTemplate == null) return null
        return try {
             JSONObject(dynamicTemplate)
        }catch (e:Exception){
            return null
        }
    }

    private fun getRouterFromDynamicJson(routerJson:JSONObject, floorItemKey:String?) : String?{
        if(floorItemKey == null) return null
        var router: String? = null
        try {
            // getString throws when the key is absent; the catch then returns null and the "V2_F"
            // lookup is skipped.
            router  = routerJson.getString(floorItemKey)
            if(routerJson.has("V2_F")){
                val floorJson = routerJson.getJSONObject("V2_F")
                // 取最底层的router数据
                if(floorJson.has(floorItemKey)){
                    // For {"a":"x","V2_F":{"a":"y"}} and key "a", this returns "y" rather than
                    // "x".
                    return floorJson.getString(floorItemKey)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return router
    }

    fun containMindFloor(): Boolean {
        try {
            floorList?.forEach {
                // The match ignores case and skips items whose floorKey is null.
                if ("home_mind_with_service_addr".equals(it.floorKey, true)) {
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }


    data class Item(
        var floorKey: String? = null,

        var router: String? = null,

        var timestamp: Long? = null,

        var data: Map<String,Any>? = null,

        // 是否可以本地化
        var canLocalCache: Boolean? = true
    ) : IBaseData by BaseDataImpl() {

        companion object {
            const val KEY_CHANNEL_ORDER = "order"
            const val KEY_FEED = "infinite_scrolling_v3"
        }

        /**
         * Rebuilt on every read, so each access runs a fresh conversion.
         */
        val dataEntry: Any? get() {
            if(data == null) return null
            val clazz:Class<*>? = when(floorKey){
                KEY_CHANNEL_ORDER->{
                    OrderData::class.java
                }
                KEY_FEED->{
                    FeedChannelData::class.java
                }
                else->{
                    null
                }
            }
            return if(clazz != null){
                // Serializing the map to JSON and parsing it back builds the typed object; other
                // keys get the raw map.
                Gson().fromJson(Gson().toJson(data),clazz)
            }else{
                data
            }
        }

        override fun toString(): String {
            // Leaves out timestamp and canLocalCache.
            return "Item(floorKey=$floorKey, router=$router, data=$data)"
        }

        fun updateInfo(data: Item){
            // Two null keys count as equal, so such items still update.
            if(data.floorKey != this.floorKey) return
            this.router = data.router
            this.data = data.data
            this.updateUUID()
        }
    }

    data class OrderData(
        var cards: List<Map<String, Any?>>? = null
    ):Serializable

    data class ContentData(
        var adKey: String? = null,

        var contents: List<Map<String, Any?>>? = null
    ):Serializable
}
