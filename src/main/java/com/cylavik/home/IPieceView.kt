/*
 * Base class for pieces of the home feed, built on OpenAPIService.GzApiService. Every hook has a
 * default body that does nothing, returns false or returns null, so a subclass overrides only the
 * callbacks it needs and ignores the rest.
 */
package com.cylavik.home

import android.content.Context
import android.view.View
import com.torsavex.cylavik.bls.api.OpenAPIService

abstract class IPieceView : OpenAPIService.GzApiService() {

    /**
     * 是否PieceView触发点击事件
     */
    open fun shouldHandleClick(view: View?, params: Map<String, @JvmSuppressWildcards Any?>?): Boolean {
        // Returning false by default means the piece leaves click handling to its host.
        return false
    }

    /**
     * piece根视图被attach
     */
    open fun onViewAttached(view: View?) {}

    open fun onScrollProgress(view: View?, position: Int, params: Map<String, @JvmSuppressWildcards Any?>?, p: Float) {}

    open fun onVisibilityChanged(view: View?, position: Int, params: Map<String, @JvmSuppressWildcards Any?>?, isVisible: Boolean, visibleDuration: Long) {}

    open fun getVisibleRatio(): Float? {
        return null
    }

    /**
     * 是否拦截事件
     */
    open fun shouldIntercept(): Boolean {
        return false
    }

    open fun onAction(view: View?, action: String, params: Map<String, @JvmSuppressWildcards Any?>?) {}

    /**
     * The default body never calls result, so an override must invoke result itself to hand back
     * its view; because result is a callback, it may be called after render returns.
     */
    open fun render(context: Context, getFunc: (String?) -> Any?, params: Map<String, @JvmSuppressWildcards Any?>?, result: (View?) -> Unit) {}
}
