/*
 * Request contract read by DefaultCommandFactory and the commands. It extends the same-named
 * interface from another package, hence the fully qualified name.
 */
package com.cylavik.framework.openapi;

import android.os.Bundle;

import java.util.Map;

public interface IBaseRequest extends com.oblalor.android.openapi.IBaseRequest {
    /**
     * 获取行为
     */
    String getAction();

    /**
     * 获取Android里可以放入Intent的Bundle
     */
    Bundle getBundle();

    /**
     * 获取原始请求所带的参数
     */
    Map<String, String> getParams();

    /**
     * 请求的描述：行为和参数，用于上报
     */
    String getDescription();
}
