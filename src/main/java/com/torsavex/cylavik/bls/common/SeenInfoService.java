/*
 * Caches seen points fetched for the user's browsed cars, together with hot keyword tags stored
 * per city ID, and merges the two into lists for display. The constructor registers a permanent
 * observer on seenLiveData. loadSeenData joins the browsed clue IDs and asks
 * RepositoryGetSeenNewData to post into that LiveData, and the observer stores the returned list
 * and calls the listener. getHotKeyWordTags and buildSeenItems clear and refill the same field
 * lists on each call, so a list returned earlier changes under whoever holds it. All collections
 * are plain HashMap and ArrayList with no locking.
 */
package com.torsavex.cylavik.bls.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel;
import com.torsavex.cylavik.bls.api.SearchService.SearchSuggestionModel.HotKeyWordTag;
import com.torsavex.cylavik.bls.common.model.SeenModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 看车点服务，用于获取及缓存看车点数据和搜索关键字
 */
public class SeenInfoService {
    /**
     * Singleton builds the instance through create; because the constructor is also public, other
     * instances can exist.
     */
    private static final Singleton<SeenInfoService> instance = new Singleton<SeenInfoService>() {
        @Override
        protected SeenInfoService create() {
            return new SeenInfoService();
        }
    };

    public static SeenInfoService getInstance() {
        return instance.get();
    }

    // 按key缓存的搜索关键字
    private final Map<String, List<HotKeyWordTag>> hotKeyWordsByKey = new HashMap<>();
    // 缓存看车点数据
    private final List<SeenModel.Seen> seenList = new ArrayList<>();
    // 缓存看车点关键字
    private final List<SeenModel.Seen> seenItems = new ArrayList<>();

    /**
     * Output list that getHotKeyWordTags reuses on every call.
     */
    private final List<HotKeyWordTag> hotKeyWordTags = new ArrayList<>();

    /**
     * Shared between loadSeenData, which hands it to the repository, and the observer registered
     * in the constructor.
     */
    private final MutableLiveData<Resource<Model<SeenModel>>> seenLiveData = new MutableLiveData<>();
    /**
     * Only the listener from the latest loadSeenData call is kept.
     */
    private SeenLoadListener loadListener;

    public SeenInfoService() {
        this.observeSeenResource();
    }

    /**
     * An existing list for the city is cleared in place first. An empty or null new list therefore
     * leaves the city mapped to an empty list, while non-empty tags are stored by reference.
     */
    public void putHotKeyWords(String appCityId, List<HotKeyWordTag> hotKeyWordTags) {
        if (TextUtils.isEmpty(appCityId)) return;
        if (null != hotKeyWordsByKey.get(appCityId)) {
            hotKeyWordsByKey.get(appCityId).clear();
        }

        if (!EmptyUtil.isEmpty(hotKeyWordTags)) {
            hotKeyWordsByKey.put(appCityId, hotKeyWordTags);
        }

    }

    public void setSeenList(List<SeenModel.Seen> seens) {
        seenList.clear();
        // A null seens leaves the cache empty. The server model's seenList may be null.
        if (seens != null) {
            seenList.addAll(seens);
        }
    }

    public void observeSeenResource() {
        // observeForever never unsubscribes, and each call of this method adds one more observer.
        seenLiveData.observeForever(new BaseObserver<Resource<Model<SeenModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SeenModel>> resource) {
                // Only status 2 with non-null model data updates the cache, and it writes into the
                // getInstance() instance rather than this one.
                if (resource.status == 2) {
                    if (resource.model != null && resource.model.data != null) {
                        SeenModel seenModel = resource.model.data;
                        SeenInfoService.getInstance().setSeenList(seenModel.seenList);
                    }
                }

                // The listener runs on every change, whatever the status.
                if (null != loadListener) {
                    loadListener.onLoaded();
                }
            }
        });
    }

    public void loadSeenData(SeenLoadListener loadListener) {
        this.loadListener = loadListener;
        List<BrowseCarModel> distinctBrowseCars = Common.getService(BrowseService.class).getDistinctBrowseCars();
        // With no browsed cars, nothing is requested and the listener is not called.
        if (!EmptyUtil.isEmpty(distinctBrowseCars)) {
            StringBuffer auctionItemIds = new StringBuffer();
            for (Iterator iterator = distinctBrowseCars.iterator(); iterator.hasNext(); ) {
                BrowseCarModel model = (BrowseCarModel) iterator.next();
                if (model != null && !TextUtils.isEmpty(model.clueId)) {
                    auctionItemIds.append(model.clueId);
                }

                // The comma depends only on whether more cars follow, so a skipped entry leaves an
                // empty slot: A, null, B gives "A,,B".
                if (iterator.hasNext()) {
                    auctionItemIds.append(",");
                }
            }

            (new RepositoryGetSeenNewData()).getSeenNewData(seenLiveData, auctionItemIds.toString());
        }
    }

    /**
     * Names of non-null seens come first, and the city's tags are appended only when isTextEmpty
     * is true. Example: seen names X and Y with city tags [T] give X, Y, T, or just X, Y when
     * isTextEmpty is false.
     */
    public List<HotKeyWordTag> getHotKeyWordTags(boolean isTextEmpty, String appCityId) {
        this.hotKeyWordTags.clear();

        if (!EmptyUtil.isEmpty(this.seenList)) {
            Iterator seenIterator = this.seenList.iterator();

            while (seenIterator.hasNext()) {
                SeenModel.Seen seen = (SeenModel.Seen) seenIterator.next();
                if (seen != null && !TextUtils.isEmpty(seen.seenName)) {
                    HotKeyWordTag hotKeyWordTag = new HotKeyWordTag();
                    hotKeyWordTag.mDisplayName = seen.seenName;
                    this.hotKeyWordTags.add(hotKeyWordTag);
                }
            }
        }

        List<HotKeyWordTag> hotKeyWordTags = this.hotKeyWordsByKey.get(appCityId);
        if (isTextEmpty) {
            if (!EmptyUtil.isEmpty(hotKeyWordTags)) {
                this.hotKeyWordTags.addAll(hotKeyWordTags);
            }
        }

        return this.hotKeyWordTags;
    }

    /**
     * The same merge as getHotKeyWordTags but as Seen objects: every cached seen is copied, and
     * city tags with an empty display name are skipped.
     */
    public List<SeenModel.Seen> buildSeenItems(boolean isTextEmpty, String appCityId) {
        this.seenItems.clear();
        if (!EmptyUtil.isEmpty(this.seenList)) {
            this.seenItems.addAll(this.seenList);
        }

        List<HotKeyWordTag> hotKeyWordTags = this.hotKeyWordsByKey.get(appCityId);
        if (isTextEmpty) {
            if (!EmptyUtil.isEmpty(hotKeyWordTags)) {
                Iterator tagIterator = hotKeyWordTags.iterator();

                while (tagIterator.hasNext()) {
                    HotKeyWordTag hotKeyWordTag = (HotKeyWordTag) tagIterator.next();
                    if (hotKeyWordTag != null && !TextUtils.isEmpty(hotKeyWordTag.mDisplayName)) {
                        SeenModel.Seen seen = new SeenModel.Seen();
                        seen.seenName = hotKeyWordTag.mDisplayName;
                        this.seenItems.add(seen);
                    }
                }
            }
        }

        return this.seenItems;
    }

    /**
     * Called after each change of seenLiveData, once loadSeenData has set a listener.
     */
    public interface SeenLoadListener {
        void onLoaded();
    }
}
