package com.torsavex.awesome.uc.ui.cylavik

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.torsavex.awesome.uc.Response

/**
 * Base of the login screens: each one observes the login [Response]s, can show one fragment as its
 * whole content, and shows a modal loading dialog (uc_loading) while a request runs.
 */
abstract class UcActivity : AppCompatActivity(), Observer<Response> {

    private var loadingDialog: Dialog? = null

    /** Shows [fragment] as the whole content, replacing any fragment shown before. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }

    fun showLoadingDialog() {
        if (isFinishing) return
        val dialog = loadingDialog ?: Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.uc_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        loadingDialog = dialog
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        loadingDialog = null
        super.onDestroy()
    }
}
