/*
 * Picks a listener per OkHttp call: a GlideEventListener when the request tag's string equals
 * apm_pic_glide ignoring case, otherwise a new APMEventListener.
 */
package com.torsavex.awesome.apmcapture.listener;

import okhttp3.Call;
import okhttp3.EventListener;

public class APMEventListenerFactory implements EventListener.Factory {

  @Override
  public EventListener create(Call call) {
    Object tag = getCallTag(call);

    // 流量统计，此处只针对Glide的请求
    if (tag != null && "apm_pic_glide".equalsIgnoreCase(tag.toString())) {
      return new GlideEventListener();
    }

    // 默认创建OKHttp事件监听器
    return new APMEventListener();
  }

  /**
   * 获取call的tag，分流量
   */
  private Object getCallTag(Call call) {
    Object tag = null;

    // A null call or request leaves the tag null, which selects the default listener.
    if (call != null && call.request() != null) {
      tag = call.request().tag();
    }

    return tag;
  }
}
