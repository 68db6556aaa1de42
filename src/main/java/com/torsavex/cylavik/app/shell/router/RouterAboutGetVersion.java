/*
 * Answers a router call with the app's version name, adding the pipeline build number when one is
 * configured.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;

import java.util.Map;

/**
 * 获取app版本信息
 *
 */
@Route(path = "/setting/getVersion")
public class RouterAboutGetVersion extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        // Without a context reference, or once its context is collected, the method returns before
        // onComplete, so the caller gets no reply.
        if (this.contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        final String version = DeviceInfoManager.getInstance().getVersionName();
        String buildNumber = CommonUtil.readPipelineConfig(Common.getInstance().getApplication());
        // Example: version 3.2.0 with build number 118 replies "3.2.0(Build#118)"; an empty or
        // null build number replies just "3.2.0".
        if (TextUtils.isEmpty(buildNumber)) {
            result.onComplete(version);
        } else {
            result.onComplete(version + "(Build#" + buildNumber + ")");
        }
    }
}
