package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 上报各种场景权限的服务，用于在各场景判断权限类型并上报
 */
public interface IReportPermissionService extends Service {
}
