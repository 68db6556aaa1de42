/*
 * Marks holders that span a full feed row; bind only forwards to BasePieceHolder.
 */
package com.cylavik.home.adapter.holder

import androidx.viewbinding.ViewBinding

/**
 * 表明此 ViewHolder 是占满一行的
 */
open class FeedFullWidthHolder<T, VB: ViewBinding> (
    vb: VB
) : BasePieceHolder<T, VB>(vb) {

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
    }}
