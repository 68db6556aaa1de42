/*
 * Declares a service contract for the car browsing history, together with the Serializable models
 * it exchanges. It keeps push-browse records as strings with a dialog flag, saves browse data from
 * a string, and returns cached browse info. It also deletes or clears browsed cars and lists them
 * either all or distinct. Stored records can be migrated and then read asynchronously through a
 * listener. Browsed cars can be turned into clue-id strings and view counts. BrowseCarModel maps
 * fastjson JSON keys onto its fields, and several of those keys differ from the field names.
 */
package com.torsavex.cylavik.bls.api;

import android.content.res.Configuration;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.autoregister.annotation.Group;
import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

public interface BrowseService extends Service {

    @Override
    @NotNull
    Service initialize();

    @Group
    @JvmDefault
    @NotNull
    String getGroup();

    @Override
    @JvmDefault
    void initializeNeedGrantPolicy();

    @Override
    @JvmDefault
    void onConfigurationChanged(@NotNull Configuration configuration);

    @Override
    @JvmDefault
    void onLowMemory();

    @Override
    @JvmDefault
    void onTrimMemory(int level);

    void savePushBrowse(String date, String browse);

    String getPushBrowse();

    boolean isShowPushDialog();

    void clearPushBrowse();

    void saveBrowse(String s);

    BrowseCacheInfoModel getBrowseInfo();

    void deleteBrowseCars(List<BrowseCarModel> delBrowses);

    void clearAllBrowseCars();

    List<BrowseCarModel> getDistinctBrowseCars();

    List<BrowseCarModel> getAllBrowseCars();

    void migrateToStorage();

    /**
     * Callback for getAllBrowseCarsFromStorage; it receives the storage form of the records, not
     * BrowseCarModel.
     */
    interface AllBrowseCarsListener {
        void onAllBrowseCarsLoaded(List<StorageCarModel> list);
    }

    /**
     * Returns nothing; the result comes only through the listener.
     */
    void getAllBrowseCarsFromStorage(AllBrowseCarsListener listener);

    String getBrowseClueIds(List<BrowseCarModel> list);

    String getBrowseClueIdsByViewTimes(int i);

    int getBrowseCarViewTimes(String clueId);

    int getBrowseCount();

    class PushBrowseModel implements Serializable {

        public String             cDate;

        public List<String> tagIds;

        public HashMap<String, Integer> clueIds;

        @Override
        public String toString() {
            // The labels name tagIds as car series and clueIds as listings, so logged output reads
            // as those two groups.
            return "浏览车系/车源{" +
                    "cDate='" + cDate + '\'' +
                    ", 车系=" + tagIds +
                    ", 车源=" + clueIds +
                    '}';
        }
    }

    class StorageCarModel implements Serializable {
        public String clueId;
        public long timeStamp;
        public int visitedCount;
        public long tsInSecond;

        // 用于拷贝
        public StorageCarModel(BrowseService.StorageCarModel storageCarModel) {
            clueId = storageCarModel.clueId;
            timeStamp = storageCarModel.timeStamp;
            visitedCount = storageCarModel.visitedCount;
            tsInSecond = storageCarModel.tsInSecond;
        }

        /**
         * Must be declared explicitly, because a class that has a copy constructor gets no
         * implicit no-arg constructor.
         */
        public StorageCarModel() {

        }

    }
    /**
     * 浏览车源信息
     */
    class BrowseCarModel implements Serializable, Cloneable {

        /**
         * The JSON keys differ from the field names for carExtDesc→carDesc, thumbImg→carImg,
         * url→carDetailUrl, hotParams→hotPamars, imageLeft→tagList, majorEventTags→majorEventTag
         * and promoteTags→promoteTag, so a renamed field keeps its JSON binding only through these
         * annotations.
         */
        @JSONField(name = "clueId")
        public String        clueId;

        @JSONField(name = "title")
        public String        title;

        @JSONField(name = "titleIconItem")
        public TitleIcon titleIconItem;

        @JSONField(name = "carExtDesc")
        public String        carDesc;

        @JSONField(name = "thumbImg")
        public String        carImg;
        @JSONField(name = "url")
        public String        carDetailUrl;

        @JSONField(name = "price")
        public String        price;
        @JSONField(name = "firstPay")
        public String firstPay;

        @JSONField(name = "isCollected")
        public int           isCollected;

        @JSONField(name = "productStatus")
        public int           productStatus;

        @JSONField(name = "statusIcon")
        public String statusIcon;

        /**
         * Like the other unannotated fields, lastTime and viewTimes fall back to fastjson's
         * default naming, which uses the field name.
         */
        public long          lastTime;

        public int           viewTimes;

        /**
         * item类型（普通车源和广告等）
         */
        public int viewType;

        public String browseDate;

        public int browseTotal;

        /**
         * Defaults to a mutable empty list, while tagList defaults to Collections.emptyList(),
         * which is immutable, so adding to an unreplaced tagList throws
         * UnsupportedOperationException.
         */
        @JSONField(name = "hotParams")
        public List<BrowseHotParams> hotPamars = new ArrayList<>();

        @JSONField(name = "imageLeft")
        public List<BrowseFunctionTagModel> tagList = Collections.emptyList();

        @JSONField(name = "majorEventTags")
        public MajorEventTag majorEventTag;

        @JSONField(name = "promoteTags")
        public PromoteTag promoteTag;

        public boolean isSelected;

        public boolean isDataLast;

        /**
         * Returns null for a null src; otherwise it copies src and overrides the time and view
         * count, e.g. copyData(car, 500, 3) gives a copy with lastTime 500 and viewTimes 3.
         */
        public BrowseCarModel copyData(BrowseCarModel src, long time, int pv) {
            if (src == null) return null;
            BrowseCarModel result = copyOne(src);
            result.lastTime = time;
            result.viewTimes = pv;
            return result;
        }

        /**
         * Shallow copy: the lists and tag objects are shared with src. viewType, browseDate,
         * browseTotal, isSelected and isDataLast stay at their defaults. A null src throws
         * NullPointerException.
         */
        public BrowseCarModel copyOne(BrowseCarModel src) {
            BrowseCarModel result = new BrowseCarModel();

            result.clueId = src.clueId;
            result.title = src.title;
            result.titleIconItem = src.titleIconItem;
            result.carDesc = src.carDesc;
            result.carImg = src.carImg;
            result.carDetailUrl = src.carDetailUrl;
            result.price = src.price;
            result.firstPay = src.firstPay;
            result.isCollected = src.isCollected;
            result.productStatus = src.productStatus;
            result.statusIcon = src.statusIcon;
            result.lastTime = src.lastTime;
            result.viewTimes = src.viewTimes;
            result.hotPamars = src.hotPamars;
            result.tagList = src.tagList;
            result.majorEventTag = src.majorEventTag;
            result.promoteTag = src.promoteTag;
            return result;
        }

        public boolean isFavorite() {
            // Only the value 1 (STATUS_ADD_FAVORITE) counts as collected; any other value gives
            // false.
            return isCollected == 1;
        }

        public boolean isShowFavorite() {
            // True only for STATUS_ON_ADD and STATUS_ON_TRADE.
            return productStatus == 10 || productStatus == 15;
        }

        public static final int STATUS_ADD_FAVORITE = 1;

        /**
         * view类型下限
         */
        private static volatile int sTypeView = 1010;

        public static final int TYPE_AD = ++sTypeView;

        public static final int TYPE_DATE = ++sTypeView;

        public static final int TYPE_TIP = ++sTypeView;

        // 上架但未激活
        public static final int STATUS_ON_ADD = 10;

        // 交易中
        public static final int STATUS_ON_TRADE = 15;
    }

    class TitleIcon implements Serializable {

        public String icon;

        public int iconWidth;

        public int iconHeight;

    }

    class PromoteTag implements Serializable {

        public String text;

        public String icon;

    }

    class MajorEventTag implements Serializable {

        public String leftIcon;

        public String text;

    }

    class BrowseCacheInfoModel implements Serializable {
        public boolean        oldDataMerged;

        /**
         * The default empty list is immutable, so a caller has to assign a new list before adding
         * cars.
         */
        public List<BrowseCarModel> list = Collections.emptyList();
    }

    class BrowseHotParams implements Serializable {
        public String text;

        @JSONField(name = "color")
        public String textColor;

        @JSONField(name = "frameColor")
        public String strokeColor;
    }

    class BrowseFunctionTagModel implements Serializable {

        @JSONField(name = "iconStyle")
        public int iconStyle;

        /**
         * Compared against iconStyle; any other value is the ordinary style.
         */
        public static final int ICON_STYLE_SPECIAL = 1;

        @JSONField(name = "text")
        public String text;

        @JSONField(name = "color")
        public String textColor;

        @JSONField(name = "frameColor")
        public String frameColor;

        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "iconWidth")
        public int iconWidth;

        @JSONField(name = "iconHeight")
        public int iconHeight;
    }
}
