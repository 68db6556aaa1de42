/*
 * Reports a request's outcome, either onSuccess with the response or onError with a code and
 * message.
 */
package com.torsavex.awesome.common.base

interface Callback<in Request, in Response> {
    fun onSuccess(request: Request, response: Response)

    fun onError(request: Request, errorCode: Int, message: String)
}
