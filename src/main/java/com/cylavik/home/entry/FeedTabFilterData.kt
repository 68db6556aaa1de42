/*
 * Serializable model of a feed tab's tag ids and its list of filter items.
 */
package com.cylavik.home.entry

import android.text.TextUtils
import java.io.Serializable

data class FeedTabFilterData(
        var tag_ids: String? = null,

        var filterItems: MutableList<Item>? = null
) : Serializable {

    data class Item(
            var name: String? = null,

            var filterId: String? = null,

            var icon: String? = null
    ) : Serializable {

        /**
         * A null filterId and an empty filterId both count as the all option.
         */
        fun isAllOption(): Boolean = TextUtils.isEmpty(filterId)
    }
}
