/*
 * Serializable, mutable model for a finance card block with a title, a tracking string, a unique
 * key and a list of cards. Each card has an image, a title, a subtitle, a link and optional extra
 * display fields.
 */
package com.cylavik.home.entry

import java.io.Serializable

class FinanceInfoData : Serializable {

    /**
     * Starts at 0 until it is assigned.
     */
    var itemType = 0
    var title: String? = null
    var tracking: String? = null
    var contents: MutableList<FinanceCardItemInfo>? = null
    var uniqueKey: String? = null

    class FinanceCardItemInfo : Serializable {

        var imgUrl: String? = null
        var title: String? = null
        var subTitle: String? = null
        var link: String? = null
        var other: OtherModel? = null

    }

    class OtherModel : Serializable {

        var nativeMainTitleB: String? = null
        var title: String? = null
        var mainTitleHint: String? = null
        var bgUrl: String? = null
        var desc: String? = null
        var gif3: String? = null
        var newStyle: String? = null
        var newTitle: String? = null

    }

}
