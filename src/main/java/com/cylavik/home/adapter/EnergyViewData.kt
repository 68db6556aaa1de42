/*
 * Feed item whose only data is an integer energy view type.
 */
package com.cylavik.home.adapter

import com.cylavik.home.entry.FeedInfoData

class EnergyViewData(
    val energyViewType: Int
) : FeedInfoData.Item()
