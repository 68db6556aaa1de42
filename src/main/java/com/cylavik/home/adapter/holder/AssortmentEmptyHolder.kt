/*
 * Renders the home feed's fallback cell, choosing on every bind between an empty-data look and a
 * load-failed look with a refresh button. The choice rests only on what isRequestRunningFunc
 * returns at bind time, so a later change shows only after the next bind. Tapping refresh in the
 * failed state calls doRefreshFunc.
 */
package com.cylavik.home.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewFeedAssortmentEmptyHolderBinding

// 首页 "空列表"、"加载失败" 兜底控件
// isRequestRunningFunc: 返回 true 时展示空数据, 否则展示加载失败及刷新按钮
// doRefreshFunc: 刷新入口
class AssortmentEmptyHolder<T>(
    vb: ViewFeedAssortmentEmptyHolderBinding,
    private val isRequestRunningFunc: () -> Boolean,
    private val doRefreshFunc: (key: String) -> Unit
) : FeedFullWidthHolder<T, ViewFeedAssortmentEmptyHolderBinding>(vb) {

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
        if (isRequestRunningFunc.invoke()) {
            // 数据为空
            binding.ivLoadEmpty.isVisible = true
            binding.ivLoadFailed.isVisible = false
            binding.tvDesc.setText(R.string.home_feed_data_empty)
            binding.refreshButton.isVisible = false
            // Both branches set a listener, so a recycled holder never keeps the refresh handler
            // from an earlier failed-state bind.
            binding.refreshButton.setOnClickListener(::ignoreClick)

        } else {
            // 加载失败
            binding.ivLoadEmpty.isVisible = false
            binding.ivLoadFailed.isVisible = true
            binding.tvDesc.setText(R.string.home_feed_data_error)
            binding.refreshButton.isVisible = true
            binding.refreshButton.setOnClickListener(::onRefreshClick)
        }
    }

    private fun ignoreClick(view: View) {

    }

    private fun onRefreshClick(view: View) {
        // The key passed is always this same fixed string.
        doRefreshFunc.invoke("error_holder_refresh")
    }

    override fun computeRatio(): Float {
        // Constant ratio, independent of data and position.
        return 0.7f
    }

    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {

    }

    override fun canCheckVisibility(): Boolean {
        return true
    }

}
