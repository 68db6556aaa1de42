/*
 * Picks which top entrance, AI or C1, to show from two optional entrance configs, and finds the
 * tab info for a channel inside an entrance. selectEntrance wraps its choice in an AiC1Result
 * tagged with TYPE_SHOW_AI or TYPE_SHOW_C1, and findTabInfo works on its own.
 */
package com.cylavik.home.helper

import com.cylavik.home.entry.ChannelData

object AiC1EntranceDataHelper {

    fun selectEntrance(
        channelCount: Int,
        isTopEnd: Boolean,
        aiData: ChannelData.TopAiEntrance?,
        c1Data: ChannelData.TopAiEntrance?
    ): AiC1Result? {
        // An entrance counts only when isOpen is exactly true, so a null flag and a null config
        // both count as closed.
        val validAiEntrance = aiData?.takeIf { it.isOpen == true }
        val validC1Entrance = c1Data?.takeIf { it.isOpen == true }

        // There are four cases. With several channels at the top end, C1 wins over AI. With
        // several channels elsewhere, AI shows only if both are open; for example, count 3, not
        // top end, AI open and C1 closed gives null. With one or zero channels at the top end,
        // nothing shows. Otherwise C1 wins over AI.
        return if (channelCount > 1) {
            if (isTopEnd) {
                // 优先展示 C1，其次 AI
                when {
                    validC1Entrance != null -> AiC1Result(TYPE_SHOW_C1, validC1Entrance)
                    validAiEntrance != null -> AiC1Result(TYPE_SHOW_AI, validAiEntrance)
                    else -> null
                }
            } else {
                // AI 与 C1 同时开启时才展示 AI
                if (validC1Entrance != null && validAiEntrance != null) {
                    AiC1Result(TYPE_SHOW_AI, validAiEntrance)
                } else {
                    null
                }
            }
        } else {
            if (isTopEnd) {
                null
            } else {
                // 优先展示 C1，其次 AI
                when {
                    validC1Entrance != null -> AiC1Result(TYPE_SHOW_C1, validC1Entrance)
                    validAiEntrance != null -> AiC1Result(TYPE_SHOW_AI, validAiEntrance)
                    else -> null
                }
            }
        }
    }

    fun findTabInfo(
        currentChannelId: Int,
        data: ChannelData.TopAiEntrance?
    ): ChannelData.AITabInfoModule? {
        // Returns the first tab whose tabId equals currentChannelId. A null tabId never matches,
        // and null data or null tabInfos give null.
        return data?.tabInfos?.find {
            it.tabId?.let { id ->
                id == currentChannelId
            } ?: run {
                false
            }
        }
    }

    const val TYPE_SHOW_AI = "ai"
    const val TYPE_SHOW_C1 = "c1"
}
