/*
 * A list-page search bar that shows either the user's current search word in searchTv or a
 * rotating preset hint in hintText. On construction it registers on the event bus, wires the click
 * listeners, shows the default hint, observes resultLiveData and requests one page of suggestions.
 * A successful result's type-1 hot-keyword module is cached in SeenInfoService and fed to the
 * hint, which reports an exposure on each switch while the host has set showStatus. Tapping the
 * bar or the hint opens the search page with a Bundle, and the search button starts a search with
 * the typed word, the shown preset or a default string. The host supplies the tab and recallScene,
 * copyList, showStatus and the title-bar model, and calls releaseResources on teardown.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.RepositoryGetCarListSuggestion;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchMirrorLayoutBinding;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  列表页 - 搜索框
 */
public class IntegrationCarListSearchView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private IntegrationSearchMirrorLayoutBinding binding;
    /**
     * Sent as "tab" and "pageSource" in tracking.
     */
    private String tab;
    /**
     * Gates preset exposure tracking in trackPresetSearch; it is false until the host calls
     * setShowStatus(true).
     */
    private boolean showStatus;
    private String recallScene;
    private boolean copyList;
    /**
     * Set by showSearchWord and cleared by resetSearchWord; when it is non-empty the hint is
     * hidden and the word is passed to the search page.
     */
    private String searchWord;
    /**
     * Filled by RepositoryGetCarListSuggestion and read only by resultObserver.
     */
    private final MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> resultLiveData = new MutableLiveData<>();
    /**
     * Its mShowBack flag chooses the "extra_from" value before openSearchPage overwrites it.
     */
    private SearchTitleBarModel titleBarModel;

    public IntegrationCarListSearchView(Context context) {
        super(context);
        initView(context);
    }

    public IntegrationCarListSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IntegrationCarListSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The "type" value is "0" for a preset word and "1" for a typed word; anls_info is sent as the
     * map's toString text.
     */
    private void trackSearchClick(String searchWord, boolean isHotSearch) {
        Map<String, String> anlsInfo = new HashMap<>();
        anlsInfo.put("key_word", searchWord);
        anlsInfo.put("type", isHotSearch ? "0" : "1");// 类型 0：预设词，1：搜索词（用户在输入框输入的词）

        String pageMti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "search_button", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", IntegrationCarListSearchView.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(pageMti)
                .put("anls_info", anlsInfo.toString())
                .put("pageSource", tab)
                .getParams());
    }

    private void initView(Context context) {
        this.context = context;

        // Registers only if not already registered, which matters because every constructor runs
        // initView; releaseResources unregisters.
        EventBusService.getInstance().registerIfAbsent(this);

        // Attached to this view, so the layout becomes this LinearLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.integration_search_mirror_layout, this, true);

        binding.searchLl.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    String typed = binding.searchTv.getText().toString().trim();
                    // The typed text is used only while searchTv is visible and non-empty after
                    // trimming, for example "  SUV " becomes "SUV". Otherwise the shown preset is
                    // used, and the default string when there is none.
                    if (binding.searchTv.getVisibility() == VISIBLE && !TextUtils.isEmpty(typed)) {
                        trackSearchClick(typed, false);
                        Common.getService(SearchService.class).startSearchActivity(false,
                                getContext(), typed, PageType.LIST.getName(), MtiTrackCarExchangeConfig.buildPageMti("list", "top", "search_button", ""), recallScene, OnlineNativeBuyFragment.class);
                    } else {
                        SearchService.SearchSuggestionModel.HotKeyWordTag presetText = binding.hintText.getShowText();
                        boolean hasPresetText = presetText != null && !TextUtils.isEmpty(presetText.mDisplayName);

                        // hasPresetText also sets the tracking type, so the default string is
                        // tracked as a typed word with type "1".
                        String query = hasPresetText ? presetText.mDisplayName : getResources().getString(R.string.default_search_text);

                        trackSearchClick(query, hasPresetText);
                        Common.getService(SearchService.class).startSearchActivity(false,
                                getContext(), query, PageType.LIST.getName(), MtiTrackCarExchangeConfig.buildPageMti("list", "top", "search_button", ""), recallScene, OnlineNativeBuyFragment.class);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        });

        // Gives the hint text before any suggestion data arrives.
        binding.hintText.showDefaultTextWithoutReset();

        // Observes without a lifecycle owner, so results are handled whenever the repository sets
        // them.
        resultLiveData.observeForever(resultObserver);
        // Every hint rotation reports an exposure of the newly shown preset.
        binding.hintText.setListener(new TextSwitchView.TextSwitchListener() {
            @Override
            public void onTextSwitched(String presetText) {
                trackPresetSearch();
            }
        });

        // Requests suggestions once per construction; refreshHotKeywords later reuses the cached
        // tags instead of requesting again.
        getGuessLikeData();

    }

    private Observer<Resource<Model<SearchService.SearchSuggestionModel>>> resultObserver = new Observer<Resource<Model<SearchService.SearchSuggestionModel>>>() {
        @Override
        public void onChanged(@Nullable Resource<Model<SearchService.SearchSuggestionModel>> resource) {
            // Acts only when status is 2 and model data is non-null; other results are ignored.
            if (resource != null && resource.model != null && resource.model.data != null && 2 == resource.status) {
                applyHotKeywords(resource.model.data);
            }
        }
    };


    private void openSearchPage() {
        String pageMti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "search_clk", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.LIST.getName(), "", IntegrationCarListSearchView.class.getSimpleName())
            .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
            .put("tab", tab)
            .setMti(pageMti)
            .getParams());

        final Bundle bundle = new Bundle();
        // With native search enabled, the page opens through SearchService with extra_from set by
        // getSourceFrom. Otherwise it goes through OpenAPIService to "/search/index" with
        // extra_from "from_car_list".
        final boolean isSearchEnabled = Common.getService(SearchService.class).isSearchEnabled();
        // The recommendation switch defaults to true when the preference was never written.
        final boolean recommendEnabled = SharePreferenceManager.getInstance(context)
            .getBooleanWithDefault("sp_key_open_user_recommended", true);
        final String fromSource;
        if (titleBarModel != null && titleBarModel.mShowBack != null && titleBarModel.mShowBack.get()) {
            fromSource = "from_car_list";
        } else {
            fromSource = "from_buy";
        }
        bundle.putString("extra_from", fromSource);
        final SearchService.SearchSuggestionModel.HotKeyWordTag showTag = binding.hintText.getShowText();
        // The current search word and the shown preset are passed only while recommendations are
        // enabled.
        if (recommendEnabled && !TextUtils.isEmpty(searchWord)) {
            bundle.putString("extra_search_desc", searchWord);
        }

        if(recommendEnabled && showTag != null && !TextUtils.isEmpty(showTag.mDisplayName)) {
            bundle.putSerializable("extra_search_model", showTag);
        }


        bundle.putString("tk_p_mti", pageMti);
        bundle.putString("recallScene", recallScene);

        if (isSearchEnabled) {
            bundle.putString("extra_from", getSourceFrom());
            Common.getService(SearchService.class).openSearchPage(context, bundle);
        } else {
            bundle.putString("extra_from", "from_car_list");
            Common.getService(OpenAPIService.class).callMethod("/search/index", bundle, pageMti);
        }

        // Suppresses the transition animation, which only an Activity context can do.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Only the first module with mType 1 and a non-empty list is used; the loop breaks after it,
     * so later modules are ignored.
     */
    private void applyHotKeywords(SearchService.SearchSuggestionModel suggestion) {
        if (suggestion == null || EmptyUtil.isEmpty(suggestion.mNewList)) {
            return;
        }

        for (SearchService.SearchSuggestionModel.HotTagModule module : suggestion.mNewList) {
            if (module != null && module.mType == 1 && !EmptyUtil.isEmpty(module.mList)) {
                // Keywords are stored first and then read back through getHotKeyWordTags with the
                // recommendation flag, so the hint shows SeenInfoService's filtered list, not the
                // raw module list.
                SeenInfoService.getInstance().putHotKeyWords(PageType.LIST.getName(), module.mList);
                final boolean recommendEnabled = SharePreferenceManager.getInstance(context)
                    .getBooleanWithDefault("sp_key_open_user_recommended", true);
                List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotKeywords = SeenInfoService.getInstance().getHotKeyWordTags(recommendEnabled, PageType.LIST.getName());
                binding.hintText.setResources(hotKeywords);
                binding.hintText.startSwitch();
                break;
            }
        }

    }

    private void trackPresetSearch() {
        // Reports nothing while the hint is hidden, which happens when a search word is shown, or
        // while showStatus is false.
        if (binding.hintText.getVisibility() != View.VISIBLE || !showStatus) {
            return;
        }

        SearchService.SearchSuggestionModel.HotKeyWordTag presetTag = binding.hintText.getShowText();
        if (presetTag != null) {
            String pageMti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "search", "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SEARCH.getName(), "", IntegrationCarListSearchView.class.getName())
                    .setMti(pageMti)
                    .put("preset", presetTag.mDisplayName)
                    .getParams());
        }
    }

    /**
     * Switches back to hint mode; the searchTv text is left as it was but hidden.
     */
    public void resetSearchWord() {
        searchWord = "";
        binding.hintText.setVisibility(View.VISIBLE);
        binding.searchTv.setVisibility(View.GONE);
    }

    public void getGuessLikeData() {
        RepositoryGetCarListSuggestion repositoryGetCarListSuggestion = new RepositoryGetCarListSuggestion();
        CityService cityService = Common.getService(CityService.class);
        // Requests page size "1", fromType "0" and pageType "listPage" for the selected city; the
        // result goes to resultLiveData.
        final String page_size = "1";
        final String fromType = "0";
        final String pageType = "listPage";
        repositoryGetCarListSuggestion.loadCarListSuggestion(resultLiveData, cityService.getSelectedCityId(), page_size, fromType, pageType);
    }

    public String getSourceFrom() {
        // Used as "extra_from" only on the native search path.
        return copyList ? "copyList": "list";
    }

    /**
     * Unregisters itself from the bus and stops the hint rotation. It does not remove
     * resultObserver.
     */
    public void releaseResources() {
        EventBusService.getInstance().unregister(this);
        binding.hintText.stopSwitch();
    }

    public void setTrackParams(String tab, String recallScene) {
        this.tab = tab;
        this.recallScene = recallScene;
    }

    /**
     * Reports the current preset first, then shows the hint only when no search word is set.
     */
    public void refreshHotKeywords() {
        trackPresetSearch();

        binding.hintText.setVisibility(TextUtils.isEmpty(searchWord) ? View.VISIBLE : View.GONE);

        final boolean recommendEnabled = SharePreferenceManager.getInstance(context)
            .getBooleanWithDefault("sp_key_open_user_recommended", true);
        List<SearchService.SearchSuggestionModel.HotKeyWordTag> tagList = SeenInfoService.getInstance().getHotKeyWordTags(recommendEnabled, PageType.LIST.getName());
        // Falls back to the default text when recommendations are off or no tags are cached, so a
        // disabled switch hides cached keywords.
        if (!recommendEnabled || EmptyUtil.isEmpty(tagList)) {
            binding.hintText.showDefaultText();
        } else {
            binding.hintText.setResources(tagList);
            binding.hintText.startSwitch();
        }
    }

    public void showSearchWord(String searchTxt) {
        searchWord = searchTxt;
        binding.hintText.setVisibility(View.GONE);
        binding.searchTv.setVisibility(View.VISIBLE);
        binding.searchTv.setText(searchTxt);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int id = view.getId();
        // The search button is not handled here; it has its own single-click listener set in
        // initView.
        if (id == R.id.search_ll || id == R.id.hint_text) {
            openSearchPage();
        }
    }

    public void setCopyList(boolean b) {
        copyList = b;
    }

    public void setShowStatus(boolean b) {
        showStatus = b;
    }

    public void setSource(SearchTitleBarModel searchTitleBarModel) {
        titleBarModel = searchTitleBarModel;
    }
}
