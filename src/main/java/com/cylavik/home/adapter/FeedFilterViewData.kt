/*
 * Feed item whose only data is an integer view type.
 */
package com.cylavik.home.adapter

import com.cylavik.home.entry.FeedInfoData

class FeedFilterViewData(val viewType: Int) : FeedInfoData.Item()
