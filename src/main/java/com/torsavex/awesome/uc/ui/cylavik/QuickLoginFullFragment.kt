/*
 * Shows a full-screen quick-login dialog for the Request passed in its arguments, and reports each
 * user step to UserCenter through handleUiAction, keyed by the request's mode. onCreate reads the
 * request. onViewCreated binds the layout, fills it from the UI configs and the request, shares
 * privacyChecked with the binding, and reports "page_open". Login goes straight to
 * "quick_login_auth" only when privacy is checked; otherwise a consent dialog decides. Close and
 * back either show a retain dialog, when the request asks for one, or cancel and finish the
 * activity.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcQuickLoginFullBinding

class QuickLoginFullFragment : DialogFragment(), View.OnClickListener, HasOnBackPressed {

    /**
     * Null until onViewCreated binds the inflated view, so every use goes through a safe call.
     */
    private var binding: UcQuickLoginFullBinding? = null

    /**
     * Read from the arguments in onCreate; while it or its mode is null, every report and switch
     * call here is skipped.
     */
    private var request: Request? = null

    /**
     * The binding's agreement state and the login gate read this same flag; each change of value
     * fires the callback registered in onViewCreated.
     */
    private val privacyChecked = ObservableBoolean(false)

    /**
     * Negative button of the consent dialog: it reports 23000002 and leaves the checkbox and login
     * untouched.
     */
    private fun onDialogConfirm(view: View) {
        request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "send_response_immediately", 23000002) }
    }

    /**
     * Setting the flag from false reports "click_privacy_checked" through the callback first, then
     * the auth action runs, then 23000001 is sent.
     */
    private fun onDialogAuthorize(view: View) {
        privacyChecked.set(true)
        request?.mode?.let {
            UserCenter.getInstance().handleUiAction(it, "quick_login_auth", null)
        }
        request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "send_response_immediately", 23000001) }
    }

    /**
     * The activity is finished only inside the mode block, so with a null request or mode nothing
     * happens.
     */
    public fun cancel() {
        request?.mode?.let { mode ->
            UserCenter.getInstance().handleUiAction(mode, "cancel", null)
            activity?.finish()
        }
    }

    override fun onBackPressed() {
        request?.run {
            if (isShowRetainDialog == true && activity != null) {
                val dialog = LoginRetainDialog(requireActivity(), null).apply {
                    activity?.let { setOwnerActivity(it) }
                }
                // Cancelling the retain dialog reports 23000005 and then closes the page through
                // cancel().
                dialog.setCancelListener(object : LoginRetainDialog.OnCancelListener {
                    override fun onCancel() {
                        request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "send_response_immediately", 23000005) }
                        this@QuickLoginFullFragment.cancel()
                    }
                })
                // Choosing to continue only reports 23000004, and the login page stays open.
                dialog.setNextClickListener(object : LoginRetainDialog.OnNextClickListener {
                    override fun onNextClick() {
                        request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "send_response_immediately", 23000004) }
                    }
                })
                dialog.show()
                // Reported after show(), whichever button is later chosen.
                request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "send_response_immediately", 23000003) }
            } else null
        } ?: this@QuickLoginFullFragment.cancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Close shares the back logic, including the retain dialog.
            R.id.close -> {
                onBackPressed()
            }
            R.id.switch_btn -> {
                request?.mode?.let { UserCenter.getInstance().switchLoginMode(it, "normal") }
            }
            R.id.login -> {
                if (privacyChecked.get()) {
                    request?.mode?.let {
                        UserCenter.getInstance().handleUiAction(it, "quick_login_auth", null)
                    }
                } else {
                    // The consent dialog cannot be dismissed, so the user must pick one of its two
                    // buttons.
                    SimpleDialog.Builder(requireActivity(), false)
                            .setNegativeClickListener { view: View -> onDialogConfirm(view) }
                            .setPositiveClickListener { view: View -> onDialogAuthorize(view) }
                            .create().apply {
                                setCancelable(false)
                                window!!.findViewById<TextView>(R.id.message).apply {
                                    // Link movement makes the policy links tappable, and the
                                    // transparent highlight keeps a tap from tinting the text.
                                    movementMethod = LinkMovementMethod.getInstance()
                                    highlightColor = UserCenter.getInstance().getContext().resources.getColor(android.R.color.transparent)
                                    request?.run {
                                        text = DefaultUiComponent.getInstance().getQuickLoginConfig().getPolicyText(operator)
                                    }
                                }
                            }.show()
                    // Reported as soon as the consent dialog is shown, before any button is
                    // pressed.
                    request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "send_response_immediately", 23000000) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns a missing "request" argument into null instead of throwing.
        request = arguments?.getSerializable("request") as Request?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.uc_quick_login_full, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is inflated plainly in onCreateView and attached to data binding here.
        binding = DataBindingUtil.bind(view)

        binding?.setIcon(DefaultUiComponent.getInstance().getUiConfig().getIcon())
        binding?.setLoginBg(DefaultUiComponent.getInstance().getUiConfig().getLoginBackground())
        binding?.setCheckBg(DefaultUiComponent.getInstance().getQuickLoginConfig().getCheckBackground())

        binding?.setAgreementChecked(privacyChecked)

        // Registered after the binding gets the flag, so any later change, including from
        // onDialogAuthorize, is reported as checked or unchecked.
        privacyChecked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val checked = privacyChecked.get()
                request?.mode?.let { UserCenter.getInstance().handleUiAction(it, if (checked) "click_privacy_checked" else "click_privacy_un_checked", null) }
            }
        })
        binding?.setOnClickListener(this)

        // Slogan and policy text depend on the request's operator and stay unset when there is no
        // request.
        request?.run {
            binding?.setSlogan(DefaultUiComponent.getInstance().getQuickLoginConfig().getSlogan(operator))
            binding?.policy?.text = DefaultUiComponent.getInstance().getQuickLoginConfig().getPolicyText(operator)
        }

        binding?.policy?.movementMethod = LinkMovementMethod.getInstance()
        binding?.policy?.highlightColor = UserCenter.getInstance().getContext().resources.getColor(android.R.color.transparent)

        request?.phone?.let {
            binding?.setPhone(it)
        }

        // "page_open" is reported only after the view has been filled.
        request?.mode?.let { UserCenter.getInstance().handleUiAction(it, "page_open", null) }

    }
}
