/*
 * Implements the car-list search bar: it shows either a scrolling hint of hot keywords or a fixed
 * keyword, and opens or runs a search when tapped. init registers with EventBusService, inflates
 * the layout, wires the three click targets, shows the default hint text, observes
 * suggestionLiveData forever and then starts a suggestion fetch. The fetched result flows through
 * handleSuggestionResource into applyHotTags, which stores the keywords in SeenInfoService and
 * starts the hint scrolling. refreshHotKeywords later reloads those stored keywords and logs an
 * exposure for the shown hint, and the owner must call release to undo the event-bus registration.
 */
package com.cylavik.buy.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.torsavex.cylavik.bls.wares.search.SearchUtils;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.buy.OnlineNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.RepositoryGetCarListSuggestion;
import com.cylavik.buy.SeenInfoService;
import com.cylavik.buy.databinding.OnlineSearchMirrorLayoutBinding;
import com.cylavik.buy.filter.SearchTitleBarModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.List;

/**
 * 搜索词控件
 *
 */

public class OnlineCarListSearchView extends LinearLayout implements View.OnClickListener {

    private OnlineSearchMirrorLayoutBinding binding;
    private Context context;
    /**
     * Set only by setSearchKeyword, which needs the AB flag, and reset to "" by clearKeyword;
     * refreshHotKeywords and openSearchPage use its emptiness to choose between hint mode and
     * keyword mode.
     */
    private String keyword;
    /**
     * Read only in openSearchPage to choose the extra_from value.
     */
    private SearchTitleBarModel source;
    /**
     * Filled by RepositoryGetCarListSuggestion and observed for the whole life of the view from
     * init.
     */
    private final MutableLiveData<Resource<Model<SearchSuggestionModel>>> suggestionLiveData = new MutableLiveData<>();

    public OnlineCarListSearchView(Context context) {
        super(context);
        init(context);
    }

    public OnlineCarListSearchView(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OnlineCarListSearchView(Context context,
                                   AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Paired with the unregister in release; the owner must call release, or the bus keeps a
        // reference to this view.
        EventBusService.getInstance().register(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_search_mirror_layout, this, true);
        binding.searchLayout.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        // The icon searches directly instead of opening the search page. It uses the typed keyword
        // when searchText is visible and non-blank, otherwise the hint tag on screen, and falls
        // back to default_search_text when no tag has a display name. Any exception is caught, so
        // the click then does nothing.
        binding.hintIcon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                try {
                    String searchString = binding.searchText.getText().toString().trim();
                    if (binding.searchText.getVisibility() == VISIBLE && !TextUtils.isEmpty(searchString)) {
                        SearchUtils.performSearch(getContext(), searchString, PageType.LIST, OnlineNativeBuyFragment.class);
                    } else {
                        SearchSuggestionModel.HotKeyWordTag displayTag = binding.hintText.getShowText();
                        String keyword;
                        if (displayTag == null || TextUtils.isEmpty(displayTag.mDisplayName)) {
                            keyword = getResources().getString(R.string.default_search_text);
                        } else {
                            keyword = displayTag.mDisplayName;
                        }
                        SearchUtils.performSearch(getContext(), keyword, PageType.LIST, OnlineNativeBuyFragment.class);
                    }
                } catch (Exception ex) {
                }
            }
        });
        // The default text stays in place until hot tags arrive through applyHotTags.
        binding.hintText.setText(getResources().getString(R.string.default_search_text));
        // Registered before getGuessLikeData runs, so the fetched result reaches
        // handleSuggestionResource.
        suggestionLiveData.observeForever(this::handleSuggestionResource);
        getGuessLikeData();
    }

    /**
     * Only a resource with status 2 and non-null outer and inner data reaches applyHotTags; every
     * other value is dropped without changing the hint.
     */
    private void handleSuggestionResource(Resource<Model<SearchSuggestionModel>> resource) {
        if (resource != null && resource.data != null && resource.data.data != null)
            if (2 == resource.status) {
                applyHotTags(resource.data.data);
            }
    }

    /**
     * Each call builds a new repository, but every result goes into the same suggestionLiveData,
     * so a later call replaces the hint tags through the same observer.
     */
    public void getGuessLikeData() {
        RepositoryGetCarListSuggestion data = new RepositoryGetCarListSuggestion();
        data.fetchSuggestions(suggestionLiveData,
                Common.getInstance().getService(LbsService.class).getCityId(), "1", "0", "listPage");
    }

    public void release() {
        EventBusService.getInstance().unregister(this);
        binding.hintText.release();
    }

    public void setSource(SearchTitleBarModel source) {
        this.source = source;
    }

    public void setSearchKeyword(String keyword) {
        // With the AB flag "search_jiansuoci_ab" off, the keyword is neither stored nor shown, and
        // the hint stays visible.
        boolean mIsShowKeyword = Common.getInstance().getService(ABService.class).isEnabled("search_jiansuoci_ab");
        if (!mIsShowKeyword) {
            return;
        }
        this.keyword = keyword;
        binding.hintText.setVisibility(GONE);
        binding.searchText.setVisibility(VISIBLE);
        binding.searchText.setText(keyword);
    }

    public void clearKeyword() {
        // An empty string makes TextUtils.isEmpty true, so refreshHotKeywords shows the hint again
        // and openSearchPage leaves out extra_search_desc.
        this.keyword = "";
        binding.hintText.setVisibility(VISIBLE);
        binding.searchText.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Only the search layout and the hint text open the search page; the icon has its own
        // listener set in init.
        if (id == R.id.search_ll || id == R.id.hint_text) {
            openSearchPage();
        }
    }

    /**
     * 打开搜索
     */
    private void openSearchPage() {
        String eventCode = MtiTrackCarExchangeConfig.build("list", "top", "search_clk", "");
        new CommonClickTrack(PageType.LIST, OnlineCarListSearchView.class).setPageKey("native_buy_list")
                .setMti(eventCode).setEventId("0570360000000195").asyncCommit();
        Bundle bundle = new Bundle();

        // Gives "from_car_list" only when source is set and its isCarList value is true; a null
        // source or flag gives "from_buy".
        bundle.putString("extra_from", source != null && source.isCarList != null && source.isCarList.get() ? "from_car_list" : "from_buy");

        SearchSuggestionModel.HotKeyWordTag displayTag = binding.hintText.getShowText();
        // Both extras can be sent together: extra_search_desc carries the typed keyword and
        // extra_search_text carries the hint tag currently shown, each only when non-empty.
        if (!TextUtils.isEmpty(keyword)) {
            bundle.putString("extra_search_desc", keyword);
        }
        if (null != displayTag && !TextUtils.isEmpty(displayTag.mDisplayName)) {
            bundle.putString("extra_search_text", displayTag.mDisplayName);
        }
        ARouterManager.navigate("/search/index", bundle, eventCode);
        // Zero enter and exit animations make the search page appear without a transition; this is
        // applied only when the view's context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Uses only the first module with mType 1 and a non-empty list. Its tags are stored in
     * SeenInfoService and then read back filtered by the recommend preference, so the hint shows
     * the filtered list and not the raw one.
     */
    private void applyHotTags(SearchSuggestionModel suggestionModel) {
        if (suggestionModel == null || EmptyUtil.isEmpty(suggestionModel.mNewList)) {
            return;
        }
        for (SearchSuggestionModel.HotTagModule module : suggestionModel.mNewList) {
            if (module != null && module.mType == 1 && !EmptyUtil.isEmpty(module.mList)) {
                SeenInfoService.getInstance().setHotKeyWords(module.mList);
                boolean isRecommendSwitchEnable = SharePreferenceManager.getInstance(context)
                        .getBoolean("sp_key_open_user_recommended", true);
                binding.hintText.setResources(
                        SeenInfoService.getInstance().getHotKeyWords(isRecommendSwitchEnable)
                );
                binding.hintText.startScroll();
                // Stops after the first match, so later modules of type 1 are ignored.
                break;
            }
        }
    }

    /**
     * Re-applies the stored hot keywords, for example after the recommend preference changes, and
     * shows the hint only while no keyword is set.
     */
    public void refreshHotKeywords() {
        binding.hintText.setVisibility(TextUtils.isEmpty(keyword) ? VISIBLE : GONE);
        boolean isRecommendSwitchEnable = SharePreferenceManager.getInstance(context)
                .getBoolean("sp_key_open_user_recommended", true);
        List<SearchSuggestionModel.HotKeyWordTag> tagModels = SeenInfoService.getInstance().getHotKeyWords(isRecommendSwitchEnable);
        if (!EmptyUtil.isEmpty(tagModels)) {
            binding.hintText.setResources(tagModels);
            binding.hintText.startScroll();
        } else {
            // With no keywords left, scrolling stops instead of cycling an empty list.
            binding.hintText.stopScroll();
        }

        // Exposure is logged only while the hint is visible; in keyword mode nothing is logged.
        if (binding.hintText.getVisibility() == VISIBLE) {
            trackPresetExposure();
        }

    }

    /**
     * Logs the hint tag currently shown under PageType.SEARCH; nothing is logged when no tag is
     * shown.
     */
    private void trackPresetExposure() {
        SearchSuggestionModel.HotKeyWordTag displayTag = binding.hintText.getShowText();
        if (displayTag != null) {
            new CommonBeseenTrack(PageType.SEARCH, OnlineCarListSearchView.class)
                    .setMti(MtiTrackCarExchangeConfig.build("search", "top", "search", ""))
                    .putParams("preset", displayTag.mDisplayName)
                    .asyncCommit();
        }
    }
}
