/*
 * Gives channel fragments a content view inflated from the ViewBinding class named as the
 * subclass's type argument, found by reflection when the base fragment asks for its view.
 * createContentView keeps the binding for subclasses and falls back to the base view when
 * inflation fails. A theme item can also be carried for subclasses to override or read.
 */
package com.cylavik.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.viewbinding.ViewBinding

import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment
import com.cylavik.home.entry.ThemeConfig

import java.lang.reflect.ParameterizedType

/**
 * VB must be the concrete binding class written directly in the subclass declaration, because
 * inflation reads the type argument of the immediate superclass.
 */
open class BaseChannelFragment<VB : ViewBinding> : GBaseUiFragment() {

    var binding: VB? = null
        private set
    open var theme: ThemeConfig.Item? = null

    // Inflates the binding class given as the subclass's type argument through its static inflate method
    private fun inflateBinding(): VB? {
        return try {
            // For a deeper subclass the superclass may not be parameterized, or its first argument
            // may not be a Class; the resulting exception is caught and null is returned.
            val type = (javaClass
                .genericSuperclass as ParameterizedType).actualTypeArguments[0]
            val m = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
            m.invoke(null, layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        super.onVisibilityChanged(visibility)
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = inflateBinding()
        // On failure the base content view is used and binding stays null, so subclasses must
        // null-check it.
        if (vb == null) {
            return super.createContentView(inflater, container, savedInstanceState)
        }
        binding = vb
        return vb.root
    }

    override fun pauseFragment() {
        super.pauseFragment()
    }

    override fun performAction() {
        super.performAction()
    }

    override fun resumeFragment() {
        super.resumeFragment()
    }

    override fun createSlideInAnimation(): Animation? {
        return null
    }

    override fun createSlideOutAnimation(): Animation? {
        return null
    }

    override fun initViews2(view: View?, savedInstanceState: Bundle?) {
        super.initViews2(view, savedInstanceState)
    }
}
