/*
 * Opens SearchActivity the way the buy list does, through ARouterManager.navigate on
 * "/search/index", and builds the page from the Intent the router started. The tests then drive
 * the title bar, history, suggestion and rank views. History is read and written under the
 * SharePreferenceManager key "search_history", and setUp clears it before each test so searches
 * from other tests don't show up. The main looper is idled after each action so posted and delayed
 * work runs before the assertions.
 */
package com.torsavex.cylavik.bl.wares.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.mp.router.ARouterManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePreferenceManager prefs = SharePreferenceManager.getInstance(app);

    @Before
    public void setUp() throws Exception {
        // _ARouter's mContext is static, which is why set is called with a null target.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // the buy list navigates without a context
        prefs.remove2("search_history");
    }

    /** The buy list's search bar opens the page: title bar with cancel, stored history newest first; "clear" empties it. */
    @Test
    public void buyListOpensTheSearchPageWithItsHistory() {
        // One entry uses "key_word" and the other "text", so the history must accept both keys.
        prefs.putString3("search_history", "[{\"key_word\":\"宝马\"},{\"text\":\"奥迪\"}]");
        SearchActivity page = open("from_buy");
        assertTrue(titleBar(page, R.id.cancel_text).isShown());
        View history = page.findViewById(R.id.history_layout_b);
        assertEquals("历史搜索", ((TextView) history.findViewById(R.id.section_title)).getText().toString());
        // Stored order is "宝马" then "奥迪", yet the labels come back reversed: the last stored entry
        // is shown first. The label walk follows view-tree order.
        assertEquals(Arrays.asList("奥迪", "宝马"), labels(history, new ArrayList<>()));
        history.findViewById(R.id.section_clear).performClick();
        // After "clear" the stored value reads back as the empty default and the whole section is
        // hidden.
        assertEquals("", prefs.getStringWithDefault("search_history", ""));
        assertEquals(View.GONE, history.getVisibility());
    }

    /** Typed text lists the local dictionary's words that start with it (pinyin, any case). */
    @Test
    public void typingShowsMatchingSuggestions() {
        // Three dictionary words with pinyin. The upper-case input "AO" is expected to match
        // "aodi" and "aotuo".
        Bra.get("CylavikOptions").putString("search_base_dict", "[{\"text\":\"奥迪\",\"pinyin\":\"aodi\"},"
                + "{\"text\":\"宝马\",\"pinyin\":\"baoma\"},{\"text\":\"奥拓\",\"pinyin\":\"aotuo\"}]");
        SearchActivity page = open("from_buy");
        RecyclerView sug = page.findViewById(R.id.sug_layout).findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dictionary is read 50 ms after opening
        ((EditText) titleBar(page, R.id.edit_text)).setText("AO");
        // Gives any delayed work posted by the text change time to run before the suggestions are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two matches, not three: "baoma" contains "ao" but does not start with it, so matching is
        // by prefix and not by substring.
        assertEquals(2, sug.getAdapter().getItemCount());
    }

    /** From the car list a search keeps the word in the history and closes the page; no text and no hint word does not search. */
    @Test
    public void searchFromTheCarListIsRememberedAndClosesThePage() {
        SearchActivity page = open("from_car_list");
        titleBar(page, R.id.search_text).performClick(); // only the default hint: "请输入搜索内容"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With nothing typed and only the default hint, the click neither closes the page nor
        // writes history.
        assertFalse(page.isFinishing());
        assertEquals("", prefs.getStringWithDefault("search_history", ""));
        ((EditText) titleBar(page, R.id.edit_text)).setText(" 宝马 ");
        // The typed " 宝马 " has surrounding spaces. The check below looks for "宝马" with no spaces,
        // so the stored word must be trimmed.
        titleBar(page, R.id.search_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(prefs.getStringWithDefault("search_history", "").contains("\"key_word\":\"宝马\""));
        assertTrue(page.isFinishing());
    }

    /** The soft keyboard's search action, which comes without a key event, searches the typed word. */
    @Test
    public void keyboardSearchActionSearchesTheTypedWord() {
        SearchActivity page = open("from_car_list");
        EditText box = (EditText) titleBar(page, R.id.edit_text);
        box.setText("宝马");
        // Calls the editor action directly with IME_ACTION_SEARCH, so the listener gets no
        // KeyEvent, as it does from a soft keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(prefs.getStringWithDefault("search_history", "").contains("\"key_word\":\"宝马\""));
        assertTrue(page.isFinishing());
    }

    /** Rank data shown a second time keeps each card's car rows once. */
    @Test
    public void rankShownAgainKeepsEachCardsRowsOnce() {
        SearchActivity page = open("from_buy");
        RecyclerView ranks = page.findViewById(R.id.rank_recycler_view);
        SearchService.SearchRankModel.RankInfo card = new SearchService.SearchRankModel.RankInfo();
        card.rankTitle = "热门榜";
        card.carRankModels = Arrays.asList(new SearchService.SearchRankModel.CarRankModel(),
                new SearchService.SearchRankModel.CarRankModel());
        // The same card is bound twice. If rebinding appended rows instead of replacing them, the
        // container would hold 4 children rather than 2.
        for (int i = 0; i < 2; i++) {
            ((MultiTypeAdapter) ranks.getAdapter()).setData(Arrays.asList(card));
            ranks.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // 2 is the number of CarRankModel rows in the single card, read from the first card's
        // view.
        assertEquals(2, ((ViewGroup) ranks.getChildAt(0).findViewById(R.id.rank)).getChildCount());
    }

    /** A default-word model without a display name: search with an empty box does not crash. */
    @Test
    public void searchWithADefaultWordWithoutNameDoesNotCrash() {
        Bundle extras = new Bundle();
        // A HotKeyWordTag with no fields set stands for a default word that has no display name.
        extras.putSerializable("extra_search_model", new SearchService.SearchSuggestionModel.HotKeyWordTag());
        SearchActivity page = open("from_car_list", extras);
        titleBar(page, R.id.search_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The page is expected to stay open because nothing valid was searched.
        assertFalse(page.isFinishing());
    }

    /** The cancel button closes the page. */
    @Test
    public void cancelClosesThePage() {
        SearchActivity page = open("from_buy");
        titleBar(page, R.id.cancel_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }

    /**
     * Looks the id up only inside the search title bar view.
     */
    private static View titleBar(SearchActivity page, int id) {
        return page.findViewById(R.id.search_title_bar).findViewById(id);
    }

    /**
     * Depth-first walk that appends the text of each tv_label view in tree order to out and
     * returns the same list.
     */
    private static List<String> labels(View view, List<String> out) {
        if (view.getId() == R.id.tv_label) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            labels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Opens the page as OnlineNativeBuyFragment.onSearchBarClick does. */
    private SearchActivity open(String from) {
        // Uses an empty Bundle when no extras are needed.
        return open(from, new Bundle());
    }

    private SearchActivity open(String from, Bundle extras) {
        // Mutates the caller's Bundle by adding "extra_from" before routing.
        extras.putString("extra_from", from);
        ARouterManager.navigate("/search/index", extras);
        shadowOf(Looper.getMainLooper()).idle();
        // The router only records the start, so the Intent is taken from the shadow application
        // and checked to target SearchActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the started Intent gives the page the same extras the router
        // passed.
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
