/*
 * Shows the car list search bar and opens search when it is tapped. The bar displays either a
 * fixed query set by the caller or a rotating set of preset hot keywords. Construction inflates
 * the layout, registers on the event bus, starts observing suggestionResult and requests
 * suggestions through getGuessLikeData. The repository posts into that LiveData,
 * onSuggestionResult keeps only successful results, and updateHotKeywords stores the first type-1
 * keyword module and starts the hint rotation. searchText decides which child is visible:
 * setSearchText shows searchTv, while clearSearchText and refreshHintText bring back the rotating
 * hint. Clicks and rotations are reported through TrackingHelper using pageSource and recallScene
 * from setTrackingParams, and unregisterListeners is the teardown step.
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
import com.torsavex.cylavik.bl.wares.databinding.OnlineSearchMirrorLayoutBinding;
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

public class OnlineCarListSearchView extends LinearLayout implements View.OnClickListener {

    private OnlineSearchMirrorLayoutBinding binding;

    /**
     * Passed to the search screen on every launch from the icon or the bar, and null until
     * setTrackingParams is called.
     */
    private String recallScene;

    /**
     * Only its mShowBack flag is read, to pick the initial extra_from value in openSearchPage.
     */
    private SearchTitleBarModel titleBarModel;

    /**
     * Chooses the source string returned by getSourceFrom: true gives "copyList", false gives
     * "list".
     */
    private boolean copyList;

    private String pageSource;

    /**
     * Kept for SharedPreferences lookups and for the transition override, which needs an Activity.
     */
    private Context context;

    /**
     * The caller's fixed query. While non-empty, refreshHintText keeps the rotating hint hidden,
     * and openSearchPage forwards it as extra_search_desc.
     */
    private String searchText;

    /**
     * Gates preset exposure tracking: trackPresetSearch reports nothing while this is false.
     */
    private boolean showStatus;

    /**
     * Filled by RepositoryGetCarListSuggestion and observed with observeForever from initView, so
     * results are handled whether or not a lifecycle owner is active.
     */
    private final MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> suggestionResult
            = new MutableLiveData<>();

    public OnlineCarListSearchView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 搜索埋点
     */
    private void trackSearchClick(String keyWord, boolean typeFlag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key_word", keyWord);
        map.put("type", typeFlag ? "0" : "1");

        String mtiString = MtiTrackCarExchangeConfig.buildPageMti("list",
                "top",
                "search_button",
                "");

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSearchView.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord(
                        "native_buy_list"))
                .setMti(mtiString)
                .put("anls_info", map.toString())
                .put("pageSource", pageSource)
                .getParams());
    }

    /**
     * Shared by all three constructors, so every instance inflates the same layout, wires the same
     * listeners and fires one suggestion request.
     */
    private void initView(final Context context) {
        this.context = context;
        EventBusService.getInstance().registerIfAbsent(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.online_search_mirror_layout, this, true);

        binding.searchLl.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        // The icon starts a search directly instead of opening the search page. A visible,
        // non-blank searchTv query wins. Otherwise it uses the current hint tag's display name, or
        // default_search_text when there is no tag or its name is empty.
        binding.hintIcon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    String query = binding.searchTv.getText().toString().trim();
                    if (binding.searchTv.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(query)) {
                        // 自定义文本的搜索按钮
                        trackSearchClick(query, false);
                        Common.getService(SearchService.class).startSearchActivity(false, getContext(), query, PageType.LIST.getName(),
                                MtiTrackCarExchangeConfig.buildPageMti("list",
                                        "top",
                                        "search_button", ""), recallScene, OnlineNativeBuyFragment.class);
                    } else {
                        SearchService.SearchSuggestionModel.HotKeyWordTag currentTag = binding.hintText.getShowText();
                        boolean nullible = currentTag != null && !TextUtils.isEmpty(currentTag.mDisplayName);
                        trackSearchClick(nullible ? currentTag.mDisplayName : getResources().getString(R.string.default_search_text), nullible);
                        Common.getService(SearchService.class).startSearchActivity(false, getContext(), nullible ?
                                        currentTag.mDisplayName : getResources().getString(R.string.default_search_text),
                                PageType.LIST.getName(), MtiTrackCarExchangeConfig.buildPageMti("list",
                                        "top",
                                        "search_button", ""), recallScene, OnlineNativeBuyFragment.class);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        });
        // Puts the default hint in place before the suggestion request returns.
        binding.hintText.showDefaultTextWithoutReset();

        // No code in this class removes this observer, so it stays attached for the life of the
        // view.
        suggestionResult.observeForever(resource -> {
            onSuggestionResult(resource);
        });

        // Each switch of the rotating hint reports the newly shown preset, subject to the checks
        // in trackPresetSearch.
        binding.hintText.setListener(new TextSwitchView.TextSwitchListener() {
            @Override
            public void onTextSwitched(String text) {
                trackPresetSearch();
            }
        });

        // The request fires during construction, before setters such as setTrackingParams or
        // setShowStatus have run.
        getGuessLikeData();
    }

    /**
     * 埋点-预设词
     */
    private void trackPresetSearch() {
        if (binding.hintText.getVisibility() == View.VISIBLE && showStatus) {
            SearchService.SearchSuggestionModel.HotKeyWordTag currentTag = binding.hintText.getShowText();
            if (currentTag != null) {
                TrackingHelper.reportStats(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSearchView.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                                        "list", "top",
                                        "search", ""
                                ))
                                .put("preset", currentTag.mDisplayName)
                                .getParams()
                );
            }
        }
    }

    /**
     * Loading states, failures and empty payloads stop here, so only successful data reaches
     * updateHotKeywords.
     */
    private void onSuggestionResult(Resource<Model<SearchService.SearchSuggestionModel>> resource) {
        // status 2: request succeeded
        if (resource == null || resource.model == null || resource.model.data == null || 2 != resource.status) {
            return;
        }
        updateHotKeywords(resource.model.data);
    }

    /**
     * 启动搜索Activity
     */
    private void openSearchPage() {
        String mtiString = MtiTrackCarExchangeConfig.buildPageMti("list",
                "top",
                "search_clk",
                "");

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSearchView.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord(
                        "native_buy_list"))
                .setMti(mtiString)
                .put("pageSource", pageSource)
                .getParams());

        Bundle bundle = new Bundle();
        // Chooses between the search service's own page and the OpenAPIService route
        // "/search/index".
        boolean compatibleMode = Common.getService(SearchService.class).isSearchEnabled();
        boolean isOpenOpinion = SharePreferenceManager.getInstance(context)
                .getBooleanWithDefault("sp_key_open_user_recommended", true);
        // Both branches below put extra_from again. The value the search screen receives is
        // therefore getSourceFrom() in compatible mode, or "from_car_list" on the other route.
        bundle.putString("extra_from",  titleBarModel != null && titleBarModel.mShowBack != null && titleBarModel.mShowBack.get() ? "from_car_list" : "from_buy");
        SearchService.SearchSuggestionModel.HotKeyWordTag currentTag = binding.hintText.getShowText();
        // The user-recommendation preference defaults to true. When it is off, neither the fixed
        // query nor the current hint tag is forwarded.
        if (isOpenOpinion && !TextUtils.isEmpty(this.searchText)) {
            bundle.putString("extra_search_desc", this.searchText);
        }
        if (isOpenOpinion && currentTag != null && !TextUtils.isEmpty(currentTag.mDisplayName)) {
            bundle.putSerializable("extra_search_model", currentTag);
        }
        bundle.putString("tk_p_mti", mtiString);
        bundle.putString("recallScene", recallScene);
        if (compatibleMode) {
            bundle.putString("extra_from", getSourceFrom());
            Common.getService(SearchService.class).openSearchPage(context, bundle);
        } else {
            bundle.putString("extra_from", "from_car_list");
            Common.getService(OpenAPIService.class).callMethod("/search/index", bundle, mtiString);
        }
        // Passing 0 for both animations removes the enter and exit transition; this needs an
        // Activity context.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 设置预设词
     */
    private void updateHotKeywords(SearchService.SearchSuggestionModel hintEntity) {

        if (hintEntity != null && !EmptyUtil.isEmpty(hintEntity.mNewList)) {
            for (SearchService.SearchSuggestionModel.HotTagModule module : hintEntity.mNewList) {
                if (module == null || module.mType != 1 || EmptyUtil.isEmpty(module.mList)) {
                    continue;
                }
                SeenInfoService.getInstance().putHotKeyWords(PageType.LIST.getName(), module.mList);
                boolean isOpenOpinion = SharePreferenceManager.getInstance(context)
                        .getBooleanWithDefault("sp_key_open_user_recommended", true);
                if (isOpenOpinion) {
                    List<SearchService.SearchSuggestionModel.HotKeyWordTag> recommend = SeenInfoService
                            .getInstance().getHotKeyWordTags(true, PageType.LIST.getName());
                    binding.hintText.setResources(recommend);
                    binding.hintText.startSwitch();
                } else {
                    binding.hintText.showDefaultText();
                }
                return;
            }
        }
    }

    /**
     * Resetting to "" makes later refreshHintText calls show the rotating hint again.
     */
    public void clearSearchText() {
        this.searchText = "";
        binding.hintText.setVisibility(VISIBLE);
        binding.searchTv.setVisibility(GONE);
    }

    /**
     * Asks for suggestions for the currently selected city; the response arrives asynchronously
     * through suggestionResult.
     */
    public void getGuessLikeData() {
        RepositoryGetCarListSuggestion repositoryGetCarListSuggestion = new RepositoryGetCarListSuggestion();
        repositoryGetCarListSuggestion.loadCarListSuggestion(suggestionResult,
                Common.getService(CityService.class).getSelectedCityId(),"1", "0", "listPage");
    }

    /**
     * 获取来源
     */
    public String getSourceFrom() {
        // Depends on setCopyList; it defaults to "list" because copyList starts false.
        return copyList ? "copyList" : "list";
    }

    /**
     * Unregisters this view from the event bus and stops the hint rotation. Call it when the page
     * is torn down.
     */
    public void unregisterListeners() {
        EventBusService.getInstance().unregister(this);
        binding.hintText.stopSwitch();
    }

    /**
     * Must be called before any click for pageSource and recallScene to reach tracking and the
     * search launch; until then both are null.
     */
    public void setTrackingParams(String pageSource, String recallScene) {
        this.pageSource = pageSource;
        this.recallScene = recallScene;
    }

    /**
     * Reports the preset still on screen before the hint is refreshed. It then shows the hint only
     * when searchText is empty. Tags are read from SeenInfoService with the preference value; when
     * the preference is off or no tags are stored, the default text is shown. searchTv visibility
     * is not changed here.
     */
    public void refreshHintText() {
        trackPresetSearch();

        binding.hintText.setVisibility(TextUtils.isEmpty(searchText) ? VISIBLE : GONE);
        boolean isOpenOpinion = SharePreferenceManager.getInstance(context)
                .getBooleanWithDefault("sp_key_open_user_recommended", true);

        List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotKeyWordTags = SeenInfoService
                .getInstance().getHotKeyWordTags(isOpenOpinion, PageType.LIST.getName());
        if (isOpenOpinion && !EmptyUtil.isEmpty(hotKeyWordTags)) {
            binding.hintText.setResources(hotKeyWordTags);
            binding.hintText.startSwitch();
        } else {
            binding.hintText.showDefaultText();
        }
    }

    /**
     * Any value, even "", swaps the hint for searchTv here; emptiness is only checked later by
     * refreshHintText.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        binding.hintText.setVisibility(GONE);
        binding.searchTv.setVisibility(VISIBLE);
        binding.searchTv.setText(searchText);
    }

    @Override
    public void onClick(View v) {
        if (null == v) return;

        int id = v.getId();
        if (id == R.id.search_ll || id == R.id.hint_text) {
            openSearchPage();
        }
    }

    public void setCopyList(boolean copyList) {
        this.copyList = copyList;
    }

    /**
     * Controls whether trackPresetSearch reports anything.
     */
    public void setShowStatus(boolean status) {
        this.showStatus = status;
    }

    /**
     * Read again on each bar tap, so a later call changes the source flag of the next search
     * launch.
     */
    public void setSource(SearchTitleBarModel titleBarModel){
        this.titleBarModel = titleBarModel;
    }
}
