/*
 * Lets the user type a city name or pinyin and pick a matching city from a list. onCreate binds
 * the layout and hooks the search box to onTextChanged. initData then loads view-model data and
 * the full city map and resolves the calling page from the launch extra, and initViews sets up the
 * result list and keyboard handling. Each keystroke filters the city map in filterSearchWord and
 * either fills the adapter or shows the no-data view; tapping a result selects it, posts a
 * city-change event and closes the page. Each lifecycle override packs its body into a closure
 * handed to the TraceActivity aspect's advice.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.SearchCityLayoutBinding;
import com.oblalor.android.haoche_c.databinding.SearchCityResultItemBinding;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.viewmodel.CitySelectViewModel;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.EditChangedListener;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 搜索城市页面
 */
public class SearchCityActivity extends BaseActivity implements View.OnClickListener, EditChangedListener.SearchTextChangedListener {
    private static final String TAG = SearchCityActivity.class.getSimpleName();
    private SearchCityLayoutBinding mSearchBinding;
    /**
     * Shared by initData, which loads its history and groups, and by each result row's click
     * handler, which selects the chosen city through it.
     */
    private final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();

    /**
     * Stays null when the launch extra is missing or matches none of the three source constants;
     * it is the page type of the show and back-click events.
     */
    private PageType pageType;   //页面的上游页面

    /**
     * 上游页面
     */
    public static final String SOURCE_TYPE = "source";
    /**
     * Values passed as the SOURCE_TYPE extra by jumpSearchCity and mapped to a PageType in
     * initData.
     */
    public static final int INDEX_SOURCE = 1;  //首页
    public static final int LIST_SOURCE = 2;  //列表页
    public static final int GUIDE_SOURCE = 3;  //引导页

    private SearchCityListAdapter mSearchCityListAdapter;
    /**
     * City lists grouped by key, fetched once in initData and scanned in full on every keystroke;
     * while it is null every search yields an empty list.
     */
    private Map<String, List<CylavikCityData>> mCityMap;

    /**
     * NEW_TASK lets a non-activity context start the page; source should be INDEX_SOURCE,
     * LIST_SOURCE or GUIDE_SOURCE, or pageType stays null.
     */
    public static void jumpSearchCity(Context ctx, int source) {
        Intent intent = new Intent(ctx, SearchCityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SOURCE_TYPE, source);
        ctx.startActivity(intent);
    }

    /**
     * Body of onCreate, reached only through SearchCityOnCreateClosure. initData must run before
     * initViews because initViews sends the show event with pageType, which initData sets.
     */
    static final void onCreate_aroundBody0(SearchCityActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mSearchBinding = DataBindingUtil.setContentView(activity, R.layout.search_city_layout);
        activity.mSearchBinding.titleBinding.setActivity(activity);
        // Every edit of the search input calls back into onTextChanged through the
        // SearchTextChangedListener this activity implements.
        activity.mSearchBinding.titleBinding.searchInput.addTextChangedListener(new EditChangedListener(activity));
        activity.initData();
        activity.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The state array order (activity, bundle, join point) must match the casts in
            // SearchCityOnCreateClosure.run, since the body is reached only by running that
            // closure.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new SearchCityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement never completes; it only lets the
            // catch block end in a throw.
            throw rethrow(throwable);
        }
    }

    private void initData() {
        mOptionsViewModel.resetData();
        mOptionsViewModel.loadHistory();
        mOptionsViewModel.loadGroups(102);
        mCityMap = Common.getInstance().getService(CylavikCityService.class).getAllCities();

        // Defaults to 0 when the extra is absent, which matches no source constant and leaves
        // pageType null.
        int source = getIntent().getIntExtra(SOURCE_TYPE, 0);
        if (source == INDEX_SOURCE) {
            pageType = PageType.INDEX;
        } else if (source == LIST_SOURCE) {
            pageType = PageType.LIST;
        } else if (source == GUIDE_SOURCE) {
            pageType = PageType.CITY_GUIDE;
        }
    }

    private void initViews() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.b(1);
        mSearchBinding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mSearchBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSearchBinding.recyclerView.getItemAnimator().d(0L);
        mSearchCityListAdapter = new SearchCityListAdapter(this, R.layout.search_city_result_item);
        mSearchBinding.recyclerView.setAdapter(mSearchCityListAdapter);
        // Opens the keyboard on the search input 500 ms after setup rather than at once.
        ThreadManager.postDelayed(() -> Utils.showKeyboard(SearchCityActivity.this, mSearchBinding.titleBinding.searchInput), 500);
        // 搜索结果列表开始拖动时自动收起键盘
        mSearchBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(SearchCityActivity.this, mSearchBinding.titleBinding.searchInput);
                }
            }
        });

        // Uses the caller's pageType, not this page's own SEARCH_CITY type.
        CommonShowTrack track = new CommonShowTrack(pageType, SearchCityActivity.class);
        track.setEventId("901545647213").asyncCommit();
    }

    //------------------------------------------------------------------------------------------
    // activity生命周期
    //------------------------------------------------------------------------------------------
    static final void onStart_aroundBody2(SearchCityActivity activity, JoinPoint joinPoint) {
        // The page-load event reports this page as SEARCH_CITY, unlike the show and click events,
        // which use the caller's pageType.
        activity.super$onStart();
        //页面统计
        new DefaultPageLoadTrack(PageType.SEARCH_CITY, activity).asyncCommit();
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStartJoinPoint, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityOnXXXAdvice(new SearchCityOnStartClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of onDestroy, reached through SearchCityOnDestroyClosure; after the superclass teardown
     * it unregisters the activity from the event bus.
     */
    static final void onDestroy_aroundBody4(SearchCityActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        EventBusService.getInstance().unregister(activity);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityOnXXXAdvice(new SearchCityOnDestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; it hides the keyboard before finishing and records
        // the same event as the system back key.
        if (v.getId() == R.id.ll_back) {
            Utils.hideKeyboard(this, mSearchBinding.titleBinding.searchInput);
            goBackTrack();
            finish();
        }
    }

    /**
     * Superclass back handling runs first, then the back-click event is recorded.
     */
    static final void onBackPressed_aroundBody6(SearchCityActivity activity, JoinPoint joinPoint) {
        activity.super$onBackPressed();
        activity.goBackTrack();
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityOnXXXAdvice(new SearchCityOnBackPressedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SEARCH_CITY;
    }

    @Override
    public void onTextChanged(String searchWord) {
        // Three outcomes: a non-empty word with no match hides the list and shows the no-data
        // view, leaving old adapter data in place; an empty word gets an empty list and so clears
        // the shown results; otherwise the matches replace the adapter data. For example, typing
        // "x" with no city containing it shows no-data, and deleting back to "" shows the emptied
        // list.
        List<CylavikCityData> searchResult = filterSearchWord(searchWord);
        if (Utils.isEmpty(searchResult) && !TextUtils.isEmpty(searchWord)) {
            mSearchBinding.scrollView.setVisibility(View.GONE);
            mSearchBinding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchBinding.scrollView.setVisibility(View.VISIBLE);
            mSearchBinding.noDataLayout.setVisibility(View.GONE);
            mSearchCityListAdapter.setData(searchResult);
            mSearchCityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns each non-null city whose pinyin or name contains the word as a substring, in map
     * iteration order then list order; a null map or empty word gives an empty list.
     */
    private List<CylavikCityData> filterSearchWord(String searchWord) {
        List<CylavikCityData> list = new ArrayList<>();
        if (mCityMap == null || TextUtils.isEmpty(searchWord)) {
            return list;
        }
        //转小写
        if (searchWord.matches("[a-zA-Z]+")) {
            searchWord = searchWord.toLowerCase();
        }
        for (Map.Entry<String, List<CylavikCityData>> entry : mCityMap.entrySet()) {
            List<CylavikCityData> city = entry.getValue();
            for (int i = 0; i < city.size(); i++) {
                CylavikCityData cityData = city.get(i);
                if (cityData != null) {
                    String cityName = cityData.mCityName;
                    String pinYin = cityData.mPinYin;
                    // && binds tighter than ||, so each side checks its own field is non-empty
                    // before searching it; e.g. "bei" matches a city whose pinyin is "beijing"
                    // even if its name is empty.
                    if (!TextUtils.isEmpty(pinYin) && pinYin.indexOf(searchWord) != -1
                            || !TextUtils.isEmpty(cityName) && cityName.indexOf(searchWord) != -1) {
                        list.add(cityData);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Binds each result row to the city name and makes tapping the row select that city.
     */
    class SearchCityListAdapter extends SingleTypeAdapter<CylavikCityData> {

        public SearchCityListAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void bindItem(ViewHolder holder, CylavikCityData data, int position) {
            // Rows whose holder, city or name is missing are left unbound.
            if (holder == null || data == null || TextUtils.isEmpty(data.mCityName)) {
                return;
            }
            ((SearchCityResultItemBinding) holder.getBinding()).setText(data.mCityName);
            //处理点击事件，选中当前城市，然后关闭当前页面
            ((SearchCityResultItemBinding) holder.getBinding()).rootLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Order on tap: select the city in the view model, hide the keyboard, post the
                    // change event tagged "search_city", then finish the page 500 ms later.
                    mOptionsViewModel.selectCity(new CityListItemData(data, true));
                    Utils.hideKeyboard(SearchCityActivity.this, mSearchBinding.titleBinding.searchInput);
                    EventBusService.getInstance().post(new CylavikFilterCityChangeEvent("search_city"));
                    ThreadManager.postDelayed((Runnable) this::finishActivity, 500);
                }

                // Gives the delayed runnable a method to reference that ends the enclosing
                // activity.
                private void finishActivity() {
                    finish();
                }
            });
        }
    }

    /**
     * Records the back click with the caller's pageType and the same event id the show event uses
     * in initViews.
     */
    private void goBackTrack() {
        CommonClickTrack track = new CommonClickTrack(pageType, SearchCityActivity.class);
        track.setEventId("901545647213").asyncCommit();
    }

    // 不声明受检异常，原样重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /*
     * 页面生命周期方法均用AOP的方式进行切入实现
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    private static JoinPoint.StaticPart onBackPressedJoinPoint;


    /**
     * The first makeMethodSig argument is the method's modifier value, 4 for the protected
     * lifecycle methods and 1 for the public onBackPressed.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchCityActivity.java", SearchCityActivity.class);
        onCreateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onCreate", "com.oblalor.android.haoche_c.ui.city.SearchCityActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 66);
        onStartJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onStart", "com.oblalor.android.haoche_c.ui.city.SearchCityActivity", "", "", "", "void"), 117);
        onDestroyJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.oblalor.android.haoche_c.ui.city.SearchCityActivity", "", "", "", "void"), 123);

        onBackPressedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onBackPressed", "com.oblalor.android.haoche_c.ui.city.SearchCityActivity", "", "", "", "void"), 142);

    }

    static {
        // Runs when the class loads, so every static part exists before any lifecycle method
        // builds a join point.
        initJoinPoints();
    }

    /**
     * These helpers let the static body methods reach the superclass implementations, which a
     * static method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
