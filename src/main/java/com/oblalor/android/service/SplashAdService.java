/*
 * Fetches a theme banner from the cloud API and keeps the locally stored banner and its cached
 * image in step with it. requestBanner sends a "city" header and the recorded show history, and
 * DefaultUiLayer receives the result. DefaultUiLayer then either saves the banner as is or
 * downloads its image and starts an MD5 check whose answer RemoteObserve stores on the banner. All
 * three share state only through the banner saved in ThemePageUtil. init must run before
 * requestBanner or checkImageMd5, because both repositories start out null.
 */
package com.oblalor.android.service;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ThemeBannerModel;
import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.service.imgcheck.ImgCheckRepository;
import com.oblalor.android.statistic.track.monitor.ImgCheckMonitorTrack;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.ThemePageUtil;

import java.util.HashMap;
import java.util.List;

public class SplashAdService implements Service {

    /**
     * The single instance is created on the first get through create; the private constructor
     * keeps other code from making more.
     */
    private static final Singleton<SplashAdService> instance = new Singleton<SplashAdService>() {
        @Override
        protected SplashAdService create() {
            return new SplashAdService();
        }
    };

    private SplashAdService() {

    }

    public static SplashAdService getInstance() {
        return instance.get();
    }

    private SplashAdRepository repository;

    private ImgCheckRepository imgCheckRepository;

    /**
     * Creates both repositories. Calling it again replaces them, and it returns the shared
     * singleton so the call can be chained.
     */
    public SplashAdService init() {
        repository = new SplashAdRepository();
        imgCheckRepository = new ImgCheckRepository();
        return instance.get();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Each call makes its own LiveData and DefaultUiLayer, so every request's result is handled on
     * its own.
     */
    public void requestBanner(String userLabel) {
        MutableLiveData<Resource<Model<ThemeBannerModel>>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.observeForever(new DefaultUiLayer());
        repository.fetchBanner(mutableLiveData, userLabel);
    }

    public class SplashAdRepository extends CylavikCloudRepository {

        public void fetchBanner(MutableLiveData<Resource<Model<ThemeBannerModel>>> target, String userLabel) {
            // The raw cast adapts the typed LiveData to NetworkRequest. The header carries
            // userLabel under "city", which onProcess reads back.
            NetworkRequest request = new NetworkRequest<>((MutableLiveData) target);
            request.headers = new HashMap<>();
            request.headers.put("city", userLabel);
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // Returns null when a request has no headers, because the "city" value cannot be read
            // from it.
            if (request.headers == null) {
                return null;
            }

            List<ThemeBannerModel.ItemAdShowCacheModel> showCacheModels = ThemePageUtil.getInstance().getAdShowRecords();
            com.alibaba.fastjson.JSONObject showHistory = new com.alibaba.fastjson.JSONObject();
            // Builds a map from bannerId to {"showTime": ...}, skipping null records and empty
            // ids; a repeated bannerId keeps its last showTime. For example, records (A,100) and
            // (B,200) become {"A":{"showTime":100},"B":{"showTime":200}}.
            if (!EmptyUtil.isEmpty(showCacheModels)) {
                for (ThemeBannerModel.ItemAdShowCacheModel model : showCacheModels) {
                    if (model != null && !TextUtils.isEmpty(model.bannerId)) {
                        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
                        item.put("showTime", model.showTime);
                        showHistory.put(model.bannerId, item);
                    }
                }
            }

            // The body is {"showHistory": {...}}, and an empty history is still sent as an empty
            // object.
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("showHistory", showHistory);

            return mCylavikCloudApi.fetchThemeBanner(request.headers.get("city"), jsonObject);
        }

    }

    // Whether the banner image has to be downloaded again instead of reusing the cached one.
    private static boolean needsUpdate(ThemeBannerModel newBannerItem) {
        // The checks run in order. A missing stored banner, a missing cached image, an empty URL
        // or a changed URL forces a download. With the hash switch off, the same URL reuses the
        // cache. With it on, matching local and remote MD5s reuse the cache, and a missing MD5 or
        // a mismatch downloads again. Example: the same URL with local "x" and remote "y" is
        // reported and returns true.
        ThemeBannerModel bannerItem = ThemePageUtil.getInstance().getBanner();
        if (bannerItem == null) {
            return true;
        }
        if (ThemePageUtil.getInstance().loadBannerImage() == null || TextUtils.isEmpty(bannerItem.mImageUrl)
                || TextUtils.isEmpty(newBannerItem.mImageUrl)) {
            return true;
        }
        if (!newBannerItem.mImageUrl.equals(bannerItem.mImageUrl)) {
            return true;
        }

        if (GlobleConfigService.getInstance().isHashSwitchOn()) {
            if (TextUtils.isEmpty(bannerItem.mRemoteMd5)) {
                return true;
            }
            if (TextUtils.isEmpty(bannerItem.mLocalMd5)) {
                return true;
            }
            if (bannerItem.mLocalMd5.equals(bannerItem.mRemoteMd5)) {
                return false;
            }

            // Before the forced download, the mismatch is reported together with both hashes.
            new ImgCheckMonitorTrack(Common.getInstance().getAppContext(),
                    newBannerItem.mImageUrl, "md5 not match", bannerItem.mLocalMd5, bannerItem.mRemoteMd5).commit();
            return true;

        }

        return false;
    }

    /**
     * Runs only when the hash switch is on. The observer is bound to this item, so the check
     * result is written into this banner model.
     */
    private void checkImageMd5(ThemeBannerModel item) {
        if (GlobleConfigService.getInstance().isHashSwitchOn()) {
            MutableLiveData<Resource<Model<ImgCheckModel>>> imgCheckLiveData = new MutableLiveData<>();
            imgCheckLiveData.observeForever(new RemoteObserve(item));
            imgCheckRepository.checkImages(imgCheckLiveData, item.mImageUrl);
        }
    }

    public static class DefaultUiLayer implements Observer {

        @Override
        public void onChanged(Object object) {
            handleBannerResult((Resource<Model<ThemeBannerModel>>) object);
        }

        /**
         * Only status 2, success, acts. Any other status, and a null banner, leave the stored
         * banner unchanged.
         */
        public void handleBannerResult(Resource<Model<ThemeBannerModel>> resource) {
            switch (resource.status) {
                // success
                case 2:
                    ThemeBannerModel bannerModel = resource.data.data;
                    if (bannerModel == null) {
                        break;
                    }
                    // A banner without an image URL has nothing to download, so only its data is
                    // saved.
                    if (TextUtils.isEmpty(bannerModel.mImageUrl)) {
                        ThemePageUtil.getInstance().saveBanner(bannerModel);
                    } else if (SplashAdService.needsUpdate(bannerModel)) {
                        // The MD5 check starts before the download. Both report back later, and
                        // RemoteObserve fills in the remote hash when the check returns.
                        SplashAdService.getInstance().checkImageMd5(bannerModel);
                        AsyncImageLoader.downloadBanner(bannerModel, ThemePageUtil.imageDir,
                                "theme_banner_image.jpg");
                    } else {
                        // When the cached image is reused, the stored hashes are copied onto the
                        // new model so that saving it keeps them for the next needsUpdate
                        // comparison.
                        ThemeBannerModel bannerItem = ThemePageUtil.getInstance().getBanner();
                        if (bannerItem != null) {
                            bannerModel.mLocalMd5 = bannerItem.mLocalMd5;
                            bannerModel.mRemoteMd5 = bannerItem.mRemoteMd5;
                        }
                        ThemePageUtil.getInstance().saveBanner(bannerModel);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    public static class RemoteObserve implements Observer {

        /**
         * The banner this check was started for; it is updated and saved when the result matches
         * its URL.
         */
        private final ThemeBannerModel bannerModel;

        public RemoteObserve(ThemeBannerModel item) {
            this.bannerModel = item;
        }

        @Override
        public void onChanged(Object object) {
            handleImgCheckResult((Resource<Model<ImgCheckModel>>) object);
        }

        public void handleImgCheckResult(Resource<Model<ImgCheckModel>> resource) {
            switch (resource.status) {
                // error
                case -1:
                    // An error only reports the failed check with its message, and nothing is
                    // saved.
                    new ImgCheckMonitorTrack(Common.getInstance().getAppContext(),
                            bannerModel.mImageUrl, resource.message).commit();
                    break;
                // success
                case 2:
                    List<ImgCheckModel.ImgInfo> imgs = resource.data.data.imgs;
                    if (EmptyUtil.isEmpty(imgs)) {
                        return;
                    }
                    // Only the first returned image is used. An entry with an empty MD5 or URL is
                    // ignored.
                    ImgCheckModel.ImgInfo imgInfo = imgs.get(0);
                    if (TextUtils.isEmpty(imgInfo.md5) || TextUtils.isEmpty(imgInfo.url)) {
                        return;
                    }
                    if (TextUtils.isEmpty(bannerModel.mImageUrl)) {
                        return;
                    }
                    // The hash is saved only if the response is for this banner's URL. A non-empty
                    // stored local MD5 is carried over so that saving does not drop it.
                    if (imgInfo.url.equals(bannerModel.mImageUrl)) {
                        ThemeBannerModel bannerItem = ThemePageUtil.getInstance().getBanner();
                        if (bannerItem != null && !TextUtils.isEmpty(bannerItem.mLocalMd5)) {
                            bannerModel.mLocalMd5 = bannerItem.mLocalMd5;
                        }
                        bannerModel.mRemoteMd5 = imgInfo.md5;

                        ThemePageUtil.getInstance().saveBanner(bannerModel);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
