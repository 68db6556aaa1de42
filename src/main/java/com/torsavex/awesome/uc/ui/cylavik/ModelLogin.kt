/*
 * Holds the observable login state that data binding and LoginFragment read and write. Booleans
 * control the buttons and record whether the retain dialog was accepted, and strings hold the
 * input and button text. @JvmField exposes each one as a plain field to binding code.
 */
package com.torsavex.awesome.uc.ui.cylavik

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ModelLogin {
    // 登录按钮
    @JvmField
    val loginEnabled = ObservableBoolean(false)

    @JvmField
    val agreementAccepted = ObservableBoolean(false)

    // 验证按钮点击
    @JvmField
    val sendEnabled = ObservableBoolean(false)

    @JvmField
    val retainDialogShown = ObservableBoolean(false)
    @JvmField
    val phone = ObservableField("")
    @JvmField
    val captchaCode= ObservableField("")
    /**
     * The countdown puts this default text back when it ends.
     */
    @JvmField
    val sendButtonText = ObservableField("获取验证码")
    @JvmField
    val hint = ObservableField("")

    // 绑定手机号页
    @JvmField
    val code = ObservableField("")
    @JvmField
    val buttonText = ObservableField("")
    @JvmField
    val isPhoneValid = ObservableBoolean(false)
    @JvmField
    val isCodeValid = ObservableBoolean(false)
    @JvmField
    val isCounting = ObservableBoolean(false)

}
