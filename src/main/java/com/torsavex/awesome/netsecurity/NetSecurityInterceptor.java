/*
 * Watches each OkHttp response for a gateway challenge and, when it finds one, runs a check
 * through NetSecurityManager while the request thread waits for the result. A challenge is HTTP
 * 307 or 598 with a JSON body whose code is CODE_WG and whose source equals SOURCE. After the
 * check the interceptor reports timing and outcome as a StatisticEvent. Only when the result is
 * RESULT_SUCCESS does it close the first response and send the request again. Parse or check
 * failures are logged, and the response held at that point is returned.
 */
package com.torsavex.awesome.netsecurity;

import android.text.TextUtils;

import com.torsavex.awesome.personmachine.model.ActiveResult;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * @describe 网络安全验证拦截器
 */
public class NetSecurityInterceptor implements Interceptor {

  /**
   * Builds a copy of the request with the same method, body and URL; a null request gives null.
   */
  private Request rebuildRequest(Request request) {
    if (request == null) {
      return null;
    }
    Request newRequest = null;
    HttpUrl.Builder urlBuilder = request.url().newBuilder();
    newRequest =
        request
            .newBuilder()
            .method(request.method(), request.body())
            .url(urlBuilder.build())
            .build();
    return newRequest;
  }

  private static void handleCheckResult(
      ActiveResult[] results,
      boolean[] checkLocalResult,
      boolean[] reSend,
      CountDownLatch countDownLatch,
      ActiveResult aResult,
      boolean fromQueue) {
    LogUtil.debug("NetSecurityInterceptor", "intercept: result =" + aResult);

    // The writes go into one-element arrays because the lambda in intercept can capture only
    // effectively final locals. They happen before countDown, so the thread waiting in await sees
    // them once it wakes.
    results[0] = aResult;
    checkLocalResult[0] = fromQueue;
    reSend[0] = (aResult.result == NetSecurityManager.RESULT_SUCCESS);

    /** 唤醒等待的请求线程 */
    countDownLatch.countDown();
  }

  @NotNull
  @Override
  public Response intercept(@NotNull Chain chain) throws IOException {

    // 获取原始的 request
    Request request = chain.request();

    // 执行请求
    Response response = chain.proceed(request);

    // 不是成功的请求，进入后续处理
    if (!response.isSuccessful()) {

      // 是否人机探测
      if (response.code() == NetSecurityConfig.HTTP_CODE_307
          || response.code() == NetSecurityConfig.HTTP_CODE_598) {

        try {

          // 解析网关返回信息
          long bodySize = 10 * 1024 * 1024;
          // peekBody reads up to 10 * 1024 * 1024 = 10485760 bytes without consuming the response,
          // so the body stays readable when no resend happens.
          String bodyString = response.peekBody(bodySize).string();
          JSONObject jsonObject = new JSONObject(bodyString);

          // 判断是否是人机
          int code = jsonObject.optInt("code");
          if (code == NetSecurityConfig.CODE_WG) {

            // 判断来源是否是网关安全拦截
            String source = jsonObject.optString("source");

            if (!TextUtils.isEmpty(source) && source.equals(NetSecurityConfig.SOURCE)) {

              /** 记录开始时间 */
              long startTime = System.currentTimeMillis();

              // 是否重新发送请求
              boolean[] reSend = new boolean[] {false};
              boolean[] checkLocalResult = new boolean[] {false};
              ActiveResult[] result = new ActiveResult[] {null};

              /** 开始人机校验 */
              CountDownLatch countDownLatch = new CountDownLatch(1);
              NetSecurityManager.getInstance()
                  .startCheck(
                      (aResult, fromQueue) ->
                          handleCheckResult(
                              result, checkLocalResult, reSend, countDownLatch, aResult, fromQueue));

              // 阻塞等待消息接受
              countDownLatch.await();

              /** 记录结束时间 */
              long endTime = System.currentTimeMillis();

              /** 上报统计 */
              StatisticEvent event = new StatisticEvent(request);
              event.setActiveResult(result[0]);
              event.setGatewayCode(NetSecurityConfig.CODE_WG);
              event.setActiveTime(endTime - startTime);
              event.setHttpCode(response.code());
              event.setLocalCheck(checkLocalResult[0]);
              event.setRetryBySecuritySdk(reSend[0]);

              NetSecurityManager.getInstance().uploadEvent(event.getEventId(), event.getParams());

              if (reSend[0]) {
                // 重新发送
                response.close();
                // The first response is closed just above because OkHttp refuses a second proceed
                // while the earlier response on the chain is still open.
                response = chain.proceed(rebuildRequest(request));
                LogUtil.debug("NetSecurityInterceptor", "intercept: 转发成功");
              }
            }
          }
        } catch (Exception e) {
          // Malformed or non-JSON bodies and an interrupted await land here and are only logged;
          // whatever response is held at that point is returned.
          LogUtil.debug("NetSecurityInterceptor", "intercept exception = " + e.toString());
        }
      }
    }

    return response;
  }
}
