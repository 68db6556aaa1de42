/*
 * Binds no content of its own and only runs the base bind on the container layout.
 */
package com.cylavik.home.adapter.holder

import com.cylavik.home.databinding.ViewCommonContainerHolderBinding

class EmptyHolder<T>(vb: ViewCommonContainerHolderBinding) : BasePieceHolder<T, ViewCommonContainerHolderBinding>(vb) {

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
    }
}
