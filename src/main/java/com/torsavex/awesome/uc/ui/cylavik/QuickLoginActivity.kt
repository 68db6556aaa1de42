/*
 * Hosts the quick-login screen as either a bottom dialog or a full-screen page, chosen by the
 * serialized request in the launch intent. onCreate sets the matching theme and window layout and
 * builds the fragment with the intent extras as its arguments, and onStart shows it. Back presses
 * are handed to that fragment, and status changes arriving in onChanged drive a loading dialog and
 * closing the activity.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torsavex.awesome.uc.LogHelper
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.Response

class QuickLoginActivity : UcActivity() {

    private lateinit var fragment: Fragment

    /**
     * The fragment built in onCreate must implement HasOnBackPressed, or this cast throws.
     */
    override fun onBackPressed() {
        (fragment as HasOnBackPressed).onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val request = (intent.extras?.getSerializable("request") as Request?)
        val isDialogUi = request?.isDialogUi ?: false
        // The theme is set before super.onCreate so the window is built with it; a missing request
        // counts as full-screen.
        setTheme(if (isDialogUi) R.style.UcTheme_AppCompat_BottomDialog else R.style.UcTheme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        if (isDialogUi) {
            window.setGravity(Gravity.BOTTOM)
            val lp = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = lp
            setFinishOnTouchOutside(false)
        }
        fragment = if (isDialogUi) {
            supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                QuickLoginDialogFragment::class.java.name
            )
        } else {
            supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                QuickLoginFullFragment::class.java.name
            )
        }.apply {
            arguments = intent.extras
        }
    }

    override fun onStart() {
        super.onStart()
        showFragment(fragment)
    }

    /**
     * Status 22400 shows the loading dialog, while 10000, 22402 and 22502 dismiss it and finish;
     * any other status is only logged.
     */
    override fun onChanged(response: Response) {
        LogHelper.i("QuickLoginActivity onChanged ${response.status}")
        when (response.status) {
            22400 -> {
                showLoadingDialog("登录中")
            }
            10000 -> {
                dismissLoadingDialog()
                finish()
            }
            22402, 22502 -> {
                dismissLoadingDialog()
                finish()
            }
        }
    }
}
