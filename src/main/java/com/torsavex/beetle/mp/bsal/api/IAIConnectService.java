package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

/**
 * IAIConnectService 描述
 * <p>ai 沟通用的连接 service</p>
 */
public interface IAIConnectService extends Service {
    /**
     * Opens an AI connection for the given ids, token and setting, and returns a serializable
     * result.
     */
    Serializable connectAi(String showId, String uid, String token, String setting);
}
