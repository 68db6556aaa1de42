/*
 * Opens an IM web page through the "/h5/index/impage" route. The request's url is passed through,
 * source is renamed to page_type, the title is left blank and the extra source is fixed to "im".
 * checkParams requires non-null params and a non-empty url.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 打开IM页面
 */
public class OpenImCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String url = mOpenApiData.getParams().getString("url");
        String source = mOpenApiData.getParams().getString("source");

        Bundle data = new Bundle();
        data.putString("page_type", source);
        data.putString("url", url);
        data.putString("extra_title", "");
        data.putString("extra_source", "im");

        // The numeric third argument is handed to ARouterManager as given.
        ARouterManager.navigate("/h5/index/impage", data, 337641472);
    }

    @Override
    public boolean checkParams() {
        return mOpenApiData.getParams() != null && !TextUtils.isEmpty(mOpenApiData.getParams().getString("url"));
    }
}
