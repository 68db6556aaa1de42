/*
 * Lets the user type a city name or pinyin fragment and pick from matches drawn from
 * LocationBasedService's city groups. initViews sets up the result list and keyboard handling. On
 * each edit, onTextChanged filters the cached city map and either refreshes SearchCityListAdapter
 * or shows the no-data layout. Tapping a result saves it through CitySelectViewModel, posts a
 * city-change event and finishes the activity. onStart and onDestroy route their bodies through
 * TraceActivity using closure objects and a shared control-flow counter, and the page type taken
 * from the launch source tags the show and back tracking events.
 */
package com.cylavik.lbs.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.view.EditChangedListener;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.viewmodel.CitySelectViewModel;
import com.cylavik.lbs.databinding.SearchCityLayoutBinding;
import com.cylavik.lbs.databinding.SearchCityResultItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchCityActivity extends GZBaseActivity implements View.OnClickListener, EditChangedListener.SearchTextChangedListener {
    private static final String TAG = SearchCityActivity.class.getSimpleName();
    // 标记来源
    public static final String SOURCE_TYPE = "source";
    // 列表页
    public static final int LIST_SOURCE = 2;
    // 首页
    public static final int INDEX_SOURCE = 1;
    // 城市速览
    public static final int GUIDE_SOURCE = 3;
    /**
     * Static join-point descriptors filled in by the static initializer. onStart and onDestroy
     * pass them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private SearchCityLayoutBinding mSearchBinding;
    /**
     * A snapshot of the service's city groups taken once in initData. Searches run against this
     * map, not against the service.
     */
    private Map<String, List<CylavikCityData>> mCityMap;

    private SearchCityListAdapter mSearchCityListAdapter;
    private PageType pageType;
    private final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets fromContext be a non-activity context. mFromSource should be
     * INDEX_SOURCE, LIST_SOURCE or GUIDE_SOURCE; any other value leaves pageType null.
     */
    public static void jumpSearchCity(Context fromContext, int mFromSource) {
        Intent intent = new Intent(fromContext, SearchCityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SOURCE_TYPE, mFromSource);
        fromContext.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        StatusBarUtil.applyDefaultStatusBar(this);
        // The binding must exist before the listeners are attached. initData must run before
        // initViews, because initViews reads pageType.
        mSearchBinding = DataBindingUtil.setContentView(this, R.layout.search_city_layout);
        mSearchBinding.resultTitleBinding.setClickListener(this);
        mSearchBinding.resultTitleBinding.searchEdit.addTextChangedListener(new EditChangedListener(this));
        initData();
        initViews();
    }

    private void initData() {
        LocationBasedService locationBasedService = Common.getInstance().getService(LocationBasedService.class);
        mCityMap = locationBasedService.getCityGroups();

        // A missing extra reads as 0, which matches no source constant, so pageType stays null for
        // the tracking calls.
        int mFromSource = getIntent().getIntExtra(SOURCE_TYPE, 0);
        if (mFromSource == INDEX_SOURCE) {
            pageType = PageType.INDEX;
        } else if (mFromSource == LIST_SOURCE) {
            pageType = PageType.LIST;
        } else if (mFromSource == GUIDE_SOURCE) {
            pageType = PageType.CITY_GUIDE;
        }
    }

    /**
     * 加载view
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchBinding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mSearchBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSearchBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        mSearchCityListAdapter = new SearchCityListAdapter(SearchCityActivity.this, R.layout.search_city_result_item);
        mSearchBinding.recyclerView.setAdapter(mSearchCityListAdapter);
        // 延迟弹出键盘
        ThreadManager.postDelayed(() -> Utils.showKeyboard(this, mSearchBinding.resultTitleBinding.searchEdit), 500);
        mSearchBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag dismisses the keyboard; settling and idle states leave
                // it alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(SearchCityActivity.this, mSearchBinding.resultTitleBinding.searchEdit);
                }
            }
        });
        // Only the list source gets the alternative hint; other sources keep the layout's default
        // hint.
        if (pageType == PageType.LIST) {
            mSearchBinding.resultTitleBinding.searchEdit.setHint(R.string.hint_search_plate);
        }
        new CommonShowTrack(pageType, SearchCityActivity.class).setEventId("901545647213").commit();

    }

    // Runs through the tracing aspect unless already inside its control flow
    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStartJoinPoint, this, this);
            // If the counter reports that execution is already inside the traced flow, the body
            // runs directly. Otherwise TraceActivity receives a closure holding this activity and
            // the join point, and this method returns without running the body itself.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().traceActivity(new SearchCityActivity$OnStartClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
                return;
            }
            onStartAround(this, joinPoint);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged through sneakyThrow. The throw
            // keyword here is never reached, because sneakyThrow throws first.
            throw sneakyThrow(throwable);
        }
    }

    final static void onStartAround(SearchCityActivity activity, final JoinPoint endJoinPoint) {
        // The counter is raised around the real body so that traced calls nested inside
        // super.onStart run directly. The finally block lowers it again even if super.onStart
        // throws.
        TraceActivity.cflowCounter.inc();
        try {
            activity.callSuperOnStart();
            // The page-load event is sent only after super.onStart has returned normally.
            new DefaultPageLoadTrack(PageType.SEARCH_CITY, activity).commit();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Lets the static onStartAround reach the superclass onStart, which a static method cannot
     * call with super.
     */
    private void callSuperOnStart() {
        super.onStart();
    }

    static final void onDestroyAround(SearchCityActivity activity, final JoinPoint endJoinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // super.onDestroy runs before the activity is unregistered from EventBusService. The
            // counter is balanced in finally, as in onStartAround.
            activity.callSuperOnDestroy();
            EventBusService.getInstance().unregister(activity);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Runs through the tracing aspect unless already inside its control flow
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().traceActivity(new SearchCityActivity$OnDestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroyAround(this, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void callSuperOnDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other views that report clicks to this listener are
        // ignored.
        if (v.getId() == R.id.ll_back) {
            Utils.hideKeyboard(this, mSearchBinding.resultTitleBinding.searchEdit);
            goBackTrack();
            finish();
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        // The back track is sent before the superclass decides how to handle the back press.
        goBackTrack();
        return super.onBackPressedImpl();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SEARCH_CITY;
    }

    @Override
    public void onTextChanged(String key) {
        // An empty key gives an empty list and takes the list branch, which clears the old
        // results. A key like "xyz" with no match hides scrollSuggest and shows noDataLayout, and
        // the adapter's previous data is left as it was.
        List<CylavikCityData> searched = filterSearchWord(key);
        if (EmptyUtil.isEmpty(searched) && !TextUtils.isEmpty(key)) {
            mSearchBinding.scrollSuggest.setVisibility(View.GONE);
            mSearchBinding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchBinding.scrollSuggest.setVisibility(View.VISIBLE);
            mSearchBinding.noDataLayout.setVisibility(View.GONE);

            // 刷新列表
            mSearchCityListAdapter.setData(searched);
            mSearchCityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索关键字
     */
    private List<CylavikCityData> filterSearchWord(String key) {
        List<CylavikCityData> searched = new ArrayList<>();
        // A null map or an empty key returns an empty list.
        if (mCityMap != null && !TextUtils.isEmpty(key)) {
            // Lowercasing applies only to a key made entirely of ASCII letters. "Bei" becomes
            // "bei" and matches any lowercase mPinYin containing it, while a mixed key such as
            // "Bei1" is compared case-sensitively.
            if (key.matches("[a-zA-Z]+")) {
                key = key.toLowerCase();
            }
            Iterator<Map.Entry<String, List<CylavikCityData>>> it = mCityMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<CylavikCityData>> entry = it.next();
                List<CylavikCityData> cities = entry.getValue();
                // Every group is scanned and results keep map and list order. No de-duplication is
                // done across groups.
                for (int i = 0; i < cities.size(); i++) {
                    CylavikCityData city = cities.get(i);
                    if (city != null) {
                        String name = city.mCityName;
                        String pinyin = city.mPinYin;
                        // && binds tighter than ||, so a city matches when either its non-empty
                        // pinyin or its non-empty name contains the key as a substring.
                        if (!TextUtils.isEmpty(pinyin) && pinyin.indexOf(key) != -1 || (!TextUtils.isEmpty(name) && name.indexOf(key) != -1)) {
                            searched.add(city);
                        }
                    }
                }
            }
        }
        return searched;
    }

    class SearchCityListAdapter extends SingleTypeAdapter<CylavikCityData> {

        public SearchCityListAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final CylavikCityData city, int position) {
            // Rows with a null city or an empty name get neither a name nor a click listener.
            if (viewHolder != null && city != null && !TextUtils.isEmpty(city.mCityName)) {
                ((SearchCityResultItemBinding) viewHolder.getBinding()).setCityName(city.mCityName);
                ((SearchCityResultItemBinding) viewHolder.getBinding()).rootLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // On a tap, the city is saved as a selected CityListItemData, the keyboard
                        // is hidden, and an event tagged search_city is posted, in that order.
                        mOptionsViewModel.saveCity(new CityListItemData(city, true));
                        Utils.hideKeyboard(SearchCityActivity.this, mSearchBinding.resultTitleBinding.searchEdit);
                        EventBusService.getInstance().post(new CylavikFilterCityChangeEvent("search_city"));

                        // finish is posted 500 ms later instead of being called directly.
                        ThreadManager.postDelayed(this::finishActivity, 500);
                    }

                    private void finishActivity() {
                        finish();
                    }
                });
            }
        }
    }

    private void goBackTrack() {
        // Reuses the event id of the show track in initViews, sent here as a click track with the
        // current pageType, which may be null.
        new CommonClickTrack(pageType, SearchCityActivity.class).setEventId("901545647213").commit();
    }

    /**
     * Casting to the unchecked type variable lets any Throwable, checked or not, be thrown without
     * a throws clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {

        // The signatures describe onStart and onDestroy on this class, so they must be updated if
        // either method's signature changes.
        Factory factory = new Factory("SearchCityActivity.java", SearchCityActivity.class);
        onStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.cylavik.lbs.city.SearchCityActivity", "", "", "", "void"), 124);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.cylavik.lbs.city.SearchCityActivity", "", "", "", "void"), 130);
    }

    static {
        // Runs when the class loads, so both descriptors exist before the first onStart or
        // onDestroy reads them.
        initJoinPoints();
    }
}
