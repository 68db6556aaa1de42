/*
 * Manages a theme banner for the current city: loadTheme fetches it over the network and stores it
 * in a dedicated Bra store, getBanner reads it back, and isBannerAvailable decides whether the
 * stored banner may be shown. The banner image is read from a fixed file under imageDir, while
 * recordAdShow and getAdShowRecords keep at most ten recent ad shows in a separate Bra store. The
 * single instance is created lazily with the application context.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.util.HashMap;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.bra.BraConfiguration;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.ThemeBannerModel;
import com.oblalor.android.service.GlobleConfigService;
import com.cylavik.framework.core.preference.SharePreferenceManager;

import java.util.List;

public class ThemePageUtil {

    // Singleton
    private static volatile ThemePageUtil instance;

    // Context
    private Context context;
    /**
     * Name of the Bra store opened in the constructor; bannerKey is the only key written to it.
     */
    private final String bannerName = "theme_banner";
    private final String bannerKey = "key_theme_banner";
    // 文件存储路径
    public static final String imageDir = SDCardUtil.getStorageFileWithFallback("cylavik_theme_image").getPath();
    private Bra cache;


    private ThemePageUtil() {
        context = Common.getInstance().getAppContext();
        cache = Bra.open(new BraConfiguration.Builder(bannerName).build());
    }

    /**
     * 获取实例
     *
     * @return ThemePageUtil实例
     */
    public static ThemePageUtil getInstance() {
        // Double-checked locking; the volatile field makes the fully constructed instance visible
        // to threads that skip the lock.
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
     * 重置应用启动内状态（应用启动后调用）
     */
    public void resetStartState() {
        long firstStartTime = System.currentTimeMillis();
        SharedPreferences pref = SharePreferenceManager.getInstance(context).getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        // The start time is stored as a decimal string, not a long, and both counters go back to
        // 0; apply writes asynchronously.
        editor.putString("first_start_time", firstStartTime + "");
        editor.putInt("comment_type", 0);
        editor.putInt("normal_click_count", 0);
        editor.apply();
    }

    /**
     * 拉取当前城市的主题 banner，成功后缓存（首次启动时调用）
     */
    public void loadTheme() {
        MutableLiveData<Resource<Model<ThemeBannerModel>>> liveData = new MutableLiveData<>();
        liveData.observeForever(resource -> {
            // The banner is saved only when the status is 2 and both the response model and its
            // data are non-null; other updates are ignored.
            if (resource != null && resource.status == 2 && resource.data != null && resource.data.data != null) {
                saveBanner(resource.data.data);
            }
        });
        new ThemeBannerRepository().requestThemeBanner(liveData, String.valueOf(CityInfoHelper.getInstance().getCityId()));
    }

    private static class ThemeBannerRepository extends CylavikCloudRepository {

        void requestThemeBanner(MutableLiveData<Resource<Model<ThemeBannerModel>>> liveData, String cityId) {
            // The raw cast lets the typed LiveData be handed to a NetworkRequest<Object>.
            NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
            request.params = new HashMap<>();
            request.params.put("city", cityId);
            load(request);
        }

        @Override
        public Response onProcess(NetworkRequest<Object> request) {
            // Reads back the city placed in params by requestThemeBanner and sends an empty map as
            // the other argument.
            return mCylavikCloudApi.fetchThemeBanner(request.params.get("city"), new HashMap<String, Object>());
        }
    }

    /**
     * 加载图片数据
     *
     * @return 图片
     */
    public Bitmap loadBannerImage() {
        String bannerPath = imageDir + "/theme_banner_image.jpg";
        return AsyncImageLoader.decodeBitmap(bannerPath);
    }

    /**
     * 将Stirng 转为int，转换失败返回0
     *
     * @param str 字符串
     * @return 返回int
     */
    public int parseInt(String str) {
        try {
            // For example "30" gives 30, while null, "" or "3.5" give 0.
            return Integer.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取图片
     *
     * @return 图片信息
     */
    public ThemeBannerModel getBanner() {
        return cache.get(bannerKey, ThemeBannerModel.class);
    }

    /**
     * 存储图片信息
     * @param bannerModel 信息
     */
    public void saveBanner(ThemeBannerModel bannerModel) {
        cache.put(bannerKey, bannerModel);
    }

    /**
     * 检查图片是否有效
     *
     * @return 有效为true
     */
    public boolean isBannerAvailable() {
        // Checks run in order and the first failure returns false: stored banner present, hashes
        // matching, positive interval, non-empty image URL, non-empty end time, then end time
        // still ahead.
        ThemeBannerModel bannerModel = ThemePageUtil.getInstance().getBanner();
        if (bannerModel == null) {
            return false;
        }

        if (!isMd5Matched(bannerModel)) {
            return false;
        }

        // parseInt maps a non-numeric interval to 0, so "abc" and "0" both make the banner
        // unavailable.
        if (parseInt(bannerModel.mInterval) <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(bannerModel.mImageUrl)) {
            return false;
        }

        String end = bannerModel.mEndTime;
        if (TextUtils.isEmpty(end)) {
            return false;
        }
        long endTime = Long.parseLong(end);
        // The end time is compared in seconds: at 1,000,500 ms the current value is 1000, so an
        // end time of "1000" is unavailable and "1001" is still available.
        if ((System.currentTimeMillis() / 1000) >= endTime) {
            return false;
        }
        return true;
    }

    /**
     * 是否匹配Md5
     *
     * @param bannerModel 模型
     * @return 是否匹配
     */
    public boolean isMd5Matched(ThemeBannerModel bannerModel) {
        // 匹配新标准
        if (GlobleConfigService.getInstance().isHashSwitchOn()) {
            // With the switch on, both hashes must be present and equal; with it off, every banner
            // passes this check.
            return !TextUtils.isEmpty(bannerModel.mLocalMd5)
                    && !TextUtils.isEmpty(bannerModel.mRemoteMd5)
                    && bannerModel.mLocalMd5.equals(bannerModel.mRemoteMd5);
        } else { // 匹配旧标准
            return true;
        }
    }

    /**
     * 记录广告展示记录
     */
    public void recordAdShow(ThemeBannerModel item) {
        if (null == item) {
            return;
        }
        ThemeBannerModel.AdTrackerModel trackerModel = item.mAdTracker;
        if (null == trackerModel) {
            return;
        }
        String bannerId = trackerModel.mAdId;
        if (TextUtils.isEmpty(bannerId)) {
            return;
        }
        Bra braLocalStorage;
        // Ad show records live in their own store, apart from the banner store opened in the
        // constructor.
        braLocalStorage = Bra.open("theme_banner_cache_name");
        ThemeBannerModel.AdShowCacheModel cacheModel = braLocalStorage.get("theme_banner__cache_key", ThemeBannerModel.AdShowCacheModel.class);
        if (null == cacheModel) {
            cacheModel = new ThemeBannerModel.AdShowCacheModel();
        }
        List<ThemeBannerModel.ItemAdShowCacheModel> showAdModels = cacheModel.showAds;
        int removeIndex = -1;
        if (!EmptyUtil.isEmpty(showAdModels)) {
            // 查询列表中是否有重复记录
            for (int i = 0; i < showAdModels.size(); i++) {
                ThemeBannerModel.ItemAdShowCacheModel item2 = showAdModels.get(i);
                if (null != item2) {
                    if (bannerId.equals(item2.bannerId)) {
                        // If several entries share the id, only the last one's index is kept and
                        // removed.
                        removeIndex = i;
                    }
                }
            }
        }

        // 如果记录列表中有重复的记录，则删除重复记录
        if (removeIndex >= 0) {
            showAdModels.remove(removeIndex);
        }
        ThemeBannerModel.ItemAdShowCacheModel adShowModel = new ThemeBannerModel.ItemAdShowCacheModel();
        adShowModel.bannerId = bannerId;
        adShowModel.showTime = System.currentTimeMillis();
        showAdModels.add(adShowModel);
        // The list is capped at ten by dropping the oldest entry at index 0: a full list of ten
        // with no match grows to eleven and shrinks back, while a repeated id moves to the end
        // with size unchanged.
        if (showAdModels.size() > 10) {
            showAdModels.remove(0);
        }
        cacheModel.showAds = showAdModels;
        braLocalStorage.put("theme_banner__cache_key", cacheModel);
    }

    /**
     * 获取广告展示记录
     *
     * @return 广告展示记录
     */
    public List<ThemeBannerModel.ItemAdShowCacheModel> getAdShowRecords() {
        Bra publicBra = Bra.open("theme_banner_cache_name");
        ThemeBannerModel.AdShowCacheModel showCaches = publicBra.get("theme_banner__cache_key",
                ThemeBannerModel.AdShowCacheModel.class);
        // Returns null when nothing has been recorded; otherwise the stored list, oldest first.
        if (showCaches == null) {
            return null;
        }
        return showCaches.showAds;
    }
}
