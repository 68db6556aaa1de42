package com.torsavex.beetle.mp.etl.developer;

import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;

import java.util.ArrayList;
import java.util.List;

/**
 * The hosts the developer tools ping after a DNS flush: the host of the app's configured base url.
 */
class PingHostManager {

    private static final Singleton<PingHostManager> instance = new Singleton<PingHostManager>() {
        @Override
        protected PingHostManager create() {
            return new PingHostManager();
        }
    };

    private PingHostManager() {
    }

    public static PingHostManager getInstance() {
        return instance.get();
    }

    /**
     * @return host names without scheme or path; empty when no base url is configured
     */
    public List<String> getAllHosts() {
        List<String> hosts = new ArrayList<>();
        String baseUrl = Common.getService(IGlobalService.class).getGlobalConfig().getBaseUrl();
        String host = TextUtils.isEmpty(baseUrl) ? null : Uri.parse(baseUrl).getHost();
        if (!TextUtils.isEmpty(host)) {
            hosts.add(host);
        }
        return hosts;
    }
}
