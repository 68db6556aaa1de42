/*
 * Runs the phone-and-code login screen. It reads a Request from the fragment arguments and binds
 * one ModelLogin to the layout, and callbacks on the phone and code fields keep the send and login
 * buttons enabled or disabled. Taps go through onClick: sending checks the phone before reporting
 * it with putLoginValue, and logging in reports the phone and code at once or, the first time,
 * shows a dialog with the agreement text first. restartCountdown sets countingDown and starts a
 * ticker that runs once a second and restores the send button when it ends. Closing either
 * finishes the activity or first shows a LoginRetainDialog whose cancel button does the same.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginLayoutBinding
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class LoginFragment : Fragment(), View.OnClickListener {
    private var binding: UcLoginLayoutBinding? = null
    private var request: Request? = null
    /**
     * One model is shared by the layout binding, the field callbacks and the countdown thread, and
     * its observable fields drive the buttons.
     */
    private val model = ModelLogin()
    // seconds left until a new code can be requested
    var countdown = 60
    /**
     * It is written on the scheduler thread and read by the phone callback. While it is true, a
     * phone number that passes the check still leaves sending disabled.
     */
    @Volatile
    private var countingDown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // If the arguments or this key are missing, request stays null, which later means no phone
        // is filled in and closing skips the retain dialog.
        request = arguments?.getSerializable("request") as Request?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.uc_login_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view inflated in onCreateView. Most later uses go through binding?. so they do
        // nothing while it is null.
        binding = DataBindingUtil.bind(view)
        // Rechecks the send button on each phone edit, but only while no countdown runs, so a
        // valid number typed mid-countdown does not enable sending early.
        model.phone.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                val phone = model.phone.get()
                if (phone != null && !countingDown) {
                    model.sendEnabled.set(Utils.isPhoneValid(phone))
                }
            }
        })
        // Login needs both the current phone and the code to pass their Utils checks, and it is
        // recomputed only when the code changes.
        model.captchaCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                val captchaCode = model.captchaCode.get()
                if (captchaCode != null) {
                    model.loginEnabled.set(Utils.isPhoneValid(model.phone.get()) && Utils.isCaptchaValid(captchaCode))
                }
            }
        })
        // This runs after the callbacks are registered, so setting the phone fires the phone
        // callback and a valid number from the request enables sending at once.
        if (request != null) {
            val phone = request!!.phone
            if (phone != null) {
                model.phone.set(phone)
            }
        }
        // The code container's background shows the pressed drawable only while the phone field
        // has focus.
        binding?.phoneEdit?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
            binding?.codeContainer?.setBackgroundResource(
                if (hasFocus) R.drawable.uc_login_bg_input_press else R.drawable.uc_login_bg_input_normal
            )
        }
        binding?.setModel(model)
        binding?.setClickListener(this)
        binding?.phoneEdit?.isFocusable = true
        binding?.phoneEdit?.isFocusableInTouchMode = true
        binding?.phoneEdit?.requestFocus()
        val config = DefaultUiComponent.instance.getConfig()
        binding?.agreementText?.text = config?.title
        binding?.hintText?.text = config?.subtitle
        binding?.titleView?.let { setAgreementText(it) }
        // The checkbox starts from the agreeChecked value in the UserCenter config.
        binding?.setAgreeChecked(UserCenter.getInstance().config.agreeChecked)
    }

    override fun onClick(v: View) {
        val id = v.id
        // An empty or badly formed number stops here with an error on the field and focus moved to
        // it. Only a number that passes the check is reported under the "guard" key.
        if (id == R.id.send) {
            if (TextUtils.isEmpty(model.phone.get())) {
                binding?.phoneEdit?.requestFocus()
                binding?.phoneEdit?.error = "手机号不能为空"
                return
            }
            if (!Utils.isPhoneValid(model.phone.get())) {
                binding?.phoneEdit?.requestFocus()
                binding?.phoneEdit?.error = "手机号格式错误"
                return
            }
            UserCenter.getInstance()
                .putLoginValue(2, "guard", binding!!.phoneEdit.text.toString())
        } else if (id == R.id.login) {
            // Once the dialog has been accepted, login taps report the phone and code joined by a
            // comma, so phone 5551234 and code 1234 give "5551234,1234".
            if (model.retainDialogShown.get()) {
                UserCenter.getInstance()
                    .putLoginValue(
                        2, "captcha_sms",
                        model.phone.get().toString() + "," + model.captchaCode.get().toString()
                    )
            } else {
                // The first login tap shows a dialog that cannot be cancelled. Only its positive
                // button sets retainDialogShown and reports the value, and the negative button has
                // no listener.
                val retainDialog = SimpleDialog.Builder(requireActivity(), false)
                    .setNegativeClickListener(null)
                    .setPositiveClickListener(object: View.OnClickListener {
                        override fun onClick(v: View?) {
                            model.retainDialogShown.set(true)
                            UserCenter.getInstance().putLoginValue(
                                2, "captcha_sms",
                                model.phone.get().toString() + "," + model.captchaCode.get().toString()
                            )
                        }
                    })
                    .create()
                retainDialog.setCancelable(false)
                // The message view is looked up inside the dialog window and gets the same linked
                // agreement text as the screen.
                val message = retainDialog.window!!.findViewById<TextView>(R.id.message)
                setAgreementText(message!!)
                retainDialog.show()
            }
        } else if (id == R.id.close) {
            handleClose()
        }
    }

    /**
     * Disables sending before the ticker starts, so the button stays off for the whole count.
     */
    fun restartCountdown() {
        countingDown = true
        model.sendEnabled.set(false)
        binding?.phoneEdit?.isFocusable = true
        binding?.phoneEdit?.isFocusableInTouchMode = true
        binding?.phoneEdit?.requestFocus()
        startCountdown()
    }

    private fun startCountdown() {
        // Each call creates its own single-thread scheduler, which shuts itself down when the
        // count ends.
        val scheduler = Executors.newScheduledThreadPool(1)
        scheduler.scheduleAtFixedRate(object : Runnable {
            override fun run() {
                // Shows the value and then decrements it, with no initial delay. From 60 the label
                // reads 60s, 59s … 0s over 61 ticks, and after 0s the value is -1, so the reset
                // runs in that same tick.
                model.sendButtonText.set(String.format("%ds", countdown--))
                // The reset restores 60, clears countingDown, rechecks the phone for the send
                // button, puts back the default label and stops the scheduler.
                if (countdown == -1) {
                    countdown = 60
                    countingDown = false
                    val phone = model.phone.get()
                    if (phone != null) {
                        model.sendEnabled.set(Utils.isPhoneValid(phone))
                    }
                    model.sendButtonText.set("获取验证码")
                    scheduler.shutdown()
                }
            }
        }, 0, 1, TimeUnit.SECONDS)
    }

    fun handleClose() {
        // A missing request, or any value other than true, goes straight to cancelLogin.
        if (request != null && request!!.isShowRetainDialog == true) {
            val activity = activity
            val loginRetainDialog: LoginRetainDialog =
                LoginRetainDialog(activity, null)
            if (activity != null) {
                loginRetainDialog.setOwnerActivity(activity)
            }
            loginRetainDialog.setCancelListener(object : LoginRetainDialog.OnCancelListener {
                override fun onCancel() {
                    cancelLogin()
                }
            })
            loginRetainDialog.show()
        } else {
            cancelLogin()
        }
    }

    fun cancelLogin() {
        // Reports the cancellation with a null value, then finishes the host activity.
        UserCenter.getInstance().putLoginValue(2, "cancel", null)
        val activity = activity
        activity?.finish()
    }

    private fun setAgreementText(messageView: TextView) {
        // The agreement HTML comes from a string resource with a second resource inserted as its
        // argument. Every colored run that Html.fromHtml turns into a ForegroundColorSpan becomes
        // a link below.
        val string = Html.fromHtml(
            getString(R.string.uc_login_rights, getString(R.string.uc_login_right_agree_after_read))
        )
        val ssb = SpannableStringBuilder(string)

        val spans =
            ssb.getSpans(0, string.length, ForegroundColorSpan::class.java)
        // The link index follows the order getSpans returns. LinkClickSpan maps index 0 to "user"
        // and every other index to "privacy".
        for (i in spans.indices) {
            val span = spans[i]
            applyLinkSpan(ssb, span, i)
        }
        // LinkMovementMethod is needed for the ClickableSpans to get clicks, and the transparent
        // highlight hides the press color.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.text = ssb
        messageView.highlightColor = resources.getColor(android.R.color.transparent)
    }

    private fun applyLinkSpan(
        ssb: SpannableStringBuilder,
        span: ForegroundColorSpan,
        i: Int
    ) {
        val start = ssb.getSpanStart(span)
        val end = ssb.getSpanEnd(span)
        val flags = ssb.getSpanFlags(span)
        // Lays a clickable span over exactly the colored range with the same flags, keeping the
        // color span in place.
        ssb.setSpan(LinkClickSpan(i), start, end, flags)
    }

    class LinkClickSpan(private val position: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            val config = DefaultUiComponent.instance.getConfig()
            // Does nothing when no config or callback is set.
            if (config != null && config.agreementClickCallback != null) {
                config.agreementClickCallback!!.callback(if (position == 0) "user" else "privacy")
            }
        }

        /**
         * super is not called, so no link color is applied and the text keeps its
         * ForegroundColorSpan color.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不需要下划线
            ds.isUnderlineText = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
