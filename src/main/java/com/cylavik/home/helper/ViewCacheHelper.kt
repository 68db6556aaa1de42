/*
 * Caches views under a hashed key built from a router path, UUID and remark. Alongside each view
 * it keeps a signature of the data the view was built from. cacheView stores the view as a
 * SoftReference together with that signature. lookup rebuilds both values and returns whether the
 * signature differs, paired with the cached view, which is null once the reference has been
 * cleared or nothing was stored.
 */
package com.cylavik.home.helper

import android.text.TextUtils
import android.view.View
import com.torsavex.awesome.utils.encrypt.MD5Util
import java.lang.ref.SoftReference
import java.util.UUID

/**
 * View缓存管理类
 */
class ViewCacheHelper {
    /**
     * Both maps use the same keys; the SoftReference lets the garbage collector reclaim views when
     * memory runs low.
     */
    private val viewCache = HashMap<String, SoftReference<View>>()
    private val signatureCache = HashMap<String, String?>()

    /**
     * Joins the present parts with commas before hashing; for example, "/home", no UUID and "top"
     * give "/home,top". Null is returned when every part is absent or empty.
     */
    private fun buildKey(routerPath: String?, uuid: UUID?, remark: String): String? {
        val keyBuilder = StringBuilder()
        if (routerPath != null) {
            keyBuilder.append(routerPath)
        }
        if (uuid != null) {
            if (keyBuilder.isNotEmpty()) {
                keyBuilder.append(",")
            }
            keyBuilder.append(uuid.toString())
        }
        if (keyBuilder.isNotEmpty() && !TextUtils.isEmpty(remark)) {
            keyBuilder.append(",")
        }
        keyBuilder.append(remark)
        if (keyBuilder.isEmpty()) {
            return null
        }
        return MD5Util.md5String(keyBuilder.toString())
    }

    private fun computeSignature(data: Any?, uuid: UUID?): String? {
        val signatureBuilder = StringBuilder()
        if (data != null) {
            // The identity hash ties the signature to the instance as well as to its toString
            // text, so an equal but distinct object usually counts as changed.
            signatureBuilder.append(System.identityHashCode(data))
            signatureBuilder.append(",")
            signatureBuilder.append(data)
        }
        if (uuid != null) {
            if (signatureBuilder.isNotEmpty()) {
                signatureBuilder.append(",")
            }
            signatureBuilder.append(uuid.toString())
        }
        if (signatureBuilder.isEmpty()) {
            return null
        }
        return MD5Util.md5String(signatureBuilder.toString())
    }

    /**
     * 清空缓存
     */
    fun clear() {
        viewCache.clear()
        signatureCache.clear()
    }

    fun lookup(data: Any?, routerPath: String?, uuid: UUID?, pos: Int?, remark: String = ""): Pair<Boolean, View?>? {
        val key = buildKey(routerPath, uuid, remark) ?: return null
        val signature = computeSignature(data, uuid)
        // First is true whenever the stored and computed signatures differ, including when the key
        // was never cached; with no data and no UUID, both are null and compare equal.
        return Pair(signatureCache[key] != signature, viewCache[key]?.get())
    }

    /**
     * 缓存View
     */
    fun cacheView(data: Any?, routerPath: String?, uuid: UUID?, pos: Int?, view: View?, remark: String = "") {
        if (view == null) {
            return
        }
        val key = buildKey(routerPath, uuid, remark) ?: return
        viewCache[key] = SoftReference(view)
        signatureCache[key] = computeSignature(data, uuid)
    }
}
