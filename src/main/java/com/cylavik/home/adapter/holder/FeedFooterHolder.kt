/*
 * Renders the end-of-feed row from the state that loadState returns on each bind. FINISH puts a
 * footer view inside containerFinish and hides the text. LOAD_MORE and ERROR show a loading or
 * error message instead. The last drawn state is kept, so a bind in the same state redraws
 * nothing.
 */
package com.cylavik.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import com.torsavex.cylavik.bls.common.FooterViewApril
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewFeedFooterHolderBinding

class FeedFooterHolder<T>(
    vb: ViewFeedFooterHolderBinding,
    private val loadState: () -> State
) : FeedFullWidthHolder<T, ViewFeedFooterHolderBinding>(vb) {

    /**
     * 当前的状态
     */
    enum class State {
        /**
         * 加载更多
         */
        LOAD_MORE,

        /**
         * 加载发生错误
         */
        ERROR,

        /**
         * 全部数据已经加载完毕
         */
        FINISH
    }

    /**
     * Null until the first bind, so the first bind always draws.
     */
    private var currentState : State? = null

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
        val current =loadState()
        if (currentState == current) {
            // 1、当前的状态没有改变，因此无需重新刷新
            return
        }
        currentState = current

        if (currentState == State.FINISH) {
            // Clearing first keeps a single footer view when FINISH is drawn again after another
            // state.
            binding.containerFinish.removeAllViews()
            val footerView = FooterViewApril(binding.containerFinish.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // footer.
            footerView.layoutParams = ViewGroup.LayoutParams(-1, -2)
            footerView.setMargins(20, 28)
            binding.containerFinish.addView(footerView)
            binding.tv.visibility = View.GONE
        } else {
            binding.tv.text = if (currentState == State.ERROR) {
                binding.tv.context.getString(R.string.home_data_load_error_remark)
            } else {
                binding.tv.context.getString(R.string.home_data_loading_remark)
            }
            binding.tv.visibility = View.VISIBLE
            // This clears containerFinish, where the FINISH branch adds its footer.
            binding.containerFinish.removeAllViews()
        }
    }
}
