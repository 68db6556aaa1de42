/*
 * Chooses which home-floor model reaches the registered callback: the model from the landing-page
 * response, or one passed to setHomeFloorResult. Results are delivered through dispatchResult,
 * which cancels the pending delayed task and then either calls the callback or holds the result
 * until registerCallback. Home-floor results usually wait 5 s, and a landing response that arrives
 * sooner goes out instead. responseConsumed lets the landing data be used only once, and
 * shouldIntercept drops the next home-floor result when landing data came first.
 */
package com.cylavik.home.helper

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.torsavex.awesome.common.base.Common
import com.torsavex.cylavik.bls.api.GrowthService
import com.torsavex.cylavik.bls.api.GrowthService.HomeFloorVosItemModel

object HomeUndertakeHelper {

    /**
     * 保存页面是否可以直接跳转配置， 前置：-- isCanLandingPage
     */
    private var isCanLandingPage = false

    private var homeFloorResult: HomeFloorVosItemModel? = null

    /**
     * 首页接口请求成功标记 --- request success flag
     */

    private var requestSuccess: Boolean? = null

    private var lastActiveState: Boolean? = null

    /**
     * 当前是否需要拦截 homeFloor接口数据
     */
    private var shouldIntercept = false

    /**
     * 当前是否已经被激活
     */
    private var currentIsActive: Boolean? = null

    /**
     * 标记承接数据是否已经回调过
     */
    private var responseConsumed = false

    /**
     * 承接数据回传的回调 callback
     */
    private var resultCallback: ((HomeFloorVosItemModel?, String?) -> Void)? = null

    /**
     * 暂缓回传的数据
     */
    private var pendingResult: HomeFloorVosItemModel? = null

    /**
     * 暂缓回传的提示 tag
     */
    private var pendingTag: String? = null

    /**
     * Reads GrowthService.isSurveyShown again on every call. initSpecifiedPage stores the value,
     * and setHomeFloorResult compares it with a new read.
     */
    private fun queryActiveState() = Common.getService(GrowthService::class.java).isSurveyShown

    private fun logWarning(msg: String) {
        Log.w("HomeUndertakeHelper", msg)
    }

    /**
     * Removing all queued runnables first cancels any pending 5 s fallback, so any dispatch ends
     * the wait. With no callback, the result and tag are held for registerCallback and replace any
     * pair held earlier.
     */
    private fun dispatchResult(responseResult: HomeFloorVosItemModel?, tag: String) {
        delayHandler.removeCallbacksAndMessages(null)
        val callback = resultCallback
        if (callback == null) {
            pendingTag = tag
            pendingResult = responseResult
        } else {
            callback.invoke(responseResult, tag)
        }
    }

    private val delayHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Keeps at most one delayed task: scheduling a new one drops the previous one, and delayMillis
     * defaults to 5000 ms.
     */
    private fun postDelayed2(r: Runnable, delayMillis: Long = 5000) {
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed(r, delayMillis)
    }

    fun initSpecifiedPage(canLandingPage: Boolean, tag: String) {
        // 初始化当前是否激活
        currentIsActive = queryActiveState()
        // Only a false flag is overwritten, so once it is true it stays true until reset. Calling
        // with true and then false leaves it true.
        if (isCanLandingPage) {
            logWarning("initSpecifiedPage ： 已被初始化过")
        } else {
            isCanLandingPage = canLandingPage
        }
        logWarning("initSpecifiedPage 【$tag】： isCanLandingPage = $isCanLandingPage ， currentIsActive = $currentIsActive")
    }

    fun onLandingPageCallback(isSuccess: Boolean, url: String?) {
        logWarning("onLandingPageCallback start ...")
        // 请求失败
        if (!isSuccess) {
            return
        }
        val pageResult = Common.getService(GrowthService::class.java).pageResource
        if (pageResult == null){
            return
        }else{
            logWarning("onLandingPageCallback , success =========== ")
        }
        // Only status 2 counts as success, and only the first homeFloorVos entry is passed on,
        // which may be null.
        val requestIsSuccess = pageResult.status == 2
        val bizData = pageResult
            .model
            ?.data as GrowthService.UserSpecifiedPageModel?
        val qaModel = bizData?.homeFloorVos?.firstOrNull()
        handleLandingResponse(requestIsSuccess, qaModel)
    }

    private fun handleLandingResponse(requestIsSuccess: Boolean, result: HomeFloorVosItemModel?) {
        // 仅支持一次承接
        if (responseConsumed) {
            logWarning("setSpecifiedPageResult, 多次承接数据相应，拦截 --------- ")
            return
        }
        if (requestIsSuccess) {
            responseConsumed = true
            // 当homeFloor数据返回时未回调setHomeFloorResult 时需要拦截手动处理当前比数据, 否则按正常逻辑
            if (requestSuccess == null) {
                shouldIntercept = true
            }
            logWarning("userSpecifiedPage - 承接接口 Response ")
            dispatchResult(result, "userSpecifiedPage - 承接接口 Response ")
        } else {
            // 承接接口请求失败时，若已有首页接口数据则直接使用
            homeFloorResult?.run {
                // Reached only when a home-floor result is stored. Otherwise nothing is consumed,
                // so a later home-floor result or its scheduled fallback can still dispatch.
                responseConsumed = true
                logWarning("homeFloor - 承接接口请求失败")
                dispatchResult(this, "homeFloor - 承接接口请求失败")
            }
        }
    }

    fun registerCallback(callback: (HomeFloorVosItemModel?, String?) -> Void) {
        resultCallback = callback
        // pendingTag marks a held result even when the result itself is null. The result is
        // delivered once with the tag prefixed and then cleared.
        pendingTag?.let { tag ->
            callback.invoke(pendingResult, "粘性： $tag")
            pendingTag = null
            pendingResult = null
        }
    }

    fun unregisterCallback() {
        resultCallback = null
    }

    fun reset() {
        // The callback, shouldIntercept and any held result are left untouched.
        homeFloorResult = null
        requestSuccess = null
        lastActiveState = null
        currentIsActive = null
        isCanLandingPage = false
        responseConsumed = false
    }

    fun setHomeFloorResult(
        isSuccess: Boolean,
        result: HomeFloorVosItemModel?,
        isActive: Boolean?
    ) {
        // These are stored before any branch, so a later failed landing response can fall back to
        // this result.
        requestSuccess = isSuccess
        homeFloorResult = result
        lastActiveState = isActive
        if (shouldIntercept) {
            shouldIntercept = false
            logWarning("setHomeFloorResult , 本次homeFloor数据被拦截 -----  ")
            return
        }
        // 仅支持一次承接 -----  若回传 则当前不会再有承接数据
        if (responseConsumed) {
            logWarning("setHomeFloorResult , 承接已被使用过 ， 直接使用 homeFloor 接口返回数据 ")
            dispatchResult(result, "homeFloor - 承接接口已被使用过")
            return
        }
        // 请求时已激活：根据激活状态与跳转配置决定是否等待承接接口（5s 超时）
        if (isActive == true) {
            val checkActiveState = queryActiveState()
            // 当前激活状态与发送请求时的激活状态不同，则不做处理 ， 故按常规逻辑处理
            if (currentIsActive != checkActiveState) {
                // This path does not mark the response consumed, so a landing response within the
                // 5 s still wins and cancels this task.
                postDelayed2({
                    logWarning("homeFloor - 请求时已激活，initSpecifiedPageActive != currentActiveState")
                    dispatchResult(result, "homeFloor - 请求时已激活，initSpecifiedPageActive != currentActiveState")
                })
                return
            }
            if (isCanLandingPage){
                // Example: a result at t=0 schedules a dispatch at 5000 ms, and a successful
                // landing response at 2 s dispatches its own model and cancels this one. If the
                // timer fires first, marking the response consumed blocks any later landing
                // response.
                postDelayed2({
                    logWarning("setHomeFloorResult , homeFloor[请求时已激活] - 等待承接接口 5s timeout")
                    responseConsumed = true
                    dispatchResult(result, "homeFloor[请求时已激活] - 等待承接接口 5s timeout")
                })
            }else{
                logWarning("setHomeFloorResult , homeFloor[请求时已激活] - isCanLandingPage = false")
                responseConsumed = true
                dispatchResult(result, "homeFloor[请求时已激活] - isCanLandingPage = false")

            }
        } else {
            // Also covers an isActive of null: the same 5 s wait applies, and the response is
            // marked consumed only when the task fires.
            postDelayed2({
                responseConsumed = true
                logWarning("setHomeFloorResult , homeFloor[请求时未激活] - 等待承接接口 5s timeout")
                dispatchResult(result, "homeFloor[请求时未激活] - 等待承接接口 5s timeout")
            })
        }
    }
}
