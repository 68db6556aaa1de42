/*
 * Read-only debug lookups: a value by string key, a list of log lines, and IM debug entries as
 * ImDebugModel pairs of content and extra text.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.List;

/**
 * debug服务，提供debug相关的接口
 * 1. 获取一些debug类型的信息
 */
public interface IDebugService extends Service {

    /**
     * 获取debug类型的value
     */
    String getDebugValue(String key);

    /**
     * 获取日志debug的信息
     */
    List<String> getDebugLogs();

    /**
     * @return im调试信息
     */
    List<ImDebugModel> getImDebugModels();

    class ImDebugModel implements Serializable {
        public String content;
        public String extra;
    }

}
