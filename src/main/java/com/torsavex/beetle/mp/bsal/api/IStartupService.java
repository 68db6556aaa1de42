package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 启动页相关的服务类
 */
public interface IStartupService extends Service {

}
