/*
 * Shows a fixed-width, centered dialog that the back key and outside touches cannot close.
 * onCreate inflates the bound layout and sends its clicks to onClick. It also colors the cancel
 * button from the shared config and renders the given message, or a built-in HTML default, through
 * the shared parser. show and dismiss act only while an owner activity is set and still alive, so
 * callers set one first. Each button dismisses the dialog and then calls its listener, if one is
 * set.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginRetainViewBinding

/**
 * A null context throws at construction through the non-null assertion. A null or empty message
 * selects the default text in onCreate.
 */
class LoginRetainDialog(context: Context?, private val message: String?) : Dialog(
    context!!, R.style.UcTheme_AppCompat_Dialog
), DialogInterface.OnKeyListener, View.OnClickListener {
    private var binding: UcLoginRetainViewBinding? = null
    private var nextListener: OnNextClickListener? = null
    private var cancelListener: OnCancelListener? = null

    /**
     * Applies the 300dp width and wrap-content height again whenever the content changes, as it
     * does after setContentView. onCreate sets the same values too.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val layoutParams = window!!.attributes
        layoutParams.width = Utils.dp2px(context, 300F)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = layoutParams
        this.window!!.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = UcLoginRetainViewBinding.inflate(LayoutInflater.from(context))
        binding!!.setClickListener(this)
        val view: View = binding!!.getRoot()
        setContentView(
            view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        setCanceledOnTouchOutside(false)
        setOnKeyListener(this)
        val window = window
        window!!.setGravity(Gravity.CENTER)
        // The transparent window background leaves the layout's own drawables to shape the dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = window.attributes
        wlp.width = Utils.dp2px(context, 300F)
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        val config = DefaultUiComponent.instance.getConfig()
        if (config != null) {
            // The config's mode value is used directly as the text color.
            binding!!.cancelButton.setTextColor(config.mode)
        }
        val htmlTextParser = DefaultUiComponent.instance.getHtmlTextParser()
        htmlTextParser.parser(
            binding!!.messageView,
            if (TextUtils.isEmpty(message)
            ) "<span style=\"color: #303741;font-family: PingFangSC-Regular;font-size: 15px;\">登录保护已开启<br/>您的账户信息非常安全</span>"
            else message!!
        )
    }

    override fun show() {
        // Returns silently when there is no owner activity, when it is destroyed or finishing, or
        // when the dialog is already showing, which also stops a second show.
        val ownerActivity = ownerActivity ?: return
        if (ownerActivity.isDestroyed) {
            return
        }
        if (ownerActivity.isFinishing) {
            return
        }
        if (isShowing) {
            return
        }
        super.show()
    }

    override fun dismiss() {
        // Without a live owner activity this does nothing, so the dialog stays on screen.
        val ownerActivity = ownerActivity ?: return
        if (ownerActivity.isDestroyed) {
            return
        }
        if (ownerActivity.isFinishing) {
            return
        }
        if (!isShowing) {
            return
        }
        super.dismiss()
    }

    override fun onClick(v: View) {
        val id = v.id
        // Each button dismisses the dialog before calling its listener, so the listener runs after
        // the dismissal.
        if (id == R.id.tv_cancel) {
            dismiss()
            if (cancelListener != null) {
                cancelListener!!.onCancel()
            }
        } else if (id == R.id.tv_continue) {
            dismiss()
            if (nextListener != null) {
                nextListener!!.onNext()
            }
        }
    }

    /**
     * Returns the dialog so calls can be chained.
     */
    fun setCancelListener(cancelListener: OnCancelListener?): LoginRetainDialog {
        this.cancelListener = cancelListener
        return this
    }

    interface OnNextClickListener {
        fun onNext()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Consumes only the back key. Other keys return false and are handled normally.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // 阻止系统返回
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    companion object
}
