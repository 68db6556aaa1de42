/*
 * Checks how CarListActivity uses its extras. filterObject fills the selected options of the scope
 * named by key_list_scope, and filterMode decides whether going back restores the scope's earlier
 * filters. Each case uses its own scope name so the shared Options instances do not mix.
 * ActivityController drives the lifecycle step by step, so options can be read after create, after
 * back and after destroy.
 */
package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CarListActivityTest {

    /**
     * A search suggestion opens "/buy/car/list" with the extras SearchServiceImpl passes: the jump filter
     * fills the page's scope; the list shows its title and filter bars, not the search bar.
     */
    @Test
    public void suggestionOpensTheListWithItsFilter() {
        Application app = RuntimeEnvironment.getApplication();
        // Routing with the built intent's extras makes the router resolve "/buy/car/list";
        // Robolectric only records the start, which is read next.
        ARouter.getInstance().build("/buy/car/list").with(intent("list.a", "1").getExtras()).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), started.getComponent().getClassName());
        // Only create() runs here, so the brand check shows that the filter is applied during
        // creation.
        ActivityController<CarListActivity> page = Robolectric.buildActivity(CarListActivity.class, started).create();
        assertEquals("宝马", Options.getInstance("list.a").getSelectedOptions().get("brand").name);

        // Finishes the lifecycle left at create; visible() attaches the window so isShown reflects
        // the layout.
        CarListActivity activity = page.start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof OnlineNativeBuyFragment);
        assertTrue(activity.findViewById(R.id.ftv_brand).isShown());
        assertTrue(activity.findViewById(R.id.title_bar).isShown());
        assertFalse(activity.findViewById(R.id.search_bar_view).isShown());
    }

    /**
     * With filterMode "1" going back puts the scope's earlier filters back; without it they stay
     * replaced. Back closes the page, and closing drops the scope.
     */
    @Test
    public void backRestoresEarlierFiltersOnlyInFilterMode() {
        // In mode "1" the seeded gearbox filter comes back and the brand from the extras is gone,
        // so the key set is exactly gearbox.
        assertEquals(Collections.singleton("gearbox"), keysAfterBack("list.b", "1"));
        // Without filterMode, the extras' filters stay in place of the seeded one, so gearbox is
        // absent.
        assertFalse(keysAfterBack("list.c", null).contains("gearbox"));
    }

    private static Set<String> keysAfterBack(String scope, String filterMode) {
        // Seeds an earlier filter in the scope before the page opens.
        Options.getInstance(scope).putSelectedOptions(Collections.singletonMap("gearbox", new NValue("自动", "2")));
        ActivityController<CarListActivity> page = Robolectric.buildActivity(CarListActivity.class, intent(scope, filterMode)).setup();
        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        // Copies the keys, because the scope's options are empty once the page is destroyed.
        Set<String> keys = new HashSet<>(Options.getInstance(scope).getSelectedOptions().keySet());
        page.pause().stop().destroy();
        assertTrue(Options.getInstance(scope).getSelectedOptions().isEmpty());
        return keys;
    }

    private static Intent intent(String scope, String filterMode) {
        // The filterObject JSON selects brand 宝马 with value bmw; a null filterMode is stored as a
        // null extra.
        return new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class)
                .putExtra("filterObject", "{\"brand\":{\"filterValue\":[{\"name\":\"宝马\",\"value\":\"bmw\"}]}}")
                .putExtra("showNavigationTab", "1").putExtra("filterMode", filterMode)
                .putExtra("key_list_scope", scope);
    }
}
