package com.torsavex.cylavik.bl.trade;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bls.api.WxPayService;

/**
 * Lazily created process-wide instance that supplies the WeChat app id to the pay flow.
 */
public class WxPayServiceImpl implements WxPayService {
    private static final Singleton<WxPayServiceImpl> instance = new Singleton<WxPayServiceImpl>() {
        @Override
        protected WxPayServiceImpl create() {
            return new WxPayServiceImpl();
        }
    };

    public static WxPayServiceImpl getInstance() {
        return instance.get();
    }

    private WxPayServiceImpl() {
    }

    @Override
    public String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    /**
     * Returns the same shared instance as getInstance.
     */
    public WxPayServiceImpl getSingleton() {
        return instance.get();
    }
}
