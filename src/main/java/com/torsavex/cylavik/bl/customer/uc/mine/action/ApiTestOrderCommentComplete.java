/*
 * A hybrid native API registered under the name "testOrderCommentComplete". It delegates parameter
 * checks, async mode and callback storage to LogUtil2. execute registers a new
 * TestOrderCommentCompleteEvent with the event bus and returns success with an empty Model.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.HybridService;

import java.util.Map;

/**
 * 发送订单评价结束的事件
 */
@AutoRegister
@Target
public class ApiTestOrderCommentComplete implements NativeApi {
  @Override
  public String getName() {
    return "testOrderCommentComplete";
  }

  @Override
  public boolean checkParams(String data) {
    return LogUtil2.checkParams(this, data);
  }

  @Override
  public boolean isAsync() {
    return LogUtil2.isAsync(this);
  }

  @Override
  public void setCallback(ResponseCallback callback) {
    LogUtil2.setCallback(this, callback);
  }

  @Override
  public Response execute(Context context, @NonNull IWebProxy webProxy,
      String data, @Nullable String bizId,
      @Nullable String callbackKey, @Nullable Map<String, Object> API) {
    // data, bizId and callbackKey are not read; each call registers a newly created event object.
    EventBusService.getInstance().register(new HybridService.TestOrderCommentCompleteEvent());

    // Always reports success, whatever the input was.
    return Response.success(new Model());
  }
}
