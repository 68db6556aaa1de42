/*
 * Keeps the browse-history "seen" entries and hot keywords that feed search suggestions, and
 * merges them into display lists. loadBrowseSeen joins the clue ids of browsed cars and requests
 * fresh data into seenLiveData. The observer registered in the constructor copies a successful
 * result into seenCache and then notifies the listener. getSeenList and getHotKeyWords build their
 * answers in shared result lists that are cleared on each call.
 */
package com.cylavik.buy;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.torsavex.cylavik.mp.api.ABService;
import com.cylavik.buy.model.SeenModel;
import com.cylavik.framework.core.service.BrowseService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeenInfoService {

    /**
     * Lazily creates the shared instance through create; the constructor stays public, so other
     * instances can still be made, each with its own observer.
     */
    private static final Singleton<SeenInfoService> instance = new Singleton<SeenInfoService>() {
        @Override
        protected SeenInfoService create() {
            return createInstance();
        }

        protected SeenInfoService createInstance() {
            return new SeenInfoService();
        }
    };
    /**
     * Contents are copied in by the setters, so the caller's lists are not referenced later.
     */
    private final List<SearchSuggestionModel.HotKeyWordTag> hotKeyWords = new ArrayList<>();
    private final List<SeenModel.Seen> seenCache = new ArrayList<>();
    /**
     * Reused as the return value of getSeenList; a list returned earlier is cleared and refilled
     * by the next call.
     */
    private final List<SeenModel.Seen> seenResult = new ArrayList<>();
    private final List<SearchSuggestionModel.HotKeyWordTag> hotKeyWordResult = new ArrayList<>();
    private final MutableLiveData<Resource<Model<SeenModel>>> seenLiveData = new MutableLiveData<>();
    /**
     * Holds only the most recent listener passed to loadBrowseSeen.
     */
    private SeenLoadListener loadListener;

    public static SeenInfoService getInstance() {
        return instance.get();
    }

    /**
     * Registers the observer at construction, so results posted to seenLiveData are handled from
     * the first load onward.
     */
    public SeenInfoService() {
        observeSeenResult();
    }

    /**
     * Set hot key words
     */
    public void setHotKeyWords(List<SearchSuggestionModel.HotKeyWordTag> hotKeyWords) {
        // A null argument makes addAll throw NullPointerException after the old contents are
        // already cleared.
        this.hotKeyWords.clear();
        this.hotKeyWords.addAll(hotKeyWords);
    }

    /**
     * Set browse seen cache
     */
    public void setSeenCache(List<SeenModel.Seen> seenCache) {
        // The observer calls this with the server's seenList, so a null list there throws from
        // addAll.
        this.seenCache.clear();
        this.seenCache.addAll(seenCache);
    }

    /**
     * Get seen list
     *
     * @param includeHotKeyWords 是否包含热词
     */
    public List<SeenModel.Seen> getSeenList(boolean includeHotKeyWords, ListCarCardModel.SubscribeCard card) {
        // When the searchSuggestedWords flag is on, only the card's words are used; seenCache and
        // includeHotKeyWords are ignored in that branch.
        seenResult.clear();
        if (Common.getInstance().getService(ABService.class).isEnabled("searchSuggestedWords")) {
            List<SeenModel.Seen> list = buildSeenFromCard(card);
            if (EmptyUtil.isEmpty(list)) {
                return seenResult;
            }
            seenResult.addAll(list);
        } else {
            // Example: two cached entries, with hot keywords "A", "" and null and
            // includeHotKeyWords true, give three entries, because blank and null tags are
            // skipped.
            if (!EmptyUtil.isEmpty(seenCache)) {
                seenResult.addAll(seenCache);
            }
            if (includeHotKeyWords && !EmptyUtil.isEmpty(hotKeyWords)) {
                for (SearchSuggestionModel.HotKeyWordTag hotKeyWord : hotKeyWords) {
                    if (null != hotKeyWord && !TextUtils.isEmpty(hotKeyWord.mDisplayName)) {
                        SeenModel.Seen seen = new SeenModel.Seen();
                        seen.seenName = hotKeyWord.mDisplayName;
                        seenResult.add(seen);
                    }
                }
            }
        }
        return seenResult;
    }

    /**
     * Null items are skipped, but a word with a null or empty name still becomes an entry, unlike
     * the hot-keyword path.
     */
    private List<SeenModel.Seen> buildSeenFromCard(ListCarCardModel.SubscribeCard card) {
        List<SeenModel.Seen> seens = new ArrayList<>();
        if (card == null) {
            return seens;
        }
        List<ListCarCardModel.SubscribeWordModel> wordList = card.wordList;
        if (EmptyUtil.isEmpty(wordList)) {
            return seens;
        }
        for (ListCarCardModel.SubscribeWordModel item : wordList) {
            if (item == null) {
                continue;
            }
            SeenModel.Seen seen = new SeenModel.Seen();
            seen.seenName = item.name;
            seens.add(seen);
        }
        return seens;
    }

    /**
     * get hot key words
     *
     * @param includeSeenResult whether to append the hot key words after the seen entries
     */
    public List<SearchSuggestionModel.HotKeyWordTag> getHotKeyWords(boolean includeSeenResult) {
        // Seen names come first and hot keywords are appended after them; like seenResult, this
        // list is shared between calls.
        hotKeyWordResult.clear();
        if (!EmptyUtil.isEmpty(seenCache)) {
            for (SeenModel.Seen seen : seenCache) {
                if (null != seen && !TextUtils.isEmpty(seen.seenName)) {
                    SearchSuggestionModel.HotKeyWordTag hotKeyWord = new SearchSuggestionModel.HotKeyWordTag();
                    hotKeyWord.mDisplayName = seen.seenName;
                    hotKeyWordResult.add(hotKeyWord);
                }
            }
        }
        if (includeSeenResult && !EmptyUtil.isEmpty(hotKeyWords)) {
            hotKeyWordResult.addAll(hotKeyWords);
        }
        return hotKeyWordResult;
    }

    public void loadBrowseSeen(SeenLoadListener listener) {
        this.loadListener = listener;
        // Without browsed cars, no request is sent and the listener is stored but not notified by
        // this call.
        List<BrowseService.BrowseCarModel> browseCarModels = Common.getInstance().getService(BrowseService.class).getDistinctBrowseCars();
        if (!EmptyUtil.isEmpty(browseCarModels)) {
            StringBuffer buffer = new StringBuffer();
            for (Iterator<BrowseService.BrowseCarModel> iterator = browseCarModels.iterator(); iterator.hasNext(); ) {
                BrowseService.BrowseCarModel model = iterator.next();
                if (model != null && !TextUtils.isEmpty(model.clueId)) {
                    buffer.append(model.clueId);
                }
                // The separator depends only on whether more items follow, so for ids a, null, b
                // the string is "a,,b".
                if (iterator.hasNext()) {
                    buffer.append(",");
                }
            }
            // A new repository is used per call, and all of them post into the same seenLiveData
            // that the observer watches.
            new RepositoryGetSeenNewData().load(seenLiveData, buffer.toString());
        }
    }

    public void observeSeenResult() {
        // observeForever is not tied to a lifecycle, so the observer stays registered; calling
        // this method again adds a second observer.
        seenLiveData.observeForever(new BaseObserver<Resource<Model<SeenModel>>>() {
            @Override
            protected void onValue(Resource<Model<SeenModel>> resource) {
                int status = resource.status;
                // Only status 2 with a non-null body updates the cache, and the cache is written
                // on the shared instance rather than on this one.
                if (status != -1 && status == 2 && resource.data != null) {
                    SeenModel seenModel = resource.data.data;
                    if (seenModel != null) {
                        getInstance().setSeenCache(seenModel.seenList);
                    }
                }
                // The listener is notified for every emitted value, including ones that did not
                // update the cache.
                if (loadListener != null) {
                    loadListener.loadFinish();
                }
            }
        });
    }

    public interface SeenLoadListener {
        void loadFinish();
    }
}
