/*
 * Logs info messages under the UserCenterUi tag, but only while UserCenter.enabled is true.
 * Callers use the companion's info.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.util.Log
import com.torsavex.awesome.uc.UserCenter

class LogHelper private constructor() {

    companion object {

        private var tag = "UserCenterUi"
        private val instance = LogHelper()

        fun info(message: String) {
            if (!UserCenter.enabled) return
            Log.i(tag, message)
        }
    }

}
