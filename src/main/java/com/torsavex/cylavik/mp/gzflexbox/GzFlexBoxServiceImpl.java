/*
 * Sets up the GZFlexBox template engine and renders templates into views, reporting each stage as
 * a gz_flexbox tracking event. setFlexBoxEnabled initializes the engine with the app id and device
 * identifiers, then installs NCFlexApiBridge, a custom prop and a download listener. renderFlexBox
 * resolves template info from preloaded storage, falling back to the key and local file. It then
 * sends a start event, followed by a success or error event from the engine's callbacks.
 * getTemplateUrl repeats the same lookup, and the Android lifecycle callbacks are forwarded to
 * ServiceDefaults.
 */
package com.torsavex.cylavik.mp.gzflexbox;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.api.GzFlexBoxService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.facebook.litho.config.ComponentsConfiguration;
import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;
import com.cylavik.gzflexbox.exception.GZFlexBoxExceptionListener;
import com.cylavik.gzflexbox.exception.GZFlexBoxMainThreadExceptionListener;
import com.cylavik.gzflexbox.util.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Target
@AutoRegister
public class GzFlexBoxServiceImpl implements GzFlexBoxService {

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static final Singleton<GzFlexBoxServiceImpl> singleton = new Singleton<GzFlexBoxServiceImpl>() {
        @Override
        protected GzFlexBoxServiceImpl create() {
            return new GzFlexBoxServiceImpl();
        }
    };

    @Instance
    public static GzFlexBoxServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public void setFlexBoxEnabled(boolean open) {
        // Log, debug and slogan settings change only when open is true. Initialization and
        // everything after it run for false too, so false does not stop the engine from starting.
        if (open) {
            GZFlexBox.getInstance().openLog();
            GZFlexBox.getInstance().openDebug();
            GZFlexBox.getInstance().configDebugSlogan(false);
        }
        // The numeric app id from the global config is turned into a string, and the device id and
        // Android id both come from DeviceInfoManager.
        GZFlexBox.getInstance().init(Common.getInstance().getApplication(),
                String.valueOf(Common.getService(GlobalService.class).getGlobalConfig().getAppId()),
                DeviceInfoManager.getInstance().getDeviceId(), DeviceInfoManager.getInstance().getAndroidId());
        GZFlexBox.getInstance().setUserAgent(Utils.getUserAgent());
        GZFlexBox.getInstance().preload(true);
        GZFlexBox.getInstance().setApiBridge(NCFlexApiBridge.getInstance());
        GZFlexBox.getInstance().setGlobalExceptionListener(new GZFlexBoxExceptionListener() {
            @Override
            public void onError(int errorType, int errorCode, String errorMsg, Map<String, String> ext) {

            }
        });
        // 自定义事件属性
        GZFlexBox.getInstance().registerCustomProps("onTrigger");

        GZFlexBox.getInstance().setRenderDownloadListener(new GZFlexBox.RenderDownloadListener() {
            @Override
            public void downloadResult(int flexboxStatus, BaseTemplateInfo templateInfo) {
                // Runs for each template download result. Key and url are added only when
                // templateInfo is non-null, so a null info still reports its status.
                Map<String, String> properties = new HashMap<>();
                properties.put("flexboxStatus", String.valueOf(flexboxStatus));
                if (null != templateInfo) {
                    properties.put("templateKey", templateInfo.templateKey);
                    properties.put("templateUrl", templateInfo.url);
                }
                Common.getService(TrackingMonitorService.class)
                        .trackEvent("2200000000073000", "gz_flexbox", properties);
            }
        });
        // Huawei devices on API 31/32 run Litho in end-to-end test mode
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The flag is a static Litho setting, so once set it applies to all Litho rendering in
            // the process; nothing here resets it.
            if (sdkInt == 31 || sdkInt == 32) {
                ComponentsConfiguration.isEndToEndTestRun = true;
            }
        }
    }

    @Override
    public void loadTemplate(final TemplateResultListener templateResultListener) {
        // Only success is forwarded, and a null listener is accepted and ignored.
        GZFlexBox.getInstance().getTemplates(new GZFlexBox.PreloadResultListener() {
            @Override
            public void onSuccess() {
                if (templateResultListener != null){
                    templateResultListener.onSuccess();
                }
            }
        });
    }

    @Override
    public boolean isFlexBoxEnabled() {
        return true;
    }

    @Override
    public void renderView2(Context context, String errorEvent, final String templateKey, final String localFile,
                            final RenderViewResultListener costTimeListener,
                            RenderViewErrorListener renderViewErrorListener) {
        // Same as renderFlexBox with no lifecycles list.
        renderFlexBox(context, errorEvent, templateKey, localFile, null,
                costTimeListener, renderViewErrorListener);
    }

    @Override
    public void renderFlexBox(Context context, String errorEvent, final String templateKey, final String localFile,
                              List lifecycles, final RenderViewResultListener costTimeListener,
                              final RenderViewErrorListener renderViewErrorListener) {
        // A preloaded entry is kept only if its url is non-empty. For example, a stored entry with
        // an empty url is replaced by a new info built from templateKey and localFile. In both
        // cases localFile is then set to the caller's value.
        BaseTemplateInfo templateInfo = SPUtil.getPreloadTemplate(templateKey);
        if (null == templateInfo || TextUtils.isEmpty(templateInfo.url)) {
            templateInfo = new BaseTemplateInfo(templateKey, localFile);
        }
        templateInfo.localFile = localFile;

        Map<String, String> scanMap = new HashMap<>();
        // This start event carries status "1000" and the isFlexboxView marker, and it is sent
        // before rendering whatever the outcome.
        scanMap.put("isFlexboxView", "1");
        scanMap.put("flexboxStatus", "1000");
        Common.getService(TrackingMonitorService.class).trackEvent("2200000000073000", "gz_flexbox", scanMap);

        // Exceptions thrown while calling renderView are only printed. Neither listener is told
        // about them, so the caller gets no callback in that case.
        try {
            GZFlexBox.getInstance().renderView(context, errorEvent, templateInfo, lifecycles,
                    new GZFlexBox.RenderResultListener() {
                        @Override
                        public void renderResult(View view) {
                            // The caller's listener runs before the "1002" event is tracked. The
                            // url is looked up again through the registered GzFlexBoxService
                            // rather than read from templateInfo.
                            if (costTimeListener != null) {
                                costTimeListener.renderResult(view);
                            }
                            Map<String, String> scanMap = new HashMap<>();
                            scanMap.put("flexboxStatus", "1002");
                            scanMap.put("templateKey", templateKey);
                            scanMap.put("templateUrl", Common.getService(GzFlexBoxService.class).getTemplateUrl(templateKey, localFile));
                            Common.getService(TrackingMonitorService.class).trackEvent("2200000000073000", "gz_flexbox", scanMap);
                        }
                    }, new GZFlexBoxMainThreadExceptionListener() {
                        @Override
                        public void onError(int errorType, int flexBoxScene, String error, Map<String, String> ext) {
                            // The error is passed on first, then tracked with status "1001", with
                            // the flexBoxScene argument reported under the errorCode key.
                            if (renderViewErrorListener != null) {
                                renderViewErrorListener.onRenderError(errorType, flexBoxScene, error, ext);
                            }

                            Map<String, String> scanMap = new HashMap<>();
                            scanMap.put("flexboxStatus", "1001");
                            scanMap.put("errorType", String.valueOf(errorType));
                            scanMap.put("errorCode", String.valueOf(flexBoxScene));
                            scanMap.put("errorMessage", error);
                            scanMap.put("templateKey", templateKey);
                            scanMap.put("templateUrl", Common.getService(GzFlexBoxService.class).getTemplateUrl(templateKey, localFile));
                            Common.getService(TrackingMonitorService.class).trackEvent("2200000000073000", "gz_flexbox", scanMap);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTemplateUrl(String templateKey, String localFile) {
        // Same fallback rule as renderFlexBox but without assigning localFile. The result is the
        // stored url when present, otherwise the url of the newly built info.
        BaseTemplateInfo templateInfo = SPUtil.getPreloadTemplate(templateKey);
        if (null == templateInfo || TextUtils.isEmpty(templateInfo.url)) {
            templateInfo = new BaseTemplateInfo(templateKey, localFile);
        }
        return templateInfo.url;
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    /**
     * The configuration, low memory and trim callbacks all delegate to ServiceDefaults with this
     * service and add no handling of their own.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
