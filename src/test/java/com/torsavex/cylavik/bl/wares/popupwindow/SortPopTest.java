/*
 * Runs the car list's sort pop under Robolectric against a substituted option list, then checks
 * that the picked entry lands in the list scope's selected options. The public test swaps
 * OptionService's private selectOptions field for a model built from JSON and puts the old value
 * back in finally, because the singleton outlives the test. chooseSecondEntry does the page setup,
 * the click on the sort tab and every assertion.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torsavex.cylavik.bl.wares.CarListActivity;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortPopTest {

    /**
     * On the car list, the sort tab opens the sort pop built from the loaded options; choosing an
     * entry replaces the scope's "order" with that entry's name and value.
     */
    @Test
    public void choosingASortEntryReplacesTheScopeOrder() throws Exception {
        // The JSON gives a single "order" field with two entries, which is why the pop list is
        // expected to hold exactly two rows.
        ListSelectOptionsModel loaded = new ListSelectOptionsModel();
        loaded.manually("[{\"fieldName\":\"order\",\"filterValue\":[{\"name\":\"智能排序\",\"value\":\"0\"},"
                + "{\"name\":\"价格最低\",\"value\":\"2\"}]}]");
        // The field is private, so it is read and written through reflection; the earlier value is
        // kept so it can be restored.
        Field f = OptionService.class.getDeclaredField("selectOptions");
        f.setAccessible(true);
        Object before = f.get(OptionService.getInstance());
        f.set(OptionService.getInstance(), loaded);
        try {
            chooseSecondEntry();
        } finally {
            // Restoring in finally keeps the substituted model from leaking into later tests even
            // when an assertion fails.
            f.set(OptionService.getInstance(), before);
        }
    }

    private static void chooseSecondEntry() {
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class)
                        .putExtra("showNavigationTab", "1").putExtra("key_list_scope", "sort.a")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Seeding the first entry as current makes picking the second a real change, so the check
        // below shows a replacement rather than a first set.
        Options.getInstance("sort.a").getSelectedOptions().put("order", new NValue("智能排序", "0"));
        page.findViewById(R.id.ftv_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = pop.getContentView().findViewById(R.id.sort_list);
        assertEquals(2, list.getAdapter().getCount());
        // With a null convertView the adapter builds a fresh row for index 1, the "价格最低"/"2"
        // entry, and the click on its text view is what selects it.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_view).performClick();

        NValue order = Options.getInstance("sort.a").getSelectedOptions().get("order");
        assertEquals("价格最低", order.name);
        assertEquals("2", order.value);
    }
}
