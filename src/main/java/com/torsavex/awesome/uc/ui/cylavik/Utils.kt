package com.torsavex.awesome.uc.ui.cylavik

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Small helpers shared by the login screens: main-thread posting, dp conversion, screen width and
 * the phone / code checks that enable the send and login buttons.
 */
internal object Utils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs [block] on the main thread after [delayMs]. */
    fun runOnMain(block: () -> Unit, delayMs: Long) {
        mainHandler.postDelayed({ block() }, delayMs)
    }

    fun postDelayed(runnable: Runnable, delayMs: Long) {
        mainHandler.postDelayed(runnable, delayMs)
    }

    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhoneNumber(phone: String?): Boolean {
        return phone != null && phone.length == 11 && phone[0] == '1' && phone.all { it in '0'..'9' }
    }

    fun isPhoneValid(phone: String?): Boolean = isPhoneNumber(phone)

    /** An SMS verification code: 4 to 6 digits. */
    fun isVerifyCode(code: String?): Boolean {
        return code != null && code.length in 4..6 && code.all { it in '0'..'9' }
    }

    fun isCaptchaValid(code: String?): Boolean = isVerifyCode(code)
}
