/*
 * Manages theme-page banner state. It keeps the banner model in a Bra store named "theme_banner"
 * and reads the banner and button images from fixed files in one shared directory. It checks
 * whether the cached banner may be shown, and it records the last ten banner ad exposures in a
 * second Bra store. getInstance builds a single instance lazily with double-checked locking, and
 * the constructor opens the banner store.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.bra.BraConfiguration;
import com.torsavex.cylavik.bls.common.ab.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ThemeBannerModel;

import java.util.List;

public class ThemePageUtil {
    // 单例
    private static volatile ThemePageUtil instance = null;
    //缓存Banner内容的写死的key，方便获取
    private final String bannerKey = "key_theme_banner";
    private final String bannerName = "theme_banner";
    private Bra bra;

    /**
     * The store is opened once here and reused by every cache read and write on this instance.
     */
    private ThemePageUtil() {
        BraConfiguration configuration = new BraConfiguration.Builder(bannerName).build();
        bra = Bra.withConfiguration(configuration);
    }

    //单例
    public static ThemePageUtil getInstance() {
        // The volatile field and the second null check inside the lock make sure only one instance
        // is created and that other threads see it fully built.
        if (instance == null) {
            synchronized (ThemePageUtil.class) {
                if (instance == null) {
                    instance = new ThemePageUtil();
                }
            }
        }

        return instance;
    }

    /**
     * The directory path is computed once, when the class is loaded, and both image getters depend
     * on it.
     */
    public static final String imageDir = SDCardUtil.getDirectory("cylavik_theme_image").getPath();

    public Bitmap getBannerImage() {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers must handle a null banner.
        String filePath = imageDir + "/" + "theme_banner_image" + ".jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return bitmap;
    }

    public Bitmap getBannerButtonImage() {
        String buttonFilePath = imageDir + "/" + "theme_banner_button" + ".png";
        Bitmap bitmap = BitmapFactory.decodeFile(buttonFilePath);
        return bitmap;
    }

    /**
     * An unparseable string, including null, gives 3; parsed values are returned as they are, so
     * "-2" gives -2, which isBannerAvailable then rejects.
     */
    public int parseInterval(String intervalStr) {
        int result = -1;
        try {
            result = Integer.parseInt(intervalStr);
        } catch (Exception e) {
            //解析失败使用默认值
            result = 3;
        }
        return result;
    }

    /**
     * 获取缓存的广告
     */
    public ThemeBannerModel getCachedBanner() {

        ThemeBannerModel bannerModel = bra.getObject(bannerKey, ThemeBannerModel.class);
        return bannerModel;
    }

    public void cacheBanner(ThemeBannerModel bannerModel) {
        bra.putObject(bannerKey, bannerModel);
    }


    /**
     * 判断banner是否可用
     * 可用条件
     * 1. md5校验通过
     * 2. interval 大于 0
     * 3. imageUrl，endTime都不为空
     * 4. 当前时间早于endTime
     *
     * @return 可用返回true；不可用返回false
     */
    public boolean isBannerAvailable() {
        ThemeBannerModel requestResponse = getInstance().getCachedBanner();
        if (requestResponse == null) {
            return false;
        }
        ThemeBannerModel bannerModel = requestResponse;
        // The hash check runs first; a banner that fails it is rejected before its fields are
        // read.
        if (!isBannerMd5Valid(requestResponse)) {
            return false;
        }
        int interval = parseInterval(bannerModel.mInterval);
        // mEndTime is treated as seconds, so the current time in milliseconds is divided by 1000
        // before the comparison.
        if (interval > 0 &&
                !TextUtils.isEmpty(bannerModel.mImageUrl) &&
                !TextUtils.isEmpty(bannerModel.mEndTime) &&
                System.currentTimeMillis() / 1000 < Long.parseLong(bannerModel.mEndTime)) {
            return true;
        }
        return false;
    }


    /**
     * 判断banner内容是否合法
     *
     * @param bannerModel
     */
    public boolean isBannerMd5Valid(ThemeBannerModel bannerModel) {
        //若开关关闭，则不进行md5判断
        if (!GlobleConfigService.getInstance().isHashSwitchOn()) {
            // With the switch off, the hashes are not looked at and any banner passes this check.
            return true;
        }
        // Both hashes must be non-empty and equal; if either is empty the banner is rejected.
        if (!TextUtils.isEmpty(bannerModel.mLocalMd5) && !TextUtils.isEmpty(bannerModel.mRemoteMd5)) {
            if (bannerModel.mLocalMd5.equals(bannerModel.mRemoteMd5)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 记录广告曝光
     *
     * @param themeBannerModel banner
     */
    public void recordAdShow(ThemeBannerModel themeBannerModel) {
        // Exposures without a banner, tracker or ad id are ignored and nothing is stored.
        if (themeBannerModel == null) {
            return;
        }
        ThemeBannerModel.AdTrackerModel adTrackerModel = themeBannerModel.mAdTracker;
        if (adTrackerModel == null) {
            return;
        }
        String adId = adTrackerModel.mAdId;
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        //当前广告在队列中的位置
        int index = -1;
        //先获取之前存储的记录
        ThemeBannerModel.AdShowCacheModel adShowCacheModel = Bra.withName("theme_banner_cache_name").getObject("theme_banner__cache_key", ThemeBannerModel.AdShowCacheModel.class);
        // When nothing has been stored yet, recording starts from a new empty cache model.
        if (adShowCacheModel == null) {
            adShowCacheModel = new ThemeBannerModel.AdShowCacheModel();
        }
        List<ThemeBannerModel.ItemAdShowCacheModel> records = adShowCacheModel.showAds;
        //遍历查找，是否在曝光列表中
        if (!EmptyUtil.isEmpty(records)) {
            // The loop keeps the last matching position, so only that one entry is removed below.
            for (int i = 0; i < records.size(); i++) {
                ThemeBannerModel.ItemAdShowCacheModel info = records.get(i);
                if (info == null || !adId.equals(info.bannerId)) {
                    continue;
                }
                index = i;
            }
        }
        //移除该元素，等待加入队列尾部
        if (index >= 0) records.remove(index);
        // Removing the old entry and appending a new one keeps the list ordered from oldest to
        // most recent show, with at most one entry per ad id.
        ThemeBannerModel.ItemAdShowCacheModel newInfo = new ThemeBannerModel.ItemAdShowCacheModel();
        newInfo.bannerId = adId;
        newInfo.showTime = System.currentTimeMillis();
        records.add(newInfo);
        //若长度超出限制，删除头部的元素
        if (records.size() > 10) {
            // This drops the oldest entry; with ten records, an eleventh new id pushes the list to
            // 11 and the entry at index 0 is removed.
            records.remove(0);
        }
        adShowCacheModel.showAds = records;
        // The updated list is written back under the same name and key that getAdShowRecords
        // reads.
        Bra.withName("theme_banner_cache_name").putObject("theme_banner__cache_key", adShowCacheModel);
    }

    /**
     * Returns null when nothing has been stored; otherwise the list is ordered from oldest to
     * newest.
     */
    public List<ThemeBannerModel.ItemAdShowCacheModel> getAdShowRecords() {
        //先获取之前存储的记录
        ThemeBannerModel.AdShowCacheModel adShowCacheModel = Bra.withName("theme_banner_cache_name").getObject("theme_banner__cache_key", ThemeBannerModel.AdShowCacheModel.class);
        if (adShowCacheModel == null) {
            return null;
        }
        return adShowCacheModel.showAds;
    }
}
