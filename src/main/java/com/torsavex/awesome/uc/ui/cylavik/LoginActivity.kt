/*
 * Hosts a login fragment and reacts to status codes on each response by showing or dismissing a
 * loading dialog, restarting the fragment's countdown, or finishing. A home-key monitor is
 * registered in onCreate and unregistered in onDestroy. Its recent-apps callback and onPause both
 * call startShowSecurityToast, which shows a long custom toast when the configured background
 * checker returns true. A flag blocks further toasts until 500 ms after one is shown, so
 * back-to-back triggers show it once.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter

internal class LoginActivity : UcActivity(), HomeMonitor.KeyFunCallback {

    /**
     * Set true when a toast is shown and cleared by a delayed runnable 500 ms later.
     */
    private var showSecurityToast = false

    private lateinit var fragment: LoginFragment
    private lateinit var homeMonitor: HomeMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeMonitor = HomeMonitor(applicationContext, this)
        homeMonitor.register()
        // Built through the fragment factory and given the launch intent's extras as arguments;
        // onChanged and onBackPressed use this same instance.
        fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, LoginFragment::class.java.name) as LoginFragment
        fragment.arguments = intent.extras
        showFragment(fragment)
        UserCenter.getInstance().track(21000)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogHelper.info("LoginActivity onNewIntent")
    }

    override fun onPause() {
        super.onPause()
        startShowSecurityToast()
    }

    override fun onDestroy() {
        super.onDestroy()
        homeMonitor.unregister()
    }

    /**
     * Two independent if-chains run for every response. The first handles page-specific codes and
     * the second the generic request and login lifecycle constants. For example, 21301 restarts
     * the countdown and then dismisses the dialog, while 10000 finishes the activity.
     */
    override fun onChanged(response: Response) {
        LogHelper.info("LoginActivity onChanged " + response.status)
        // Page-specific response codes
        if (response.status == 21100
                || response.status == 21300
                || response.status == 22400
                || response.status == 22500
        ) {
            showLoadingDialog()
        } else if (response.status == 21101
                || response.status == 21102
                || response.status == 21302
                || response.status == 21200
                || response.status == 21201
                || response.status == 21202
                || response.status == 21205
                || response.status == 21203
                || response.status == 22001
                || response.status == 22402
                || response.status == 22300
                || response.status == 22501
                || response.status == 22502
        ) {
            dismissLoadingDialog()
        } else if (response.status == 21301) {
            fragment.restartCountdown()
            dismissLoadingDialog()
        } else if (response.status == 10000) {
            finish()
        }
        // Request and login lifecycle
        if (response.status == Response.RESPONSE_START_REQUEST
                || response.status == Response.RESPONSE_START_LOGIN
        ) {
            showLoadingDialog()
        } else if (response.status == Response.RESPONSE_FINISH_REQUEST) {
            dismissLoadingDialog()
        } else if (response.status == Response.RESPONSE_REQUEST_ERROR
                || response.status == Response.RESPONSE_LOGIN_ERROR
        ) {
            dismissLoadingDialog()
        } else if (response.status == Response.RESPONSE_REQUEST_CANCEL
                || response.status == Response.RESPONSE_LOGIN_CANCEL
        ) {
            dismissLoadingDialog()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling does not run here.
        fragment.handleClose()
    }

    /**
     * Home and long-home presses are ignored; only recent-apps triggers the toast.
     */
    override fun home() {}

    override fun recent() {
        startShowSecurityToast()
    }

    override fun longHome() {}

    private fun startShowSecurityToast() {
        // Returns early while a toast is pending or when the checker reports false. The config and
        // checker are force-unwrapped, so a null value throws.
        if (showSecurityToast || !DefaultUiComponent.instance.getConfig()!!.appBackgroundChecker!!.get()) {
            return
        }
        showSecurityToast = true
        val toast = Toast(applicationContext)
        val inflater = getSystemService("layout_inflater") as LayoutInflater
        toast.view = inflater.inflate(R.layout.uc_layout_toast_shell_view, null)
        toast.setGravity(Gravity.BOTTOM, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view!!.findViewById<ImageView>(R.id.icon)!!.background = DefaultUiComponent.instance.getConfig()!!.icon
        (toast.view!!.findViewById<View>(R.id.toast) as TextView).text = DefaultUiComponent.instance.getConfig()!!.backgroundTip
        toast.show()
        // Clears the guard after 500 ms so a later pause or recent-apps press can show the toast
        // again.
        Utils.postDelayed(Runnable { showSecurityToast = false }, 500)
    }
}
