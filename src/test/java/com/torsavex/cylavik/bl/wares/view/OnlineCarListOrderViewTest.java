/*
 * Checks the click handling of the car list's order strip on a CarListActivity whose list scope is
 * "order.a". The test fills that scope's selected options, finds the strip by walking the decor
 * view, and calls onClick directly with bare Views that carry chosen ids. A view with the sort
 * tab's id must leave all three keys in place. A view with the reset id must drop only the filter
 * key, leaving "order" and "city_filter".
 */
package com.torsavex.cylavik.bl.wares.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.cylavik.bl.wares.CarListActivity;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineCarListOrderViewTest {

    /**
     * On the car list, a click the order strip gets from another view changes nothing; its reset
     * button clears the scope's filters but keeps the sort order and the city.
     */
    @Test
    public void resetClearsFiltersButKeepsOrderAndCity() {
        // Three entries: one filter ("minor"), the sort order and the city, so the reset check can
        // tell what is cleared from what is kept.
        Map<String, NValue> chosen = new LinkedHashMap<>();
        chosen.put("minor", new NValue("宝马", "bmw"));
        chosen.put("order", new NValue("价格最低", "2"));
        chosen.put("city_filter", new NValue("北京", "12"));
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class)
                        .putExtra("showNavigationTab", "1").putExtra("key_list_scope", "order.a")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        OnlineCarListOrderView strip = find(page.getWindow().getDecorView());
        Map<String, NValue> scope = Options.getInstance("order.a").getSelectedOptions();
        // The map returned by Options.getInstance is filled in place, so the later keySet checks
        // see whatever the strip changes.
        scope.putAll(chosen);

        // A plain View with the sort tab's id stands in for a click source the strip does not own;
        // onClick is called directly with it.
        View other = new View(page);
        other.setId(R.id.ftv_sort);
        strip.onClick(other);
        assertEquals(new HashSet<>(Arrays.asList("minor", "order", "city_filter")), scope.keySet());

        View reset = new View(page);
        reset.setId(R.id.reset_btn);
        strip.onClick(reset);
        // Idles the main looper so any work the reset posts has run before the scope is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(Arrays.asList("order", "city_filter")), scope.keySet());
        // The kept order still holds its value "2", not just its key.
        assertEquals("2", scope.get("order").value);
    }

    /**
     * Depth-first search that returns the first OnlineCarListOrderView found, or null if there is
     * none. A null result would make the onClick call throw.
     */
    private static OnlineCarListOrderView find(View v) {
        if (v instanceof OnlineCarListOrderView) {
            return (OnlineCarListOrderView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                OnlineCarListOrderView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
