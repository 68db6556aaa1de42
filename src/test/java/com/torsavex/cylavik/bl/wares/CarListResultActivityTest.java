package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CarListResultActivityTest {

    /**
     * The result page, started with the extras that SearchServiceImpl sends to
     * "/buy/car/listSearchResult": the decoded keyword is the scope's key_word; the list shows its search bar, not its title bar.
     */
    @Test
    public void searchOpensTheResultListWithItsKeyword() {
        ActivityController<CarListResultActivity> page = open("result.a", "%E5%AE%9D%E9%A9%AC").create();
        assertEquals("宝马", Options.getInstance("result.a").getSelectedOptions().get("key_word").value);

        CarListResultActivity activity = page.start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof OnlineNativeBuyFragment);
        assertTrue(activity.findViewById(R.id.search_bar_view).isShown());
        assertFalse(activity.findViewById(R.id.title_bar).isShown());
        assertTrue(activity.findViewById(R.id.ftv_brand).isShown());
    }

    /**
     * A keyword that doesn't decode (a broken % escape) is kept as typed and replaces the scope's
     * earlier filters; going back from the only result page puts those filters back.
     */
    @Test
    public void rawKeywordReplacesFiltersUntilBack() {
        Options.getInstance("result.b").putSelectedOptions(Collections.singletonMap("gearbox", new NValue("自动", "2")));
        ActivityController<CarListResultActivity> page = open("result.b", "100%").create();
        Map<String, NValue> selected = Options.getInstance("result.b").getSelectedOptions();
        assertEquals(Collections.singletonMap("key_word", new NValue("100%", "100%")), selected);

        page.start().postCreate(null).resume().visible().get().onBackPressed();
        assertTrue(page.get().isFinishing());
        assertEquals(Collections.singletonMap("gearbox", new NValue("自动", "2")), selected);
    }

    private static ActivityController<CarListResultActivity> open(String scope, String keyword) {
        return Robolectric.buildActivity(CarListResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListResultActivity.class)
                        .putExtra("keyWord", keyword).putExtra("key_list_scope", scope));
    }
}
