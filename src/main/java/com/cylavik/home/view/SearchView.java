/*
 * Builds the home-page search bar: it inflates a data-bound layout, fills its rotating hint with
 * hot keywords and sends taps to a search page, a configured link or a keyword search. During
 * construction it registers with the event bus and observes hotWordsLiveData with no lifecycle
 * owner. It then asks RepositoryGetCarListSuggestion to fill that LiveData for the selected city,
 * and onHotWordsChanged passes a successful result to applyHotTags. bindChannelData and
 * bindTitleBarModule set the button text and the two links that getSearchLink chooses between, and
 * applyTheme restyles the button and hint. Each tap path reports a tracking event, and
 * unregisterBus removes the bus registration and stops the hint's callbacks.
 */
package com.cylavik.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.RepositoryGetCarListSuggestion;
import com.cylavik.home.databinding.ViewTitleBarSearchLayoutBinding;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.ThemeConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 二手车 search box view
 *
 */
public class SearchView extends LinearLayout implements View.OnClickListener {

    /**
     * Generated binding for view_title_bar_search_layout, assigned in initView; every other method
     * reads it, so none of them may run before a constructor finishes.
     */
    private ViewTitleBarSearchLayoutBinding binding;

    /**
     * Constructor context, used for preferences and the native search page; in openSearch, when it
     * is an Activity, the transition animation is turned off.
     */
    private Context context;

    /**
     * 搜索按钮内文案
     */
    private String searchButtonDes;

    /**
     * 搜索按钮跳转链接
     */
    private String searchLink;

    /**
     * Link used for taps on the box or hint (getSearchLink(false)); when null or empty, openSearch
     * falls back to the search page chosen through SearchService.
     */
    private String searchPageLink;
    /**
     * Value of searchBarTag from the channel's other map, passed to the hint as its bubble icon.
     */
    private String searchBarTag;

    /**
     * Sent as click_tab in tracking events, with an empty string when unset.
     */
    private String clickTabName;

    /**
     * Each constructor hands setup to initView, so hot words start loading as soon as the view is
     * created.
     */
    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Reports a search-button event: is_button is always "1", and type is "1" only when the caller
     * says the keyword came from a shown hot word. The same key_word and type go out a second time
     * inside anls_info, as the HashMap's toString text, e.g. {key_word=X, type=1} in whatever
     * order the map gives.
     */
    private void trackSearch(String keyWord, boolean type) {
        Map<String, String> map = new HashMap<>();
        map.put("key_word", keyWord);
        map.put("type", type ? "1" : "0");
        // Built with the same four arguments as in openSearch and the icon listener, so all search
        // events share one MTI.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "search", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", SearchView.class.getSimpleName())
                .put("ca_city", Common.getService(CityService.class).getCityShowType())
                .put("is_button", "1")
                .put("key_word", TextUtils.isEmpty(keyWord) ? "" : keyWord)
                .put("type", type ? "1" : "0")
                .put("click_tab", !TextUtils.isEmpty(clickTabName) ? clickTabName : "")
                .put("location_city", Common.getService(CityService.class).getPlateCityName())
                .setMti(mti)
                .put("anls_info", map.toString())
                .getParams());
    }

    private void initView(Context context) {
        this.context = context;
        // This registration is undone only in unregisterBus.
        EventBusService.getInstance().registerIfAbsent(this);
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title_bar_search_layout, this, true);
        binding.searchLl.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.hintText.setContentTextSize(13);
        // Posting defers the resize until sdv has been laid out; adjustButtonSize skips it if the
        // layout params are still null.
        binding.sdv.post(this::adjustButtonSize);
        // Icon-button handling in priority order: a non-empty searchLink wins; then a shown hot
        // word with no skitUrl starts a keyword search, or the search page if its name is empty;
        // otherwise a tag's mLinkUrl is opened, or a search runs with the name or the default
        // text.
        binding.layoutSearchIcon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (!TextUtils.isEmpty(getSearchLink(true))) {
                    openSearch(true);
                    return;
                }
                SearchService.SearchSuggestionModel.HotKeyWordTag hotWordTag = binding.hintText.getShowText();
                // A null tag also lands in the else branch, which then searches with the default
                // text.
                if (hotWordTag != null
                        && TextUtils.isEmpty(hotWordTag.skitUrl)) {
                    String keyword = hotWordTag.mDisplayName;
                    if (TextUtils.isEmpty(keyword)) {
                        openSearch(true);
                    } else {
                        trackSearch(keyword, true);
                        Common.getService(SearchService.class).startSearchActivity(true, getContext(),
                                keyword, PageType.INDEX.getName(), MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "search", ""), "", SearchView.class);
                    }
                } else {
                    // Any exception from opening, tracking or starting the search is swallowed, so
                    // a failed tap simply does nothing more.
                    try {
                        SearchService.SearchSuggestionModel.HotKeyWordTag tag = binding.hintText.getShowText();
                        boolean hasDisplayName = tag != null && !TextUtils.isEmpty(tag.mDisplayName);
                        // With a link, the page opens before tracking; without one, tracking comes
                        // first and the search uses the display name or the default search text.
                        if (tag != null && !TextUtils.isEmpty(tag.mLinkUrl)) {
                            Common.getService(OpenAPIService.class).openPage(getContext(), tag.mLinkUrl);
                            // type is "0" whenever the default text replaces a missing display
                            // name.
                            trackSearch(hasDisplayName ? tag.mDisplayName : getResources().getString(R.string.default_search_text), hasDisplayName);
                        } else {
                            trackSearch(hasDisplayName ? tag.mDisplayName : getResources().getString(R.string.default_search_text), hasDisplayName);
                            Common.getService(SearchService.class).startSearchActivity(true, getContext(),
                                    hasDisplayName ? tag.mDisplayName : getResources().getString(R.string.default_search_text),
                                    PageType.INDEX.getName(), MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "search", ""), "", SearchView.class);
                        }
                    } catch (Exception e) {
                        //no-op
                    }
                }
            }
        });
        // Text the hint shows while it has no hot words.
        binding.hintText.setDefaultText(getResources().getString(R.string.default_search_text));
        // With no lifecycle owner, this observer gets every result the repository posts, even
        // while the view is off screen.
        hotWordsLiveData.observeForever(SearchView.this::onHotWordsChanged);
        getGuessLikeData();
    }

    /**
     * adjust button size
     */
    private void adjustButtonSize() {
        // Forces the button to 58×28 dp, converted to pixels.
        final ViewGroup.LayoutParams layoutParams = binding.sdv.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ScreenUtil.dp2px(58);
            layoutParams.height = ScreenUtil.dp2px(28);
            binding.sdv.setLayoutParams(layoutParams);
        }
    }


    /**
     * Filled by the repository request in getGuessLikeData and read by onHotWordsChanged.
     */
    private final MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> hotWordsLiveData = new MutableLiveData<>();

    /**
     * Null results at any level are ignored, and only status 2 applies the tags; any other status
     * leaves the current hint unchanged.
     */
    private void onHotWordsChanged(Resource<Model<SearchService.SearchSuggestionModel>> resource) {
        if (resource == null || resource.model == null || resource.model.data == null) {
            return;
        }
        if (2 == resource.status) {
            applyHotTags(resource.model.data);
        }
    }

    /**
     * adjust button size
     */
    private void adjustButtonSizeOnLayout() {
        // Posted from applyTheme; sets sdv back to the same 58×28 dp size as initView does.
        final ViewGroup.LayoutParams layoutParams = binding.sdv.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ScreenUtil.dp2px(58);
            layoutParams.height = ScreenUtil.dp2px(28);
            binding.sdv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Tracks the tap, then navigates. If the link chosen by isButton is set, the current hot word
     * is appended as extra_search_text and the result opens as a native page. Otherwise a Bundle
     * carrying extra_from, the MTI and possibly the tag is sent to the native search page or to
     * /search/index, depending on isSearchEnabled.
     */
    private void openSearch(boolean isButton) {
        SearchService.SearchSuggestionModel.HotKeyWordTag tag = binding.hintText.getShowText();
        // keyword may be null here; appendSearchText turns a null or empty keyword into an empty
        // parameter value.
        String keyword = tag == null ? null : tag.mDisplayName;
        boolean hasDisplayName = tag != null && !TextUtils.isEmpty(tag.mDisplayName);
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "search", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", SearchView.class.getSimpleName())
                .put("ca_city", Common.getService(CityService.class).getCityShowType())
                .put("is_button", isButton ? "1" : "0")
                .put("key_word", TextUtils.isEmpty(keyword) ? "" : keyword)
                .put("type", hasDisplayName ? "1" : "0")
                .put("click_tab", !TextUtils.isEmpty(clickTabName) ? clickTabName : "")
                .put("location_city", Common.getService(CityService.class).getPlateCityName())
                .setMti(mti)
                .getParams());
        final String searchLink = getSearchLink(isButton);
        if (!TextUtils.isEmpty(searchLink)) {
            String url = appendSearchText(searchLink, keyword);
            Common.getService(OpenAPIService.class).openNativePage(getContext(), url, "", "", mti);
            return;
        }
        Bundle bundle = new Bundle();
        boolean useNative = Common.getService(SearchService.class).isSearchEnabled();
        // The preference counts as on (true) when it was never stored.
        boolean isOpenUserPreference = SharePreferenceManager.getInstance(context).getBooleanWithDefault("sp_key_open_user_recommended", true);
        bundle.putString("extra_from", "index");
        // The tag itself is passed only when recommendations are on and the tag has a display
        // name.
        if (isOpenUserPreference && tag != null && !TextUtils.isEmpty(tag.mDisplayName)) {
            bundle.putSerializable("extra_search_model", tag);
        }
        bundle.putString("tk_p_mti", mti);
        if (useNative) {
            Common.getService(SearchService.class).openSearchPage(context, bundle);
        } else {
            Common.getService(OpenAPIService.class).callMethod("/search/index", bundle, mti);
        }

        // Shadows the field with the same value. An Activity context gets a zero transition after
        // either non-link navigation; the link path returns earlier and skips this.
        Context context = this.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * apply hot tags
     *
     * @param module new list data
     */
    private void applyHotTags(SearchService.SearchSuggestionModel module) {
        // Only the first module with mType 1 and a non-empty list is used; the loop breaks after
        // it.
        if (module == null || EmptyUtil.isEmpty(module.mNewList)) {
            return;
        }
        for (SearchService.SearchSuggestionModel.HotTagModule tagModule : module.mNewList) {
            if (tagModule != null && tagModule.mType == 1 && !EmptyUtil.isEmpty(tagModule.mList)) {
                // 保存热词列表
                SeenInfoService.getInstance().putHotKeyWords(PageType.INDEX_HOME_NATIVE.getName(), tagModule.mList);
                // The list was already saved above, so hot words stay stored even when the
                // preference is off and the hint is reset.
                boolean isOpenUserPreference = SharePreferenceManager.getInstance(context).getBooleanWithDefault("sp_key_open_user_recommended", true);
                if (isOpenUserPreference) {
                    // The hint gets the stored tags for this page, as returned by
                    // getHotKeyWordTags, not tagModule.mList directly.
                    binding.hintText.setResources(SeenInfoService.getInstance().getHotKeyWordTags(isOpenUserPreference, PageType.INDEX_HOME_NATIVE.getName()));
                    binding.hintText.startAutoSwitch();
                } else {
                    binding.hintText.reset();
                }
                break;
            }
        }
    }

    public String appendSearchText(String searchUrl, String searchText) {
        try {
            if (TextUtils.isEmpty(searchText)) {
                searchText = "";
            }
            if (searchUrl.startsWith("http")) {
                String prefix = searchUrl.contains("?") ? "&" : "?";
                return searchUrl + prefix + "extra_search_text=" + Uri.encode(searchText);
            } else if (searchUrl.startsWith("cylavik://")) {
                try {
                    Pattern pattern = Pattern.compile("url=([^&]*)");
                    Matcher matcher = pattern.matcher(searchUrl);
                    if (matcher.find()) {
                        String urlParam = matcher.group(1);
                        String decodedUrlParam = Uri.decode(urlParam);
                        String prefix = decodedUrlParam.contains("?") ? "&" : "?";
                        String finalUrl = decodedUrlParam + prefix + "extra_search_text=" + searchText;
                        String encodedFinalUrl = Uri.encode(finalUrl);
                        // String.replace swaps every occurrence of the captured text in the link,
                        // not only the one after url=.
                        searchUrl = searchUrl.replace(urlParam, encodedFinalUrl);
                    }
                } catch (Exception e) {
                    //no-op
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchUrl;
    }

    /**
     * 获取猜你喜欢的数据
     */
    public void getGuessLikeData() {
        // Each call uses a new repository, asks for suggestions for the currently selected city
        // and delivers the result to hotWordsLiveData.
        RepositoryGetCarListSuggestion repository = new RepositoryGetCarListSuggestion();
        repository.loadCarListSuggestion(hotWordsLiveData, Common.getService(CityService.class).getSelectedCityId(), "1", "0", "homePage");
    }

    /**
     * 获取链接地址
     *
     * @param openSearch 是否点击搜索按钮
     * @return 地址
     */
    public String getSearchLink(boolean openSearch) {
        // true gives the button link (searchLink); false gives the link for taps on the box or
        // hint (searchPageLink).
        if (openSearch) {
            return searchLink;
        } else {
            return searchPageLink;
        }
    }

    /**
     * Teardown for initView: drops the bus registration and cancels the hint's pending callbacks.
     */
    public void unregisterBus() {
        EventBusService.getInstance().unregister(this);
        binding.hintText.cancelCallbacks();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Handles only the box and the hint; the icon has its own listener. Both open with
        // isButton false, so searchPageLink is used.
        int i = v.getId();
        if (i == R.id.search_ll
                || i == R.id.hint_text) {
            openSearch(false);
        }
    }

    /**
     * Reloads stored hot words: shows and rotates them if the preference is on and some exist,
     * otherwise resets the hint.
     */
    public void refreshHotWords() {
        boolean isOpenUserPreference = SharePreferenceManager.getInstance(context).getBooleanWithDefault("sp_key_open_user_recommended", true);
        List<SearchService.SearchSuggestionModel.HotKeyWordTag> keyWordTags = SeenInfoService.getInstance().getHotKeyWordTags(isOpenUserPreference, PageType.INDEX_HOME_NATIVE.getName());
        if (isOpenUserPreference && !EmptyUtil.isEmpty(keyWordTags)) {
            binding.hintText.setResources(keyWordTags);
            binding.hintText.startAutoSwitch();
        } else {
            binding.hintText.reset();
        }
    }

    /**
     * Without a title-bar theme, restores the defaults: white button text, bg_search_btn and hint
     * colour #8F96A0. With one, a gradient background with a non-empty value takes precedence over
     * searchButtonBg. Type "url" loads an image; "color" and "linear-gradient" clear the image and
     * draw a rounded rectangle.
     */
    public void applyTheme(ThemeConfig.Item themeItem) {
        binding.hintText.setContentTextSize(13);
        binding.sdv.post(this::adjustButtonSizeOnLayout);
        if (themeItem != null && themeItem.getThemeConf() != null && themeItem.getThemeConf().getTitleBar() != null) {
            final ThemeConfig.TitleBarTheme titleBar = themeItem.getThemeConf().getTitleBar();

            if (!TextUtils.isEmpty(titleBar.getSearchButtonTextColor())) {
                binding.hintIcon.setTextColor(Color.parseColor(titleBar.getSearchButtonTextColor()));
            }
            ThemeConfig.KV bg = null;
            if (titleBar.getSearchButtonGradientBg() != null && !TextUtils.isEmpty(titleBar.getSearchButtonGradientBg().getValue())) {
                bg = titleBar.getSearchButtonGradientBg();
            } else if (titleBar.getSearchButtonBg() != null) {
                bg = titleBar.getSearchButtonBg();
            }
            if (bg != null && "url".equals(bg.getType()) && !TextUtils.isEmpty(bg.getValue())) {
                binding.sdv.setImageURI(bg.getValue());
            } else if (bg != null && "color".equals(bg.getType()) && !TextUtils.isEmpty(bg.getValue())) {
                binding.sdv.setImageURI("");
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                // Eight values, one x/y pair for each corner, so all four corners get a 5 dp
                // radius.
                shape.setCornerRadii(new float[]{ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5)
                        , ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5)});
                // An unparseable colour makes Color.parseColor throw out of applyTheme, because
                // this branch has no catch.
                shape.setColor(Color.parseColor(bg.getValue()));
                binding.sdv.setBackground(shape);
            } else if (bg != null && "linear-gradient".equals(bg.getType()) && !TextUtils.isEmpty(bg.getValue())) {
                binding.sdv.setImageURI("");
                // 线性渐变
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setCornerRadii(new float[]{ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5)
                        , ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5), ScreenUtil.dp2px(5)});
                try {
                    // Example: "#FF0000,#00FF00" gives a two-colour gradient from bottom-right to
                    // top-left, and a single entry gives a solid fill. A value of only commas
                    // splits into no entries, and any bad entry is caught; both use rgb_009b3f.
                    String[] colorStrings = bg.getValue().split(",");
                    if (colorStrings.length < 1) {
                        shape.setColor(ContextCompat.getColor(getContext(), R.color.rgb_009b3f));
                    } else if (colorStrings.length < 2) {
                        shape.setColor(Color.parseColor(colorStrings[0]));
                    } else {
                        int[] colors = new int[colorStrings.length];
                        for (int i = 0; i < colorStrings.length; i++) {
                            colors[i] = Color.parseColor(colorStrings[i]);
                        }
                        shape.setOrientation(GradientDrawable.Orientation.BR_TL);
                        shape.setColors(colors);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shape.setColor(ContextCompat.getColor(getContext(), R.color.rgb_009b3f));
                }
                binding.sdv.setBackground(shape);
            }
            if (!TextUtils.isEmpty(titleBar.getSearchHintTextColor())) {
                binding.hintText.setTextColor(titleBar.getSearchHintTextColor());
            }
            // Theme size is halved before use, e.g. 26 becomes 13, the same as the default set
            // above.
            final int sizePx = titleBar.getSearchHintTextSize();
            if (sizePx > 0) {
                binding.hintText.setContentTextSize(sizePx / 2);
            }
        } else {
            binding.hintIcon.setTextColor(context.getColor(R.color.white));
            binding.sdv.setImageURI("");
            binding.sdv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_search_btn));
            binding.hintText.setTextColor("#8F96A0");
        }
    }

    /**
     * Without searchBarInfo, both links are cleared, so taps fall back to the SearchService pages.
     * The button text changes only when a non-empty searchBtnDes arrives, and clickTabName changes
     * only for a non-null item.
     */
    public void bindChannelData(ChannelData.Item channelItem) {
        if (channelItem != null && channelItem.getSearchBarInfo() != null) {
            searchButtonDes = channelItem.getSearchBarStringValue("searchBtnDes");
            searchLink = channelItem.getSearchBarStringValue("searchLink");
            searchPageLink = channelItem.getSearchBarStringValue("searchPageLink");
            if (!TextUtils.isEmpty(searchButtonDes)) {
                binding.hintIcon.setText(searchButtonDes);
            }
        } else {
            searchLink = "";
            searchPageLink = "";
        }

        if (channelItem != null && channelItem.getOtherMap() != null) {
            searchBarTag = channelItem.getOtherMapStringValue("searchBarTag");
            binding.hintText.setBubbleIcon(searchBarTag);
        } else {
            binding.hintText.setBubbleIcon("");
        }
        if (channelItem != null) {
            clickTabName = channelItem.getTitle();
        }
    }

    public void setClickTabName(String tabName) {
        this.clickTabName = tabName;
    }

    /**
     * Updates only the button text; the links stay as bindChannelData set them.
     */
    public void bindTitleBarModule(ChannelData channelData) {
        if (channelData == null || channelData.getTitleBarModule() == null) {
            return;
        }
        searchButtonDes = channelData.getTitleBarModule().getSearchBtnDes();
        if (!TextUtils.isEmpty(searchButtonDes)) {
            binding.hintIcon.setText(searchButtonDes);
        }
    }
}
