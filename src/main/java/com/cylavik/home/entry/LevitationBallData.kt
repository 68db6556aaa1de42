/*
 * Serializable model for a list of ad items, each with display fields, optional nested settings
 * and an activity type.
 */
package com.cylavik.home.entry

import java.io.Serializable

data class LevitationBallData (
    var adContent: List<Item>? = null
) : Serializable {
    /**
     * All properties are nullable with defaults, so absent fields stay null, or zero for id,
     * offlineTime and type.
     */
    data class Item(
        var id: Int? = 0,
        var title: String? = null,
        var imgUrl: String? = null,
        var link: String? = null,
        var other: OtherModel? = null,
        var offlineTime: Int? = 0,
        var activity: ActivityModel? = null
    ) : Serializable

    data class OtherModel(
        var posId: String? = null,
        var productId: String? = null,
        var text: String? = null,
        var expId: String? = null,
        var monitor_type: String? = null,
        var showAnim: String? = null
    ) : Serializable

    data class ActivityModel(
        var type: Int? = 0
    ) : Serializable
}
