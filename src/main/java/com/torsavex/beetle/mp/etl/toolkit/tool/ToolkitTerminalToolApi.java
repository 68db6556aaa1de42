/*
 * Shows the floating debug terminal from TerminalFloatViewManager in the current context when this
 * route is invoked, and does nothing if that context is gone.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.etl.toolkit.terminal.TerminalFloatViewManager;

import java.util.Map;

@Route(path = "/beetleToolsCommon/debugTerminal")
public class ToolkitTerminalToolApi extends IRouterService.APIServiceImpl {

	@Override
	public void invokeApi(String ua, String params, Map<String, String> callbacks, IRouterService.APIResult result) {
		Context context = contextRef.get();
		if (context == null) {
			return;
		}
		TerminalFloatViewManager.getInstance().show(context);
	}
}
