package com.cylavik.lbs.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.R;
import com.cylavik.lbs.databinding.SearchCityLayoutBinding;
import com.oblalor.android.network.model.CityListModel;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;

import com.oblalor.android.data.helper.CityInfoHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    private static SearchCityLayoutBinding openFromPlateList() {
        Application app = RuntimeEnvironment.getApplication();
        SearchCityActivity.jumpSearchCity(app, SearchCityActivity.LIST_SOURCE); // as the plate-city list's search box
        Intent started = shadowOf(app).getNextStartedActivity();
        SearchCityActivity page = Robolectric.buildActivity(SearchCityActivity.class, started).setup().get();
        return DataBindingUtil.findBinding(page.findViewById(R.id.recyclerView));
    }

    /**
     * The plate-city list's search box opens the city search with the plate hint; with no server the
     * city list stays empty, and a key with no match shows the no-data view instead of the result list.
     */
    @Test
    public void plateListSearchShowsNoDataForAKeyWithNoMatch() {
        SearchCityLayoutBinding page = openFromPlateList();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_search_plate),
                page.resultTitleBinding.searchEdit.getHint().toString());
        page.resultTitleBinding.searchEdit.setText("xyz"); // matches no city, whether or not a list was loaded
        assertEquals(View.VISIBLE, page.noDataLayout.getVisibility());
        assertEquals(View.GONE, page.scrollSuggest.getVisibility());
    }

    /**
     * With the city list the app cached on an earlier run: a key matches a pinyin or Chinese-name substring,
     * an all-letter key is lowercased first, and an empty key clears the list without the no-data view;
     * tapping a result saves it as the selected city and closes the page.
     */
    @Test
    public void keyFiltersCachedCitiesByPinyinOrNameSubstring() throws Exception {
        CityListModel cached = new CityListModel();
        cached.manually("{common:{b:[{name:'北京',pinyin:'beijing',city_id:'12',domain:'bj'}],"
                + "s:[{name:'上海',pinyin:'shanghai',city_id:'13',domain:'sh'}]}}");
        Bra.open("lbs").put("CylavikCityServiceImplcity_list_cache", cached);
        LocationBasedService lbs = Common.getInstance().getService(LocationBasedService.class);
        lbs.refreshLocation(); // as the city pages do when the list is empty: reads the cache off the main thread
        for (int i = 0; i < 100 && lbs.getCityGroups().isEmpty(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        SearchCityLayoutBinding page = openFromPlateList();
        assertEquals("[北京]", found(page, "BEI"));
        assertEquals(View.GONE, page.noDataLayout.getVisibility());
        assertEquals("[上海]", found(page, "海"));
        assertEquals("[上海]", found(page, "ai"));
        assertEquals("[]", found(page, ""));
        assertEquals(View.GONE, page.noDataLayout.getVisibility());

        found(page, "bei");
        View root = page.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        page.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("北京", CityInfoHelper.getInstance().getSelectCityName());
        assertTrue(((Activity) page.getRoot().getContext()).isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static String found(SearchCityLayoutBinding page, String key) {
        page.resultTitleBinding.searchEdit.setText(key); // rows are not laid out: see the report
        MultiTypeAdapter<CylavikCityData> list = (MultiTypeAdapter<CylavikCityData>) page.recyclerView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            names.add(list.getItem(i).mCityName);
        }
        return names.toString();
    }
}
