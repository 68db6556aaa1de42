/*
 * Holder backed by ViewFeedSplitHolderBinding; bind only forwards to BasePieceHolder and sets none
 * of its views.
 */
package com.cylavik.home.adapter.holder

import com.cylavik.home.databinding.ViewFeedSplitHolderBinding

class FeedSplitHolder<T>(
    vb: ViewFeedSplitHolderBinding
) : BasePieceHolder<T, ViewFeedSplitHolderBinding>(vb){

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
    }
}
