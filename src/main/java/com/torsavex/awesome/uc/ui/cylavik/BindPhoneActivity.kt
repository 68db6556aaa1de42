/*
 * Runs a screen for binding a phone number, where the phone and code fields are bound to a
 * ModelLogin through data binding. Property callbacks keep the model's validity flags in step with
 * the typed text. The send button passes a value to UserCenter and starts a once-per-second
 * countdown that blocks resending until it ends. The login button checks phone, then code,
 * stopping at the first failure, and then sends both to UserCenter. Responses arriving in
 * onChanged show or hide a loading dialog or close the screen, and leaving by back first reports a
 * cancel value.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginBindPhoneBinding
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BindPhoneActivity : UcActivity(), View.OnClickListener {

    /**
     * Stays null until onCreate sets it, so every use goes through a safe call.
     */
    private var binding: UcLoginBindPhoneBinding? = null

    /**
     * Shared by the layout, the text callbacks and the countdown, which all read or write its
     * observable fields.
     */
    val model = ModelLogin()

    /**
     * Seconds left in the resend countdown; schedule moves it from 60 down to -1 and then puts it
     * back to 60.
     */
    var time = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<UcLoginBindPhoneBinding?>(this, R.layout.uc_login_bind_phone)

        model.buttonText.set("获取验证码")

        // Recomputes isPhoneValid on each change; the !! throws if phone is ever set to null.
        model.phone.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                model.isPhoneValid.set(Utils.isPhoneNumber(model.phone.get()!!))
            }
        })

        model.code.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                model.isCodeValid.set(Utils.isVerifyCode(model.code.get()!!))
            }
        })

        // The layout receives the model and this activity as its click handler, so onClick below
        // sees its button clicks.
        binding?.setModel(model)
        binding?.setOnClickListener(this)

        // Both text views get the configured loginBtnImageRes background, and neither changes when
        // getConfig returns null.
        DefaultUiComponent.instance.getConfig().also {
            if (it != null) {
                val loginBtnImageRes = it.loginBtnImageRes
                binding?.hintText?.setBackgroundResource(loginBtnImageRes)
            }
        }

        DefaultUiComponent.instance.getConfig().also {
            if (it != null) {
                val loginBtnImageRes = it.loginBtnImageRes
                binding?.actionText?.setBackgroundResource(loginBtnImageRes)
            }
        }

        binding?.codeInput?.isFocusable = true
        binding?.codeInput?.isFocusableInTouchMode = true
        binding?.codeInput?.requestFocus()

        binding?.phoneInput?.isFocusable = true
        binding?.phoneInput?.isFocusableInTouchMode = true
    }

    override fun onClick(v: View) {
        if (v.id == R.id.send_code) {
            // Clicks during a countdown are ignored, so no second timer starts while one is
            // running.
            if (!model.isCounting.get()) {
                UserCenter.getInstance().putLoginValue(3, "guard", binding?.codeInput?.text.toString())
                schedule()

                binding?.phoneInput?.requestFocus()
            }

        } else if (v.id == R.id.login) {

            // Checks run in this order, and the first failure sets an error and returns before
            // anything is sent.
            if (TextUtils.isEmpty(model.phone.get())) {
                binding?.codeInput?.requestFocus()
                binding?.codeInput?.setError("手机号不能为空")
                return;
            }
            if (!Utils.isPhoneNumber(model.phone.get()!!)) {
                binding?.codeInput?.requestFocus()
                binding?.codeInput?.setError("手机号格式错误")
                return;
            }
            if (TextUtils.isEmpty(model.code.get())) {
                binding?.phoneInput?.requestFocus()
                binding?.phoneInput?.setError("验证码不能为空")
                return;
            }
            if (!Utils.isVerifyCode(model.code.get()!!)) {
                binding?.phoneInput?.requestFocus()
                binding?.phoneInput?.setError("验证码格式错误")
                return;
            }

            // The value joins phone and code with a comma, for example "13800000000,123456".
            UserCenter.getInstance()
                .putLoginValue(
                    3,
                    "wx_bind_phone",
                    model.phone.get().toString() + "," + model.code.get()
                )

        } else if (v.id == R.id.close) {
            // Goes through onBackPressed so the cancel value is still reported.
            this.onBackPressed()
        }
    }

    // Counts down once per second; the code can be requested again once it passes zero.
    private fun schedule() {

        // Each call builds its own single-thread scheduler, which the final tick shuts down.
        val b = Executors.newScheduledThreadPool(1)
        b.scheduleAtFixedRate({ runOnUiThread {
            // The label shows time before it is decremented: the first tick shows 60, and the 61st
            // tick shows 0 and leaves time at -1.
            model.buttonText.set(time--.toString() + "秒后重试")
            model.isCounting.set(true)
            binding?.actionText?.isSelected = false

            // Reached right after the tick that shows 0; it restores the label, re-enables sending
            // and stops the timer.
            if (time == -1) {
                time = 60
                model.isCounting.set(false)
                binding?.actionText?.isSelected = true

                model.buttonText.set("获取验证码")
                b.shutdown()
            }

        } }, 0, 1, TimeUnit.SECONDS)

    }

    override fun onChanged(response: Response?) {
        LogHelper.info("BindPhoneActivity onChanged ${response?.status}")
        // A null response or any other status is ignored, and a status of 10000 closes the screen.
        if (response != null && response.status == Response.STATUS_LOADING_START) {
            this.showLoadingDialog()
        } else if (response != null && response.status == Response.STATUS_LOADING_END) {
            this.dismissLoadingDialog()
        } else if (response != null && response.status == 10000) {
            finish();
        }
    }

    override fun onBackPressed() {
        // Reports the cancel value with null before the default back handling finishes the
        // activity.
        UserCenter.getInstance().putLoginValue(3, "wx_bind_phone_cancel", null)
        super.onBackPressed()
    }

}
