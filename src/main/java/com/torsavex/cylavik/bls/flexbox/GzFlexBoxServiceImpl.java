/*
 * Connects the service interface to the GZFlexBox engine through one shared instance that
 * getInstance returns. Each render call first checks the volatile renderEnabled flag. It then
 * picks a template with templateInfo and gives the engine small adapters that pass its result and
 * error callbacks on to the caller's listeners, skipping null ones. resolveTemplate uses the same
 * template rule without rendering, so the url it returns is the one a render would use. The
 * lifecycle hooks keep no state here and only delegate to ServiceDefaults.
 */
package com.torsavex.cylavik.bls.flexbox;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;
import com.cylavik.gzflexbox.exception.GZFlexBoxExceptionListener;
import com.cylavik.gzflexbox.util.SPUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;

import java.util.List;
import java.util.Map;

/**
 * Renders flex templates through the GZFlexBox engine. A template is taken from the preloaded
 * templates when one is stored for its key, otherwise from the url the caller gives.
 */
public class GzFlexBoxServiceImpl implements GzFlexBoxService {

    private static final Singleton<GzFlexBoxServiceImpl> singleton = new Singleton<GzFlexBoxServiceImpl>() {
        @Override
        protected GzFlexBoxServiceImpl create() {
            return new GzFlexBoxServiceImpl();
        }
    };

    /**
     * Volatile, so a value written by setRenderEnabled on one thread is seen by render calls on
     * another; it starts true, so rendering works before anyone sets it.
     */
    private volatile boolean renderEnabled = true;

    private GzFlexBoxServiceImpl() {
    }

    public static GzFlexBoxServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        return this;
    }

    private static BaseTemplateInfo templateInfo(String templateKey, String templateUrl) {
        BaseTemplateInfo templateInfo = SPUtil.getPreloadTemplate(templateKey);
        // A stored entry whose url is empty counts as missing, so the caller's url is used
        // instead. For example, a preloaded entry with url "" for key k becomes new
        // BaseTemplateInfo(k, templateUrl).
        if (templateInfo == null || TextUtils.isEmpty(templateInfo.url)) {
            templateInfo = new BaseTemplateInfo(templateKey, templateUrl);
        }
        return templateInfo;
    }

    /**
     * Renders data with the template; nothing is rendered while rendering is disabled.
     */
    @Override
    public void renderView2(Context context, String templateKey, String templateUrl, String data, List list,
                            final RenderViewResultListener resultListener,
                            final RenderViewErrorListener onRenderError) {
        // While rendering is disabled, neither listener is ever called, so the caller gets no
        // result and no error.
        if (!renderEnabled) {
            return;
        }
        GZFlexBox.getInstance().renderView(context, data, templateInfo(templateKey, templateUrl), list,
                new GZFlexBox.RenderResultListener() {
                    @Override
                    public void renderResult(View renderView) {
                        if (resultListener != null) {
                            resultListener.renderResult(renderView);
                        }
                    }
                }, new GZFlexBoxExceptionListener() {
                    @Override
                    public void onError(int type, int code, String message, Map<String, String> info) {
                        if (onRenderError != null) {
                            // The engine reports type before code, but the listener takes code
                            // before type; this swap is needed to keep the two values in their
                            // right places.
                            onRenderError.onRenderError(code, type, message, info);
                        }
                    }
                });
    }

    @Override
    public void renderViewWithCallback(Context context, String templateKey, String templateUrl, String data,
                                       RenderViewResultListener resultMap, RenderViewErrorListener onRenderError) {
        // A null list is passed, so the engine renders without any API list.
        renderView2(context, templateKey, templateUrl, data, null, resultMap, onRenderError);
    }

    /**
     * Fetches the template list; the listener hears when it has arrived.
     */
    @Override
    public void addTemplateResultListener(final TemplateResultListener listener) {
        // Each call starts a new fetch; with a null listener the fetch still runs but nobody is
        // told when it finishes.
        GZFlexBox.getInstance().getTemplates(new GZFlexBox.PreloadResultListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    @Override
    public boolean isRenderEnabled() {
        return renderEnabled;
    }

    @Override
    public void setRenderEnabled(boolean isRenderEnabled) {
        this.renderEnabled = isRenderEnabled;
    }

    /**
     * The url the template is rendered from: the preloaded one for the key, else templateUrl.
     */
    @Override
    public String resolveTemplate(String templateKey, String templateUrl) {
        // The result can be null when nothing usable is preloaded for the key and templateUrl is
        // null.
        return templateInfo(templateKey, templateUrl).url;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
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
}
