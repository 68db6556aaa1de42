package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 拉取数据
 */
public abstract class NewCylavikRepository extends BaseNetworkRepository<Object, Model<?>> {

    /**
     * Set by NewCylavikRepository_MembersInjector; it is null until injection runs.
     */
    @Inject
    protected NewCylavikApi api;

    @Inject
    ExecutorService executorService;

    /**
     * Subclasses must be injected before their first request, or this returns null.
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }

    /**
     * Paths shared with the annotations in NewCylavikApi; changing one here changes the request path
     * there too.
     */
    public static final String SCENE_GUESS_YOU_WANT = "recommend/guessThink";
    public static final String LIVE_CAR_INFO = "live/car/info";
    public static final String HADES_SHARE_INFO = "sharePassword/getShareInfo";
    public static final String CAR_SOURCE_PPT = "car-source/PPTContent";
    public static final String VIEW_PPT_IMAGE = "p2plive/pptImgs";
    public static final String GET_RTC_DETAIL = "p2plive/viewCar";
    public static final String GET_PREPAY_DETAIL = "p2plive/Prepay";
}
