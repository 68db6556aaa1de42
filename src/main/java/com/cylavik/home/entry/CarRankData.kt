/*
 * Models a car ranking card, with its type, title, link, background and a list of ranked cars.
 */
package com.cylavik.home.entry

import java.io.Serializable

/**
 *  des : 车型榜单数据定义
 */

class CarRankData : Serializable {

    // 卡片类型
    var itemType: Int = 0

    // 卡片标题
    var title: String? = null

    var jumpUrl: String? = null

    var bgUrl: String? = null

    var carList: List<CarRankItemData>? = null

    /**
     * Must stay Serializable, because carList is serialized along with the card.
     */
    class CarRankItemData : Serializable {

        var imageUrl: String? = null

        var title: String? = null

        var desc: String? = null

        var jumpUrl: String? = null

        // 左上角排名图标
        var leftIcon: String? = null
    }

}
