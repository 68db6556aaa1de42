/*
 * Holds a serializable home-screen theme configuration and picks the theme item that is active
 * right now for a component. getTheme looks up the component's id list in relation, walks those
 * ids in order, resolves each against theme, and returns the first enabled Item whose time window
 * contains the current time. Each Item carries a ConfigInfo of colors, icons, KV backgrounds and a
 * TitleBarTheme, while CommonConfig holds layout sizes kept apart from the timed themes.
 */
package com.cylavik.home.entry

import android.text.TextUtils
import java.io.Serializable

/**
 * The class is Serializable, and the nested Item, ConfigInfo, TitleBarTheme, KV and CommonConfig
 * types implement Serializable as well.
 */
data class ThemeConfig(var relation: Map<String, List<String>>? = null,
                       var theme: Map<String, Item>? = null,
                       var common: CommonConfig? = null

) : Serializable {

    /**
     * 获取主题信息
     */
    fun getTheme(componentName: String?): Item? {
        if (componentName == null) return null
        // Only "HomeAll" gets a "HomeAll_F" override key; for any other component id1 is empty, so
        // the override check below is skipped.
        val id1 = if ("HomeAll" == componentName) componentName + "_F" else ""

        // 获取该组件对应的多时段id集合
        var ruleId2: List<String>? = relation?.get(componentName)
        // The override replaces the plain list whenever the key exists, even if it maps to null,
        // which then makes getTheme return null.
        if (!TextUtils.isEmpty(id1) && relation?.containsKey(id1) == true) {
            // 存在 *_F 配置时优先使用
            ruleId2 = relation?.get(id1)
        }

        // A component with no id list has no theme.
        if (ruleId2 == null) return null

        val time = System.currentTimeMillis()
        // 返回多套策略中一条满足时段的
        ruleId2.forEach {
            // Ids missing from theme are skipped, and items whose isEnable is false or null also
            // move on to the next id.
            theme?.get(it)?.let { item ->
                if (item.isEnable != true) return@forEach
                // Missing bounds default to 0: no startTime means the window opens at the epoch,
                // and no endTime gives at most 0..0, which never matches the current time.
                val start = item.startTime ?: 0L
                val end = item.endTime ?: 0L
                // Both bounds are inclusive, and when start is greater than end the range is
                // empty.
                if (time in start..end) {
                    // The first match in list order wins, even if later ids also cover the current
                    // time.
                    return item
                }
            }
        }
        return null

    }

    /**
     * startTime and endTime are compared with System.currentTimeMillis, so they hold epoch
     * milliseconds.
     */
    data class Item(var startTime: Long? = null,
                    var endTime: Long? = null,
                    var isEnable: Boolean? = null,
                    var isLight: Int? = null,
                    var themeConf: ConfigInfo? = null
    ) : Serializable

    data class ConfigInfo(
        var topBg: KV? = null,
        var topLargeBg: KV? = null,
        var contentBg: KV? = null,
        var tabBg: KV? = null,
        var searchButtonTextColor: String? = null,
        var messageBadgeTextColor: String? = null,
        var messageBadgeBg: KV? = null,
        var tabBadgeBg: KV? = null,
        var tabBadgeTextColor: String? = null,
        var tabIndicatorIcon: String? = null,
        var searchButtonBg: KV? = null,
        var notificationTextColor: String? = null,
        var notificationIcon: String? = null,
        val titleBar: TitleBarTheme? = null,
        val tabTextColor: String? = null, // 一级tabname和tabicon未选择的颜色
        val tabTextLightColor: String? = null,
        val tabSelectedTextColor: String? = null, // 二级标签字体选中态颜色
        val refreshContentIcon: String? = null // 上次刷新到:这个符号的颜色
    ) : Serializable

    /**
     * 标题栏主题
     */
    data class TitleBarTheme(
        // 搜索按钮文本色
        var searchButtonTextColor: String? = null,
        // 消息角标颜色
        var messageBadgeBg: KV? = null,
        // 消息角标文本颜色
        var messageBadgeTextColor: String? = null,

        // 搜索按钮背景色 KV
        var searchButtonBg: KV? = null,
        // 搜索按钮渐变色
        var searchButtonGradientBg: KV? = null,

        // 城市名称颜色
        var cityNameTextColor: String? = null,
        // 城市名称大小
        var cityNameTextSize: Int,
        // 搜索按钮内文本padding 高度(上下)
        var searchPaddingTopBottom: Int,
        // 搜索按钮内文本padding 宽度(左右)
        var searchPaddingRightLeft: Int,
        // 搜索按钮内文本颜色
        var searchHintTextColor: String? = null,
        // 搜索按钮内文本大小
        var searchHintTextSize: Int,

        // 右侧图标
        var rightIcon: String? = null,

        //搜索框边框
        var searchBorderWidth: Int,
        var searchBorderColor: String? = null,
        //切换城市icon
        var cityArrowIcon: String? = null,

        ) : Serializable

    data class KV(var type: String? = null, var value: String? = null) : Serializable

    data class CommonConfig(
        var floorMargin: Int? = null,
        var feedMargin: Int? = null,
        var feedItemMargin: Int? = null,
        var homeTabHeight: Int? = null,
        var homeTabTextSize: Int? = null,
        var homeTabSelectedTextSize: Int? = null,
        var mcIndicator: String? = null,
        var mcIndicatorLight: String? = null
    ) : Serializable
}
