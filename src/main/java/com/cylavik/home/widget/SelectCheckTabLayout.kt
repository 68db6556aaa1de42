/*
 * Lets a caller veto tab selection. Each selectTab call first runs a check, and the tab is
 * selected only when the check returns true.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class SelectCheckTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    /**
     * 选择Tab之前的预检查
     */
    private var preSelectCheck: (Tab?) -> Boolean = { true }

    /**
     * The default check accepts every tab, so without setPreSelectCheck this behaves like a plain
     * TabLayout.
     */
    override fun selectTab(tab: Tab?) {
        if (preSelectCheck(tab)) {
            super.selectTab(tab)
        }
    }

    fun setPreSelectCheck(check: (Tab?) -> Boolean) {
        preSelectCheck = check
    }

}
