/*
 * Shows quick login as a dialog-style fragment and reports each user step to UserCenter under the
 * request's mode. The request is read from the arguments in onCreate, and onViewCreated fills the
 * data binding with configured images, texts and operator-specific agreement, then reports
 * page_open. The privacyChecked flag is shared with the layout and watched by a callback, so every
 * change, from the checkbox or from code, emits a privacy event. Login proceeds only when that
 * flag is set, otherwise a consent dialog asks first. Back presses either open a retain dialog or
 * end through cancel, which finishes the host activity.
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
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcQuickLoginDialogBinding

class QuickLoginDialogFragment : DialogFragment(), View.OnClickListener,
    HasOnBackPressed {

    /**
     * Set only in onViewCreated; every use goes through a safe call, so anything that runs before
     * binding does nothing.
     */
    private var binding: UcQuickLoginDialogBinding? = null
    /**
     * When null, no events are reported, no slogan or phone is bound, and cancel cannot finish the
     * activity.
     */
    private var request: Request? = null
    /**
     * Starts unchecked on each new fragment instance and is the single source the login button
     * checks.
     */
    private val privacyChecked = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity passes its intent extras as the arguments, so this is the same request
        // it used to pick the dialog style.
        request = arguments?.getSerializable("request") as Request?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the binding is attached afterwards in onViewCreated.
        return inflater.inflate(R.layout.uc_quick_login_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.run {
            // Falls back to the bundled welfare drawable when no ad image is configured.
            adIcon = DefaultUiComponent.getInstance().quickLogin().adImage
                ?: UserCenter.getInstance().getContext().resources.getDrawable(
                    R.drawable.uc_quick_login_dialog_bg_welfare
                )
        }
        binding?.run {
            closeTitleText = DefaultUiComponent.getInstance().quickLogin().refuseTitle ?: "放弃优惠"
        }
        binding?.run {
            icon = DefaultUiComponent.getInstance().quickLogin().iconImage
        }
        binding?.run {
            loginBg = DefaultUiComponent.getInstance().quickLogin().loginBtnShape
        }
        binding?.run {
            checkBg = DefaultUiComponent.getInstance().agreement().checkboxDrawable
        }

        binding?.agreementChecked = privacyChecked
        // Also fires for the programmatic set(true) in the consent dialog, so accepting there
        // reports click_privacy_checked before quick_login_auth.
        privacyChecked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val checked = privacyChecked.get()
                request?.run {
                    mode?.run {
                        UserCenter.getInstance().onClick(
                            mode,
                            if (checked) "click_privacy_checked" else "click_privacy_un_checked",
                            null
                        )
                    }
                }
            }
        })


        // One listener for all bound views; onClick dispatches on the view id.
        binding?.setOnClickListener(this)
        // The request's operator selects both the slogan and the agreement text.
        request?.run {
            val operator = getOperator()

            binding?.slogan = DefaultUiComponent.getInstance().agreement().getSlogan(operator)
            binding?.policy?.text = DefaultUiComponent.getInstance().agreement().getAgreementText(operator)
        }
        binding?.policy?.highlightColor = UserCenter.getInstance().getContext().resources.getColor(
            android.R.color.transparent
        )
        // The transparent highlight and LinkMovementMethod let links in the agreement be tapped
        // without a coloured flash.
        binding?.policy?.movementMethod = LinkMovementMethod.getInstance()

        request?.run {
            phone?.run {
                binding?.phone = this
            }
        }

        request?.run {
            mode?.run {
                // Reported each time the view is created, not once per fragment.
                UserCenter.getInstance().onClick(mode, "page_open", null)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                onBackPressed()
            }
            R.id.switch_btn -> {
                // Asks UserCenter to switch this mode to the "normal" UI.
                request?.mode?.let { UserCenter.getInstance().onChangeUiMode(it, "normal") }
            }
            R.id.login -> {
                // Unchecked consent never starts authorisation directly; the dialog below must be
                // accepted first.
                if (privacyChecked.get()) {
                    request?.run {
                        mode?.run {
                            UserCenter.getInstance().onClick(mode, "quick_login_auth", null)
                        }
                    }
                } else {
                    SimpleDialog.Builder(requireActivity(), false)
                        .setNegativeButton { dialog: View ->
                            request?.run {
                                mode?.run {
                                    UserCenter.getInstance().onClick(
                                        mode,
                                        "send_response_immediately",
                                        22000002
                                    )
                                }
                            }
                        }
                        .setPositiveButton { dialog: View ->
                            privacyChecked.set(true)

                            request?.run {
                                mode?.run {
                                    UserCenter.getInstance().onClick(mode, "quick_login_auth", null)
                                }
                            }

                            request?.run {
                                mode?.run {
                                    UserCenter.getInstance().onClick(
                                        mode,
                                        "send_response_immediately",
                                        22000001
                                    )
                                }
                            }
                        }
                        .create()
                        .apply {
                            setCancelable(false)
                            // The dialog's window must exist after create(); its message shows the
                            // same operator agreement, with clickable links like the main policy
                            // view.
                            val textView = window!!.findViewById<TextView>(R.id.message)
                            textView.movementMethod = LinkMovementMethod.getInstance()
                            textView.highlightColor =
                                UserCenter.getInstance().getContext().resources.getColor(
                                    android.R.color.transparent
                                )
                            request?.run {
                                val operator = getOperator()
                                textView.text =
                                    DefaultUiComponent.getInstance().agreement().getAgreementText(operator)
                            }
                            show()
                        }

                    // Reported right after the consent dialog is shown, before the user picks a
                    // button.
                    request?.run {
                        mode?.run {
                            UserCenter.getInstance().onClick(
                                mode,
                                "send_response_immediately",
                                22000000
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        request?.run {
            // The retain dialog needs an attached activity; otherwise the branch yields null and
            // the elvis below cancels.
            if (isShowRetainDialog && activity != null) {
                LoginRetainDialog(requireActivity(), null).apply {
                    activity?.run {
                        setOwnerActivity(this)
                    }
                }.run {
                    // The cancel path reports 22000005 and then closes through the fragment's
                    // cancel.
                    setOnCancelListener(object : LoginRetainDialog.OnCancelListener {
                        override fun onCancel() {
                            request?.run {
                                mode?.run {
                                    UserCenter.getInstance()
                                        .onClick(
                                            mode,
                                            "send_response_immediately",
                                            22000005
                                        )
                                }

                            }
                            // The label binds the call to this fragment's cancel, not to any
                            // cancel of the dialog that run makes the receiver.
                            this@QuickLoginDialogFragment.cancel()
                        }
                    })
                    // Continuing only reports 22000004 and leaves the screen open.
                    setOnNextClickListener(object : LoginRetainDialog.OnNextClickListener {
                        override fun onNext() {
                            request?.run {
                                mode?.run {
                                    UserCenter.getInstance()
                                        .onClick(
                                            mode,
                                            "send_response_immediately",
                                            22000004
                                        )
                                }
                            }
                        }
                    })
                    show()
                    // Reported after show(), so 22000003 marks the retain dialog being displayed.
                    request?.run {
                        mode?.run {
                            UserCenter.getInstance().onClick(
                                mode,
                                "send_response_immediately",
                                22000003
                            )
                        }
                    }
                }
            } else {
                null
            }
        // Cancels when no retain dialog was shown or no mode could be reported after showing it
        } ?: cancel()
    }

    /**
     * Reports "cancel" and finishes the host activity only when both request and mode are present;
     * otherwise nothing happens.
     */
    fun cancel() {
        request?.run {
            mode?.run {
                UserCenter.getInstance().onClick(mode, "cancel", null)
                activity?.finish()
            }
        }
    }

}
