package com.torsavex.cylavik.bl.wares.search.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.home.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePreferenceManager prefs = SharePreferenceManager.getInstance(app);

    @Before
    public void setUp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the search navigates without a context
        prefs.remove2("search_history");
        prefs.remove2("storage_SearchHistoryCache");
    }

    /** A submitted keyword, trimmed, opens the buy tab filtered by it and is kept in the search history. */
    @Test
    public void keywordOpensTheBuyTabAndIsRemembered() throws InterruptedException {
        Intent started = submit(" 宝马 ");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("extra_target_tab", 0));
        assertEquals("宝马", JSON.parseObject(started.getStringExtra("extra_from_filter_param")).get("key_word"));
        assertEquals(Arrays.asList("宝马"), words("search_history", "key_word"));
    }

    /** History drops an earlier equal word and keeps the latest 25: oldest first, the Flutter cache newest first. */
    @Test
    public void historyDropsRepeatsAndKeepsTheLatest25() throws InterruptedException {
        for (String word : new String[] {"宝马", "奥迪", "宝马"}) submit(word);
        assertEquals(Arrays.asList("奥迪", "宝马"), words("search_history", "key_word"));
        assertEquals(Arrays.asList("宝马", "奥迪"), words("storage_SearchHistoryCache", "displayName"));
        for (int i = 1; i <= 24; i++) submit("k" + i);
        List<String> history = words("search_history", "key_word"), cache = words("storage_SearchHistoryCache", "displayName");
        assertEquals(Arrays.asList(25, "宝马", "k24"), Arrays.asList(history.size(), history.get(0), history.get(24)));
        assertEquals(Arrays.asList(25, "k24", "宝马"), Arrays.asList(cache.size(), cache.get(0), cache.get(24)));
    }

    /** A keyword equal to a stored hot word's trimmed name searches by that word's filter, not as a keyword. */
    @Test
    public void hotWordSearchesByItsFilter() throws InterruptedException {
        Common.getInstance().getContext().getSharedPreferences("recommend_tag", 0).edit().putString("search_show_list",
                "[{'type':1,'list':[{'displayName':'SUV ','fieldName':'car_type','filterValue':'3'}]}]").commit();
        JSONObject filter = JSON.parseObject(submit("SUV").getStringExtra("extra_from_filter_param"));
        assertEquals(Arrays.asList("car_type", "3", null), Arrays.asList(filter.get("type"), filter.get("value"), filter.get("key_word")));
    }

    /** Submits as the home page does; returns the page opened (ARouter may route off the main thread). */
    private Intent submit(String input) throws InterruptedException {
        SearchServiceImpl.getInstance().startSearchActivity(false, app, input, "home", "mti", "", null);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private List<String> words(String key, String field) {
        List<String> words = new ArrayList<>();
        String json = prefs.getString(key);
        for (Object item : json.isEmpty() ? new ArrayList<>() : JSON.parseArray(json)) words.add(((JSONObject) item).getString(field));
        return words;
    }
}
