/*
 * Fetches the splash theme banner and keeps its metadata and image cached through ThemePageUtil.
 * loadThemeBanner sends the recorded ad show history, and DefaultUiLayer uses isNewTheme to decide
 * whether the reply needs a fresh image download on a background thread. If not, it only refreshes
 * the cached metadata. With the hash switch on, RemoteObserve stores the server MD5 for the image
 * URL, and DldRunnable stores the MD5 of the downloaded file. Each copies the other's hash from
 * the cached banner before overwriting it, so both hashes survive no matter which finishes first.
 * isShowable and isNewTheme later compare them.
 */
package com.torsavex.cylavik.app.ad;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.SplashService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.FileHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

@AutoRegister
@Target
public class SplashServiceImpl implements SplashService {

    public static final String NAME = "SplashService";

    /**
     * The private constructor means every instance comes from this holder, through getInstance.
     */
    private static final Singleton<SplashServiceImpl> singleton = new Singleton<SplashServiceImpl>() {
        @Override
        protected SplashServiceImpl create() {
            return new SplashServiceImpl();
        }
    };

    @Instance
    public static SplashServiceImpl getInstance() {
        return singleton.get();
    }

    private SplashServiceImpl() {
    }

    @Override
    public boolean hasThemeBanner() {
        return ThemePageUtil.getInstance().isEnabled();
    }

    @Override
    public void loadThemeBanner(String cityId) {
        MutableLiveData<Resource<Model<SplashService.ThemeBannerModel>>> liveData = new MutableLiveData();
        // observeForever needs no lifecycle owner, so the reply is handled even when no screen is
        // active. The observer is never removed here.
        liveData.observeForever(new DefaultUiLayer());

        List<SplashService.ThemeBannerModel.ItemAdShowCacheModel> historyList = ThemePageUtil.getInstance().getShowAds();
        JSONObject cacheJson = new JSONObject();

        // Builds {bannerId: {"showTime": millis}}. For example, a history entry with bannerId "a"
        // and showTime 123 gives {"a":{"showTime":123}}. Null entries and entries with an empty
        // bannerId are skipped, and a repeated bannerId overwrites the earlier one.
        if (!EmptyUtil.isEmpty(historyList)) {
            for (SplashService.ThemeBannerModel.ItemAdShowCacheModel model : historyList) {
                if (model == null
                        || TextUtils.isEmpty(model.bannerId)) {
                    continue;
                }

                JSONObject timeJson = new JSONObject();
                timeJson.put("showTime", Long.valueOf(model.showTime));
                cacheJson.put(model.bannerId, timeJson);
            }
        }

        // With no history, the body is {"showHistory":{}}.
        JSONObject paramJson = new JSONObject();
        paramJson.put("showHistory", cacheJson);
        RepositoryGetThemeBanner repo = new RepositoryGetThemeBanner();
        repo.loadThemeBanner(liveData, cityId, paramJson);
    }

    /**
     * This package-level wrapper lets the static observers reach the private isNewTheme check.
     */
    static boolean shouldRefresh(ThemeBannerModel newGet) {
        return isNewTheme(newGet);
    }

    void checkRemoteImage(ThemeBannerModel newGet) {
        fetchImgInfo(newGet);
    }

    private void fetchImgInfo(ThemeBannerModel newBanner) {
        // With the switch off, no remote MD5 is fetched. isNewTheme and isMd5Matched also ignore
        // MD5 values then.
        if (!GlobleConfigService.getInstance().isHashSwitchOn()) {
            return;
        }
        MutableLiveData<Resource<Model<ImgCheckModel>>> observable = new MutableLiveData<>();
        observable.observeForever(new RemoteObserve(newBanner));
        RepositoryGetImgInfo getImgInfo = new RepositoryGetImgInfo();
        // Only the main image URL is checked; the button image never gets a hash.
        getImgInfo.loadImgInfo(observable, newBanner.mImageUrl);
    }

    public static class RemoteObserve implements Observer<Resource<Model<ImgCheckModel>>> {
        private final ThemeBannerModel themeBanner;

        public RemoteObserve(ThemeBannerModel themeBanner) {
            this.themeBanner = themeBanner;
        }

        @Override
        public void onChanged(@Nullable Resource<Model<ImgCheckModel>> resource) {
            // Only statuses 2 and -1 do anything; any other status is ignored.
            switch (resource.status) {
                case 2:
                    ImgCheckModel checkModel = resource.model.data;
                    List<ImgCheckModel.ImgInfo> imgInfoList = checkModel.imageList;
                    if (EmptyUtil.isEmpty(imgInfoList)) {
                        return;
                    }
                    // Only the first entry is used. It must have both fields and the same URL as
                    // this banner, or the reply is treated as belonging to a different image and
                    // dropped.
                    ImgCheckModel.ImgInfo imgInfo = imgInfoList.get(0);
                    if (TextUtils.isEmpty(imgInfo.md5)
                            || TextUtils.isEmpty(imgInfo.url)) {
                        return;
                    }

                    if (TextUtils.isEmpty(themeBanner.mImageUrl)
                            || !imgInfo.url.equals(themeBanner.mImageUrl)) {
                        return;
                    }

                    // add local md5 into remote model
                    SplashService.ThemeBannerModel cached = ThemePageUtil.getInstance().getCachedBanner();
                    // The download thread may already have written mLocalMd5 to the cache. Copying
                    // it here keeps it from being lost when this banner overwrites the cache
                    // below.
                    if (cached != null
                            && !TextUtils.isEmpty(cached.mLocalMd5)) {
                        themeBanner.mLocalMd5 = cached.mLocalMd5;
                    }
                    themeBanner.mRemoteMd5 = imgInfo.md5;
                    // This replaces the whole cached banner with this model.
                    ThemePageUtil.getInstance().cacheBanner(themeBanner);
                    break;
                case -1:
                    // Status -1 sends a monitor event with the image URL and resource.message as
                    // err_msg.
                    ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                            .setEventId("1299000000000004")
                            .put("img_url", themeBanner.mImageUrl)
                            .put("err_msg", resource.message);
                    TrackingHelper.trackMonitor(builder.getParams());
                    break;
                default:
                    break;
            }
        }
    }

    public static class DefaultUiLayer implements Observer<Resource<Model<ThemeBannerModel>>> {

        @Override
        public void onChanged(@Nullable Resource<Model<ThemeBannerModel>> resource) {
            switch (resource.status) {
                case 2:
                    SplashService.ThemeBannerModel newGet = resource.model.data;
                    // Null data leaves the cache untouched.
                    if (newGet == null) {
                        break;
                    }
                    // A banner with no image URL is cached as is, with no download. isShowable
                    // then returns false for it because mImageUrl is empty.
                    if (TextUtils.isEmpty(newGet.mImageUrl)) {
                        ThemePageUtil.getInstance().cacheBanner(newGet);
                        return;
                    }

                    // For example, when nothing is cached yet, isNewTheme returns true. The hash
                    // request and the image downloads then start at the same time, in no fixed
                    // order of completion.
                    if (shouldRefresh(newGet)) {
                        getInstance().checkRemoteImage(newGet);
                        String assetDir = ThemePageUtil.THEME_DIR;
                        String imgFileName = ThemePageUtil.THEME_IMG_FILE;
                        // Only the main image computes an MD5 (true); the button download below
                        // passes false.
                        AsyncImageLoader.downloadAsync(newGet, newGet.mImageUrl, assetDir, imgFileName, true);

                        if (newGet.mOtherMap != null
                                && newGet.mOtherMap.btnImage != null) {
                            String btnImgUrl = newGet.mOtherMap.btnImage;
                            String btnImgName = ThemePageUtil.THEME_BUTTON_FILE;
                            AsyncImageLoader.downloadAsync(newGet, btnImgUrl, assetDir, btnImgName, false);
                        }
                    } else {
                        // add local md5 into new get model
                        SplashService.ThemeBannerModel cached = ThemePageUtil.getInstance().getCachedBanner();
                        // isNewTheme returned false, which needs a cached banner, so this branch
                        // normally finds one. The hashes are carried over because the image on
                        // disk is unchanged.
                        if (cached != null) {
                            newGet.mLocalMd5 = cached.mLocalMd5;
                            newGet.mRemoteMd5 = cached.mRemoteMd5;
                        }
                        // This stores the new metadata, such as end time or interval, while
                        // keeping the existing image file.
                        ThemePageUtil.getInstance().cacheBanner(newGet);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static class AsyncImageLoader {
        /**
         * Each download starts its own thread.
         */
        public static void downloadAsync(SplashService.ThemeBannerModel newGet, String url, String dir, String name, boolean computeMd5) {
            LogHelper.e("AsyncImageLoader %s %s %s", url, dir, name);
            new Thread(new DldRunnable(newGet, url, dir, name, computeMd5)).start();
        }

        private static class DldRunnable implements Runnable {

            private String url;
            private String dir;
            private String fileName;
            boolean computeMd5;
            private SplashService.ThemeBannerModel model;

            DldRunnable(SplashService.ThemeBannerModel newGet, String url, String dir, String fileName, boolean computeMd5) {
                this.model = newGet;
                this.url = url;
                this.dir = dir;
                this.fileName = fileName;
                this.computeMd5 = computeMd5;
            }

            private void ensureDir() {
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // The stream is opened before the file is created, so a connection failure or
                    // non-200 reply throws before the existing file is opened and truncated.
                    inputStream = openStream(url);
                    ensureDir();
                    File file = new File(dir, fileName);
                    outputStream = new FileOutputStream(file);

                    // Copies the body to the file in 4096-byte chunks until read returns -1.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();

                    // 计算图片md5
                    if (computeMd5) {
                        // The cache is read after the download finishes, so an mRemoteMd5 stored
                        // meanwhile by RemoteObserve is picked up and kept.
                        String localMd5 = null;
                        SplashService.ThemeBannerModel cached = ThemePageUtil.getInstance().getCachedBanner();
                        byte[] fileStream = FileHelper.readFileToBytesStream(file);
                        if (fileStream == null) {
                            // An empty local hash never matches in isMd5Matched, so the banner is
                            // not shown. isNewTheme then asks for a new download on the next
                            // fetch.
                            model.mLocalMd5 = "";
                        } else {
                            // This is the hex MD5 of the whole downloaded file.
                            localMd5 = HashingStringUtil.ofBytes(fileStream).md5().hex();
                            model.mLocalMd5 = localMd5;
                        }
                        if (cached != null
                                && !TextUtils.isEmpty(cached.mRemoteMd5)) {
                            model.mRemoteMd5 = cached.mRemoteMd5;
                        }
                        // 保存新的ThemeBanner
                        ThemePageUtil.getInstance().cacheBanner(model);
                    }
                } catch (Exception e) {
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }

        private static InputStream openStream(String url) throws Exception {
            return openConnection(url);
        }

        private static InputStream openConnection(String url) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Waits at most 5 * 1000 ms = 5 seconds to connect.
            connection.setConnectTimeout(5 * 1000);
            connection.setRequestMethod("GET");
            // Any code other than 200, for example 404, throws with the code in its message, and
            // run catches it.
            if (connection.getResponseCode() == 200) {
                return connection.getInputStream();
            }
            throw new Exception("responseCode is " + connection.getResponseCode());
        }
    }

    /**
     * banner是否更新
     */
    private static boolean isNewTheme(SplashService.ThemeBannerModel newBanner) {
        // Checks run in this order. No cache, no decodable image on disk, an empty URL, or a
        // changed URL each force a download. With the switch on, a missing hash or differing
        // hashes also force one. For example, with the same URL and both hashes "ab12" the result
        // is false. With local "ab12" and remote "cd34", a monitor event is sent and the result is
        // true.
        SplashService.ThemeBannerModel cache = ThemePageUtil.getInstance().getCachedBanner();
        if (cache == null) {
            return true;
        }

        Bitmap bitmap = ThemePageUtil.getInstance().loadImageBitmap();
        if (bitmap == null) {
            return true;
        }

        if (TextUtils.isEmpty(cache.mImageUrl)
                || TextUtils.isEmpty(newBanner.mImageUrl)) {
            return true;
        }

        // url不同需要重新下载图片
        if (!newBanner.mImageUrl.equals(cache.mImageUrl)) {
            return true;
        }

        // 服务端不支持MD5校验, 不需要重新下载图片
        if (!GlobleConfigService.getInstance().isHashSwitchOn()) {
            return false;
        }

        // 图片无MD5信息(服务端支持MD5校验时该项必须存在)
        if (TextUtils.isEmpty(cache.mRemoteMd5)) {
            return true;
        }

        if (TextUtils.isEmpty(cache.mLocalMd5)) {
            return true;
        }
        // 服务端MD5与本地MD5相等则图片已更新
        if (cache.mLocalMd5.equals(cache.mRemoteMd5)) {
            return false;
        }
        // A hash mismatch is reported with both values before the image is downloaded again.
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setEventId("1299000000000004")
                .put("img_url", newBanner.mImageUrl)
                .put("err_msg", "md5 not match")
                .put("local_md5", cache.mLocalMd5)
                .put("remote_md5", cache.mRemoteMd5);
        TrackingHelper.trackMonitor(builder.getParams());
        return true;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // These lifecycle callbacks all delegate to ServiceDefaults with this service; initialize
        // simply returns this instance.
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
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
