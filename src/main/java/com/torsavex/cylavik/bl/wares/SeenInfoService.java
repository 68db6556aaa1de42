/*
 * Keeps the seen entries fetched for browsed cars, plus a list of hot keyword tags, and merges the
 * two for display. requestSeenData joins the clue ids of distinct browsed cars and requests data
 * into seenLiveData. The observer registered in the constructor stores the returned list and
 * notifies the last listener given. getHotKeyTags and getSeenList then combine seenList with
 * hotKeyTags, each refilling a reused list field.
 */
package com.torsavex.cylavik.bl.wares;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.SeenModel;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 看了又看相关数据Service
 */
public class SeenInfoService {

    /**
     * Only the latest listener passed to requestSeenData is kept.
     */
    private SeenLoadListener loadListener;

    private final List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotKeyTags = new ArrayList<>();

    private final List<SeenModel.Seen> seenList = new ArrayList<>();

    /**
     * These are reused output buffers: each getter clears and refills the same list object, so a
     * list returned earlier changes on the next call.
     */
    private final List<SeenModel.Seen> mergedSeenList = new ArrayList<>();

    private final List<SearchService.SearchSuggestionModel.HotKeyWordTag> mergedHotKeyTags = new ArrayList<>();

    public interface SeenLoadListener {
        void onDataChanged();
    }

    private static final Singleton<SeenInfoService> instance =
            new Singleton<SeenInfoService>() {
                @Override
                protected SeenInfoService create() {
                    return new SeenInfoService();
                }
            };

    public SeenInfoService() {
        // Registered with observeForever, so the observer stays attached for this object's
        // lifetime; nothing here removes it.
        observeSeenData();
    }

    public static SeenInfoService getInstance() {
        return instance.get();
    }

    public void setHotKeyTags(List<SearchService.SearchSuggestionModel.HotKeyWordTag> tags) {
        // tags must be non-null, because addAll throws NullPointerException on null; the old
        // contents are replaced, not appended to.
        hotKeyTags.clear();
        hotKeyTags.addAll(tags);
    }

    public void setSeenList(List<SeenModel.Seen> seen) {
        seenList.clear();
        seenList.addAll(seen);
    }

    private final MutableLiveData<Resource<Model<SeenModel>>> seenLiveData = new MutableLiveData<>();

    public void observeSeenData() {
        seenLiveData.observeForever(new BaseObserver<Resource<Model<SeenModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SeenModel>> seenModelResource) {

                // status 2: request succeeded
                if (seenModelResource.status == 2 && seenModelResource.model != null) {
                    // Only a successful status with a non-null model and data replaces seenList;
                    // on any other resource the previous list stays, yet the listener below still
                    // fires.
                    SeenModel model = seenModelResource.model.data;
                    if (model != null) {
                        // Stores into the instance from getInstance, which is this object when the
                        // singleton is the one observing.
                        SeenInfoService.getInstance().setSeenList(model.seenList);
                    }
                }
                if (loadListener != null) {
                    loadListener.onDataChanged();
                }
            }
        });
    }

    public void requestSeenData(SeenLoadListener loadListener) {

        // Set even when the browse list is empty; in that case no request is made and the listener
        // is not called.
        this.loadListener = loadListener;
        List<BrowseService.BrowseCarModel> list = Common.getService(BrowseService.class).getDistinctBrowseCars();
        if (!EmptyUtil.isEmpty(list)) {
            StringBuffer buffer = new StringBuffer();
            Iterator<BrowseService.BrowseCarModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                BrowseService.BrowseCarModel model = iterator.next();
                // Null entries and empty clue ids are skipped, but a comma still follows whenever
                // more items remain: [A, null, B] yields "A,,B" and [A, null] yields "A,".
                if (model != null && !TextUtils.isEmpty(model.clueId)) {
                    buffer.append(model.clueId);
                }

                if (iterator.hasNext()) {
                    buffer.append(",");
                }
            }
            RepositoryGetSeenNewData getSeenNewData = new RepositoryGetSeenNewData();
            getSeenNewData.requestSeenNewData(seenLiveData, buffer.toString());
        }
    }

    public List<SearchService.SearchSuggestionModel.HotKeyWordTag> getHotKeyTags(boolean needRecomKeyword) {
        mergedHotKeyTags.clear();
        if (!EmptyUtil.isEmpty(seenList)) {
            // Seen entries come first, each named one becoming a tag with only its display name;
            // e.g. seen [A, ""] plus hotKeyTags [T] with needRecomKeyword true gives [tag A, T].
            for (SeenModel.Seen seen : seenList) {
                if (seen != null && !TextUtils.isEmpty(seen.seenName)) {
                    SearchService.SearchSuggestionModel.HotKeyWordTag item = new SearchService.SearchSuggestionModel.HotKeyWordTag();
                    item.mDisplayName = seen.seenName;
                    mergedHotKeyTags.add(item);
                }
            }
        }

        if (needRecomKeyword && !EmptyUtil.isEmpty(hotKeyTags)) {
            mergedHotKeyTags.addAll(hotKeyTags);
        }

        return mergedHotKeyTags;
    }

    public List<SeenModel.Seen> getSeenList(boolean needRecomKeyword, ListCarCardModel.SubscribeCard card) {
        mergedSeenList.clear();

        if (!EmptyUtil.isEmpty(seenList)) {
            mergedSeenList.addAll(seenList);
        }

        // The reverse of getHotKeyTags: each hot tag with a display name becomes a Seen holding
        // only seenName, appended after the server entries.
        if (needRecomKeyword && !EmptyUtil.isEmpty(hotKeyTags)) {
            for (SearchService.SearchSuggestionModel.HotKeyWordTag tag : hotKeyTags) {
                if (tag != null && !TextUtils.isEmpty(tag.mDisplayName)) {
                    SeenModel.Seen item = new SeenModel.Seen();
                    item.seenName = tag.mDisplayName;
                    mergedSeenList.add(item);
                }
            }
        }

        return mergedSeenList;
    }

}
