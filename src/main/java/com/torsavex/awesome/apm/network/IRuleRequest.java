/*
 * Declares the single call that fetches an APM strategy for a rule type and a local version.
 */
package com.torsavex.awesome.apm.network;

import android.content.Context;

import com.torsavex.awesome.apm.bean.ApmStrategyResult;

/**
 * 规则同步请求：按类型和本地规则版本取APM策略，取不到时返回null
 */
public interface IRuleRequest {

    ApmStrategyResult request(Context context, int type, String version);
}
