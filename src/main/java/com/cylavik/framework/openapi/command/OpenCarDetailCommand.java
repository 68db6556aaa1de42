/*
 * Opens a car's detail page from an open-API request that must carry a non-empty "puid". execute
 * first commits a push-click track with the pushType param. It then prefers an H5 page built from
 * the configured detail URL plus a puId query parameter. When forceNative equals
 * DetailConstants.defaultType, no URL is configured, or building the URL fails, it falls back to
 * the native "/detail/index" route. That route gets a new Bundle holding selected request params.
 */
package com.cylavik.framework.openapi.command;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.ui.detail.DetailConstants;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.car_detail_page.PushClickTrack;
import com.cylavik.framework.openapi.BaseCommand;

public class OpenCarDetailCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String pushType = mOpenApiData.getParams().getString("pushType");
        // The click is only tracked for an Activity or Application context; any other context
        // skips tracking but still opens the page.
        if (context instanceof Activity) {
            new PushClickTrack((Activity) context).setPushType(pushType).asyncCommit();
        } else if(context instanceof Application){
            new PushClickTrack((Application) context).setPushType(pushType).asyncCommit();
        }
        String puid = mOpenApiData.getParams().getString("puid");
        String mti = mOpenApiData.getParams().getString("tk_p_mti");
        String open = mOpenApiData.getParams().getString("open");
        String forceNative = mOpenApiData.getParams().getString("forceNative");
        String check = mOpenApiData.getParams().getString("check");
        String cpcAdTracking = mOpenApiData.getParams().getString("cpc_ad_tracking");
        String detailUrl = GlobleConfigService.getInstance().getDetailH5Url();
        if (!DetailConstants.defaultType.equals(forceNative) && !TextUtils.isEmpty(detailUrl)) {
            String url = null;
            try {
                Uri uri = Uri.parse(detailUrl);
                Uri.Builder builder = uri.buildUpon();
                // The H5 query key is "puId", while the native route below uses "puid". For puid
                // 123 the configured URL gains puId=123 after any query it already has.
                builder.appendQueryParameter("puId", puid);
                url = builder.toString();
            } catch (Exception e) {
            }
            // If parsing threw, url is still null and control drops through to the native route.
            if (!TextUtils.isEmpty(url)) {
                Html5Manager.startH5Activity(context, "", url, "");
                return;//返回后不使用openapi指定的页面
            }
        }

        // Only puid, cpc_ad_tracking, open and check are copied, and they are copied even when
        // null.
        Bundle data = new Bundle();
        data.putString("puid", puid);
        data.putString("cpc_ad_tracking", cpcAdTracking);
        data.putString("open", open);
        data.putString("check", check);
        // tk_p_mti is forwarded under the key p_mti, with null or empty turned into an empty
        // string.
        data.putString("p_mti", TextUtils.isEmpty(mti) ? "" : mti);
        ARouterManager.navigate("/detail/index", data);
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(mOpenApiData.getParams().getString("puid"));
    }
}
