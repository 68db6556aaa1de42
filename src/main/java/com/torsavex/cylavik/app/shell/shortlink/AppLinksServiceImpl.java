/*
 * Handles short links for the link service: it filters links by prefix, looks a short link up over
 * the network, opens the address found and tracks each step. saveLink sends a start event,
 * attaches an observer to a LiveData, then starts the fetch; the observer opens the page and sends
 * a success or failure event. Each tracking call goes through the registered AppLinksService's
 * addParams. openLink only stores a link for getLastLink, and getInstance returns the instance
 * held by the Singleton helper.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.AppLinksService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Map;

@AutoRegister
@Target
public class AppLinksServiceImpl implements AppLinksService {

    @Override
    public void addParams(Map<String, String> params) {
        PageType pageType = PageType.SHORT_LINK;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "link", "click", "");

        // Caller params are added after the page info and mti, so the event carries both.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), AppLinksService.class.getSimpleName())
                .setMti(mti)
                .putAll(params).getParams());
    }

    @Override
    public String resolveLink(String url) {
        try {
            LogHelper.tag("AppLinksServiceImpl").d("applinks = " + url);
            // Links with either accepted prefix come back unchanged; any other link, or a null one
            // whose startsWith throws, yields an empty string.
            if (url.startsWith("http://s.autolink.example") || url.startsWith("https://s.autolink.example")) {
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void saveLink(String shorLink) {
        Map<String, String> params = new HashMap<>();
        params.put("stepCode", "1001");
        params.put("short_url", shorLink);
        // The first tracked step, sent before any lookup, carries only the short link.
        Common.getService(AppLinksService.class).addParams(params);

        MutableLiveData<Resource<Model<ShortLinkModel>>> response = new MutableLiveData<>();

        // Attached before fetchSourceUrl runs, so it is in place for whatever the repository posts
        // into response.
        response.observeForever(new BaseObserver<Resource<Model<ShortLinkModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ShortLinkModel>> resource) {
                // Success needs status 2 plus a non-null model and data; anything else is tracked
                // as step 2002, with the status code when a model exists.
                if (resource.status == 2 && resource.model != null && resource.model.data != null) {
                    String url = resource.model.data.sourceUrl;
                    // An empty source address ends handling with no page opened and no event sent.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("stepCode", "2001");
                    params.put("statusCode", resource.model.code + "");
                    params.put("short_url", resource.model.data.shortUrl);
                    params.put("source_url", resource.model.data.sourceUrl);

                    // An _oa query value wins: it is opened from the current activity and tracked
                    // as openapi, else the source address is opened with the application context
                    // as web; for example a source of p?_oa=abc opens abc, and parseQuery then
                    // reads the query of abc.
                    String openApiUrl = getOpenApiUrl(url);
                    if (TextUtils.isEmpty(openApiUrl)) {
                        Common.getService(OpenAPIService.class).openPage(Common.getInstance().getContext(), url);
                        params.put("jumpType", "web");
                        params.put("jumpUrl", url);
                    } else {
                        Common.getService(OpenAPIService.class).openPage(Common.getInstance().getCurrentActivity(), openApiUrl);
                        params.put("jumpType", "openapi");
                        params.put("jumpUrl", openApiUrl);
                        url = openApiUrl;
                    }
                    // Query keys are put last, so one named like an earlier key, such as
                    // short_url, replaces that value.
                    parseQuery(url, params);
                    Common.getService(AppLinksService.class).addParams(params);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("stepCode", "2002");
                    if (resource.model != null) {
                        params.put("statusCode", resource.model.code + "");
                    }
                    params.put("short_url", shorLink);
                    Common.getService(AppLinksService.class).addParams(params);
                }
            }
        });

        new RepositoryGetSourceUrl().fetchSourceUrl(response, shorLink);
    }

    /**
     * Returns null when _oa is absent, which callers treat as empty through TextUtils.isEmpty; a
     * thrown exception returns an empty string.
     */
    public String getOpenApiUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String openApi = uri.getQueryParameter("_oa");
            return openApi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Last link given to openLink; null until the first call.
     */
    private String appLinkUrl;

    private static final Singleton<AppLinksServiceImpl> singleton = new Singleton<AppLinksServiceImpl>() {
        @Override
        protected AppLinksServiceImpl create() {
            return new AppLinksServiceImpl();
        }
    };

    @Instance
    public static AppLinksServiceImpl getInstance() {
        return singleton.get();
    }

    private void parseQuery(String url, Map<String, String> params) {
        try {
            Uri uri = Uri.parse(url);
            // Each key is copied with its first value; an exception keeps whatever was added
            // before it.
            String[] querys = uri.getQueryParameterNames().toArray(new String[]{});
            for (String key : querys) {
                params.put(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void openLink(String url) {
        appLinkUrl = url;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public String getLastLink() {
        return appLinkUrl;
    }

    @Override
    public Service initialize() {
        return this;
    }
}
