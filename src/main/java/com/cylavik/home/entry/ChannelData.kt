/*
 * Holds the home page's channel configuration: title bar, tabs, floors, notice, two AI entrances,
 * a raw theme JSON string, an AB result string and an event flag, all nullable and Serializable.
 * The theme string is parsed lazily with Gson into ThemeConfig and kept in a private cache, and
 * getCommonConfig and getTheme both read through getThemeConfig. Item extends
 * GrowthService.HomeFloorVosItemModel and reads loosely typed entries from its otherMap and
 * searchBarInfo maps by the constant keys in its companion, returning null when a value is absent
 * or not a String. The remaining nested classes only hold data.
 */
package com.cylavik.home.entry

import com.torsavex.cylavik.bls.api.GrowthService
import com.google.gson.Gson
import java.io.Serializable

/**
 * Every constructor property defaults to null, so a no-argument instance is possible, and
 * data-class equals, hashCode and copy consider only these properties.
 */
data class ChannelData(
    // titleBarModel 接口返回的搜索框，左侧im，右侧设置的入口是内部一起返回的
    var titleBarModule: TitleBarModel? = null,
    var homeTabs: List<Item>? = null,
    var homeFloorVos: List<Item>? =null,
    var notificationModule: NoticeModule? = null,
    var topEntrance: TopAiEntrance? = null,
    var c1CarEntrance: TopAiEntrance? = null,
    // 通用的问题切图的 请求参数信息， 以及首页每个楼层的问题切图跟文案颜色等可配置的构成一组数据，现在只能整体更换
    var homeTheme: String? = null,
    // 首页的 ab 实验Id的拼装 通用的地方
    var homeAbResult: String? = null,
    // 不为空 且=1 表示今天是重大日子 有些配置需要使用
    var disasterEvent: Int? = null
) : Serializable {

    /**
     * Returns null when homeTheme is null or fails to parse; otherwise returns the common section
     * of the cached config.
     */
    fun getCommonConfig (): ThemeConfig.CommonConfig? {
        return getThemeConfig() ?.common
    }

    /**
     * A null componentName is passed through unchanged, and how it is matched is left to
     * ThemeConfig.getTheme.
     */
    fun getTheme(componentName: String?) : ThemeConfig.Item? {
        return getThemeConfig() ?.getTheme(componentName)
    }

    /**
     * This is declared in the class body, so it is outside equals, hashCode and copy, and a copied
     * instance starts with an empty cache and parses again.
     */
    private var themeCache: ThemeConfig? = null

    // 解析失败时不缓存，下次调用会重新解析
    fun getThemeConfig () : ThemeConfig? {
        // A null homeTheme returns null at once, whatever the cache holds.
        if (this.homeTheme == null) {
            return null
        }
        if (null == themeCache) {
            // Any exception from Gson, such as malformed JSON, becomes null, so a broken theme
            // disables theming instead of crashing the caller.
            themeCache = try {
                Gson().fromJson(this.homeTheme, ThemeConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return themeCache
    }

    /**
     * Only exactly 1 counts; null, 0 or 2 all give false.
     */
    fun isMajorEventDay () : Boolean {
        return disasterEvent == 1
    }

    /**
     * The empty primary constructor lets both secondary constructors chain to this() and then
     * assign the fields inherited from the base model.
     */
    class Item() : GrowthService.HomeFloorVosItemModel() {

        constructor(
            cId: Int?,
            cName: String?,
            cTitle: String?,
            cComponentName: String?,
            cNeedShow: Int?,
            cRecordShow: Int?,
            cOtherMap: Map<String, Any>?,
            cSearchBarInfo: Map<String, Any>?
        ) : this() {
            id = cId
            name = cName
            title = cTitle
            componentName = cComponentName
            needShow = cNeedShow
            recordShow = cRecordShow
            otherMap = cOtherMap
            searchBarInfo = cSearchBarInfo
        }

        /**
         * Passes null for recordShow, otherMap and searchBarInfo, so isRecordShow is false and
         * every map lookup returns null.
         */
        constructor(
            cId: Int?,
            cName: String?,
            cTitle: String?,
            cComponentName: String?,
            cNeedShow: Int?
        ) : this(cId, cName, cTitle, cComponentName, cNeedShow, null, null, null)

        companion object {
            /**
             * 兜底 jumpType 希望都用这个值
             */
            const val KEY_OTHER_MAP_JUMP_TYPE = "jumpType"

            /**
             * 兜底 componentName 希望 全部用这个值
             */
            const val KEY_COMPONENT_NAME_ALL = "HomeAll"

            // This is the second componentName, alongside KEY_COMPONENT_NAME_ALL, that
            // isHomeAllPage accepts.
            const val KEY_COMPONENT_NAME_RECOMMEND = "Home"
            /**
             * {@link #KEY_OTHER_MAP_JUMP_TYPE} 时使用, 跳转
             */
            const val KEY_OTHER_JUMP_TYPE_JUMP = "jump"

            /**
             * {@link #KEY_OTHER_MAP_JUMP_TYPE} 时使用, webView 加载
             */
            const val KEY_OTHER_JUMP_TYPE_LOAD = "load"

            /**
             * 跳转地址
             */
            const val KEY_OTHER_MAP_URL = "url"

            /**
             * 当不是 webView 加载的时候，如果需要登录 才能加载，可以配置这个组id.
             * 该参数为选传，并且尽量使用字符串形式 逗号隔开比如 "1,2",
             * 只有在{@link #KEY_OTHER_MAP_JUMP_TYPE} 时使用
             */
            const val KEY_OTHER_MAP_LOAD_GROUP = "loadGroup"

            /**
             * 下载页的气泡文字
             */
            const val KEY_OTHER_MAP_BUBBLE_TEXT = "titleIconText"


            /**
             * 下载页搜索框的气泡，如果配置了这个就直接替换搜索框的气泡，不配置才会使用 下载页配置的气泡内容跟颜色来展示，
             * 相关数据在{@link GrowthService.HomeFloorVosItemModel#searchBarInfo} 搜索框模型里
             */
            const val KEY_OTHER_MAP_TITLE_BUBBLE = "titleBubble"

            /**
             * 跟 下载页气泡一样，优先使用这个字段来控制 标题泡泡的文字 和 颜色
             */
            const val KEY_OTHER_MAP_TITLE_LIGHT_BUBBLE = "titleLightBubble"

            /**
             * 默认的图片 这个只有 展示的时候使用
             */
            const val KEY_OTHER_MAP_PIC = "mcDefaultIcon"

            /**
             * 如果设置了这个字段，直接用这个字段配置的地址，不再使用 {@link #KEY_OTHER_MAP_PIC} 地址
             */
            const val KEY_OTHER_MAP_PIC_LIGHT = "mcDefaultLightIcon"
            /**
             * 选中的默认图片，只有 选中的埋点跟切换场景会使用
             */
            const val KEY_OTHER_MAP_PIC_SELECT = "mcSelectIcon"

            /**
             * 如果设置了这个字段，选中埋点跟切换场景会优先使用
             */
            const val KEY_OTHER_MAP_PIC_SELECT_LIGHT = "mcSelectLightIcon"

            /**
             * 底部标签的图标 用于我的页面预览
             */
            const val KEY_OTHER_MAP_ICON = "mcTextIcon"

            const val KEY_OTHER_MAP_ICON_LIGHT = "mcTextLightIcon"

            /**
             * 搜索框的一些配置
             */
            const val KEY_OTHER_MAP_SEARCH_LINK = "searchLink"

            /**
             * 搜索框 气泡的文字内容
             */
            const val KEY_OTHER_MAP_SEARCH_BTN_DES = "searchBtnDes"

            const val KEY_OTHER_MAP_SEARCH_BAR_TAG = "searchBarTag"

            // 标签选中后底部有个氛围图
            const val KEY_OTHER_MAP_TAB_SELECT_BOTTOM_ICON = "tabSelectBottomIcon"

            const val KEY_OTHER_MAP_TAB_SELECT_BOTTOM_LIGHT_ICON = "tabSelectBottomLightIcon"

            const val KEY_OTHER_MAP_SEARCH_PAGE_LINK = "searchPageLink"
        }

        /**
         * A safe cast is used, so a null map, a missing key or a non-String value such as a number
         * all give null instead of throwing.
         */
        fun getOtherMapStringValue(key: String): String? {
            return otherMap?.get(key) as? String
        }

        /**
         * The constant is compared on the left, so a missing jumpType yields false for both
         * checks, and the two can never both be true.
         */
        fun isJump(): Boolean =  KEY_OTHER_JUMP_TYPE_JUMP == getOtherMapStringValue(KEY_OTHER_MAP_JUMP_TYPE)
        fun isWebPage(): Boolean =  KEY_OTHER_JUMP_TYPE_LOAD == getOtherMapStringValue(KEY_OTHER_MAP_JUMP_TYPE)

        /**
         * 是否需要发送 切换事件
         */
        fun isNeedAnchorPoint(): Boolean {
            // Requires needShow to equal 1; null or any other value means no switch event.
            return needShow == 1
        }

        fun isRecordShow(): Boolean = recordShow == 1

        /**
         * 是首页的 基础数据 id 为 null, 下面的 组件名满足对应字段 才认为是 底通过通用参数拼接的 地址
         */
        fun isHomeAllPage(): Boolean {
           // Both parts must hold; for example, id 5 with componentName "Home" gives false, and id
           // null with "HomeAll" gives true.
           return id == null && (KEY_COMPONENT_NAME_ALL == componentName || KEY_COMPONENT_NAME_RECOMMEND == componentName)
        }

        /**
         * 这个是只有 搜索框 有用到.
         */
        fun getSearchBarStringValue(key: String): String? {
            // Uses the same safe-cast rule as getOtherMapStringValue, but reads searchBarInfo
            // instead of otherMap.
            return searchBarInfo?.get(key) as? String
        }
    }

    data class TitleBarModel(
        var searchLink: String? = null,
        var searchBtnDes: String? = null,
        // 右侧弹窗设置的地址
        var rightBtnLink: String? = null,
        var rightBtnType: String? = null
    ): Serializable {
        // 右侧是 IM 才使用这个
        fun isIm(): Boolean {
            // The comparison is exact and case-sensitive, so "IM" or a null type is not treated as
            // IM.
            return "im" == rightBtnType
        }
    }
    /**
     * C1 附近的车 入口
     */
    data class TopAiEntrance(
        var isOpen: Boolean? = null,
        var landingUrl: String? = null,
        var iconUrl: String? = null,
        var iconBackgroundUrl: String? = null,
        // 列表
        var tabInfos: MutableList<AITabInfoModule>?,
        var name: String? = null
    ): Serializable

    /**
     * This is a plain holder whose fields all default to null, so callers must choose between the
     * dark and light variants and handle the missing ones.
     */
    data class AITabInfoModule(
        var tabId: Int? = null,
        var landingUrl: String? = null,
        var largeDarkBackgroundUrl: String? = null,
        var largeLightBackgroundUrl: String? = null,
        // 背景切图 黑色背景
        var largeDarkUrl: String? = null,
        // 背景切图 白色背景
        var largeLightUrl: String? = null,
        var smallDarkUrl: String? = null,
        var smallLightUrl: String? = null,
        // 黑色 ai 大切图
        var defaultLargeDarkUrl: String? = null,
        // 白色
        var defaultLargeLightUrl: String? = null,
        // 预览部分文案
        var name: String? = null,
        // 预览文字获取 预览文字默认色值深色背景
        var colorDark: String? = null,
        var colorLight: String? = null,
        // 黑色
        var iconDarkUrl: String? = null,
        // 白色
        var iconLightUrl: String? = null
    ): Serializable

    // 首页轮播消息
    data class NoticeModule(
        var content: String? = null
    ): Serializable
}
