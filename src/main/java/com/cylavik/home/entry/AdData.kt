/*
 * Holds one ad's display data, with size, interval and close-icon settings nested in OtherData;
 * every field is nullable and defaults to null.
 */
package com.cylavik.home.entry

import java.io.Serializable

data class AdData(var id: String? = null,
                  var title: String? = null,
                  var subTitle: String? = null,
                  var imgUrl: String? = null,
                  var link: String? = null,
                  var ge: String? = null,
                  var other: OtherData? = null
): Serializable {
    /**
     * OtherData must stay Serializable, since serializing an AdData also serializes its other
     * field.
     */
    data class OtherData(var intervalTime: String?= null,
                         var width: String?= null,
                         var height: String?= null,
                         var closeIcon: String?= null,
                         var closeIconWidth: String? = null,
                         var closeIconHeight: String? = null) : Serializable
}
