/*
 * Carries the outcome of a request as an immutable code, message and nullable result, and each
 * subclass decides success through isSuccess. The success factory builds an anonymous subclass
 * with code 200, message "OK" and isSuccess true. The error factory keeps the given code and
 * message, sets a null result and returns false from isSuccess. mRequest is the only mutable field
 * and links a response back to its request.
 */
package com.torsavex.awesome.common.base

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

abstract class Response<Result> protected constructor(
    @JvmField val mCode: Int,
    @JvmField val mMessage: String,
    @JvmField val mResult: Result?
) : Wrapper<Result> {
    @JvmField
    var mRequest: Request<Any>? = null

    abstract fun isSuccess(): Boolean

    /**
     * Returns this so the call can be chained after success or error, but the declared return type
     * Response<*> hides the Result type from the caller.
     */
    fun setRequest(request: Request<Any>?): Response<*> {
        mRequest = request
        return this
    }

    companion object {
        const val ERROR_CODE_DEFAULT = 0
        const val ERROR_CODE_UNKNOWN = -1
        const val ERROR_CODE_NO_NETWORK = -10001
        const val ERROR_CODE_TIMEOUT = -10002
        const val ERROR_CODE_NO_RESPONSE = -20001
        const val ERROR_CODE_RESPONSE_NOT_SUCCESSFUL = -20002
        const val ERROR_CODE_NO_BODY = -20003

        // 接口根本就没数据
        const val ERROR_CODE_NO_DATA = -20004

        /**
         * 业务类异常
         */
        const val ERROR_CODE_BUSINESS_FAIL = -30001
        @JvmStatic
        fun <Result> success(result: Result): Response<Result> {
            return object : Response<Result>(200, "OK", result) {
                override fun isSuccess(): Boolean {
                    return true
                }
            }
        }

        @JvmStatic
        fun <Result> error(code: Int, message: String): Response<Result> {
            return object : Response<Result>(code, message, null) {
                override fun isSuccess(): Boolean {
                    return false
                }
            }
        }
    }
}
