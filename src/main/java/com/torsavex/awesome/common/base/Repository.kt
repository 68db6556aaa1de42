package com.torsavex.awesome.common.base

import androidx.lifecycle.ViewModel

/**
 * description view 接收 VM 传递过来的 数据
 */
interface Repository<Request, Response> : Listener<Request, Response> {
    /**
     * This is nullable, so implementations may have no ViewModel.
     */
    val viewModel: ViewModel?

    fun refresh()

    fun load(request: Request)

    fun reset()
}
