/*
 * Holds new-energy filter options as a tree: each Item has a display name, a request key and
 * value, an optional icon and child Items.
 */
package com.cylavik.home.entry

import java.io.Serializable

data class EnergyOptionsData(
        /**
         * 新能源车类筛选条件
         */
        var newEnergyOption: MutableList<Item>? = null
) : Serializable {

    data class Item(
            /**
             * 筛选名称
             */
            var displayName: String? = null,

            /**
             * 筛选的key，请求列表时接口传参的键
             */
            var fieldName: String? = null,

            /**
             * 筛选的value，请求列表时接口传参的值
             */
            var fieldValue: String? = null,

            /**
             * 筛选Item的图标，没有图标为null
             */
            var icon: String? = null,

            /**
             * 子筛选项，里面可以包含选项Item
             */
            var childFilter: MutableList<Item>? = null
    ) : Serializable {
        /**
         * True only when fieldValue is exactly "-1"; a null fieldValue gives false.
         */
        fun isAllOption() = "-1" == fieldValue
        /**
         * Likewise true only for exactly "0".
         */
        fun isDefaultOption() = "0" == fieldValue
    }
}
