/*
 * Holds a serializable set of cards with a close icon and an auto-close duration, which has no
 * default and must be passed; each card carries titles, a button name, an image and a link.
 */
package com.cylavik.home.entry

import java.io.Serializable

data class UserOrderData(
        /**
         * 关闭按钮
         */
        var closeIcon: String? = null,
        /**
         * 自动关闭时长
         */
        var closeDuration: Int,
        /**
         * 卡片列表
         */
        var cards: List<UserOrderItem>? = null
) : Serializable {


    /**
     * Must stay Serializable, since serializing an outer object whose cards list holds items
     * writes each item too.
     */
    data class UserOrderItem(
            /**
             * 卡片标题
             */
            var cardTitle: String? = null,
            /**
             * 按钮名称
             */
            var detailButtonName: String? = null,
            var title: String? = null,
            /**
             * 底图
             */
            var imageUrl: String? = null,
            /**
             * 跳转的链接
             */
            var linkUrl: String? = null
    ) : Serializable


}
