/*
 * A piece holder whose bind only defers to BasePieceHolder, adding no behavior of its own.
 */
package com.cylavik.home.adapter.holder

import com.cylavik.home.databinding.ViewFeedEmptyPlaceHolderBinding

class FeedEmptyPlaceHolder<T>(vb: ViewFeedEmptyPlaceHolderBinding) : BasePieceHolder<T, ViewFeedEmptyPlaceHolderBinding>(vb) {
    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
    }
}
