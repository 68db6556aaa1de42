/*
 * Serializable holder of one store's display fields and jump links; every property is nullable and
 * starts as null.
 */
package com.cylavik.home.entry

import java.io.Serializable

class StoreInformationData : Serializable{

    var storeId: String? = null
    var storeTitle: String? = null
    var storeImage: String? = null
    var backgroundColor: String? = null
    var storeAddress: String? = null
    var isNewStore: Boolean? =null
    var allStoreJumpLink: String? = null
    var storeJumpLink: String? = null
}
