package com.torsavex.awesome.uc.ui.cylavik

import android.content.Context
import com.torsavex.awesome.utils.regex.RegexUtil

/**
 * Small helpers shared by the login screens: main-thread posting, dp conversion, screen width and
 * the phone / code checks that enable the send and login buttons.
 */
internal object Utils {

    /** Runs [block] on the main thread after [delayMs]. */
    fun runOnMain(block: () -> Unit, delayMs: Long) {
        com.torsavex.awesome.uc.Utils.postToMainDelayed({ block() }, delayMs)
    }

    fun postDelayed(runnable: Runnable, delayMs: Long) {
        com.torsavex.awesome.uc.Utils.postToMainDelayed(runnable, delayMs)
    }

    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** A mainland mobile number, as the shared format check has it. */
    fun isPhoneNumber(phone: String?): Boolean = RegexUtil.isMobile(phone)

    fun isPhoneValid(phone: String?): Boolean = isPhoneNumber(phone)

    /** An SMS verification code: 4 to 6 digits. */
    fun isVerifyCode(code: String?): Boolean {
        return code != null && code.length in 4..6 && RegexUtil.isNumeric(code)
    }

    fun isCaptchaValid(code: String?): Boolean = isVerifyCode(code)
}
