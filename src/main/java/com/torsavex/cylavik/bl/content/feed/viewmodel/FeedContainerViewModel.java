/*
 * Holds one list repository and one detail repository, together with the LiveData each one fills.
 * A fetch method builds a string map of query values, drops the null entries and hands the map and
 * its LiveData to the repository. Callers see results only through observers attached with
 * observeFeeds or observeDetail.
 */
package com.torsavex.cylavik.bl.content.feed.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.cylavik.bl.content.feed.RepositoryGetFeedDetail;
import com.torsavex.cylavik.bl.content.feed.RepositoryGetFeedList;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedModel;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the feed container and its page fragments: the feed list pages go to feedsLiveData,
 * the detail of the page on screen to detailLiveData.
 */
public class FeedContainerViewModel extends BaseViewModel {

    private final RepositoryGetFeedList feedListRepository = new RepositoryGetFeedList();
    private final RepositoryGetFeedDetail feedDetailRepository = new RepositoryGetFeedDetail();
    /**
     * Kept private; the observe methods are the only way out, so outside code cannot post values
     * to these.
     */
    private final MutableLiveData<Resource<Model<FeedModel>>> feedsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FeedDetailModel>>> detailLiveData = new MutableLiveData<>();

    public FeedContainerViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeFeeds(LifecycleOwner owner, Observer<Resource<Model<FeedModel>>> observer) {
        // LiveData delivers only while the owner is at least started, and drops the observer when
        // the owner is destroyed.
        feedsLiveData.observe(owner, observer);
    }

    public void observeDetail(LifecycleOwner owner, Observer<Resource<Model<FeedDetailModel>>> observer) {
        detailLiveData.observe(owner, observer);
    }

    /**
     * Asks for one page of the feed list; null values are left out of the query.
     */
    public void fetchFeeds(int page, String track, String urlTrack, String scene) {
        Map<String, String> param = new HashMap<>();
        // The page number is sent as decimal text; for example, page 3 becomes "3".
        param.put("page", String.valueOf(page));
        param.put("track", track);
        param.put("urlTrack", urlTrack);
        param.put("scene", scene);
        // A null argument therefore leaves its key out: fetchFeeds(1, null, "u", null) sends only
        // page and urlTrack.
        CollectionUtil.removeNullValues(param);
        feedListRepository.fetchFeedList(feedsLiveData, param);
    }

    public void fetchFeedDetail(String feedId, String detailTrack) {
        Map<String, String> param = new HashMap<>();
        param.put("feedId", feedId);
        param.put("detailTrack", detailTrack);
        CollectionUtil.removeNullValues(param);
        feedDetailRepository.fetchFeedDetail(detailLiveData, param);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // No injector is supplied for this view model.
        return null;
    }
}
