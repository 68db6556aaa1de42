/*
 * Pairs the chosen entrance type string with its entrance config.
 */
package com.cylavik.home.helper

import com.cylavik.home.entry.ChannelData

data class AiC1Result(
    val type: String? = null,
    val data: ChannelData.TopAiEntrance?
)
