/*
 * Forwards the routed call to the /beetle_test_tools/shell service with a Bundle whose url entry
 * is /beetle_test_tools/changeHost. None of the incoming parameters is used.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

@Route(path = "/beetleToolsCommon/changeHost")
public class ToolkitChangeHostService extends IRouterService.APIServiceImpl {

	@Override
	public void invokeApi(String ua, String params, Map<String, String> callbacks, IRouterService.APIResult result) {
		Bundle args = new Bundle();
		args.putString("url", "/beetle_test_tools/changeHost");
		Common.getService(IRouterService.class).invokeService("/beetle_test_tools/shell", args);
	}
}
