/*
 * Serializable holder for an operation card with a title, back icon, link and tracking fields,
 * plus a list of cars. Each car has its own link, display prices and a nested purchase price split
 * into text, value and unit. Every field defaults to null except itemType, which defaults to 0.
 */
package com.cylavik.home.entry

import java.io.Serializable

class FeedOperationData : Serializable {
    var backIcon: String? = null
    var carList: List<OperationCarInfo>? = null
    var itemType: Int = 0
    var jumpUrl: String? = null
    var title: String? = null
    var tracking: String? = null
    var uniqueKey: String? = null

    class OperationCarInfo : Serializable {
        var clueId: String? = null
        var htmlPrice: String? = null
        var icon: String? = null
        var jumpUrl: String? = null
        var price: String? = null
        var purchasePriceDesc: String? = null
        var purchasePrice: PurchasePrice? = null
        var title: String? = null
    }

    class PurchasePrice : Serializable {
        var priceString: String? = null
        var unit: String? = null
        var value: String? = null
    }
}
