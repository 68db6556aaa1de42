/*
 * Process-wide singleton that requests the tab undertake configuration once. If a successful
 * result arrives within five seconds, it stores the result and passes a TabUndertakeEvent to
 * EventBusService. requestTabUndertake registers an observer, builds the parameters from
 * TabInfoService, starts the request and schedules a main-thread timer that closes the time
 * window.
 */
package com.torsavex.cylavik.bls.growth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.TabInfoService;

import java.util.Map;

/**
 * 信息流垫底，tab承接管理
 */
public class UndertakeManager {
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private GrowthService.TabUndertakeModel tabUndertakeModel;
    /**
     * Set on the first call and never cleared, so later calls return at once even if the first
     * request failed.
     */
    private boolean requested;
    /**
     * Written by the timer and read by the observer. Once it is true, every later result is
     * ignored.
     */
    private volatile boolean delayElapsed = false;

    private static final Singleton<UndertakeManager> INSTANCE = new Singleton<UndertakeManager>() {
        @Override
        protected UndertakeManager create() {
            return new UndertakeManager();
        }
    };

    @Instance
    public static UndertakeManager getInstance() {
        return INSTANCE.get();
    }

    public void requestTabUndertake() {
        if (requested) {
            return;
        }
        requested = true;
        MutableLiveData<Resource<Model<GrowthService.TabUndertakeModel>>> resource = new MutableLiveData<>();
        resource.observeForever(new BaseObserver<Resource<Model<GrowthService.TabUndertakeModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<GrowthService.TabUndertakeModel>> resource) {
                // A response after the 5000 ms window is dropped. For example, one arriving at 6 s
                // leaves tabUndertakeModel unchanged and posts no event.
                if (delayElapsed) {
                    return;
                }
                // Only status 2 with a non-null model and data is kept. Any other result leaves
                // the field null and posts nothing.
                if (resource.status == 2 && resource.model != null && resource.model.data != null) {
                    tabUndertakeModel = resource.model.data;
                    EventBusService.getInstance().register(new GrowthService.TabUndertakeEvent(tabUndertakeModel));
                }
            }
        });
        Map<String, String> params = new ArrayMap<>();
        String cachedLaunchNumStr = Common.getService(TabInfoService.class).getBarUndertakeUrl();
        // The cached getBarUndertakeUrl value is sent as tabUndertakeTimes only when it is
        // non-empty; otherwise the map stays empty.
        if (!TextUtils.isEmpty(cachedLaunchNumStr)) {
            params.put("tabUndertakeTimes", cachedLaunchNumStr);
        }
        new RepositoryGetLaunchShowTab().requestLaunchShowTab(resource, params);

        // The window starts after the request is issued, so the five seconds count from this
        // point.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
            }
        }, 5000);
    }

    private UndertakeManager() {
    }
}
