/*
 * Stores the theme banner state that SplashServiceImpl reads and writes. The banner model lives
 * under one key in the "theme_banner" Bra store, the image and button files live under THEME_DIR,
 * and the show history lives in a second store. isShowable combines the cached model, the MD5
 * rule, the interval and the end time to decide whether the banner may appear. recordAdShow keeps
 * the most recent shows, capped at THEME_BANNER_CACHE_MAX, and loadThemeBanner later sends that
 * history to the server.
 */
package com.torsavex.cylavik.app.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.cylavik.bls.api.SplashService;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;

import java.util.List;

class ThemePageUtil {

    public static final int THEME_BANNER_CACHE_MAX = 10;
    /**
     * Computed once when the class is initialized, from the directory SDCardUtil returns.
     */
    public static final String THEME_DIR = SDCardUtil.getDirectory("cylavik_theme_image").getPath();
    public static final String THEME_BANNER_CACHE_KEY = "theme_banner__cache_key";
    public static final String THEME_BANNER_CACHE_NAME = "theme_banner_cache_name";
    public static final String THEME_IMG_FILE = "theme_banner_image.jpg";
    public static final String THEME_BUTTON_FILE = "theme_banner_button.png";

    private Bra bra;
    private final String bannerName = "theme_banner";
    private final String bannerKey = "key_theme_banner";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ThemePageUtil instance;

    private ThemePageUtil() {
        bra = Bra.getInstance(new BraConfiguration.Builder(bannerName).build());
    }

    public static ThemePageUtil getInstance() {
        if (instance == null) {
            synchronized (ThemePageUtil.class) {
                if (instance == null) {
                    instance = new ThemePageUtil();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        // Always true, so hasThemeBanner always reports true.
        return true;
    }

    public boolean isShowable() {
        SplashService.ThemeBannerModel cachedBanner = ThemePageUtil.getInstance().getCachedBanner();
        // mEndTime is compared in seconds, hence the division by 1000. For example, with interval
        // "5", MD5 matched, an image URL and an end time of "2000000000", the banner shows while
        // the current time in seconds is below 2000000000.
        return cachedBanner != null
                && isMd5Matched(cachedBanner)
                && parseInterval(cachedBanner.mInterval) > 0
                && !TextUtils.isEmpty(cachedBanner.mImageUrl)
                && !TextUtils.isEmpty(cachedBanner.mEndTime)
                && System.currentTimeMillis() / 1000 < Long.parseLong(cachedBanner.mEndTime);
    }

    public int parseInterval(String interval) {
        try {
            // Any parse failure, including null, gives 3, so an unreadable interval still counts
            // as above 0. "0" or "-2" hide the banner.
            return Integer.parseInt(interval);
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * 读取图片可能失败返回null，做好操作
     */
    public Bitmap loadButtonBitmap() {
        return BitmapFactory.decodeFile(THEME_DIR + "/" + THEME_BUTTON_FILE);
    }

    public Bitmap loadImageBitmap() {
        // decodeFile gives null when the file is missing or cannot be decoded; isNewTheme treats
        // that as a reason to download again.
        return BitmapFactory.decodeFile(THEME_DIR + "/" + THEME_IMG_FILE);
    }

    public SplashService.ThemeBannerModel getCachedBanner() {
        // Returns null when no banner has been cached.
        return bra.getObject(bannerKey, SplashService.ThemeBannerModel.class);
    }

    public List<SplashService.ThemeBannerModel.ItemAdShowCacheModel> getShowAds() {
        // The show history uses a separate store and key from the cached banner model.
        Bra bra = Bra.getInstance(THEME_BANNER_CACHE_NAME);
        SplashService.ThemeBannerModel.AdShowCacheModel cacheModel = bra.getObject(THEME_BANNER_CACHE_KEY, SplashService.ThemeBannerModel.AdShowCacheModel.class);
        if (cacheModel == null) {
            return null;
        }
        return cacheModel.showAds;
    }

    /**
     * 服务端判断是否需要MD5码
     *
     * @return md5匹配
     */
    public boolean isMd5Matched(SplashService.ThemeBannerModel model) {
        // With the switch off, every model passes, whatever its hashes.
        if (!GlobleConfigService.getInstance().isHashSwitchOn()) {
            return true;
        }
        // Both hashes must be non-empty and equal. An empty local hash, as stored after an
        // unreadable file, never matches.
        return !TextUtils.isEmpty(model.mLocalMd5)
                && !TextUtils.isEmpty(model.mRemoteMd5)
                && model.mLocalMd5.equals(model.mRemoteMd5);
    }

    public void recordAdShow(SplashService.ThemeBannerModel showBanner) {
        // A show is recorded only for a banner whose ad tracker has a non-empty ad id.
        if (showBanner == null || showBanner.mAdTracker == null) {
            return;
        }

        SplashService.ThemeBannerModel.AdTrackerModel ad = showBanner.mAdTracker;
        String adId = ad.mAdId;
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        Bra bra = Bra.getInstance(THEME_BANNER_CACHE_NAME);
        SplashService.ThemeBannerModel.AdShowCacheModel cacheModel = bra.getObject(THEME_BANNER_CACHE_KEY, SplashService.ThemeBannerModel.AdShowCacheModel.class);
        if (cacheModel == null) {
            cacheModel = new SplashService.ThemeBannerModel.AdShowCacheModel();
        }

        List<SplashService.ThemeBannerModel.ItemAdShowCacheModel> cacheList = cacheModel.showAds;
        // The loop keeps the last index whose bannerId equals adId, and only that entry is
        // removed.
        int matched = -1;
        if (!EmptyUtil.isEmpty(cacheList)) {
            for (int i = 0; i < cacheList.size(); ++i) {
                SplashService.ThemeBannerModel.ItemAdShowCacheModel showCacheModel = cacheList.get(i);
                if (showCacheModel != null && adId.equals(showCacheModel.bannerId)) {
                    matched = i;
                }
            }
        }
        // Removing and then appending moves a re-shown ad to the end, so the list runs from oldest
        // to newest. For example, showing b again in [a, b, c] gives [a, c, b].
        if (matched >= 0) {
            cacheList.remove(matched);
        }

        SplashService.ThemeBannerModel.ItemAdShowCacheModel newCache = new SplashService.ThemeBannerModel.ItemAdShowCacheModel();
        newCache.bannerId = adId;
        newCache.showTime = System.currentTimeMillis();
        cacheList.add(newCache);

        // At most one entry is dropped per call. With 10 entries, an 11th new id removes index 0,
        // the oldest.
        if (cacheList.size() > THEME_BANNER_CACHE_MAX) {
            cacheList.remove(0);
        }

        cacheModel.showAds = cacheList;

        // Writes the updated history back under the key that getShowAds reads.
        Bra.getInstance(THEME_BANNER_CACHE_NAME).putObject(THEME_BANNER_CACHE_KEY, cacheModel);
    }

    public void cacheBanner(SplashService.ThemeBannerModel model) {
        // Replaces the whole cached model. The download thread, RemoteObserve and DefaultUiLayer
        // all write this same key, so the last write wins.
        bra.putObject(bannerKey, model);
    }
}
