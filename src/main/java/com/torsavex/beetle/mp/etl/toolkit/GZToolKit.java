/*
 * Starts the debug toolkit from a host application through Builder: build hands the builder to
 * initialize, then copies the account and app services into the single GZToolKit and writes the
 * static PRODUCT_ID_BUSINESS and isPublic fields. initialize stores the Application in
 * ToolkitEnv.context, registers ToolkitActivityLifecycleCallbacks and the track upload listener,
 * passes any track filter keys to TrackInfoManager, and resets the layout border manager from its
 * cross config. getAccountService and getAppService return null until build has assigned them.
 */
package com.torsavex.beetle.mp.etl.toolkit;

import android.app.Application;

import com.torsavex.beetle.mp.etl.toolkit.blsservice.IAccountBlsService;
import com.torsavex.beetle.mp.etl.toolkit.blsservice.IAppBlsService;
import com.torsavex.beetle.mp.etl.toolkit.core.ToolkitEnv;
import com.torsavex.beetle.mp.etl.toolkit.core.lifecycle.ToolkitActivityLifecycleCallbacks;
import com.torsavex.beetle.mp.etl.toolkit.terminal.track.TrackInfoManager;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderManager;

import java.util.List;

/**
 * <p>
 * 调试工具入口类
 * </p>
 */
public class GZToolKit {

    /**
     * Not final: build overwrites it from the builder, so every reader in the process sees the
     * last built value.
     */
    public static String PRODUCT_ID_BUSINESS = "1";
    public static final String PRODUCT_ID_BEETLE = "12";

    public static boolean isPublic = false;

    private IAccountBlsService accountService;
    private IAppBlsService appService;

    /**
     * Holder class: instance is created when Inner is first initialised, on the first getInstance
     * call, and class initialisation makes it one object.
     */
    private static class Inner {
        private static final GZToolKit instance = new GZToolKit();

        static GZToolKit getInstance() {
            return instance;
        }
    }

    public static GZToolKit getInstance() {
        return Inner.getInstance();
    }

    public IAccountBlsService getAccountService() {
        return accountService;
    }

    public IAppBlsService getAppService() {
        return appService;
    }

    private void initialize(Builder builder) {
        Application application = builder.application;
        ToolkitEnv.context = application;
        // A null application throws NullPointerException here, after ToolkitEnv.context has
        // already been set to null.
        application.registerActivityLifecycleCallbacks(new ToolkitActivityLifecycleCallbacks());
        TrackInfoManager.getInstance().registerUploadListener();

        //埋点白名单
        if (builder.trackInfo != null) {
            TrackInfoManager.getInstance().setFilterKeys(builder.trackInfo);
        }

        //layout border初始化
        LayoutBorderConfig.CrossConfigBuilder config = LayoutBorderConfig.getInstance().getCrossConfig();
        // Disabling first puts the manager in an off state, so the next step turns it on only when
        // some tag is enabled; a manager left enabled would otherwise stay on with no tag enabled.
        if (LayoutBorderManager.getInstance().isEnabled()) {
            LayoutBorderManager.getInstance().disable();
        }
        //只要打标签，就自动开启
        if (config.isAnyTagEnabled()) {
            LayoutBorderManager.getInstance().enable();
        }
    }

    private GZToolKit() {
    }

    public static class Builder {
        private final Application application;
        private String businessProductId = "1";
        private IAccountBlsService accountService;
        private IAppBlsService appService;
        private boolean publicFlag;
        private List<String> trackInfo;

        public Builder(Application application) {
            this.application = application;
        }

        public void build() {
            GZToolKit toolKit = GZToolKit.getInstance();
            // Runs before the assignments below, so anything reading the services,
            // PRODUCT_ID_BUSINESS or isPublic during it sees the values from before this build.
            toolKit.initialize(this);
            toolKit.accountService = accountService;
            toolKit.appService = appService;
            toolKit.PRODUCT_ID_BUSINESS = businessProductId;
            toolKit.isPublic = publicFlag;
        }

        public Builder setAccountService(IAccountBlsService accountService) {
            this.accountService = accountService;
            return this;
        }

        public Builder setAppService(IAppBlsService appService) {
            this.appService = appService;
            return this;
        }

        public Builder setProductId(String productId) {
            return this;
        }

        public Builder setPublic(boolean isPublic) {
            this.publicFlag = isPublic;
            return this;
        }

        /**
         * 设置打印的埋点
         */
        public Builder setTrackInfo(List<String> trackInfo) {
            this.trackInfo = trackInfo;
            return this;
        }
    }

}
