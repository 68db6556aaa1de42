/*
 * Robolectric tests for the city picker. Each test seeds the city-list cache with two letter
 * groups and one hot city. It then opens "/lbs/city/index" through OpenAPIService.callMethod and
 * builds CylavikCityActivity from the intent that call starts. The tests read the expandable list,
 * tap cities, or open SearchCityActivity from the search box. They check what CityService stores
 * for the chosen city and whether the pages finish. CityService keeps its state between calls, so
 * open reloads the grouped cities from the seeded cache before building each page.
 */
package com.torsavex.cylavik.bl.customer.city;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.databinding.FragmentCitySelectBinding;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityLayoutBinding;
import com.torsavex.cylavik.bl.customer.city.views.CitySelectLocateView;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.city.model.CityListModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CylavikCityActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This service both seeds the city cache and reports back what a pick stored.
     */
    private final CityService city = Common.getService(CityService.class);

    /** The buy list's city button opens the cached recent, hot and letter groups; a tapped city is selected and the page closes. */
    @Test
    public void buyListCityButtonShowsGroupsAndPickSelectsCity() throws Exception {
        FragmentCitySelectBinding page = open("list");
        NewSelectCityAdapter list = (NewSelectCityAdapter) page.expandListView.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        // Group names come from each group's mName. The expected order is recent, then hot, then
        // the letter groups from the cache.
        for (int i = 0; i < list.getGroupCount(); i++) groups.add(list.getGroup(i).mName);
        assertEquals(Arrays.asList("最近使用", "热门城市", "B", "S"), groups);
        // Group 1 is the hot-city group. Its first child holds a GridView of hot cities, and cell
        // 0 is the only hot city seeded.
        GridView hot = list.getChildView(1, 0, true, null, page.expandListView).findViewById(R.id.gridView);
        CheckBox shanghai = hot.getAdapter().getView(0, null, hot).findViewById(R.id.city);
        assertEquals("上海", shanghai.getText().toString());
        assertFalse(host(page.getRoot()).isFinishing());
        shanghai.performClick();
        // The pick stores the hot entry's id 13, name 上海 and domain sh.
        assertEquals(Arrays.asList("13", "上海", "sh"),
                Arrays.asList(city.getSelectedCityId(), city.getHotCityName(), city.getCityShowType()));
        assertTrue(host(page.getRoot()).isFinishing());
    }

    /** A configured search tip shows on the search box, and on the search page only when opened from the buy list. */
    @Test
    public void configuredSearchTipShowsForTheBuyListOnly() throws Exception {
        ConfigureModel config = new ConfigureModel();
        config.mExtendGroupConfigModel = new ConfigureModel.ExtendGroupConfigModel();
        config.mExtendGroupConfigModel.selectCityModel = new ConfigureModel.SelectCityModel();
        config.mExtendGroupConfigModel.selectCityModel.searchTip = "搜城市";
        // Storing the config before open lets the city page find the tip when it builds.
        Bra.get("globle_config").putObject("config", config); // as a loaded config is stored
        FragmentCitySelectBinding page = open("list");
        assertEquals("搜城市", page.citySearchTitle.hintText.getText().toString());
        assertEquals("搜城市", "" + search(page).searchCityTitleBar.editText.getHint());
        // When opened with start_from "app_index", the search page gets no tip, so only the buy
        // list ("list") passes it on.
        assertNull(search(open("app_index")).searchCityTitleBar.editText.getHint()); // the layout's own: none is set
    }

    /** Search keeps cities whose pinyin or name holds the key (letters lowercased), else no-data; a pick closes both pages. */
    @Test
    public void searchFiltersByKeyAndPickClosesBothPages() throws Exception {
        FragmentCitySelectBinding cityPage = open("list");
        SearchCityLayoutBinding page = search(cityPage);
        // "BEI" matches the pinyin beijing only after lowercasing, while "海" matches by city name.
        assertEquals("[北京]", found(page, "BEI"));
        assertEquals("[上海]", found(page, "海"));
        // No city holds xyz, so the no-data layout shows and the suggestion scroll hides. The next
        // search checks that no-data hides again.
        found(page, "xyz");
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE),
                Arrays.asList(page.layoutNoData.getVisibility(), page.scrollSug.getVisibility()));
        assertEquals("[北京]", found(page, "bei"));
        assertEquals(View.GONE, page.layoutNoData.getVisibility());
        View root = page.getRoot();
        // The RecyclerView creates row views only after a measure and layout pass, here sized as a
        // 1080 by 1920 screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        page.recyclerView.getChildAt(0).findViewById(R.id.search_result_ll).performClick();
        // Idling the looper for 600 ms lets work posted after the tap run before the stored city
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList("12", "北京"), Arrays.asList(city.getSelectedCityId(), city.getHotCityName()));
        assertTrue(host(cityPage.getRoot()).isFinishing() && host(root).isFinishing());
    }

    /** A located city, kept as the plate city, is stored back as it was: its name stays the name, its domain the domain. */
    @Test
    public void locatedCityIsStoredBackUnchanged() throws Exception {
        FragmentCitySelectBinding page = open("list");
        city.updateCityInfo("12", "北京", "bj");
        // relocateListener is private, so it is read by reflection and called with true.
        ReflectionHelpers.<CitySelectLocateView.RelocateListener>getField(page.viewLocate, "relocateListener").onRelocate(true);
        // Each getter must return the value in the same position that was passed to updateCityInfo
        // above.
        assertEquals(Arrays.asList("12", "北京", "bj"), Arrays.asList(city.getCityName(), city.getPlateCityName(), city.getCityDomain()));
    }

    /** Opens "/lbs/city/index" as its callers do (callMethod with start_from), with an earlier run's cached city list. */
    private FragmentCitySelectBinding open(String startFrom) throws Exception {
        // _ARouter's static mContext is set by reflection so that routing through callMethod has
        // the application as its context.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        CityListModel cached = new CityListModel();
        // The cache holds letter groups b and s, with 北京 (id 12, domain bj) and 上海 (id 13, domain
        // sh). 上海 is the only hot city, and its hot entry carries no pinyin.
        cached.manually("{common:{b:[{name:'北京',pinyin:'beijing',city_id:'12',domain:'bj'}],s:[{name:'上海',"
                + "pinyin:'shanghai',city_id:'13',domain:'sh'}]},hot:[{name:'上海',city_id:'13',domain:'sh'}]}");
        // The list is stored under the key the city service reads its cached list from.
        Bra.getInstance("lbs").putObject("CylavikCityServiceImplcity_list_cache", cached);
        city.clearCityCache(); // as the city page does with no list in memory: reads the cache on a pool thread
        // Polls up to 100 times with 50 ms sleeps, about 5 s, idling the main looper until the
        // pool thread has filled the grouped cities.
        for (int i = 0; i < 100 && city.getGroupedCities().isEmpty(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle bundle = new Bundle();
        bundle.putString("start_from", startFrom);
        // callMethod only records an activity start on the shadow application, and the page is
        // then built from that recorded intent.
        Common.getService(OpenAPIService.class).callMethod("/lbs/city/index", bundle, "list_top_city_");
        Activity page = Robolectric.buildActivity(CylavikCityActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // findBinding walks up from the expandable list to the layout root that carries the
        // binding.
        return DataBindingUtil.findBinding(page.findViewById(R.id.expandListView));
    }

    /** Taps the city page's search box and opens the search page it starts. */
    private SearchCityLayoutBinding search(FragmentCitySelectBinding cityPage) {
        // The tap records a start of SearchCityActivity, which is then built from that recorded
        // intent.
        cityPage.citySearchTitle.searchCityLl.performClick();
        Activity page = Robolectric.buildActivity(SearchCityActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return DataBindingUtil.findBinding(page.findViewById(R.id.recyclerView));
    }

    private static String found(SearchCityLayoutBinding page, String key) {
        // The assertions read the rows right after setting the text, with no looper idle, so the
        // filtering must happen synchronously.
        page.searchCityTitleBar.editText.setText(key);
        SearchCityActivity.SearchCityListAdapter rows = (SearchCityActivity.SearchCityListAdapter) page.recyclerView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) names.add(rows.getItem(i).mCityName);
        // The result comes back as a list string such as "[北京]", so one comparison checks both the
        // count and the names.
        return names.toString();
    }

    private static Activity host(View view) {
        // A page view's context is its activity, which the caller checks for finishing.
        return (Activity) view.getContext();
    }
}
