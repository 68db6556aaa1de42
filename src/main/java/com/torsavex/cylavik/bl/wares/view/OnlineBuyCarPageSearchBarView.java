/*
 * Search bar at the top of the native buy-car list: it shows the current keyword, opens the search
 * page when tapped, and closes the hosting fragment from its back and delete buttons. The keyword
 * comes either from setKeyword or, when setListScopeKey is called, from the key_word entry of that
 * scope's selected Options. setBuyFragment must be called before back or delete are tapped,
 * because onClick uses the fragment without a null check. Without a fragment, the source and
 * recall values fall back to empty strings. Construction, container taps and delete taps each emit
 * tracking events.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchBarViewBinding;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.Map;

/**
 * 搜索框封装view
 */
public class OnlineBuyCarPageSearchBarView extends FrameLayout implements View.OnClickListener {
    private OnlineBuycarPageSearchBarViewBinding binding;
    private Context context;
    /**
     * Keyword shown in tvKeyword and forwarded to the search page; it stays null until setKeyword
     * or refreshKeyword supplies one.
     */
    private String keyword;
    private OnlineNativeBuyFragment buyFragment;
    private String listScopeKey;

    public OnlineBuyCarPageSearchBarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OnlineBuyCarPageSearchBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineBuyCarPageSearchBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Copies the key_word selection of the scope's Options into keyword and the label. It needs a
     * non-empty listScopeKey, and if the entry is absent both stay as they were.
     */
    private void refreshKeyword() {
        if(binding == null){
            return;
        }
        if(TextUtils.isEmpty(listScopeKey)){
            return;
        }
        Options options = Options.getInstance(listScopeKey);
        Map<String, NValue> selectedOptions = options.getSelectedOptions();
        NValue searchKeyParam = selectedOptions.get("key_word");
        if(searchKeyParam != null){
            keyword = searchKeyParam.name;
            binding.tvKeyword.setText(keyword);
        }
    }

    void initView(Context context){
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.online_buycar_page_search_bar_view, this, true);
        binding.llContainer.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        // Runs during construction, before any keyword or fragment is set, so this event carries a
        // null query.
        trackSearchQuery();
    }

    private void openSearchPage(){
        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "search_clk", "");
        // Search-entry event. Its mti is also passed to the search page as tk_p_mti, and its
        // parent mti is the one recorded under native_buy_list.
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSearchView.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(mti)
                .put("pageSource", getPageSourceName());
        //入搜页埋点
        TrackingHelper.track(builder.getParams());

        Bundle bundle = new Bundle();
        // extra_from carries the same value that getSourceFrom returns.
        bundle.putString("extra_from", "copy_list");
        SearchService.SearchSuggestionModel.HotKeyWordTag model = new SearchService.SearchSuggestionModel.HotKeyWordTag();
        // The tag uses the same key_word field that refreshKeyword reads from the selected
        // options.
        model.mFieldName = "key_word";
        model.mDisplayName = keyword;
        model.mFilterValue = keyword;
        // With an empty keyword, the search page gets neither prefilled text nor the tag.
        if(!TextUtils.isEmpty(keyword)){
            bundle.putString("searchText", keyword);
            bundle.putSerializable("extra_search_model", model);
        }
        bundle.putString("tk_p_mti", mti);
        bundle.putString("recallScene", getRecallScene());
        Common.getService(SearchService.class).openSearchPage(context, bundle);
    }

    /**
     * This getter and getRecallScene return an empty string rather than null when no fragment is
     * set.
     */
    private String getPageSourceName(){
        if(buyFragment != null){
            return buyFragment.getListSource();
        }
        return "";
    }

    private String getRecallScene(){
        if(buyFragment != null){
            return buyFragment.getSourceFrom();
        }
        return "";
    }

    /**
     * 埋点 - 点击关闭按钮
     */
    void trackSearchClose(){
        // Records the keyword being cleared; this goes through track, while the query event goes
        // through reportStats.
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "query", "close", ""))
                .put("query", keyword)
                .put("pageSource", "searchResultList");
        TrackingHelper.track(builder.getParams());
    }

    /**
     * 埋点 - 搜索query
     */
    void trackSearchQuery(){
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "query", "query", ""))
                .put("query", keyword)
                .put("pageSource", "searchResultList");
        TrackingHelper.reportStats(builder.getParams());
    }

    /**
     * A null or empty keyword is ignored, so the previous keyword stays on screen.
     */
    public void setKeyword(String keyword) {
        if(!TextUtils.isEmpty(keyword) && binding != null){
            this.keyword = keyword;
            binding.tvKeyword.setText(keyword);
        }
    }

    public String getSourceFrom(){
        return "copy_list";
    }

    @Override
    public void onClick(View v) {
        if(v == null){
            return;
        }
        int viewId = v.getId();
        if(viewId == R.id.ll_container){
            openSearchPage();
        }else if(viewId == R.id.iv_delete){
            // Delete closes the page first, then records the close event with the current keyword.
            buyFragment.closePage();
            trackSearchClose();
        }else if(viewId == R.id.iv_back){
            // Back closes the page without any tracking.
            buyFragment.closePage();
        }
    }

    public void setBuyFragment(OnlineNativeBuyFragment buyFragment) {
        this.buyFragment = buyFragment;
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
        // Setting the scope key at once pulls the keyword from that scope's filter selections.
        refreshKeyword();
    }
}
